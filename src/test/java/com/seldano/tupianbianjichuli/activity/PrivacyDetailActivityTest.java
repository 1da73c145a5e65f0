/*
 * Checks, for each value of the "from" extra, which title the screen shows and which bundled asset
 * its WebView loads. It also checks that the asset's own <title> carries that title and that the
 * back button finishes the activity.
 */
package com.seldano.tupianbianjichuli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldano.tupianbianjichuli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The terms screen: "from" picks the title and the bundled page; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDetailActivityTest {

    @Test
    public void fromPicksTitleAndPage() throws Exception {
        // Each row holds the from-extra, the expected title and the expected asset. The null row
        // expects the privacy page, so privacy is what a missing extra falls back to.
        String[][] cases = {
                {PrivacyDetailActivity.FROM_USER, "用户协议", "user.html"},
                {PrivacyDetailActivity.FROM_PRI, "隐私政策", "privacy.html"},
                {null, "隐私政策", "privacy.html"},
        };
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyDetailActivity.class)
                    .putExtra(PrivacyDetailActivity.FROM, c[0]);
            PrivacyDetailActivity activity = Robolectric.buildActivity(PrivacyDetailActivity.class, intent)
                    .setup().get();
            assertEquals(c[1], ((TextView) activity.findViewById(R.id.title)).getText().toString());
            WebView webView = activity.findViewById(R.id.wv_webview);
            assertEquals("file:///android_asset/" + c[2], shadowOf(webView).getLastLoadedUrl());
            // Reading the asset itself ties the file to the title: a page bundled under the wrong
            // name fails here even when the loaded url matches.
            try (InputStream page = activity.getAssets().open(c[2])) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + c[1]));
            }

            activity.findViewById(R.id.back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
