/*
 * Robolectric tests of the splash screen's start logic: the privacy dialog and its two links,
 * agree against disagree, the 2 s wait before home, the stored "privacy" and "ads" flags, and how
 * the ads flag follows the backend's Ads row. Each test seeds the flags before start, then runs
 * the main looper.
 */
package com.seldano.cardmade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.activity.MainActivity;
import com.seldano.tupianbianjichuli.activity.PrivacyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import cn.bmob.v3.Bmob;

@RunWith(RobolectricTestRunner.class)
public class ShanpingActivityTest {

    private final SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());

    private ShanpingActivity start() {
        // setup drives the activity through create, start and resume; the idle then runs the tasks
        // those steps posted, without moving the clock forward.
        ActivityController<ShanpingActivity> controller = Robolectric.buildActivity(ShanpingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void idle(int seconds) {
        // Moves the paused main looper's clock forward, running callbacks delayed by up to that
        // many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstRunAsksConsentThenOpensHome() {
        ShanpingActivity splash = start();
        TextView content = splash.findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text must hold exactly two clickable spans; each is checked to open the
        // privacy detail screen with a "from" extra picked by the span's text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own link.
            Intent intent = shadowOf(splash).getNextStartedActivity();
            String term = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertEquals(PrivacyDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(term.contains("用户协议") ? "from_user" : "from_pri", intent.getStringExtra("from"));
        }

        splash.findViewById(R.id.privacy_confirm).performClick();
        assertTrue(prefs.contain("privacy"));
        // The backend's Ads row is visible, so the next start shows the ad container.
        assertTrue(prefs.contain("ads"));
        // Agreeing starts nothing at once; home opens only after two seconds of idling.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        ShanpingActivity splash = start();
        splash.findViewById(R.id.privacy_not_confirm).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.not_confirm_toast), ShadowToast.getTextOfLatestToast());
        // Declining stores no privacy flag, so the dialog shows again on the next start.
        assertFalse(prefs.contain("privacy"));
    }

    @Test
    public void laterRunSkipsTheDialog() {
        prefs.put("privacy", true);
        ShanpingActivity splash = start();
        // With the flag already set, the dialog's views are absent.
        assertNull(splash.findViewById(R.id.privacy_content));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunWithAdsFallsBackToHomeWhenNoAdLoads() {
        prefs.put("privacy", true);
        prefs.put("ads", true);
        ShanpingActivity splash = start();
        // The ad stand-in reports no ad at once, so home opens without the 2 s wait.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The ad container stays hidden when no ad loads.
        assertEquals(View.GONE, splash.findViewById(R.id.allads).getVisibility());
    }

    @Test
    public void remoteSwitchOffClearsTheStoredAdsFlag() throws Exception {
        // A local Ads.json in Bmob's data folder holds the row with visible set to false, so the
        // start sees the switch as off.
        Files.write(new File(Bmob.getDataDir(), "Ads.json").toPath(),
                "[{\"objectId\":\"38257f685b\",\"visible\":false}]".getBytes(StandardCharsets.UTF_8));
        prefs.put("privacy", true);
        prefs.put("ads", true);
        start();
        assertFalse(prefs.contain("ads"));
    }

    @Test
    public void backDuringTheWaitOpensNothing() {
        prefs.put("privacy", true);
        ActivityController<ShanpingActivity> controller = Robolectric.buildActivity(ShanpingActivity.class).setup();
        // Back is pressed and the activity torn down before the 2 s pass; idling afterwards must
        // start nothing, which checks that the delayed launch is dropped.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(2);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
