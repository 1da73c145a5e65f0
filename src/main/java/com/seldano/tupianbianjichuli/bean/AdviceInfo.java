package com.seldano.tupianbianjichuli.bean;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record for one piece of user advice. Fields map to columns of the same name.
 */
public class AdviceInfo extends BmobObject {

    private String title;
    //来源应用
    private String from;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
