/*
 * Shows the image pieces whose file paths arrive in the launching intent as a nine-cell grid, and
 * lets the user save them all to the public album. onCreate reads the path list, hands it to the
 * grid through an adapter that loads each path with Glide, and wires the back and save buttons.
 * The save handler decodes every path in turn and stops at the first failed save. Only when every
 * piece saves does it show a dialog whose confirm button launches another app by explicit
 * component name. notifyToFile and writeFile form a separate path that registers an existing file
 * with MediaStore, choosing the API by SDK level.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.databinding.ActivityImageCutResultBinding;
import com.seldano.tupianbianjichuli.ui.view.GridImageView;
import com.seldano.tupianbianjichuli.ui.view.NineGridImageViewAdapter;
import com.seldano.tupianbianjichuli.utlis.FileManager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

public class ImageCutResultActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller passes an ArrayList<String> of piece file paths.
     */
    public static final String IMAGE_PATH = "image_path";
    private ActivityImageCutResultBinding binding;
    /**
     * Filled from the intent in onCreate and read again by the save handler. The launching intent
     * must carry the list, since the handler calls size() on it directly.
     */
    ArrayList<String> pieces;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_image_cut_result);
        pieces = getIntent().getStringArrayListExtra(IMAGE_PATH);
        binding.titleBar.title.setText(R.string.image_cut);
        // mAdapter is set by a field initializer, so it already exists here even though it is
        // declared below onCreate.
        binding.nineGridView.setAdapter(mAdapter);
        binding.nineGridView.setImagesData(pieces);
        initSaveClick();
        initBackClick();
    }

    private void initBackClick() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSaveClick() {
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each piece is decoded and saved on the main thread, one at a time. A null Uri
                // means that save failed, and the screen stays as is without the success dialog.
                int count = pieces.size();
                for (int i = 0; i < count; i++) {
                    Bitmap bitmap = BitmapFactory.decodeFile(pieces.get(i));
                    if (FileManager.saveToPublicAlbum(bitmap) == null) {
                        return;
                    }
                }
                showSuccessDialog();
            }
        });
    }

    private void showSuccessDialog() {
        // The four resource ids are the title, message, confirm label and cancel label. Confirm
        // dismisses the dialog and then tries to open another app; cancel only dismisses.
        MessageDialog.show(R.string.save_success_title, R.string.save_success, R.string.share_to_weixin, R.string.cancel)
                .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        try {
                            // This is an explicit launcher intent naming a package and activity,
                            // and NEW_TASK starts it in its own task. If that app is not
                            // installed, startActivity throws ActivityNotFoundException and a
                            // short toast is shown instead.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(ImageCutResultActivity.this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                })
                .setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                });
    }

    private void notifyToFile(String imagePath) {
        File imageFile = new File(imagePath);
        Log.d("SaveSuccessActivity", "imagePath = " + imagePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            ContentResolver contentResolver = getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            writeFile(imagePath, values, contentResolver, uri);
            contentResolver.update(uri, values, null, null);
        } else {
            String imageName = imageFile.getName();
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), imageName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath())));
    }

    /**
     * Copies every byte of the file at imagePath into the MediaStore row at uri through Okio. It
     * then sets IS_PENDING to 0 in values and writes them back. On Android 8 (O) and later it
     * queries the row and logs the cursor's row count. An IOException is printed and swallowed, so
     * the caller cannot tell that the copy failed.
     */
    private void writeFile(String imagePath, ContentValues values, ContentResolver contentResolver, Uri uri) {
        try (OutputStream os = contentResolver.openOutputStream(uri, "rw")) {
            Sink sink = Okio.sink(os);
            BufferedSource bufferedSource = Okio.buffer(Okio.source(new File(imagePath)));
            bufferedSource.readAll(sink);
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentResolver.update(uri, values, null, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Cursor cursor = getContentResolver().query(uri, null, null, null);
                if (cursor != null) {
                    Log.e("writeFile", "writeFile result :" + cursor.getCount());
                    cursor.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each grid cell is a GridImageView with FIT_XY, which stretches the image to the cell bounds
     * without keeping its aspect ratio. Its content is the path string loaded by Glide.
     */
    private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            Glide.with(context).load(s).into(imageView);
        }

        @Override
        protected ImageView generateImageView(Context context) {
            GridImageView imageView = new GridImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    };

}
