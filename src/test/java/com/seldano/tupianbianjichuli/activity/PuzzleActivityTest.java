/*
 * Drives the collage screen under Robolectric with native graphics, so views really draw and saved
 * bitmaps hold real pixels. Each test writes solid-colour pictures through TestPictures, opens the
 * screen with open() and picks files. Results are judged by sampled colours: pixel() redraws the
 * puzzle view on demand, and hue() sorts the compressed output of a save into red, green or blue.
 * Together the tests cover the layout count, a picture that fails compression, the nine-picture
 * grid, switching layouts with fewer pictures than areas, and rotate and replace, which need a
 * selected piece.
 */
package com.seldano.tupianbianjichuli.activity;

import static com.seldano.tupianbianjichuli.TestAlbum.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.TestAlbum;
import com.seldano.tupianbianjichuli.TestPictures;
import com.seldano.tupianbianjichuli.adapter.PuzzleAdapter;
import com.seldano.tupianbianjichuli.layout.straight.StraightLayoutHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Collage and nine-grid puzzle: pick, lay out, select, replace, rotate, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {

    /** Opens the screen (nine-grid entry when nine) and clicks its select-picture area. */
    private static PuzzleActivity open(boolean nine) {
        // Granted before the activity exists, so no test depends on the permission-request flow
        // when the select area is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class);
        if (nine) {
            // The nine-grid entry is marked only by is_nine=true; the collage entry sends no extra
            // at all.
            intent.putExtra("is_nine", true);
        }
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        activity.findViewById(R.id.select_image).performClick();
        return activity;
    }

    /** Colour of the puzzle view, as drawn now, at a fraction of its width and height. */
    private static int pixel(PuzzleActivity activity, float fx, float fy) {
        View view = activity.findViewById(R.id.puzzle_view);
        // Draws into a fresh bitmap the size of the view, so each sample shows the current state
        // rather than a saved image. Fractions become pixels by truncation; for example, 0.25 of a
        // 400-wide view is x=100.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (fx * view.getWidth()), (int) (fy * view.getHeight()));
    }

    private static View child(PuzzleActivity activity, int id, int index) {
        ViewGroup group = activity.findViewById(id);
        return group.getChildAt(index);
    }

    /** Which pure colour a (JPEG-approximated) pixel is: 0 red, 1 green, 2 blue, else -1. */
    private static int hue(int color) {
        int[] c = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            // One channel must be above 200 and the other two below 60. JPEG noise such as (230,
            // 20, 15) still reads as red (0), while a mix such as (240, 240, 0) gives -1.
            if (c[i] > 200 && c[(i + 1) % 3] < 60 && c[(i + 2) % 3] < 60) return i;
        }
        return -1;
    }

    @Test
    public void threePicturesBecomeACollageSavedToTheAlbum() throws Exception {
        // Three differently shaped pictures: wide red, tall green and a small blue square.
        TestPictures.put("a.png", 300, 200, Color.RED);
        TestPictures.put("b.png", 200, 300, Color.GREEN);
        TestPictures.put("c.png", 100, 100, Color.BLUE);
        PuzzleActivity activity = open(false);
        TestPictures.pick("a.png", "b.png", "c.png");
        // Slant layouts first, then straight ones.
        RecyclerView list = activity.findViewById(R.id.puzzle_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Six layouts are offered for three pictures.
        assertEquals(6, list.getAdapter().getItemCount());

        // The album is installed just before saving, and album.last() below reads what this save
        // writes.
        TestAlbum album = TestAlbum.install();
        activity.findViewById(R.id.right_btn).performClick();
        Intent next = TestAlbum.awaitStarted(activity);
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = album.last();
        View view = activity.findViewById(R.id.puzzle_view);
        // The saved bitmap has the on-screen view's size, so it is a rendering of the puzzle view
        // rather than of any one source picture.
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(view.getHeight(), saved.getHeight());
        // First slant layout: one area on top, two below it side by side; each shows one picture.
        Set<Integer> hues = new HashSet<>();
        // At 1/5 and 4/5 of the height these points fall in the top area and the two lower areas;
        // a 1000x1000 save gives (500,200), (200,800) and (800,800). A set of exactly {0,1,2}
        // means each picture shows once and no sample was blank or mixed.
        hues.add(hue(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 5)));
        hues.add(hue(saved.getPixel(saved.getWidth() / 5, saved.getHeight() * 4 / 5)));
        hues.add(hue(saved.getPixel(saved.getWidth() * 4 / 5, saved.getHeight() * 4 / 5)));
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), hues);
    }

    @Test
    public void aPictureThatCannotBeCompressedIsReported() throws Exception {
        TestPictures.put("a.png", 100, 100, Color.RED);
        // Over Luban's 2 MB threshold, so it is compressed, and no image, so that fails.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Files.write(new File(dir, "broken.jpg").toPath(), new byte[3 * 1024 * 1024]);
        PuzzleActivity activity = open(false);
        TestPictures.pick("a.png", "broken.jpg");
        // The failed compression is expected to surface as the loading_error toast, not as a crash
        // or a collage.
        assertEquals(activity.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nineGridNeedsNinePicturesAndHidesTheList() {
        for (int i = 0; i < 9; i++) {
            // Red rises from 20 to 220 and green falls from 250 to 50 in steps of 25, so p0 is
            // (20,250,100) and p8 is (220,50,100). Nine distinct pixel colours therefore prove
            // nine distinct pictures.
            TestPictures.put("p" + i + ".png", 60, 60, Color.rgb(20 + 25 * i, 250 - 25 * i, 100));
        }
        PuzzleActivity activity = open(true);
        // Eight of nine is refused: a dialog shows, and the select area stays visible for another
        // pick.
        TestPictures.pick("p0.png", "p1.png", "p2.png", "p3.png", "p4.png", "p5.png", "p6.png", "p7.png");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_image).getVisibility());

        // The ninth pick completes the set; the nine-grid entry offers no layout choice, so the
        // list is gone.
        TestPictures.pick("p8.png");
        assertEquals(View.GONE, activity.findViewById(R.id.puzzle_list).getVisibility());
        // A 3x3 grid, one picture in each cell.
        Set<Integer> colors = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            // Samples each cell centre: i=4 gives (0.5, 0.5), and i=5 gives (2.5/3, 1.5/3), about
            // (0.83, 0.5).
            colors.add(pixel(activity, (i % 3 + 0.5f) / 3, (i / 3 + 0.5f) / 3));
        }
        assertEquals(9, colors.size());
    }

    @Test
    public void aLayoutPickRelaysThePicturesAndFewerPicturesRepeat() {
        TestPictures.put("a.png", 100, 100, Color.RED);
        TestPictures.put("b.png", 100, 100, Color.BLUE);
        PuzzleActivity activity = open(false);
        TestPictures.pick("a.png", "b.png");
        // First slant layout: red above, blue below.
        assertEquals(Color.RED, pixel(activity, 0.25f, 0.1f));
        assertEquals(Color.RED, pixel(activity, 0.75f, 0.1f));

        // The second one is cut top to bottom: red left, blue right.
        child(activity, R.id.puzzle_list, 1).performClick();
        // After list child 1 is clicked, the same 0.75 point falls in the right-hand area and
        // turns blue.
        assertEquals(Color.RED, pixel(activity, 0.25f, 0.1f));
        assertEquals(Color.BLUE, pixel(activity, 0.75f, 0.1f));

        // A layout with more areas than pictures gets them repeated: red, blue, red, blue.
        RecyclerView list = activity.findViewById(R.id.puzzle_list);
        ((PuzzleAdapter) list.getAdapter()).refreshData(StraightLayoutHelper.getAllThemeLayout(4), null);
        // Called after refilling the adapter with four-area straight layouts while only two
        // pictures are loaded, so the list has its new items before child 0 is clicked.
        idle();
        child(activity, R.id.puzzle_list, 0).performClick();
        // The quadrant centres at 0.25 and 0.75 expect red, blue, red, blue: the two pictures are
        // reused to fill four areas.
        assertEquals(Color.RED, pixel(activity, 0.25f, 0.25f));
        assertEquals(Color.BLUE, pixel(activity, 0.75f, 0.25f));
        assertEquals(Color.RED, pixel(activity, 0.25f, 0.75f));
        assertEquals(Color.BLUE, pixel(activity, 0.75f, 0.75f));
    }

    @Test
    public void replaceAndRotateWaitForASelectedPiece() throws Exception {
        // Left half red, right half blue.
        Bitmap half = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A 200x100 bitmap filled blue, then clipped to its left 100 columns and filled red. It is
        // saved as PNG so the halves keep exact colours, which the exact assertEquals checks below
        // need.
        half.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(half);
        canvas.clipRect(0, 0, 100, 100);
        canvas.drawColor(Color.RED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "half.png"))) {
            half.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestPictures.put("green.png", 50, 50, Color.GREEN);
        PuzzleActivity activity = open(false);
        TestPictures.pick("half.png");

        // Bottom child 1 (rotate) and child 0 (replace) are pressed with nothing selected. Each
        // may only toast, giving two toasts, and the picture must stay unchanged.
        child(activity, R.id.bottom, 1).performClick();
        child(activity, R.id.bottom, 0).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请先点击选中一张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, pixel(activity, 0.25f, 0.5f));
        assertEquals(Color.BLUE, pixel(activity, 0.75f, 0.5f));

        View view = activity.findViewById(R.id.puzzle_view);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // A down and an up at the view centre, 10 ms apart, tap the single piece and select it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, cx, cy, 0));
        child(activity, R.id.bottom, 1).performClick();
        // The rotation is checked only after 400 ms of main-looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Turned a quarter clockwise: red on top, blue below.
        assertEquals(Color.RED, pixel(activity, 0.5f, 0.25f));
        // The red left half, turned a quarter clockwise, ends up on top: the left edge maps to the
        // top edge.
        assertEquals(Color.BLUE, pixel(activity, 0.5f, 0.75f));

        child(activity, R.id.bottom, 0).performClick();
        TestPictures.pick("green.png");
        // With the piece still selected, replace swaps in the green square, which then fills both
        // halves.
        assertEquals(Color.GREEN, pixel(activity, 0.25f, 0.5f));
        assertEquals(Color.GREEN, pixel(activity, 0.75f, 0.5f));
    }
}
