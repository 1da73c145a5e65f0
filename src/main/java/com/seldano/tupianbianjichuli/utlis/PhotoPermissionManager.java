/*
 * Asks for read access to photos through one rationale dialog and reports the outcome through
 * PermissionCallback. with() keeps one manager per Activity in a weak, synchronized map. check()
 * stores the callback and then either reports a grant at once or shows the dialog. The host
 * Activity must pass its permission result to onRequestPermissionsResult on the same manager,
 * which reports the outcome and drops the map entry. The permission is READ_MEDIA_IMAGES from
 * Android 13 on and READ_EXTERNAL_STORAGE below that.
 */
package com.seldano.tupianbianjichuli.utlis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.seldano.tupianbianjichuli.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class PhotoPermissionManager {
    private static final String TAG = "PhotoPermissionManager";
    /**
     * Results that carry any other request code are ignored.
     */
    private static final int PERMISSION_CODE = 0xCAFE;
    private final WeakReference<Activity> activityRef;
    private PermissionCallback callback;
    /**
     * Weak keys let an entry go once its Activity is collected. The manager also holds its
     * Activity only weakly.
     */
    private static final Map<Activity, PhotoPermissionManager> instances =
            Collections.synchronizedMap(new WeakHashMap<>());

    private PhotoPermissionManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 获取或创建管理实例
     *
     * @return 对应Activity的单例实例
     */
    public static PhotoPermissionManager with(Activity activity) {
        if (!instances.containsKey(activity)) {
            instances.put(activity, new PhotoPermissionManager(activity));
        }
        return instances.get(activity);
    }

    /**
     * This does nothing if the Activity has been collected or the callback is null. On an
     * immediate grant the map entry is not removed.
     */
    public void check(PermissionCallback callback) {
        Activity activity = activityRef.get();
        if (activity == null || callback == null) return;
        this.callback = callback;
        if (hasPhotoPermission(activity)) {
            callback.onPermissionGranted();
        } else {
            showRationaleDialog(activity);
        }
    }

    private boolean hasPhotoPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void showRationaleDialog(Activity activity) {
        // The dialog is not cancelable, so only its two buttons close it. Cancel reports a denial
        // and drops the map entry; confirm leaves the entry for the later result.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.photo_permission_title)
                .setMessage(R.string.photo_permission_message)
                .setPositiveButton(R.string.confirm, (d, w) -> requestPermissions(activity))
                .setNegativeButton(R.string.cancel, (d, w) -> {
                    if (callback != null) {
                        callback.onPermissionDenied();
                    }
                    clearInstance(activity);
                })
                .setCancelable(false)
                .show();
    }

    private void requestPermissions(Activity activity) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // The result goes to the Activity's own onRequestPermissionsResult and must be forwarded
        // here with this request code.
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        if (requestCode != PERMISSION_CODE || callback == null) return;
        Activity activity = activityRef.get();
        if (activity == null) return;
        // Only index 0 is read because a single permission is requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            // A true rationale flag means the prompt can still appear again, so the refusal is
            // reported as temporary; false is reported as permanent.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, getRequiredPermission())) {
                callback.onPermissionDenied();
            } else {
                callback.onPermanentDenial();
            }
        }
        clearInstance(activity);
    }

    /**
     * This must name the same permission as requestPermissions, or the rationale check would test
     * a different one.
     */
    private String getRequiredPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void clearInstance(Activity activity) {
        instances.remove(activity);
    }
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied(); // 暂时拒绝回调

        /**
         * Empty by default, so a callback that does not override it hears nothing on permanent
         * denial.
         */
        default void onPermanentDenial() {
        } // 永久拒绝回调
    }
}
