/*
 * Shows the outcome of a save. The image URI arrives as a Parcelable extra under PATH_KEY, and
 * Glide loads it as a thumbnail. Buttons open the image in a viewer, share it through the system
 * chooser, finish the activity or start MainActivity. When the app_ads preference is true, a
 * full-screen video ad is requested and shown as soon as it is reported cached. The ad object is
 * kept in a field and released in onDestroy.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.databinding.ActivitySaveSuccessBinding;
import com.seldano.tupianbianjichuli.utlis.PrefsManager;
import com.seldano.tupianbianjichuli.utlis.Share;

public class SaveSuccessActivity extends AppCompatActivity {
    /**
     * Extra key under which PuzzleActivity passes the saved image Uri.
     */
    public static final String PATH_KEY = "image_path";
    private Uri uri;
    private ActivitySaveSuccessBinding binding;
    private TTFullScreenVideoAd mttFullVideoAd;
    private String TAG = "SaveSuccessActivity";
    private String posId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_success);
        binding.titleBar.title.setText(R.string.save_success_title);
        uri = getIntent().getParcelableExtra(PATH_KEY);
        Glide.with(this).load(uri).into(binding.thumbImage);
        initBackClick();
        initRightClick();
        initShareClick();
        initGotoPhotoClick();

        // The preference defaults to false, so the ad is requested only when app_ads has been
        // stored as true.
        boolean appAds = PrefsManager.getBoolean("app_ads",false);

        if (appAds) {
            addChanping();
        }
    }

    private void initGotoPhotoClick() {
        binding.goToPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Log.i("tag", "image uri:" + uri.toString());
                intent.setDataAndType(uri, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        });
    }

    private void initShareClick() {
        binding.goToShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the same Uri as an image through the system share sheet.
                new Share.Builder(SaveSuccessActivity.this)
                        .setContentType("image/*")
                        .setShareFileUri(uri)
                        .setTitle("Share")
                        .build()
                        .shareBySystem();
            }
        });
    }

    private void initRightClick() {
        binding.titleBar.rightBtn.setImageResource(R.mipmap.icon_home);
        binding.titleBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(SaveSuccessActivity.this, MainActivity.class);
                startActivity(intentMain);
            }
        });
    }

    void initBackClick() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the ad object when the activity is destroyed.
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }

    /**
     * Requests a vertical full-screen video ad with a 500×500 express size. Showing happens in the
     * cached callback rather than on load, so the video is played only after it is available
     * locally.
     */
    private void addChanping() {
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(
                new AdSlot.Builder()
                        .setCodeId("YOUR_FULLSCREEN_AD_CODE_ID") // 全屏视频的代码位ID
                        .setExpressViewAcceptedSize(500, 500) // 全屏视频的大小
                        .setSupportDeepLink(true)
                        .setOrientation(1) // vertical playback
                        .build(),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load error is only logged; the screen works the same without the ad.
                        Log.d(TAG, "onError code = " + code + ",message = " + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        //mttFullVideoAd可能会为null
                        Log.d(TAG, "onFullScreenVideoCached");

                        // The ad is shown first and the interaction listener is attached after;
                        // every callback in that listener only logs.
                        mttFullVideoAd = ttFullScreenVideoAd;
                        if (mttFullVideoAd != null) {
                            mttFullVideoAd.showFullScreenVideoAd(SaveSuccessActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    Log.d(TAG, "onAdShow");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.d(TAG, "onAdVideoBarClick");
                                }

                                @Override
                                public void onAdClose() {

                                    Log.d(TAG, "onAdClose");
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.d(TAG, "onVideoComplete");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.d(TAG, "onSkippedVideo");
                                }
                            });
                        }
                    }
                });
    }

    private String getPosID() {

        return  "YOUR_AD_POS_ID";
    }
}
