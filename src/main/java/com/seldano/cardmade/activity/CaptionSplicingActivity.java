/*
 * Lets the user pick images, previews them stacked in a vertical strip and saves the stacked
 * result as one image file. The picker result fills infos; initImageViews then shows the first
 * image in full and only a bottom slice, lastHeight source pixels tall, of each later image, and
 * the seek bar changes that slice height. Saving runs SaveImageTask, whose getVBitamp redraws the
 * same layout into one bitmap using the lastHeight left by the latest preview. The handler then
 * closes the progress dialog and opens the success screen. The back key and the back button both
 * lead to the back dialog.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.ImageInfo;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.MyGlideEngine;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CaptionSplicingActivity extends ActivityWithPermissionDialog {

    //----------UI-----------
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.image_all)
    LinearLayout ll_image_all;
    @BindView(R.id.change_height_bar)
    SeekBar seekHeight;
    @BindView(R.id.select_image)
    RelativeLayout selectImageRl;
    @BindView(R.id.select_image_icon)
    ImageView selectImageIcon;
    //----------------------

    public static final int MSG_SAVE_IMAGE = 6;
    private SharedPreferencesUtil spUtil;
    public static final int MSG_BACK = 7;
    /**
     * Selected images in pick order; each pick appends, so earlier choices stay and keep their
     * child view indexes.
     */
    private List<ImageInfo> infos = new ArrayList<>();
    /**
     * Set in onCreate; preview and output width are four fifths of it, so a 1080 wide screen gives
     * 864.
     */
    int screenWidth = 0;
    /**
     * Slice height, in source pixels, applied after each pick and used as the midpoint of the seek
     * bar mapping.
     */
    private static final int HEIGHT = 300;
    /**
     * Slice height of the latest preview; getVBitamp reads it so the saved image matches what is
     * on screen.
     */
    private int lastHeight;
    private SweetAlertDialog progressDialog;

    /**
     * Overwritten to 50 before every picker launch.
     */
    int selectMax = 9;

    /**
     * Held so a second save tap can be ignored while one runs, and so onDestroy can cancel it.
     */
    private SaveImageTask saveImageTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before initView, which
        // attaches to the bound seek bar.
        setContentView(getLayout());
        ButterKnife.bind(this);
        spUtil = new SharedPreferencesUtil(this);
        initView();
        title.setText("保存");
        screenWidth = Utils.getScreenWidth(this);
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.scale);
        selectImageIcon.startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the picker is started with in onClick; paths whose file no
        // longer exists are skipped.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            for (String s : strings) {
                File file = new File(s);
                if (file.exists()) {
                    ImageInfo imageInfo = new ImageInfo();
                    Log.d("LongPictureSplicingActi", s.toString());
                    imageInfo.setPath(s);
                    infos.add(imageInfo);
                }
            }
            // Each new pick resets the slice height to HEIGHT, whatever the seek bar shows.
            initImageViews(HEIGHT);
            selectImageRl.setVisibility(View.GONE);

            Log.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sizes and fills the children of ll_image_all to match infos, one child per image by index,
     * all at the same width. It stops at the first index with no child view, so images beyond the
     * layout's children get no preview.
     */
    private void initImageViews(int lastHeight) {
        this.lastHeight = lastHeight;
        int count = infos.size();
        for (int i = 0; i < count; i++) {
            if (count < i) {
                return;
            }
            ImageView iv = (ImageView) this.ll_image_all.getChildAt(i);
            if (iv == null) return;
            ImageInfo iInfo = (ImageInfo) infos.get(i);
            int width = this.screenWidth * 4 / 5;
            LinearLayout.LayoutParams param;
            if (i == 0) {
                // Keeps the aspect ratio: a 1000x2000 image at width 864 gets (2000/1000)*864 =
                // 1728.
                int height = (int) (((float) iInfo.getHeight() / iInfo.getWidth()) * width);
                param = new LinearLayout.LayoutParams(width, height);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setLayoutParams(param);
                iv.setImageBitmap(BitmapFactory.decodeFile(iInfo.getPath()));
            } else {
                // following images only show their bottom strip of lastHeight pixels
                int height = (int) (((float) lastHeight / iInfo.getWidth()) * width);
                // With lastHeight 300 and a 1000 wide image the view is (300/1000)*864 = 259.2,
                // truncated to 259.
                param = new LinearLayout.LayoutParams(width, height);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setLayoutParams(param);
                try {
                    // Region decoding reads only rows from height minus lastHeight to height
                    // instead of the whole file, and the decoder is recycled after its one use. A
                    // failed open is logged and leaves the view with its earlier bitmap.
                    BitmapRegionDecoder localBitmapRegionDecoder = BitmapRegionDecoder.newInstance(iInfo.getPath(), false);
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    iv.setImageBitmap
                            (localBitmapRegionDecoder.decodeRegion(
                                    new Rect(0, iInfo.getHeight() - lastHeight,
                                            iInfo.getWidth(),
                                            iInfo.getHeight()), opts));
                    localBitmapRegionDecoder.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void initView() {
        seekHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Runs only on release, so a drag rebuilds the previews once. Each step away from
                // 50 changes the slice by 4 pixels: progress 30 gives 300-20*4 = 220 and progress
                // 80 gives 300+30*4 = 420. Exactly 50 keeps the current slice, and nothing happens
                // before any image is picked.
                int progress = seekBar.getProgress();
                if (infos.size() < 1) return;
                if (progress < 50) {

                    initImageViews(HEIGHT - (50 - progress) * 4);
                }
                if (progress > 50) {
                    initImageViews(HEIGHT + (progress - 50) * 4);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.right_btn, R.id.select_image, R.id.title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showFinishDialog();
                break;
            // This button has no action here.
            case R.id.right_btn:
                break;
            case R.id.title:
                // The title, labelled "保存", is the save button. The background task starts first;
                // the handler hides the progress dialog once the file is written. A tap while a
                // save is still running is ignored, so only one progress dialog is open.
                if (infos.size() > 0) {
                    if (saveImageTask != null && saveImageTask.getStatus() != AsyncTask.Status.FINISHED) {
                        break;
                    }
                    saveImageTask = new SaveImageTask();
                    saveImageTask.execute(null, null, null);
                    showProgressDialog();
                    break;
                }
                // no images yet: fall through and let the user pick some
            case R.id.select_image:
                // The limit is raised to 50 on each launch. Without storage permission the
                // permission dialog is shown with code 1 and the picker is not opened.
                selectMax = 50;
                if (!Utils.isHasStoragePermission(this)) {
                    showPermissionDialog(1);
                } else {
                    // Only JPEG and PNG are offered; the chosen paths come back in
                    // onActivityResult under request code 1.
                    Matisse.from(this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .showSingleMediaType(true)
                            .countable(true)
                            .setType(1)
                            .maxSelectable(selectMax)
                            .gridExpectedSize(
                                    getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new MyGlideEngine())
                            .forResult(1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running save is interrupted; the reference is dropped whatever state the task is in.
        if (saveImageTask != null) {
            if (saveImageTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                saveImageTask.cancel(true);
            }
            saveImageTask = null;
        }
        // A pending back or save-result message would show a dialog on the destroyed window.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Kept in progressDialog so the handler or the error path can dismiss it; each save creates a
     * new dialog.
     */
    void showProgressDialog() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("提示：");
        progressDialog.setContentText("正在处理图片...");
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissWithAnimation();
        }
    }

    /**
     * Builds the stitched bitmap off the UI thread and writes it to a new image file. On success
     * it posts the path to the handler; a failed decode or write shows the error dialog.
     */
    private class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the UI
         * thread after the background work, so the toast appears only after a successful write.
         */
        private boolean saved;

        @Override
        protected Void doInBackground(Void... voids) {
            Bitmap bitmap = getVBitamp();
            File file = FileUtil.createImageFile(CaptionSplicingActivity.this);
            String path = file.getAbsolutePath();
            if (bitmap != null && FileUtil.saveBitmap(path, bitmap)) {
                saved = true;
                // The handler receives the path, hides the progress dialog and opens
                // SaveSuccessActivity with it.
                Message message = handler.obtainMessage();
                message.obj = path;
                message.what = MSG_SAVE_IMAGE;
                handler.sendMessage(message);
            } else {
                // dialogs must be created on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showErrorSaveDialog();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (saved) {
                Toast.makeText(CaptionSplicingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void showErrorSaveDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setContentText(getResources().getString(R.string.save_error));
        dialog.setCancelText(getResources().getString(R.string.confirm));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }

    /**
     * The confirm button opens a chooser for image content, passing a folder path under external
     * storage as the data URI.
     */
    void showSuccessSaveDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitle(R.string.save_success);
        dialog.setContentText("去相册看看");
        dialog.setCancelButton(R.string.cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.setConfirmButton(R.string.looklook, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "tupianpinjie" + File.separator);
                intent.setDataAndType(uri, "image/*");
                startActivity(Intent.createChooser(intent, "Open folder"));

            }
        });
        dialog.show();
    }

    /**
     * Pass one computes each image's drawn height by the same rules as initImageViews, stores it
     * with setiHeight and sums the total. Pass two decodes each image, in full for the first and
     * the bottom lastHeight slice for the rest, and draws it into its band below the previous one.
     * Returns null as soon as any image fails to decode.
     */
    Bitmap getVBitamp() {
        int count = infos.size();
        int w = screenWidth * 4 / 5;
        int h = 0;
        for (int i = 0; i < infos.size(); i++) {
            ImageInfo imageInfo = infos.get(i);
            int height;
            if (i == 0) {
                height = (int) (((float) imageInfo.getHeight() / imageInfo.getWidth()) * w);
            } else {
                height = (int) (((float) this.lastHeight / imageInfo.getWidth()) * w);
            }
            imageInfo.setiHeight(height);
            h += height;
        }
        // createBitmap rejects a zero size, so an empty list or zero total falls back to 20
        // pixels, as does a zero width below.
        if (h == 0) {
            h = 20;
        }

        Paint paint = new Paint();
        if (h < 1) {
            h = 20;
        }
        if (w < 1) {
            w = 20;
        }
        // ARGB_8888 takes 4 bytes per pixel, so 864 wide by 3000 high needs about 10 MB.
        Bitmap vBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(vBitmap);

        canvas.drawColor(Color.WHITE);
        // From here h marks the top of the next band.
        h = 0;

        for (int i = 0; i < count; i++) {
            Bitmap src = null;
            if (i == 0) {
                src = BitmapFactory.decodeFile(infos.get(i).getPath());
            } else {

                try {
                    BitmapRegionDecoder localBitmapRegionDecoder = BitmapRegionDecoder.newInstance(infos.get(i).getPath(), false);
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    src = localBitmapRegionDecoder.decodeRegion
                            (
                                    new Rect(0, infos.get(i).getHeight() - this.lastHeight, infos.get(i).getWidth(), infos.get(i).getHeight()), opts);
                    localBitmapRegionDecoder.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // An image that cannot be decoded fails the whole save instead of drawing a null bitmap.
            if (src == null) {
                return null;
            }

            Rect dstRec = new Rect();
            dstRec.left = 0;
            dstRec.top = h;

            dstRec.right = (0 + w);
            dstRec.bottom = (h + infos.get(i).getiHeight());

            // A null source rect draws the whole decoded bitmap, stretched into the band whose
            // height pass one stored.
            canvas.drawBitmap(src, null, dstRec, paint);
            h += infos.get(i).getiHeight();
            if (src != null) {
                // Each source is freed right after drawing, so only one decoded image is held
                // beside the output.
                src.recycle();
            }
        }
        return vBitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the activity does not finish; half a second later the handler shows
        // the same dialog as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessageDelayed(MSG_BACK, 500L);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showFinishDialog() {
        BackDialog backDialog = new BackDialog(CaptionSplicingActivity.this);
        backDialog.showDialog();
    }

    public int getLayout() {
        return R.layout.activity_caption_picture_splicing;
    }

    /**
     * Created on the main thread, so messages sent from SaveImageTask's background thread are
     * handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_IMAGE:
                    String path = (String) msg.obj;
                    File file1 = new File(path);
                    hideProgressDialog();
                    Intent intent = new Intent(CaptionSplicingActivity.this, SaveSuccessActivity.class);
                    intent.putExtra("image_path", path);
                    startActivity(intent);
                    break;
                case MSG_BACK:
                    showFinishDialog();
                    break;
            }
        }
    };
}
