// Stand-in for Pangle's TTFullScreenVideoAd (com.bytedance.sdk.openadsdk); none is ever loaded here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Lacks Pangle's one-argument showFullScreenVideoAd(Activity) overload.
 */
public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
}
