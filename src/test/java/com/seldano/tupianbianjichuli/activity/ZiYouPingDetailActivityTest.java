/*
 * Exercises the free-collage screen with native graphics, judging each result by pixels.
 * openAndPick grants the image permission, starts the activity, clicks add and picks pictures, and
 * keeps the activity and its StickerView in fields for the helpers. One test sets a palette
 * background and saves to the album. Another opens the Bmob background list twice and applies its
 * first entry. A third drags a sticker and taps its delete icon.
 */
package com.seldano.tupianbianjichuli.activity;

import static com.seldano.tupianbianjichuli.TestAlbum.idle;
import static com.seldano.tupianbianjichuli.TestPictures.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.TestAlbum;
import com.seldano.tupianbianjichuli.TestPictures;
import com.seldano.tupianbianjichuli.adapter.ColorGridAdapter;
import com.seldano.tupianbianjichuli.sticker.StickerView;

import cn.bmob.v3.Bmob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Free collage: pictures as stickers over a colour or a Bmob background, saved to the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZiYouPingDetailActivityTest {

    /**
     * Set by openAndPick, or directly by a test, before touch() or any sampling reads them.
     */
    private ZiYouPingDetailActivity activity;
    private StickerView stickerView;

    /** Opens the screen and picks the named pictures through its add button. */
    private void openAndPick(String... names) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity = Robolectric.setupActivity(ZiYouPingDetailActivity.class);
        stickerView = activity.findViewById(R.id.sticker_view);
        activity.findViewById(R.id.ziyouping_image_add).performClick();
        TestPictures.pick(names);
    }

    @Test
    public void twoPicturesOverAColourAreSavedToTheAlbum() throws Exception {
        // A wide red picture under a tall blue one, both centred: red shows left, blue in the middle.
        TestPictures.put("a.png", 200, 100, Color.RED);
        TestPictures.put("b.png", 100, 200, Color.BLUE);
        openAndPick("a.png", "b.png");
        // Once pictures are added, the placeholder icon is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.select_image_icon).getVisibility());

        activity.findViewById(R.id.ziyouping_bg_color).performClick();
        // The colour choices sit in a DialogPlus grid, found through that library's own list id.
        GridView grid = activity.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // Clicks item 2. The expected colour comes from colorsBG[2], the adapter's own table,
        // rather than from a literal value.
        grid.performItemClick(null, 2, 2);
        int colour = activity.getResources().getColor(ColorGridAdapter.colorsBG[2]);

        TestAlbum album = TestAlbum.install();
        // The title view acts as the save button on this screen.
        activity.findViewById(R.id.title).performClick();
        Intent next = TestAlbum.awaitStarted(activity);
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The uri handed to the next screen must resolve to the first file in the album.
        assertEquals(album.files().get(0), album.file(next.getParcelableExtra("image_path")));
        Bitmap saved = album.last();
        int w = stickerView.getWidth(), h = stickerView.getHeight();
        assertEquals(w, saved.getWidth());
        assertEquals(h, saved.getHeight());
        // (5,5) is a corner outside both centred pictures, so it must show the chosen background.
        assertColor(colour, saved.getPixel(5, 5));
        assertColor(Color.BLUE, saved.getPixel(w / 2, h / 2));
        // For a 1000-wide view, x=500 lies in the tall blue picture on top, and x=300 lies left of
        // it but inside the wide red picture beneath.
        assertColor(Color.RED, saved.getPixel(w / 2 - w / 5, h / 2));
    }

    @Test
    public void backgroundPicturesComeFromBmobNewestFirstAndLoadOnce() {
        activity = Robolectric.setupActivity(ZiYouPingDetailActivity.class);
        stickerView = activity.findViewById(R.id.sticker_view);
        activity.findViewById(R.id.ziyouping_bg_image).performClick();
        idle();
        // A second opening reuses the kept list instead of querying again.
        activity.findViewById(R.id.ziyouping_bg_image).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // After two openings the list holds four backgrounds, so the second opening added nothing.
        assertEquals(4, list.getAdapter().getItemCount());
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertNotNull(((ImageView) first.findViewById(R.id.template_image)).getDrawable());

        // The first row's viewAll applies that image as the StickerView background. With the list
        // newest first, the image must match bg_04 in width and centre pixel.
        first.findViewById(R.id.viewAll).performClick();
        Bitmap background = ((BitmapDrawable) stickerView.getBackground()).getBitmap();
        // The expected image is decoded straight from the file under Bmob's data directory.
        Bitmap newest = BitmapFactory.decodeFile(new File(Bmob.getDataDir(), "files/bg_04.png").getPath());
        assertEquals(newest.getWidth(), background.getWidth());
        assertEquals(newest.getPixel(newest.getWidth() / 2, newest.getHeight() / 2),
                background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both the current uptime, so every event in a gesture
        // carries a consistent clock.
        long now = SystemClock.uptimeMillis();
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragMovesTheStickerAndTheDeleteIconRemovesIt() {
        TestPictures.put("a.png", 100, 100, Color.RED);
        openAndPick("a.png");
        // side is half the shorter edge, and the test expects the picture as a side-by-side square
        // centred in the view. Dragging right by side/2 moves it to span w/2 to w/2+side; with
        // w=400 and side=200 that is 200..400, so x=380 is red and x=120 is now white.
        float w = stickerView.getWidth(), h = stickerView.getHeight(), side = Math.min(w, h) / 2;
        touch(MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(MotionEvent.ACTION_MOVE, w / 2 + side / 2, h / 2);
        touch(MotionEvent.ACTION_UP, w / 2 + side / 2, h / 2);
        Bitmap moved = stickerView.createBitmap();
        assertColor(Color.RED, moved.getPixel((int) (w / 2 + side * 0.9f), (int) h / 2));
        assertColor(Color.WHITE, moved.getPixel((int) (w / 2 - side * 0.4f), (int) h / 2));

        // The delete icon sits on the sticker's left-top corner.
        touch(MotionEvent.ACTION_DOWN, w / 2, h / 2 - side / 2);
        // After the drag, the sticker's left edge is at w/2 and its top at h/2 - side/2, which is
        // where this tap lands on the delete icon.
        touch(MotionEvent.ACTION_UP, w / 2, h / 2 - side / 2);
        // The point that was red after the drag is white again, so the sticker is gone.
        assertColor(Color.WHITE, stickerView.createBitmap().getPixel((int) (w / 2 + side / 2), (int) h / 2));
    }
}
