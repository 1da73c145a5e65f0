package com.seldano.tupianbianjichuli.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.seldano.tupianbianjichuli.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-private image files: crops and cut tiles in the app's external Pictures folder, the shared
 * asset picture beside them (the FileProvider's provider_paths covers that folder).
 */
public class FileUtil {

    /**
     * A new, empty JPEG file in the app's external Pictures folder.
     */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Nano time keeps names distinct when tiles are written within the same millisecond.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                + "_" + System.nanoTime() + ".jpg";
        return new File(dir, name);
    }

    public static File createImageFile() {
        return createImageFile(App.getApplication());
    }

    /**
     * Writes the bitmap as JPEG to path; returns false when the write fails.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream fos = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The file the bundled share picture is copied to before sharing.
     */
    public static File createImageFileForAssets(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(dir, "share_image.png");
    }

    /**
     * Writes the bitmap as PNG to path and returns the written file.
     */
    public static File saveBitmapFormAssets(String path, Bitmap bitmap) {
        File file = new File(path);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The app's cache folder, where compressed copies go.
     */
    public static String getCacheStoragePath() {
        return App.getApplication().getCacheDir().getAbsolutePath();
    }
}
