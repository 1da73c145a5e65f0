package com.seldano.tupianbianjichuli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures for tests: solid PNGs in the device's shared Pictures folder, a hand on the open
 * image picker (the PictureSelector stand-in's dialog) and a colour check that allows for JPEG.
 */
public class TestPictures {

    /** Writes a solid w x h PNG called name into the shared Pictures folder. */
    public static File put(String name, int w, int h, int color) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Ticks the named files in the open picker, in this order, then presses OK. */
    public static void pick(String... names) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(android.R.id.list);
        for (String name : names) {
            int i = 0;
            while (!new File(((LocalMedia) list.getItemAtPosition(i)).getRealPath()).getName().equals(name)) {
                i++;
            }
            list.performItemClick(null, i, i);
        }
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses the open picker's cancel button. */
    public static void cancel() {
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
    }

    /** Asserts that actual is within 16 of expected in each of red, green and blue. */
    public static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
