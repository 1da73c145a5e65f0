/*
 * Tests the poster templates: the paged list loaded from the Bmob table, empty and thumbnail-less
 * tables, and the detail editor from a tap through to the saved poster. openNewestPoster taps the
 * first list item, builds PosterDetailActivity from the intent it starts, picks one solid picture
 * per layer and waits for the poster to be laid out. It fills the shared intent, detail,
 * posterView, cover and scale fields, and layerCentre turns a layer's points into view coordinates
 * with that scale. Tests change the table's JSON file under Bmob.getDataDir() to set up each case.
 */
package com.seldano.tupianbianjichuli.activity;

import static com.seldano.tupianbianjichuli.TestAlbum.idle;
import static com.seldano.tupianbianjichuli.TestPictures.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.TestAlbum;
import com.seldano.tupianbianjichuli.TestPictures;
import com.seldano.tupianbianjichuli.bean.LayerInfo;
import com.seldano.tupianbianjichuli.bean.LayerPoint;
import com.seldano.tupianbianjichuli.ui.view.poster.PosterView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import cn.bmob.v3.Bmob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Poster templates: the paged list from Bmob, and the editor from a tap to the saved poster. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterActivityTest {
    /**
     * Layer i gets the picture filled with COLORS[i], so the checks can find each layer by its
     * colour.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Test
    public void listLoadsTenThenTheLastTwoThenStops() {
        PosterActivity activity = Robolectric.setupActivity(PosterActivity.class);
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 10 posters; scrolling to the end three times brings the total to 12
        // and no more.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, 100000);
            idle();
        }
        assertEquals(12, list.getAdapter().getItemCount());
        // Only one page was asked for after the first.
        assertEquals(1, ShadowLog.getLogsForTag("RingIngActivity").stream()
                .filter(log -> log.msg.equals("loading more....")).count());
    }

    @Test
    public void anEmptyListClosesTheWaitDialog() throws Exception {
        // An empty JSON array as the whole table gives a first page with no rows.
        Files.write(new File(Bmob.getDataDir(), "PosterInfo.json").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupActivity(PosterActivity.class);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPosterWithoutThumbnailStillOpens() throws Exception {
        File table = new File(Bmob.getDataDir(), "PosterInfo.json");
        JsonArray rows = JsonParser.parseString(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        // Removes thumbUrl from every row, so the list has to work with no thumbnail at all.
        rows.forEach(row -> row.getAsJsonObject().remove("thumbUrl"));
        Files.write(table.toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
        PosterActivity list = Robolectric.setupActivity(PosterActivity.class);
        idle();
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertEquals(PosterDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The fields below are set by openNewestPoster; with a coverUrl it returns early and only
     * intent and detail are filled.
     */
    private Intent intent;
    private PosterDetailActivity detail;
    private PosterView posterView;
    private Bitmap cover;
    private float scale;

    /** Taps the newest poster (3 layers), picks one solid picture per layer and waits for the poster. */
    private void openNewestPoster() throws Exception {
        openNewestPoster(null);
    }

    /** As above, with the cover at coverUrl instead when it is given. */
    private void openNewestPoster(String coverUrl) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        for (int i = 0; i < 3; i++) {
            // Three 300 × 200 pictures, one per layer, each a solid COLORS entry.
            TestPictures.put("p" + i + ".png", 300, 200, COLORS[i]);
        }
        PosterActivity list = Robolectric.setupActivity(PosterActivity.class);
        idle();
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        intent = shadowOf(list).getNextStartedActivity();
        // With a coverUrl the detailUrl extra is replaced and the method returns before waiting
        // for layout, so tests that expect a failure can watch for it.
        if (coverUrl != null) {
            intent.putExtra("detailUrl", coverUrl);
            detail = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
            TestPictures.pick("p0.png", "p1.png", "p2.png");
            return;
        }
        detail = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
        TestPictures.pick("p0.png", "p1.png", "p2.png");
        posterView = detail.findViewById(R.id.posterview);
        // Waits at most 250 × 20 ms = 5 s for the poster view to get a positive height.
        for (int i = 0; i < 250 && posterView.getLayoutParams().height <= 0; i++) {
            Thread.sleep(20);
            idle();
        }
        // Moves the main looper clock on by 100 ms so work posted with a delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The cover is decoded from the file path in detailUrl so scale can be worked out.
        try (InputStream in = new FileInputStream(Uri.parse(intent.getStringExtra("detailUrl")).getPath())) {
            cover = BitmapFactory.decodeStream(in);
        }
        // With a view 1080 px wide and a cover 720 px wide, scale = 1.5.
        scale = (float) posterView.getWidth() / cover.getWidth();
    }

    /** Centre of layer i in the shown poster. */
    private float[] layerCentre(int i) {
        // The centre is the midpoint of points 0 and 2, multiplied by scale; points (100, 200) and
        // (300, 400) at scale 1.5 give (300, 450).
        ArrayList<LayerInfo> infos = intent.getParcelableArrayListExtra("layerInfos");
        LayerPoint a = infos.get(i).getPoints().get(0);
        LayerPoint c = infos.get(i).getPoints().get(2);
        return new float[]{(a.getX() + c.getX()) / 2 * scale, (a.getY() + c.getY()) / 2 * scale};
    }

    @Test
    public void posterFromTapToSavedImage() throws Exception {
        TestAlbum.install();
        openNewestPoster();
        detail.findViewById(R.id.save).performClick();
        Intent saved = TestAlbum.awaitStarted(detail);
        assertEquals(SaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        Bitmap image;
        try (InputStream in = detail.getContentResolver().openInputStream(saved.getParcelableExtra("image_path"))) {
            image = BitmapFactory.decodeStream(in);
        }
        // The saved poster is the view's width and the cover height times scale, cut down to an
        // int by the cast.
        assertEquals(posterView.getWidth(), image.getWidth());
        assertEquals((int) (cover.getHeight() * scale), image.getHeight());
        for (int i = 0; i < 3; i++) {
            float[] centre = layerCentre(i);
            assertColor(COLORS[i], image.getPixel((int) centre[0], (int) centre[1]));
        }
    }

    /**
     * DOWN then UP at the same point and time, followed by idle() so the tap's effects are in
     * place before the asserts.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void filterOnSelectedLayerIsAppliedAndCleared() throws Exception {
        openNewestPoster();
        View modelView = posterView.getModelView();
        float[] centre = layerCentre(0);
        // Tapping inside layer 0 selects it and shows the filter menu.
        tap(modelView, centre[0], centre[1]);
        View menu = detail.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, menu.getVisibility());

        ((RecyclerView) menu).getChildAt(1).performClick(); // 黑白
        int grey = posterView.getResult().getPixel((int) centre[0], (int) centre[1]);
        assertColor(Color.rgb(76, 76, 76), grey);
        ((RecyclerView) menu).getChildAt(0).performClick(); // 原图
        assertColor(Color.RED, posterView.getResult().getPixel((int) centre[0], (int) centre[1]));

        // A tap at (1, 1) selects no layer and hides the menu.
        tap(modelView, 1, 1);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void aCoverThatFailsToLoadEndsTheEditorWithAMessage() throws Exception {
        // missing.png is never written, so loading the cover fails.
        openNewestPoster(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.png").toURI().toString());
        // Waits at most 100 × 50 ms = 5 s for the editor to finish.
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(detail.isFinishing());
        assertEquals(detail.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterWithoutPhotoNumberFinishesWithToast() {
        // The intent has no extras at all, so the detail screen shows its init-problem toast and
        // finishes at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailActivity.class);
        PosterDetailActivity activity = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
        assertEquals("初始化问题", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
