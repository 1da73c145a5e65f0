/*
 * Shows the personal-center screen: it reflects whether a user is logged in and whether that user
 * is VIP, and sends taps on its rows to one click handler that opens other screens, logs out, or
 * rates or shares the app. The base class drives setup through the overridden getters and
 * initView. onResume re-reads the current user each time the screen comes back to the front, so
 * the labels follow whoever is logged in now. Views are injected into annotated fields, which must
 * stay non-private so the binder can assign them.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.User;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.Share;
import com.seldano.cardmade.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PersonActivity extends BaseActivity {
    @BindView(R.id.my_mengzhao)
    RelativeLayout myMengzhao;
    @BindView(R.id.my_advice)
    RelativeLayout myAdvice;
    @BindView(R.id.my_comment)
    RelativeLayout myComment;
    @BindView(R.id.my_guide)
    RelativeLayout my_guide;

    @Override
    public int getLayout() {
        return R.layout.activity_person;
    }

    @Override
    public String getBarTitle() {
        return getResources().getString(R.string.person_center);
    }

    @Override
    public boolean isback() {
        return true;
    }


    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.pro_label)
    TextView proLableView;

    @BindView(R.id.login_or_register)
    TextView loginStatusView;


    @Override
    public void initView() {
        // 初始化是否登陆模块
        updateUser();
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public int getDrawableId() {
        return 0;
    }


    /**
     * Refreshing here as well as in initView keeps the labels in step with the current user after
     * returning from the login or purchase screens started by onClick.
     */
    @Override
    public void onResume() {

        super.onResume();
        updateUser();
        Log.d("SettingFragment", "onResume");
    }

    /**
     * Sets both labels from the current user. When logged in, the login label shows the logged-in
     * text and stops being clickable, and the pro label is unclickable for VIP users but clickable
     * (opening the purchase screen) otherwise. When logged out, the login label becomes clickable
     * again and the pro label is hidden. The null check on proLableView makes the call do nothing
     * while the views are unbound.
     */
    void updateUser() {
        if (proLableView != null) {
            User user = User.getCurrentUser(User.class);
            if (user != null) {
                boolean isVip = user.isVip();
                loginStatusView.setText(R.string.has_login);
                loginStatusView.setClickable(false);
                if(isVip) {
                    proLableView.setClickable(false);
                    proLableView.setText(R.string.pro);
                } else {
                    proLableView.setClickable(true);
                    proLableView.setText(R.string.normal);
                }

            } else {
                loginStatusView.setText(R.string.login_or_register);
                loginStatusView.setClickable(true);
                // INVISIBLE keeps the label's space in the layout, so the rest of the row does not
                // shift when it disappears.
                proLableView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initNoLogin() {
    }


    /**
     * Reads and decodes an image from the app's assets. It returns null when the file cannot be
     * opened, and BitmapFactory also returns null for data it cannot decode, so callers get null
     * in either case.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;

    }


    @Override
    @OnClick({R.id.my_mengzhao, R.id.my_advice, R.id.my_comment, R.id.my_guide, R.id.my_user, R.id.my_private, R.id.share_app, R.id.login_or_register, R.id.removeUser, R.id.unregister, R.id.pro_label})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_user: {
                Intent intent = new Intent(context, PrivacyDetailActivity.class);
                // The same detail screen serves two rows; this extra is from_user here and
                // from_pri for the privacy row below.
                intent.putExtra("from", "from_user");
                startActivity(intent);
                break;
            }
            // Unregister and removeUser (below) both log out the current user and refresh the
            // labels, and differ only in their success message; with nobody logged in, each just
            // shows the not-logged-in toast.
            case R.id.unregister: {
                User user = User.getCurrentUser(User.class);
                if (user == null) {
                    Toast.makeText(this, R.string.unlogin, Toast.LENGTH_SHORT).show();
                } else {
                    User.logOut();
                    updateUser();
                    Toast.makeText(this, R.string.unregister_success, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.my_private: {
                Intent intent = new Intent(context, PrivacyDetailActivity.class);
                intent.putExtra("from", "from_pri");
                startActivity(intent);
                break;
            }
            case R.id.my_comment:

                try {
                    // Asks any installed store for this package's page; if no app handles the
                    // market scheme, startActivity throws and the catch shows a notice instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    topToast("提示", "软件可能还没在相应应用商店上线，上线后再好评吧");
                }
                break;
            case R.id.my_mengzhao:
                // When Utils.processPermission returns false, the handler returns early and the
                // collection screen is not opened.
                if(!Utils.processPermission(this)) {
                    Toast.makeText(this, R.string.permission_request, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, MyCollectionActivity.class);
                this.startActivity(intent);
                break;
            case R.id.my_advice:

                Intent intentAdvice = new Intent(this, AdviceActivity.class);
                this.startActivity(intentAdvice);

                break;
            case R.id.my_guide:

                Toast.makeText(context, "已经是最新版本哦~", Toast.LENGTH_SHORT).show();

                break;
            case R.id.share_app: {
                // 分享
                Bitmap bitmap = getImageFromAssetsFile("share_image.png");
                // The asset bitmap is written to a file first because the share intent carries a
                // URI, not a bitmap.
                File shareFile = FileUtil.createImageFileForAssets(this);
                File file = FileUtil.saveBitmapFormAssets(shareFile.getAbsolutePath(), bitmap);
                int versionCode = Build.VERSION.SDK_INT;
                Uri uriForFile;
                if (versionCode >= 24) {
                    //24 以上的
                    uriForFile = FileProvider.getUriForFile(this, "com.seldano.tupianbianjichuli.provider", file);

                } else {
                    uriForFile = Uri.fromFile(file);
                }
                Share share = new Share.Builder(this).setContentType("image/*").setShareFileUri(uriForFile).setTitle("Share").build();
                share.shareBySystem();
                break;
            }
            case R.id.login_or_register:
                 // 登陆
                Intent intentLogin = new Intent(this, LoginActivity.class);
                this.startActivity(intentLogin);
                break;
            // updateUser makes this label clickable only for logged-in non-VIP users and hides it
            // when nobody is logged in.
            case R.id.pro_label:
                // 购买
                Intent intentPro = new Intent(this, GoumaiActivity.class);
                this.startActivity(intentPro);
                break;
            case R.id.removeUser:
                User user = User.getCurrentUser(User.class);
                if (user == null) {
                    Toast.makeText(this, R.string.unlogin, Toast.LENGTH_SHORT).show();
                } else {
                    User.logOut();
                    updateUser();
                    Toast.makeText(this, R.string.remove_user_success, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
