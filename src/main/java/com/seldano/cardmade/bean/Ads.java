/*
 * Bmob row carrying one flag, visible, read through isVisible; it has no setter.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * 后端的广告开关：visible 为 true 时开屏广告可以展示。
 */
public class Ads extends BmobObject {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
