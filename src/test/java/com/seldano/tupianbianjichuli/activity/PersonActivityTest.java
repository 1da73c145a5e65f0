/*
 * Covers the person-centre screens: advice refused when empty, saved to the Bmob backend or kept
 * on screen when the save fails; sharing the bundled picture through the content provider; rating
 * with no store app; and the two terms rows. Each test builds its own activity with Robolectric
 * and checks toasts, finishing state and started intents. The advice tests read the saved rows
 * back through a BmobQuery, so they depend on the backend data folder this test setup uses.
 */
package com.seldano.tupianbianjichuli.activity;

import static com.seldano.tupianbianjichuli.TestAlbum.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.bean.AdviceInfo;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Person center: share, advice, rating and the two terms pages. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    /**
     * Takes the next intent from the queue, so calling it twice returns two different starts.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void adviceIsRefusedWhenEmptyThenSavedToBmob() {
        AdviceActivity activity = Robolectric.setupActivity(AdviceActivity.class);
        View submit = activity.findViewById(R.id.right_btn);
        EditText text = activity.findViewById(R.id.editText_username);
        TextView label = activity.findViewById(R.id.relativeLayout_username);

        // An empty submit shows the same text as a toast and as the label's error, and the screen
        // stays open.
        submit.performClick();
        idle();
        assertEquals("请给点建议~~", ShadowToast.getTextOfLatestToast());
        assertEquals("请给点建议~~", label.getError().toString());
        assertFalse(activity.isFinishing());

        text.setText("多一些边框样式");
        submit.performClick();
        idle();
        assertEquals("感谢您的建议~~", ShadowToast.getTextOfLatestToast());
        // A successful save closes the advice screen.
        assertTrue(activity.isFinishing());

        List<AdviceInfo> rows = new ArrayList<>();
        // Reads back every AdviceInfo row; the callback fills rows only once idle() has run.
        new BmobQuery<AdviceInfo>().findObjects(new FindListener<AdviceInfo>() {
            @Override
            public void done(List<AdviceInfo> list, BmobException e) {
                rows.addAll(list);
            }
        });
        idle();
        assertEquals(1, rows.size());
        assertEquals("多一些边框样式", rows.get(0).getTitle());
        // Saved rows carry the from tag tupian_wenzi as well as the typed text.
        assertEquals("tupian_wenzi", rows.get(0).getFrom());
    }

    @Test
    public void adviceThatCannotBeSavedStaysOnScreen() {
        // A folder in place of the table makes the backend refuse the save.
        new File(Bmob.getDataDir(), "AdviceInfo.json").mkdirs();
        AdviceActivity activity = Robolectric.setupActivity(AdviceActivity.class);
        EditText text = activity.findViewById(R.id.editText_username);
        text.setText("多一些边框样式");
        activity.findViewById(R.id.right_btn).performClick();
        idle();
        // On failure the typed text is kept, so the user does not lose it.
        assertEquals("提交失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("多一些边框样式", text.getText().toString());
    }

    @Test
    public void shareSendsTheBundledPictureThroughTheProvider() throws Exception {
        PersonActivity activity = Robolectric.setupActivity(PersonActivity.class);
        click(activity, R.id.share_app);

        // The share opens a chooser that wraps the SEND intent.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream uri must be served by the app's provider, and what it serves decodes to a
        // picture 300 px wide.
        assertEquals("com.seldano.tupianbianjichuli.provider", uri.getAuthority());
        assertEquals(300, BitmapFactory.decodeStream(
                activity.getContentResolver().openInputStream(uri)).getWidth());
    }

    @Test
    public void rateWithoutAStoreShowsTheToast() {
        PersonActivity activity = Robolectric.setupActivity(PersonActivity.class);
        // With activity checking on, the rating intent has no handler, which leads to the
        // not-yet-listed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.my_comment);
        assertEquals("软件可能还没在相应应用商店上线，上线后再好评吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsRowsOpenPrivacyDetailWithTheirFrom() {
        PersonActivity activity = Robolectric.setupActivity(PersonActivity.class);
        click(activity, R.id.my_user);
        Intent user = next(activity);
        click(activity, R.id.my_private);
        Intent pri = next(activity);
        // Both rows open the same detail screen; only the from extra, from_user or from_pri, tells
        // them apart.
        assertEquals(PrivacyDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("from_user", user.getStringExtra("from"));
        assertEquals(PrivacyDetailActivity.class.getName(), pri.getComponent().getClassName());
        assertEquals("from_pri", pri.getStringExtra("from"));
    }
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
