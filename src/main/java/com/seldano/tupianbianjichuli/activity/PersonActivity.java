/*
 * Builds a profile screen where onCreate attaches one click handler per row. Two rows open
 * PrivacyDetailActivity with different "from" extras, one opens AdviceActivity, one opens the
 * app's page in a store app, and one shares a bundled image. Sharing decodes an asset into a
 * Bitmap, writes it to a file from FileUtil, wraps that file in a FileProvider content Uri and
 * passes the Uri to the Share builder for the system share sheet.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.databinding.ActivityPersonBinding;
import com.seldano.tupianbianjichuli.utlis.FileUtil;
import com.seldano.tupianbianjichuli.utlis.Share;
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PersonActivity extends AppCompatActivity {

    private static final String TAG = "PersonActivity";
    /**
     * Set in onCreate by DataBindingUtil before any init method runs; every click handler reads
     * its views through it.
     */
    private ActivityPersonBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorPrimary), true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person);
        initShareAppClick();
        initAdviceClick();
        initGoodCommmentClick();
        initMyPrivateClick();
        initMyUserClick();
        binding.topBar.title.setText(R.string.person_center);
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMyUserClick() {
        binding.myUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonActivity.this, PrivacyDetailActivity.class);
                // PrivacyDetailActivity tells the two rows apart only by this extra: "from_user"
                // here, "from_pri" in initMyPrivateClick.
                intent.putExtra("from", "from_user");
                startActivity(intent);
            }
        });
    }

    private void initMyPrivateClick() {
        binding.myPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonActivity.this, PrivacyDetailActivity.class);
                intent.putExtra("from", "from_pri");
                startActivity(intent);
            }
        });
    }

    private void initGoodCommmentClick() {
        binding.myComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme asks any installed store app to show this package. If
                    // nothing can handle it, startActivity throws, and the catch shows a toast
                    // instead of crashing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(PersonActivity.this, "软件可能还没在相应应用商店上线，上线后再好评吧", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void initAdviceClick() {
        binding.myAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonActivity.this, AdviceActivity.class);
                startActivity(intent);
            }
        });
    }


    private void initShareAppClick() {
        binding.shareApp.setOnClickListener(v -> {
            // Null if the asset cannot be opened or decoded; see getImageFromAssetsFile.
            Bitmap bitmap = getImageFromAssetsFile("share_image.png");
            File file = FileUtil.createImageFileForAssets(PersonActivity.this);
            File result = FileUtil.saveBitmapFormAssets(file.getAbsolutePath(), bitmap);
            // The authority string has to match the FileProvider declared for this app, or
            // getUriForFile fails.
            Uri resultUri = FileProvider.getUriForFile(PersonActivity.this, "com.seldano.tupianbianjichuli.provider", result);
            Share shareInfo = new Share.Builder(PersonActivity.this)
                    .setContentType("image/*")
                    .setShareFileUri(resultUri)
                    .setTitle("Share")
                    .build();
            shareInfo.shareBySystem();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns the decoded asset, or null when opening or reading fails, with the IOException only
     * printed. BitmapFactory.decodeStream can also return null for data it cannot decode.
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
