/*
 * Runs the crop-and-grid screen: a 600 × 300 red picture is picked, a ratio is chosen, and the
 * saved tiles, the result grid, the album save and the share button with no app installed are
 * checked. cut drives the whole pick, choose and save flow and returns the intent for the result
 * screen, which carries the tile paths. RealGetBitmap replaces Robolectric's MediaStore bitmap
 * loader so the real picture size reaches the crop.
 */
package com.seldano.tupianbianjichuli.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.TestAlbum;
import com.seldano.tupianbianjichuli.TestPictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The shadow config applies RealGetBitmap to each test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageCutActivityTest.RealGetBitmap.class)
public class ImageCutActivityTest {

    /** Robolectric answers MediaStore's getBitmap with a blank 100 x 100; this decodes the uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // decodeStream gives null if the stream is not an image, so a bad uri shows up later
            // as a failed size check.
            return BitmapFactory.decodeStream(cr.openInputStream(url));
        }
    }

    /**
     * Picks a 600 x 300 picture, chooses the ratio at position rate and saves; returns the
     * intent that opens the result screen.
     */
    private Intent cut(int rate) throws InterruptedException {
        // The picture is wider than it is tall, so every ratio crops along the width.
        TestPictures.put("cut.png", 600, 300, Color.RED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImageCutActivity activity = Robolectric.buildActivity(ImageCutActivity.class).setup().get();
        activity.findViewById(R.id.select_image).performClick();
        TestPictures.pick("cut.png");
        ((ViewGroup) activity.findViewById(R.id.cut_rate)).getChildAt(rate).performClick();
        activity.findViewById(R.id.right_btn).performClick();
        // The crop is written on a worker thread and reported back on the main looper.
        return TestAlbum.awaitStarted(activity);
    }

    private static void assertTiles(ArrayList<String> tiles, int count, int size) {
        // Checks the count first, then that every tile file decodes to a size × size square.
        assertEquals(count, tiles.size());
        for (String path : tiles) {
            Bitmap tile = BitmapFactory.decodeFile(path);
            assertEquals(size, tile.getWidth());
            assertEquals(size, tile.getHeight());
        }
    }

    @Test
    public void squareCutSavesNineTilesAndWeChatIsMissing() throws Exception {
        // Only the square test installs the album, because only it saves tiles to the album.
        TestAlbum album = TestAlbum.install();
        Intent next = cut(0);
        // 1:1 crops 300 x 300 out of the 600 x 300 picture, cut 3 x 3.
        assertTiles(next.getStringArrayListExtra(ImageCutActivity.IMAGE_PATH), 9, 100);

        ImageCutResultActivity result = Robolectric.buildActivity(ImageCutResultActivity.class, next).setup().get();
        assertEquals(9, ((ViewGroup) result.findViewById(R.id.nineGridView)).getChildCount());
        result.findViewById(R.id.save).performClick();
        // Nine album files means each tile is saved as its own picture.
        assertEquals(9, album.files().size());
        for (File file : album.files()) {
            assertEquals(100, BitmapFactory.decodeFile(file.getPath()).getWidth());
        }

        // With activity checking on, starting an intent that nothing handles throws, which is how
        // the missing share app is simulated.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The share is confirmed in the dialog before the app check runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeToOneCutGivesThreeTiles() throws Exception {
        // 3.0 on a 600-wide picture gives a 600 × 200 crop, and 600 / 3 = 200 gives square tiles
        // of 200.
        Intent next = cut(2);
        // 3.0 crops 600 x 200, cut 3 x 1.
        assertTiles(next.getStringArrayListExtra(ImageCutActivity.IMAGE_PATH), 3, 200);
    }
}
