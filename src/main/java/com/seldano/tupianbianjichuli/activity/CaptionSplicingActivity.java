/*
 * Stacks several gallery images into one tall picture: the first image is kept whole, and only a
 * bottom strip of each later image is kept, such as the caption line of a video frame. Picked
 * paths build up in infos. initImageViews previews them in the imageAll layout and records the
 * strip height in lastHeight. The seek bar changes that height. Save calls getVBitamp on a worker
 * thread with the same infos and lastHeight, draws the stack into one bitmap, stores it through
 * FileManager and opens SaveSuccessActivity with the resulting Uri. Preview and save share one
 * sizing rule, so the saved image matches what is shown.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.bean.ImageInfo;
import com.seldano.tupianbianjichuli.databinding.ActivityCaptionPictureSplicingBinding;
import com.seldano.tupianbianjichuli.utlis.FileManager;
import com.seldano.tupianbianjichuli.utlis.GlideEngine;
import com.seldano.tupianbianjichuli.utlis.PhotoPermissionManager;
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils;
import com.seldano.tupianbianjichuli.utlis.Utils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CaptionSplicingActivity extends AppCompatActivity {
    private static final String TAG = "CaptionSplicingActivity";
    /**
     * Default strip height in source pixels, used when images are picked and when the seek bar
     * sits at 50.
     */
    private static final int HEIGHT = 300;
    private ActivityCaptionPictureSplicingBinding binding;
    /**
     * Picked images in pick order; each pick appends to the list and nothing in this class clears
     * it.
     */
    private List<ImageInfo> infos = new ArrayList<>();
    public static final int MSG_SAVE_IMAGE = 6;
    public static final int MSG_BACK = 7;
    /**
     * Set in onCreate; every image is laid out and saved at four fifths of this width.
     */
    int screenWidth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarTextColor(this,true);
        binding = DataBindingUtil.setContentView(CaptionSplicingActivity.this,R.layout.activity_caption_picture_splicing);
        binding.titleBar.title.setText(R.string.save);
        initView();
        screenWidth = Utils.getScreenWidth(this);
        ScaleAnimation scaleAnim = (ScaleAnimation) AnimationUtils.loadAnimation(this,R.anim.scale);
        binding.selectImageIcon.startAnimation(scaleAnim);

        initBackOnClick();
        initSaveClick();
        initSelectImageClick();
    }

    private void initSelectImageClick() {
        binding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only after the photo permission is granted; a denial shows a
                // toast, and a permanent denial does nothing.
                PhotoPermissionManager.with(CaptionSplicingActivity.this).check(new PhotoPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // Allows up to 100 images and hides the camera tile, so only files already
                        // on the device come back.
                        PictureSelector.create(CaptionSplicingActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(100)
                                .isDisplayCamera(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> localMediaList) {
                                        // The placeholder is hidden only when at least one item
                                        // comes back. Paths whose file no longer exists are
                                        // skipped without notice.
                                        for (LocalMedia localMedia : localMediaList) {
                                            binding.selectImage.setVisibility(View.GONE);
                                            Log.d(TAG, "onResult localMedia: "+localMedia.getRealPath());
                                            if (new File(localMedia.getRealPath()).exists()){
                                                ImageInfo imageInfo = new ImageInfo();
                                                imageInfo.setPath(localMedia.getRealPath());
                                                infos.add(imageInfo);
                                            }
                                        }
                                        // Re-renders every picked image with the default strip
                                        // height, so the strip height goes back to 300 after each
                                        // pick, wherever the seek bar sits.
                                        initImageViews(HEIGHT);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(CaptionSplicingActivity.this, getString(R.string.permission_denied));
                    }

                    @Override
                    public void onPermanentDenial() {
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:"+requestCode);
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Height in source pixels of the bottom strip taken from each image after the first. It stays
     * 0 until initImageViews first runs and is read by getVBitamp.
     */
    int lastHeight;

    /**
     * Works in two passes. The first pass gives each image its output height at width w =
     * screenWidth*4/5: the full image scaled for the first, and the lastHeight strip scaled for
     * the rest. It stores that height with setiHeight and adds it to the total. For example, with
     * screenWidth 1080, w is 864; a 1000x1500 first image gives 1296; a second image 1200 wide
     * with lastHeight 300 gives 300/1200*864 = 216, for 1512 in all. The second pass decodes each
     * image and draws it into its band.
     */
    Bitmap getVBitamp(){
        int width = screenWidth * 4 / 5;
        int height = 0;
        int size = infos.size();
        for (int i = 0; i < infos.size(); i++) {
            float h = 0f;
            ImageInfo imageInfo = infos.get(i);
            if (i == 0) {
                h = (float) imageInfo.getHeight() / imageInfo.getWidth() * width;
            } else {
                h = (float) lastHeight / imageInfo.getWidth() * width;
            }
            int iHeight = (int) h;
            imageInfo.setiHeight(iHeight);
            height += iHeight;
        }

        // With no images the total is 0, and Bitmap.createBitmap rejects a zero dimension, so the
        // canvas falls back to 20 pixels high.
        if (height == 0){
            height = 20;
        }
        if (width < 1) {
            width = 20;
        }

        Paint paint = new Paint();
        Bitmap wmBitamp = Bitmap.createBitmap(width, height < 1 ? 20 : height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wmBitamp);
        //防止透明区域编程黑色，换成白色可以改这里
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = null;
            if (i == 0) {
                // The first image is decoded whole at full resolution, because it is drawn without
                // cropping.
                bitmap = BitmapFactory.decodeFile(infos.get(i).getPath());
            } else {
                try {
                    BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(infos.get(i).getPath(), false);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses half the memory of ARGB_8888 per pixel, which matters when up
                    // to 100 strips are decoded one after another.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // Decodes only rows from imageHeight - lastHeight up to imageHeight across the
                    // full width. For example, an 800-pixel-high image with lastHeight 300 yields
                    // rows 500 to 800.
                    bitmap = bitmapRegionDecoder.decodeRegion(new Rect(0, infos.get(i).getHeight() - lastHeight, infos.get(i).getWidth(), infos.get(i).getHeight()), options);
                    bitmapRegionDecoder.recycle();
                } catch (IOException e) {
                    // An IOException leaves bitmap null, which ends the whole build just below.
                    e.printStackTrace();
                }
            }
            // An image that cannot be decoded fails the whole save (saveToPublicAlbum returns null).
            if (bitmap == null) {
                return null;
            }
            Rect rect = new Rect();
            rect.top = top;
            rect.left = 0;
            rect.right = width;
            rect.bottom = infos.get(i).getiHeight() + top;
            // With a null source rect, the whole decoded bitmap is stretched into a band as wide
            // as the output and iHeight high.
            canvas.drawBitmap(bitmap, null, rect, paint);
            // Moving top down by each band's height makes the bands touch with no gap or overlap.
            top += infos.get(i).getiHeight();
            // Each source is freed right after it is drawn, so at most one source bitmap is held
            // beside the output.
            bitmap.recycle();
        }
        return wmBitamp;
    }

    /**
     * The title text acts as the save button. Building and writing the image runs on a new thread,
     * and the wait dialog is dismissed through runOnUiThread on both success and failure, because
     * dialogs must be touched on the main thread.
     */
    private void initSaveClick() {
        binding.titleBar.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitDialog.show(R.string.photo_saving);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Uri uri = FileManager.saveToPublicAlbum(getVBitamp());

                        if (uri != null){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();

                                    Intent intent = new Intent(CaptionSplicingActivity.this,SaveSuccessActivity.class);
                                    // Uri is Parcelable, so the result screen receives it under
                                    // the image_path key.
                                    intent.putExtra("image_path", uri);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // 保存失败时也要停止进度条
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                }
                            });
                        }
                    }
                }).start();


            }
        });
    }

    private void initBackOnClick() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initView() {
        // Only the release of the seek bar matters, so a drag causes one re-render instead of one
        // for each progress step.
        binding.changeHeightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();

                // With no images there is nothing to redraw, and lastHeight keeps its earlier
                // value.
                if (infos.size() < 1){
                    return;
                }
                // The two branches come to the same formula, 300 + (progress - 50) * 4. For
                // example, progress 20 gives 180 and progress 75 gives 400.
                if (progress < 50) {
                    initImageViews(HEIGHT - (50 - progress) * 4);
                }

                if (progress >= 50) {
                    initImageViews(HEIGHT + (progress - 50) * 4);
                }
            }
        });
    }

    private void initImageViews(int h) {
        // The height is stored before the layout work, so a later save cuts the same strip the
        // preview shows.
        lastHeight = h;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            if (size < i){
                return;
            }
            ImageView imageView = (ImageView) binding.imageAll.getChildAt(i);
            // The preview stops at the first index with no child view, so it shows only as many
            // images as imageAll has ImageView children.
            if (imageView == null){
                return;
            }
            LinearLayout.LayoutParams layoutParams = null;
            ImageInfo imageInfo = infos.get(i);
            // Uses the same width and height rule as getVBitamp, so the on-screen bands match the
            // saved ones.
            int width = screenWidth * 4 / 5;
            if (i == 0) {
                float a = (float) imageInfo.getHeight() / imageInfo.getWidth() * width;
                int height = (int) a;
                layoutParams = new LinearLayout.LayoutParams(width, height);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(BitmapFactory.decodeFile(imageInfo.getPath()));
            } else {
                float a = (float) h / imageInfo.getWidth() * width;
                int height = (int) a;
                layoutParams = new LinearLayout.LayoutParams(width, height);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(layoutParams);
                try {
                    BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(imageInfo.getPath(), false);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // Decodes the same bottom strip that getVBitamp cuts, so the preview shows
                    // exactly what will be saved.
                    imageView.setImageBitmap(bitmapRegionDecoder.decodeRegion(new Rect(0, imageInfo.getHeight() - h, imageInfo.getWidth(), imageInfo.getHeight()), options));
                    bitmapRegionDecoder.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
