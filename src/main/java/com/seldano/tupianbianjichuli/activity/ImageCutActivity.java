/*
 * Lets the user pick one image, crop it to a preset aspect ratio with a grid overlay, and cut the
 * result into equal tiles. The ratio buttons set the target ratio on the crop view and store the
 * grid counts in xPiece and yPiece. Those counts drive both the overlay lines and the later split.
 * On save, the crop is written to the file chosen in setImageData and read back as a bitmap.
 * BitmapUtils.split then cuts it, and its list of strings goes to ImageCutResultActivity.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.databinding.ActivityImageCutBinding;
import com.seldano.tupianbianjichuli.ui.view.CutCropImageView;
import com.seldano.tupianbianjichuli.ui.view.CutOverlayView;
import com.seldano.tupianbianjichuli.utlis.BitmapUtils;
import com.seldano.tupianbianjichuli.utlis.FileUtil;
import com.seldano.tupianbianjichuli.utlis.GlideEngine;
import com.seldano.tupianbianjichuli.utlis.PhotoPermissionManager;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImageCutActivity extends AppCompatActivity {
    private static final String TAG = "ImageCutActivity";
    /**
     * The cropped image is written as a JPEG at quality 90 before it is split.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final int SHOW_IMAGE = 1;
    private ActivityImageCutBinding binding;
    private CutCropImageView mGestureCropImageView;
    private CutOverlayView mOverlayView;
    /**
     * Intent extra key the result screen reads the split list from.
     */
    public static final String IMAGE_PATH = "image_path";
    /**
     * Indexed by the child position of each button in cutRate, paired with the grids entry at the
     * same index. With five entries, cutRate can hold at most five children, or a click indexes
     * past the end.
     */
    private float[] ratios = {1f, 1.5f, 3.0f, 2.0f, 1.0f};
    private int[][] grids = {{2, 2}, {2, 1}, {2, 0}, {1, 0}, {1, 1}}; //每种比例的网格列数和行数
    /**
     * The starting counts match grids[0], which onCreate applies together with ratios[0].
     */
    private int xPiece = 2;
    private int yPiece = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_cut);
        mGestureCropImageView = binding.ucrop.getCropImageView();
        binding.topBar.title.setText(R.string.image_cut);
        mOverlayView = binding.ucrop.getOverlayView();
        setRateClick();
        // Applies the first ratio and grid before any button is tapped, so the default state
        // matches button 0.
        mGestureCropImageView.setTargetAspectRatio(ratios[0]);
        mOverlayView.setCropGridColumnCount(xPiece);
        mOverlayView.setCropGridRowCount(yPiece);
        initBackClick();
        initSaveClick();
        initSelectImageClick();
    }

    private void initSelectImageClick() {
        binding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once the photo permission is granted; a denial shows a
                // toast.
                PhotoPermissionManager.with(ImageCutActivity.this).check(new PhotoPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // Single selection with no camera tile, so only one existing image is
                        // loaded into the crop view.
                        PictureSelector.create(ImageCutActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isDisplayCamera(false)
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> localMediaList) {
                                        //单选
                                        binding.selectImage.setVisibility(View.GONE);
                                        // The placeholder is hidden even if nothing comes back,
                                        // and only a non-empty result loads an image.
                                        if (!localMediaList.isEmpty()) {
                                            setImageData(localMediaList.get(0).getRealPath());
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(ImageCutActivity.this, getString(R.string.permission_denied));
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
        // Forwarded, as on the other picker screens, so a granted request opens the picker.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Saving first crops the image to the output file, then splits it, and only then opens the
     * result screen.
     */
    private void initSaveClick() {
        binding.topBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading(getString(R.string.saving));
                mGestureCropImageView.cropAndSaveImage(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        ArrayList<String> split = null;
                        try {
                            // Each axis is cut into count + 1 pieces, using the counts of the
                            // ratio tapped last. For example, grid {2,2} gives 3 by 3 = 9 tiles,
                            // and {2,0} gives three tiles in a single row.
                            split = BitmapUtils.split(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri),xPiece+1,yPiece+1);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // As on a crop failure, no result screen opens without its pieces.
                            hideDialogLoading();
                            return;
                        }
                        hideDialogLoading();
                        Log.d(TAG, "Thread.currentThread():"+Thread.currentThread());
                        Intent intent = new Intent(ImageCutActivity.this,ImageCutResultActivity.class);
                        // This call resolves to the Serializable overload of putExtra, so the
                        // receiver must read the list as a Serializable.
                        intent.putExtra(IMAGE_PATH,split);
                        startActivity(intent);
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        // A failed crop only closes the dialog, leaving the image and settings on
                        // screen for another try.
                        hideDialogLoading();
                    }
                });
            }
        });
    }

    private void initBackClick() {
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setRateClick() {
        // Each button is tagged with its index so one click handler can look up the matching
        // ratios and grids entries. The chosen counts go to the overlay and are kept for the split
        // on save.
        for (int i = 0; i < binding.cutRate.getChildCount(); i++) {
            binding.cutRate.getChildAt(i).setTag(i);
            binding.cutRate.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    mGestureCropImageView.setTargetAspectRatio(ratios[position]);
                    xPiece = grids[position][0];
                    mOverlayView.setCropGridColumnCount(xPiece);
                    yPiece = grids[position][1];
                    mOverlayView.setCropGridRowCount(yPiece);
                }
            });
        }
    }

    private void setImageData(String path) {
        Uri inputUri = Uri.fromFile(new File(path));
        // A new file from FileUtil becomes the crop output, so each load crops to its own file. If
        // loading fails, the exception is printed and the crop view keeps its earlier content.
        Uri outputUri = Uri.fromFile(FileUtil.createImageFile(this));
        try {
            mGestureCropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared wait dialog, which stays up until hideDialogLoading is called on every path
     * that ends a save.
     */
    public void showDialogLoading(String text) {
        WaitDialog.show(text);
    }

    public void hideDialogLoading() {
        WaitDialog.dismiss();
    }
}
