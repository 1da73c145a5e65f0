/*
 * Bmob data record for one poster template: thumbnail and detail image files, a VIP flag, a
 * number, a points string and a list of LayerInfo layers. PosterAdapter shows the thumbnail, may
 * clear the VIP flag while binding, and sends the detail URL, number, thumbnail URL, flag and
 * layers to PosterDetailActivity.
 */
package com.seldano.tupianbianjichuli.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.util.ArrayList;

public class PosterInfo extends BmobObject {
    /**
     * Grid thumbnail; it may be null, in which case the adapter loads and passes an empty URL.
     */
    private BmobFile thumbUrl;

    // 底图信息
    private BmobFile detailUrl;

    //是否VIP
    private boolean isVip;

    /**
     * Sent to the detail screen under the photonumber key.
     */
    private int number;
    private String pointsString;

    //图层信息
    private ArrayList<LayerInfo> layerInfos;


    public BmobFile getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(BmobFile thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public BmobFile getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(BmobFile detailUrl) {
        this.detailUrl = detailUrl;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPointsString() {
        return pointsString;
    }

    public void setPointsString(String pointsString) {
        this.pointsString = pointsString;
    }

    public ArrayList<LayerInfo> getLayerInfos() {
        return layerInfos;
    }

    public void setLayerInfos(ArrayList<LayerInfo> layerInfos) {
        this.layerInfos = layerInfos;
    }
}
