/*
 * Describes one poster as a BmobObject record: thumbnail and detail image files, a VIP flag, a
 * number, and layout data held both as a raw string and as a list of LayerInfo layers. The class
 * only stores these values and converts nothing between pointsString and layerInfos.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import java.util.ArrayList;

public class PosterInfo extends BmobObject {

	private BmobFile thumbUrl;                       //缩略图
	private BmobFile detailUrl;						//详情图
	private boolean isVip;							//是否vip
	private int number;								//编号

	private String pointsString;
	/**
	 * Null until setLayerInfos is called; the getter returns the stored list itself, so changes
	 * made to it by a caller show through.
	 */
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
