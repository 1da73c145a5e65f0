/*
 * Builds a text poster from up to three strings passed as intent extras and lets the user save or
 * share it as an image. onCreate collects the non-empty extras into titles, and getText turns them
 * into 20 randomly styled lines in textTv. The refresh button rebuilds those lines, and the colour
 * dialog repaints the background of allRl. Saving and sharing both draw allRl into a bitmap and
 * write it to a new file, but only after storage permission is held. If permission is missing, the
 * action resumes in onRequestPermissionsResult, keyed by the request code.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.LogUtils;
import com.seldano.cardmade.util.SpanUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class WenziHaibaoActivity extends Activity {

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult uses PER_SAVE_IMAGE
     * and PER_SHARE_IMAGE to decide which action to run once access is granted.
     */
    private final static int PER_ADD_IMAGE = 0x01;
    private final static int PER_SAVE_IMAGE = 0x02;
    private final static int PER_SHARE_IMAGE = 0x03;

    int lineHeight = 20;

    /**
     * Filled once in onCreate with zero to three non-empty extras; getContent draws every poster
     * line from this list.
     */
    private ArrayList<String> titles = new ArrayList<>();


    @BindView(R.id.text)
    TextView textTv;
    @BindView(R.id.bt_refresh)
    Button btRefresh;
    @BindView(R.id.bt_bg)
    Button btBg;

    @BindView(R.id.bt_add_card)
    Button btAddCard;

    @BindView(R.id.bt_save_image)
    Button btSaveImage;
    /**
     * Root that is both recoloured by the background dialog and drawn into the bitmap for saving
     * and sharing, so the image includes the chosen background.
     */
    @BindView(R.id.all_rl)
    RelativeLayout allRl;
    /**
     * One handler for every bound click, dispatched on view id; save and share act only when
     * checkPermisson reports both storage permissions already granted.
     */
    @OnClick({R.id.bt_refresh, R.id.bt_bg, R.id.bt_add_card, R.id.bt_save_image,R.id.title,R.id.back,R.id.right_btn})
    public void onClick(View view){
        switch (view.getId()) {

            case R.id.bt_refresh:
                textTv.setText(getText());

                break;

            case R.id.title:
                Intent intent1 = new Intent(WenziHaibaoActivity.this, HtmlDetailActivity.class);
                intent1.putExtra("type", 4);
                startActivity(intent1);
                break;

            case R.id.bt_bg:

                showFontColorDialog();

                break;

            case R.id.bt_save_image:

                // A false result means a permission request is now pending, and
                // onRequestPermissionsResult starts the same save when the user grants it.
                if (checkPermisson(PER_SAVE_IMAGE)) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.setTitle("正在生成图片");
                    pDialog.show();
                    new SaveAys(pDialog).execute();

                }

                break;

            case R.id.right_btn:
                if (checkPermisson(PER_SHARE_IMAGE)) {
                    // The image is rendered and compressed to a file synchronously on the UI
                    // thread, then offered to a chooser as a file URI.
                    Uri imageUri = Uri.fromFile(new File(saveViewToImage(allRl)));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, "分享图片"));
                }

                break;
                case R.id.back:
                    finish();
                break;
            default:
                break;
        }
    }
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wenzi_haibao);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        String first = getIntent().getStringExtra("first");
        String second = getIntent().getStringExtra("second");
        String third = getIntent().getStringExtra("third");
        // Null and empty extras are skipped, so titles holds between zero and three entries; with
        // zero, the getText call below fails inside getContent.
        if (!TextUtils.isEmpty(first)) {
            titles.add(first);
        }
        if (!TextUtils.isEmpty(second)) {
            titles.add(second);
        }
        if (!TextUtils.isEmpty(third)) {
            titles.add(third);
        }

        textTv.setText(getText());
        titleTv.setText("教程");

    }

    /**
     * 随机生成 20 行带样式的文字
     */
    private SpannableStringBuilder getText() {
        Random random = new Random();
        //设置样式的工具类
        SpanUtils spannable = new SpanUtils();
        // Each pass appends exactly one line: nextInt(20) yields 0 to 19 and every value has a
        // case, so the result always has 20 lines.
        for (int i = 0; i < 20; i++) {
            //随机选择样式
            switch (random.nextInt(20)) {
                case 0://改变大小
                    spannable.appendLine(getContent()).setFontSize(getTextSize(), true).setBold();
                    break;
                case 1://按比例改变大小
                    spannable.appendLine(getContent()).setFontProportion(2f).setBold();

                    break;
                case 2://设置渐变效果
                    // shaderWidth is the gradient period in pixels along x, and REPEAT restarts
                    // the four-colour cycle every shaderWidth pixels; 256 in case 13 cycles many
                    // times across a line, while 25600 in case 8 shows only the start of one
                    // cycle.
                    float shaderWidth = 5120f;
                    spannable.appendLine(getContent()).setShader(new LinearGradient(0, 0, shaderWidth, 0, getColorArray(), null, Shader.TileMode.REPEAT)).setFontSize(getTextSize(), true).setBold();
                    break;
                case 3://改变大小
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setBold();

                    break;
                case 4://改变大小
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setBold();

                    break;
                case 5://改变大小
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setBold();

                    break;
                case 6://设置字体
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setFontFamily("monospace");
                    break;

                case 7://设置渐变效果
                    shaderWidth = 20480f;
                    spannable.appendLine(getContent()).setShader(new LinearGradient(0, 0, shaderWidth, 0, getColorArray(), null, Shader.TileMode.REPEAT)).setFontSize(getTextSize(), true);
                    break;
                case 8://设置渐变效果
                    shaderWidth = 25600f;
                    spannable.appendLine(getContent()).setShader(new LinearGradient(0, 0, shaderWidth, 0, getColorArray(), null, Shader.TileMode.REPEAT)).setFontSize(getTextSize(), true);
                    break;
                // Cases 9 to 19 differ only in alignment and the random colour; ALIGN_OPPOSITE
                // puts the line at the end edge, which is the right edge for left-to-right text.
                case 9://居右
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_OPPOSITE).setBold();
                    break;
                case 10://居中
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 11://默认
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_NORMAL).setBold();
                    break;
                case 12:
                    shaderWidth = 3840f;
                    spannable.appendLine(getContent()).setShader(new LinearGradient(0, 0, shaderWidth, 0, getColorArray(), null, Shader.TileMode.REPEAT)).setFontSize(getTextSize(), true).setBold();
                    break;
                case 13:
                    shaderWidth = 256f;
                    spannable.appendLine(getContent()).setShader(new LinearGradient(0, 0, shaderWidth, 0, getColorArray(), null, Shader.TileMode.REPEAT)).setFontSize(getTextSize(), true).setBold();
                    break;
                case 14:
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_NORMAL).setBold();
                    break;
                case 15:
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 16:
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_OPPOSITE).setBold();
                    break;
                case 17:
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 18:
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 19:
                    spannable.appendLine(getContent()).setFontSize(getTextSize()).setForegroundColor(getTextColor()).setAlign(Layout.Alignment.ALIGN_OPPOSITE).setBold();
                    break;
            }
        }

        return spannable.create();
    }

    /**
     * Joins one, two or three entries with two spaces; the indices are drawn independently, so
     * entries can repeat, e.g. titles [A, B] with indexAll 2 may give "A  A  B".
     */
    private String getContent() {
        Random random = new Random();
        // Random.nextInt throws IllegalArgumentException for a bound of zero, so titles must hold
        // at least one entry.
        int indexFirst = random.nextInt(titles.size());
        int indexSecond = random.nextInt(titles.size());
        int indexThird = random.nextInt(titles.size());
        int indexAll = random.nextInt(3);
        if (indexAll == 0) {
            return titles.get(indexFirst);
        } else if (indexAll == 1) {
            return titles.get(indexFirst) + "  " + titles.get(indexSecond);
        } else {
            return titles.get(indexFirst) + "  " + titles.get(indexSecond) + "  " + titles.get(indexThird);
        }
    }

    /**
     * Picks one resource id from colors at random and resolves it to an ARGB value.
     */
    private int getTextColor() {
        Random random = new Random();
        int index = random.nextInt(colors.length);
        return getResources().getColor(colors[index]);
    }

    private int getTextSize() {
        // nextInt(15) returns 0 to 14, so sizes range from 10 to 24 sp before conversion to
        // pixels.
        int dp = new Random().nextInt(15) + 10;
        return sp2px(dp);
    }

    /**
     * Scales by the font-scaled density and rounds to nearest; at scaledDensity 3.0, 17 sp gives
     * 17*3+0.5 = 51.5, truncated to 51 px.
     */
    public int sp2px(float sp) {
        final float scale = this.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Colour resource ids shared by getTextColor and getColorArray; they are resolved through
     * getResources at each use.
     */
    private int[] colors = new int[]{
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,

            R.color.white,
            R.color.red,
            R.color.blue,
            R.color.color_7,
            R.color.color_8,
            R.color.color_9,
            R.color.color_10,
            R.color.color_11,
            R.color.color_12,
            R.color.color_13
    };


    /**
     * Four independent picks that may repeat; LinearGradient is given null positions, so the four
     * colours are spaced evenly across each period.
     */
    int[] getColorArray() {
        Random random = new Random();
        int index1 = random.nextInt(colors.length);
        int index2 = random.nextInt(colors.length);
        int index3 = random.nextInt(colors.length);
        int index4 = random.nextInt(colors.length);

        int[] colorArray = new int[]{
                getResources().getColor(colors[index1]),
                getResources().getColor(colors[index2]),
                getResources().getColor(colors[index3]),
                getResources().getColor(colors[index4])
        };
        return colorArray;
    }

    /**
     * Shows the adapter's swatches in a five-column grid; a tap closes the dialog and repaints
     * allRl, which changes the next saved or shared image.
     */
    private void showFontColorDialog() {

        DialogPlus.newDialog(this)
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The position indexes ColorGridAdapter.colorsBG directly, so that array
                        // must be in the same order as the swatches the adapter shows.
                        int bgColor = ColorGridAdapter.colorsBG[position];

                        dialog.dismiss();
                        allRl.setBackgroundColor(getResources().getColor(bgColor));
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create().show();
    }


    /**
     * 检查权限
     */
    boolean checkPermisson(int code) {
        // Returns true only when both read and write storage are granted; otherwise it requests
        // both under the caller's code and returns false, so the caller must not continue.
        int hasReadPERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWritePERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasReadPERMISSION != PackageManager.PERMISSION_GRANTED || hasWritePERMISSION != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, code
            );
            return false;
        } else {
            return true;

        }
    }


    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards both index reads; a partial grant or a cancelled request, which
        // gives an empty array, falls to the toast.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            if (requestCode == PER_SAVE_IMAGE) {

                SweetAlertDialog pDialog = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.setTitle("正在生成图片");
                pDialog.show();
                new SaveAys(pDialog).execute();

            } else if (requestCode == PER_SHARE_IMAGE) {
                // Same share steps as in onClick, run here because the original click stopped at
                // the permission check.
                Uri imageUri = Uri.fromFile(new File(saveViewToImage(allRl)));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享图片"));

            }
        } else {
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each call creates a new file and blocks the caller while the view is drawn and compressed;
     * it returns the absolute path of that file.
     */
    String saveViewToImage(View view) {

        File imageFile = FileUtil.createImageFile(this);
        String destPath = imageFile.getAbsolutePath();
        LogUtils.d("destPath====" + destPath);
        Bitmap bitmap = loadBitmapFromView(view);

        FileUtil.compressBitmapToFile(this, bitmap, destPath);
        return destPath;
    }

    /**
     * Draws the view on the UI thread, writes it to a new file in doInBackground, then on the UI
     * thread swaps the progress dialog for a dialog offering to leave or open the gallery.
     */
    private class SaveAys extends AsyncTask<Void, Void, Void> {
        /**
         * The progress dialog shown by the caller, dismissed in onPostExecute, and the bitmap
         * captured in onPreExecute for doInBackground to write.
         */
        SweetAlertDialog pDialog;
        Bitmap bitmap;

        SaveAys(SweetAlertDialog pDialog) {
            this.pDialog = pDialog;
        }

        @Override
        protected void onPreExecute() {
            // The view tree is drawn here on the UI thread; only the file write runs in the
            // background.
            bitmap = loadBitmapFromView(allRl);
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // A new file is created on every run, so repeated saves add images rather than
            // overwriting one.
            String destPath = FileUtil.createImageFile(WenziHaibaoActivity.this).getAbsolutePath();
            FileUtil.compressBitmapToFile(WenziHaibaoActivity.this, bitmap, destPath);

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // onPostExecute runs on the UI thread, so the dialogs can be changed here safely.
            pDialog.dismissWithAnimation();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitle("成功保存至相册");
            sweetAlertDialog.setContentText("去相册看看");
            // The cancel button closes the dialog and finishes this activity, returning to the
            // previous screen.
            sweetAlertDialog.setCancelButton("再做一张", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                 finish();
                }
            });
            sweetAlertDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();

                    // ACTION_PICK on the external image store opens an image picker so the user
                    // can find the saved file.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/jpeg");
                    startActivity(intent);

                }
            });
            sweetAlertDialog.show();
        }
    }

    private Bitmap loadBitmapFromView(View v) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out; it is only called from click paths.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Filling with black first means any transparent areas of the view come out black rather
        // than transparent in the file.
        c.drawColor(Color.BLACK);
        v.draw(c);
        return b;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports page resume and pause to Umeng analytics; the two calls must stay paired across
        // the lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
