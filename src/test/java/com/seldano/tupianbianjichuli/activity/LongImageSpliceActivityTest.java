/*
 * Tests long splicing: two solid pictures are picked, saved vertically, then horizontally, then
 * vertically again with a coloured outer border, and each saved picture's size and sample colours
 * are checked. The tests also cover a picture deleted before saving and a pick whose only file is
 * already gone. openPicker fills the album and activity fields; save clicks save, waits for the
 * save-success screen and checks that its image_path points at the newest album file.
 */
package com.seldano.tupianbianjichuli.activity;

import static com.seldano.tupianbianjichuli.TestPictures.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Long splicing: pick, splice vertically or horizontally with a border, save to the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongImageSpliceActivityTest {

    /**
     * Set by openPicker and read by save.
     */
    private TestAlbum album;
    private LongImageSpliceActivity activity;

    /** Opens the screen and its picker. */
    private void openPicker() {
        album = TestAlbum.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity = Robolectric.buildActivity(LongImageSpliceActivity.class).setup().get();
        // Opens the picker, so each test only has to call TestPictures.pick.
        activity.findViewById(R.id.select_image).performClick();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Saves, waits for the save-success screen and returns the album's new picture. */
    private Bitmap save() throws Exception {
        click(R.id.save);
        Intent next = TestAlbum.awaitStarted(activity);
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The newest album file must be the one the save-success intent's image_path uri resolves
        // to.
        File last = album.files().get(album.files().size() - 1);
        assertEquals(last, album.file(next.getParcelableExtra("image_path")));
        return album.last();
    }

    @Test
    public void picturesAreSplicedVerticallyHorizontallyAndWithABorder() throws Exception {
        TestPictures.put("a.png", 200, 100, Color.RED);
        TestPictures.put("b.png", 100, 100, Color.BLUE);
        openPicker();
        TestPictures.pick("a.png", "b.png");
        assertEquals(View.GONE, activity.findViewById(R.id.select_image).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // w and h are 4/5 of the screen's width and height; the vertical splice uses w and the
        // horizontal one uses h.
        int w = Utils.getScreenWidth(activity) * 4 / 5, h = Utils.getScreenHeight(activity) * 4 / 5;

        // Vertical: 4/5 of the screen wide, each picture scaled to that width.
        Bitmap v = save();
        assertEquals(w, v.getWidth());
        // a.png is 200 × 100, so at width w it is w/2 tall, and the square b.png is w tall: w/2 +
        // w in all.
        assertEquals(w / 2 + w, v.getHeight());
        // (w/2, w/4) is the centre of the red picture, and y = w is the middle of blue, which
        // spans w/2 to 3w/2.
        assertColor(Color.RED, v.getPixel(w / 2, w / 4));
        assertColor(Color.BLUE, v.getPixel(w / 2, w));

        // Horizontal: 4/5 of the screen high, each picture scaled to that height.
        click(R.id.orientation_v_h);
        assertEquals("横拼", ((TextView) activity.findViewById(R.id.orientation_text)).getText().toString());
        Bitmap hz = save();
        // At height h, a.png is 2h wide and b.png is h wide, so the width is 3h; red is sampled at
        // its centre (h, h/2) and blue at 2h + h/2.
        assertEquals(h * 2 + h, hz.getWidth());
        assertEquals(h, hz.getHeight());
        assertColor(Color.RED, hz.getPixel(h, h / 2));
        assertColor(Color.BLUE, hz.getPixel(h * 2 + h / 2, h / 2));

        // Back to vertical, outer border (style 2) on green: 10 px bands above each picture, at the
        // sides and at the bottom.
        click(R.id.orientation_v_h);
        click(R.id.border);
        ((ViewGroup) activity.findViewById(R.id.border_style_all)).getChildAt(2).performClick();
        ((ViewGroup) activity.findViewById(R.id.color_all)).getChildAt(5).performClick();
        click(R.id.close);
        Bitmap b = save();
        int green = activity.getResources().getColor(R.color.green);
        assertEquals(w, b.getWidth());
        // With the border the height grows by exactly 10 px.
        assertEquals(w / 2 + w + 10, b.getHeight());
        // x = 4 lies in the left band, y = w/2 + 5 in the band between the pictures, and 4 px
        // above the last row in the bottom band.
        assertColor(green, b.getPixel(4, w / 4));
        assertColor(green, b.getPixel(w / 2, w / 2 + 5));
        assertColor(green, b.getPixel(w / 2, b.getHeight() - 4));
        assertColor(Color.RED, b.getPixel(w / 2, w / 4));
        assertColor(Color.BLUE, b.getPixel(w / 2, w));
    }

    @Test
    public void aPictureGoneBeforeSavingFailsTheSave() throws Exception {
        TestPictures.put("a.png", 200, 100, Color.RED);
        File gone = TestPictures.put("b.png", 100, 100, Color.BLUE);
        openPicker();
        TestPictures.pick("a.png", "b.png");
        gone.delete();
        click(R.id.save);
        // Deleting the file after picking makes the save start no screen, and the wait dialog must
        // be closed.
        assertNull(TestAlbum.awaitStarted(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoPictureLeftOnlySaveActs() throws Exception {
        File gone = TestPictures.put("gone.png", 100, 100, Color.RED);
        openPicker();
        gone.delete();
        // The file is deleted before it is picked, so the list ends up empty.
        TestPictures.pick("gone.png");
        // The vanished file is dropped; the cover is hidden all the same.
        assertEquals(View.GONE, activity.findViewById(R.id.select_image).getVisibility());
        // Neither toggle acts with no pictures: the label stays on vertical and the colour panel
        // is never shown.
        click(R.id.orientation_v_h);
        click(R.id.border);
        assertEquals("竖拼", ((TextView) activity.findViewById(R.id.orientation_text)).getText().toString());
        assertNull(activity.findViewById(R.id.color_all));

        // Nothing to splice: a 20 px strip of the white background.
        Bitmap saved = save();
        assertEquals(Utils.getScreenWidth(activity) * 4 / 5, saved.getWidth());
        assertEquals(20, saved.getHeight());
        assertColor(Color.WHITE, saved.getPixel(5, 10));
    }
}
