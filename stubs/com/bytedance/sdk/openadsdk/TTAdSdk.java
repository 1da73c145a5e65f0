// Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk): init reports success at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Ignores context and config, which Pangle uses, and never calls fail.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
