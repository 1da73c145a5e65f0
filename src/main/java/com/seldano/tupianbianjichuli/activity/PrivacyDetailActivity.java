/*
 * Shows one of two bundled HTML pages in a WebView under a title bar. The "from" extra chooses the
 * page: FROM_USER gives user.html with the user title, and anything else gives privacy.html with
 * the privacy title. The back button finishes the activity, and the right button is hidden.
 */
package com.seldano.tupianbianjichuli.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.databinding.ActivityHtmlBinding;
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils;

public class PrivacyDetailActivity extends Activity {

    public static final String FROM = "from";
    public static final String FROM_PRI = "from_pri";
    public static final String FROM_USER = "from_user";

    private ActivityHtmlBinding binding;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,getColor(R.color.colorPrimary),true);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_html);
        // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar flag
        // stays set, which keeps the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // initData must run before loadUrl because it is the only place url is assigned, and it
        // needs binding to already exist to set the title.
        initData();
        WebView webView = findViewById(R.id.wv_webview);
        webView.loadUrl(url);
        binding.topBar.rightBtn.setVisibility(View.GONE);
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        String from = getIntent().getStringExtra(FROM);
        // FROM_PRI, a missing extra and any other value all fall through to the privacy page.
        if (FROM_USER.equals(from)) {
            binding.topBar.title.setText(R.string.user);
            url = "file:///android_asset/user.html";
        } else {
            binding.topBar.title.setText(R.string.pri);
            url = "file:///android_asset/privacy.html";
        }

    }
}
