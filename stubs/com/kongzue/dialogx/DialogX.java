// Stand-in for DialogX (com.kongzue.dialogx): init(context) tracks the activity created or resumed
// last, which the dialogs show over.
package com.kongzue.dialogx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Only created and resumed activities are tracked, held weakly, so getTopActivity gives null
 * before init or any activity, or once it is collected.
 */
public class DialogX {

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The activity created or resumed last. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
