/*
 * Saves a bitmap as a quality-100 JPEG into an album folder under the shared Pictures directory
 * and returns a Uri for it, or null on failure. The public entry uses MediaStore on Android 10 and
 * later and writes a file directly before that. Both paths name the file by timestamp and send a
 * media-scan broadcast. All system access goes through App.getApplication().
 */
package com.seldano.tupianbianjichuli.utlis;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.seldano.tupianbianjichuli.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileManager {
    private static final String TAG = "AlbumFileManager";
    /**
     * Folder name under Pictures, used by both save paths.
     */
    private static final String albumName = "pingjie";

    /**
     * 保存到公共相册
     * @return 返回文件URI（可用于分享等操作），失败时返回null
     */
    public static Uri saveToPublicAlbum(Bitmap bitmap) {
        try {
            // The catch turns anything either path throws into a null result.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return saveViaMediaStore(bitmap);
            } else{
                return saveLegacy(bitmap);
            }
        } catch (Exception e) {
            Log.e(TAG, "保存失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Android 10+ 使用MediaStore
     */
    private static Uri saveViaMediaStore(Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, generateUniqueFileName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // MediaStore places the file by RELATIVE_PATH, so this path creates no directory by hand.
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + albumName);

        ContentResolver resolver = App.getApplication().getContentResolver();
        Uri uri = null;

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;

            // try-with-resources closes the stream before the content Uri is returned.
            try (OutputStream os = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                notifyMediaScanner(uri); // 触发媒体扫描
            }
            return uri;
        } catch (Exception e) {
            Log.e(TAG, "MediaStore保存失败: " + e.getMessage());
            // The row inserted above would stay in the album as a broken, empty image.
            if (uri != null) resolver.delete(uri, null, null);
            return null;
        }
    }

    /**
     * Android 9及以下传统方式
     */
    private static Uri saveLegacy(Bitmap bitmap) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File albumDir = new File(picturesDir, albumName);

        // mkdirs runs only when the folder is absent, and a false result stops the save before any
        // file is opened.
        if (!albumDir.exists() && !albumDir.mkdirs()) {
            Log.w(TAG, "相册目录创建失败");
            return null;
        }

        String fileName = generateUniqueFileName();
        File file = new File(albumDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            notifyMediaScanner(file); // 触发媒体扫描
            return Uri.fromFile(file);
        } catch (Exception e) {
            Log.e(TAG, "传统方式保存失败: " + e.getMessage());
            return null;
        }
    }

    // 生成唯一文件名（包含时间戳）
    private static String generateUniqueFileName() {
        // The pattern gives IMG_, the date, the time to the second and three digits of
        // milliseconds, then .jpg. Two saves in the same millisecond get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault());
        return "IMG_" + sdf.format(new Date()) + ".jpg";
    }

    // 通知媒体库刷新（文件路径）
    private static void notifyMediaScanner(File file) {
        Uri contentUri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        App.getApplication().sendBroadcast(intent);
    }

    // 通知媒体库刷新（Uri）
    private static void notifyMediaScanner(Uri uri) {
        App.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
