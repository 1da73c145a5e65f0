/*
 * Drives the caption-splicing screen end to end: pictures are put into the test picture store,
 * picked through the screen's picker, and then the preview sizes and the saved picture are
 * checked. The first picture is kept whole at width w and each later picture adds a strip whose
 * height the seek bar sets. openAndPick must run first because it fills the shared album and
 * activity fields that seek, previewHeight and save read. Expected sizes are worked out in each
 * test from the screen width.
 */
package com.seldano.tupianbianjichuli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.TestAlbum;
import com.seldano.tupianbianjichuli.TestPictures;
import com.seldano.tupianbianjichuli.utlis.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Caption splicing: the first picture whole, the bottom strip of each later one, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionSplicingActivityTest {

    /**
     * Filled by openAndPick; save reads the newest album picture from it.
     */
    private TestAlbum album;
    private CaptionSplicingActivity activity;

    /** Opens the screen and picks the named pictures (each 400 x 600). */
    private void openAndPick(String... names) {
        // Installed before the activity is built, so saves made during the test go to this album.
        album = TestAlbum.install();
        // Granted before setup() so the permission is already in place when the activity is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity = Robolectric.buildActivity(CaptionSplicingActivity.class).setup().get();
        // With no names the picker is never opened, so the screen stays with no pictures.
        if (names.length > 0) {
            activity.findViewById(R.id.select_image).performClick();
            TestPictures.pick(names);
        }
    }

    /** Moves the seek bar to progress and lets go of it. */
    private void seek(int progress) {
        SeekBar bar = activity.findViewById(R.id.change_height_bar);
        bar.setProgress(progress);
        // setProgress alone only reaches onProgressChanged, so onStopTrackingTouch is called by
        // hand for the screen's release handling.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private int previewHeight(int index) {
        // The preview's layout-params height, read by child index: 0 is the first picture and
        // later indexes are the strips.
        return ((ViewGroup) activity.findViewById(R.id.image_all)).getChildAt(index).getLayoutParams().height;
    }

    /** Taps the title (save), waits for the save-success screen and returns the saved picture. */
    private Bitmap save() throws Exception {
        activity.findViewById(R.id.title).performClick();
        // A null intent here makes the next line throw, so a save that starts no screen fails the
        // test.
        Intent next = TestAlbum.awaitStarted(activity);
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        return album.last();
    }

    private static void assertHue(int expected, int actual) {
        // Classes a pixel by its strongest channel, so only the hue is checked and small colour
        // drift from scaling does not matter.
        int r = Color.red(actual), g = Color.green(actual), b = Color.blue(actual);
        // Ties go to the later branch: r == g > b gives GREEN, and r == b with g lower gives BLUE;
        // the failure message shows the pixel as hex.
        assertEquals(Integer.toHexString(actual), expected, r > g && r > b ? Color.RED : g > b ? Color.GREEN : Color.BLUE);
    }

    @Test
    public void threePicturesAreSavedAsOnePictureAndTwoStrips() throws Exception {
        TestPictures.put("a.png", 400, 600, Color.RED);
        TestPictures.put("b.png", 400, 600, Color.GREEN);
        TestPictures.put("c.png", 400, 600, Color.BLUE);
        openAndPick("a.png", "b.png", "c.png");
        assertEquals(View.GONE, activity.findViewById(R.id.select_image).getVisibility());
        // With a screen 1000 px wide, w = 800, first = 600 × 800 / 400 = 1200 and strip = 300 ×
        // 800 / 400 = 600.
        int w = Utils.getScreenWidth(activity) * 4 / 5;
        // The first picture scaled to width w, then strips of 300 source rows (seek bar at 50).
        int first = 600 * w / 400, strip = 300 * w / 400;
        assertEquals(first, previewHeight(0));
        assertEquals(strip, previewHeight(2));

        Bitmap saved = save();
        assertEquals(w, saved.getWidth());
        // Continuing that example, the saved height is 1200 + 2 × 600 = 2400.
        assertEquals(first + 2 * strip, saved.getHeight());
        // Each colour is sampled in the middle of its band: y = first / 2 for the whole picture,
        // then the middle of each strip below it.
        assertHue(Color.RED, saved.getPixel(w / 2, first / 2));
        assertHue(Color.GREEN, saved.getPixel(w / 2, first + strip / 2));
        assertHue(Color.BLUE, saved.getPixel(w / 2, first + strip + strip / 2));
    }

    @Test
    public void theSeekBarShortensBelow50AndLengthensAbove50() {
        TestPictures.put("a.png", 400, 600, Color.RED);
        TestPictures.put("b.png", 400, 600, Color.GREEN);
        openAndPick("a.png", "b.png");
        int w = Utils.getScreenWidth(activity) * 4 / 5;
        // Each step is 4 source rows: 25 -> 200 rows, 50 -> the default 300, 100 -> 500 rows.
        seek(25);
        assertEquals(200 * w / 400, previewHeight(1));
        seek(50);
        assertEquals(300 * w / 400, previewHeight(1));
        seek(100);
        assertEquals(500 * w / 400, previewHeight(1));
        // The seek bar leaves the first picture at its full scaled height.
        assertEquals(600 * w / 400, previewHeight(0));
    }

    @Test
    public void aLaterPictureGoneBeforeSavingFailsTheSave() throws Exception {
        TestPictures.put("a.png", 400, 600, Color.RED);
        File gone = TestPictures.put("b.png", 400, 600, Color.GREEN);
        openAndPick("a.png", "b.png");
        // Deleted after picking, so the failure happens while saving and not while adding.
        gone.delete();
        activity.findViewById(R.id.title).performClick();
        // No next screen is started, and the wait dialog must still be closed.
        assertNull(TestAlbum.awaitStarted(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoPicturesTheSeekBarIsIgnoredAndSaveGivesAWhiteStrip() throws Exception {
        openAndPick();
        // With nothing picked, moving the bar must not throw.
        seek(80);
        Bitmap saved = save();
        assertEquals(Utils.getScreenWidth(activity) * 4 / 5, saved.getWidth());
        // An empty splice still gives a 20 px strip at the usual width w.
        assertEquals(20, saved.getHeight());
        // Only red and blue are checked above 240, which is enough to tell the background from the
        // coloured test pictures.
        assertTrue(Integer.toHexString(saved.getPixel(5, 10)), Color.red(saved.getPixel(5, 10)) > 240
                && Color.blue(saved.getPixel(5, 10)) > 240);
    }
}
