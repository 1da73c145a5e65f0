/*
 * Bmob data record for a background image, holding two BmobFile references (bgUrl and tempBgUrl)
 * and a title label, with plain getters and setters and no logic of its own.
 */
package com.seldano.tupianbianjichuli.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class ImageBg extends BmobObject {

    private BmobFile bgUrl,tempBgUrl;
    //标签
    private String title;

    public BmobFile getTempBgUrl() {
        return tempBgUrl;
    }

    public void setTempBgUrl(BmobFile tempBgUrl) {
        this.tempBgUrl = tempBgUrl;
    }

    public BmobFile getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(BmobFile bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
