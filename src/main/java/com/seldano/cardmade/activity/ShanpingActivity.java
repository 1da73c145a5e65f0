/*
 * Shows the launch screen: a fading logo, then either a splash ad or a short wait, before
 * MainActivity opens and this screen finishes. onCreate first checks for a stored "privacy" key.
 * Without it only a PrivacyDialog appears; with it the ad SDKs and analytics are set up, and the
 * stored "ads" flag plus Utils.isVip pick the route. getAdsParamFromNetwork refreshes that "ads"
 * flag from a Bmob object, and every route ends by posting a message to handler, which does the
 * hand-off. initAdsSDK has to run before loadSplashAd, because it creates mTTAdNative.
 */
package com.seldano.cardmade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.seldano.cardmade.bean.Ads;
import com.seldano.cardmade.dialog.PrivacyDialog;
import com.seldano.cardmade.shmmView.Shimmer;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.seldano.tupianbianjichuli.App;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.activity.MainActivity;
import com.seldano.tupianbianjichuli.utlis.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class ShanpingActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "ShanpingActivity";
    private TextView loginName;
    private String apkUrl = "";

    // R.java's ids are not constants, so the annotations carry their values.
    @BindView(2131296839) // R.id.shanping_image
    ImageView shanpingLogo;
    Shimmer shimmer;
    /**
     * Created in initAdsSDK and null until then, so loadSplashAd may only run after that call.
     */
    private TTAdNative mTTAdNative;
    /**
     * Ad slot id handed to AdSlot.Builder in loadSplashAd.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";


    @BindView(2131296347) // R.id.allads
    RelativeLayout allads;
    SharedPreferencesUtil spUtil;
    /**
     * Milliseconds passed to loadSplashAd as its load timeout.
     */
    private static final int AD_TIME_OUT = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtil = new SharedPreferencesUtil(this);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The window flags and the no-title feature come first because requestWindowFeature must
        // precede setContentView. ButterKnife.bind then needs this content in place to find allads
        // and shanpingLogo.
        setContentView(R.layout.activity_shanping);
        ButterKnife.bind(this);
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.gradually_display);
        shanpingLogo.startAnimation(animation);


        // The query answers through a callback, so the "ads" check below can read the value saved
        // by an earlier launch rather than this query's result.
        getAdsParamFromNetwork();

        // Without a stored "privacy" key, onCreate does no SDK setup, loads no ad and posts no
        // message to handler on this branch.
        if(!spUtil.contain("privacy")){
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.showDialog();
        }
        else {
            initAdsSDK();
            getAdsParamFromNetwork();
            UMConfigure.preInit(App.getApplication(), "YOUR_UMENG_APP_KEY", null);
            UMConfigure.init(App.getApplication(), UMConfigure.DEVICE_TYPE_PHONE, null);

            // With "ads" stored and the user not VIP, the ad container is shown and a splash ad is
            // requested; otherwise MainActivity opens after a fixed 2000 ms wait.
            if (spUtil.contain("ads")) {
                if (Utils.isVip(this)) {
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
                else{
                    allads.setVisibility(View.VISIBLE);
                    loadSplashAd();
                }
            } else {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }



    }

    /**
     * Does the same SDK setup and routing as onCreate's branch for a stored "privacy" key, without
     * the extra Bmob query; it is public so code outside this class can start that step.
     */
    public void processPermission() {
        initAdsSDK();
        UMConfigure.preInit(App.getApplication(), "YOUR_UMENG_APP_KEY", null);
        UMConfigure.init(App.getApplication(), UMConfigure.DEVICE_TYPE_PHONE, null);


        if (spUtil.contain("ads")) {
            if (Utils.isVip(this)) {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
            else{
                allads.setVisibility(View.VISIBLE);
                loadSplashAd();
            }
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }


    /**
     * Every message, whatever its what value, hides the ad container, opens MainActivity and
     * finishes this activity. All callers send what = 1, either after 2000 ms or at once.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            allads.setVisibility(View.GONE);
            Intent intent = new Intent(ShanpingActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };


    private void loadSplashAd(){

        // Asks for a 1080x1920 image splash under mCodeId; the last argument to loadSplashAd is
        // AD_TIME_OUT, 3000 ms.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load error or a timeout moves straight on to MainActivity, so a failed load
                // does not hold the user on this screen.
                Log.d(TAG,s + "code = "+i);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onTimeout() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d(TAG,"开屏广告请求成功");

                // A null ad is handled the same way as a failed load.
                if(ttSplashAd ==null){
                    handler.sendEmptyMessage(1);
                    return;
                }
                View view = ttSplashAd.getSplashView();

                // Clearing first leaves the loaded splash view as the container's only child.
                allads.removeAllViews();
                allads.addView(view);
                // Only skip and time-over move on. Click and show just log, so after a click the
                // screen waits for one of those two.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d(TAG,"onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d(TAG,"onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG,"onAdSkip");
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG,"onAdTimeOver");
                        handler.sendEmptyMessage(1);
                    }
                });


            }
        },AD_TIME_OUT);
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records when this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left during its wait must not open MainActivity later.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes "ads"=true when the object exists and is visible and clears it when the object is not
     * visible; a failed result keeps the earlier value.
     */
    void getAdsParamFromNetwork() {
        BmobQuery<Ads> bmobQuery = new BmobQuery<>();
        bmobQuery.getObject("38257f685b", new QueryListener<Ads>() {
            @Override
            public void done(Ads ads, BmobException e) {
                if (e == null) {
                    // A missing object with no error also keeps the stored value.
                    if (ads == null) {
                        Log.d(TAG, "size is 0");
                    } else {
                        Log.d(TAG, "adsinfo.isVisible():" + ads.isVisible());
                        if (ads.isVisible()) {
                            Log.d(TAG, "ads from network visible");
                            spUtil.put("ads", true);
                        } else {
                            spUtil.remove("ads");
                        }
                    }

                } else {
                    Log.d(TAG, "error:" + e.getMessage());

                }
            }
        });
    }

    void initAdsSDK(){
        GDTAdSdk.init(App.getApplication(), "YOUR_GDT_APP_ID");
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);


        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .needClearTaskReset()
                .build();

        // The init result is only logged; neither outcome changes the route chosen in onCreate.
        TTAdSdk.init(App.getApplication(), config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
    }
}
