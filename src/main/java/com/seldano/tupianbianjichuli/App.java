package com.seldano.tupianbianjichuli;

import android.app.Application;

import com.kongzue.dialogx.DialogX;

import cn.bmob.v3.Bmob;

/**
 * 应用入口：初始化后端与对话框，并让工具类取得 Application。
 */
public class App extends Application {

    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        // DialogX shows its dialogs over the activity that is currently resumed.
        DialogX.init(this);
    }

    public static App getApplication() {
        return application;
    }
}
