/*
 * Full-screen poster editor that shows the image whose path arrives in the intent extra
 * "image_path" and lets the user layer text, stickers, date, location, weather and gallery
 * pictures on it through a PhotoEditor. onCreate binds the views and calls initView, which sizes
 * the source ImageView to the image's aspect ratio and builds the editor. Buttons start child
 * activities with request codes, and onActivityResult turns their results into editor calls.
 * Saving checks storage permission first; if it is missing, the save resumes in
 * onRequestPermissionsResult. A finished save posts the written path to a Handler that opens
 * SaveSuccessActivity, and the back key reaches a confirmation dialog through a second, delayed
 * Handler.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.GridAdapter;
import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.dialog.DateAddDialog;
import com.seldano.cardmade.dialog.WeatherDialog;
import com.seldano.cardmade.util.DownloadUtil;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.seldano.cardmade.weather.WeatherImp;
import com.jaydenxiao.guider.HighLightGuideView;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.sunfusheng.glideimageview.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;

import jp.wasabeef.blurry.Blurry;

/**
 * TakePhotoFragmentActivity supplies getTakePhoto and the takeSuccess/takeFail/takeCancel
 * callbacks used for gallery picks. OnPhotoEditorListener receives the editor's tap and
 * view-change events.
 */
public class PosterAddTextActivity extends TakePhotoFragmentActivity implements OnPhotoEditorListener {

    /**
     * Built in initView, which runs from onCreate, so it exists before any click, permission or
     * activity result reaches it; every add, edit and save goes through it.
     */
    private PhotoEditor mPhotoEditor;

    /**
     * Result code for ComponentActivity; onActivityResult compares against the literal 1 rather
     * than this constant. It shares the value 1 with PER_ADD_IMAGE without clashing, because one
     * arrives in onActivityResult and the other in onRequestPermissionsResult.
     */
    private static final int COMENTENT_REQUEST_CODE = 1;
    private static final int LABEL_REQUEST_CODE = 5;
    /**
     * Used both for a new text (no extra) and for re-editing a tapped text (EDIT_INFO extra); the
     * result branch tells them apart through EditInfo.isNewEdit.
     */
    private static final int EDIT_REQUEST=1001;
    /**
     * Permission request codes: checkPermisson passes one to requestPermissions, and
     * onRequestPermissionsResult uses it to pick the action to resume.
     */
    private static final int PER_ADD_IMAGE = 1;
    private static final int PER_SAVE_IMAGE = 2;
    private static final int PER_SHARE_IMAGE = 3;
    @BindView(R.id.progressView)
    CircleProgressView progressView;

    /**
     * Intent key for the EditInfo parcel, used both to send it to EditTextActivity and to read it
     * back from the result.
     */
    public static final String EDIT_INFO = "edit_info";
    /**
     * Key under which the saved file path is handed to SaveSuccessActivity.
     */
    public static final String IMAGE_PATH = "image_path";
    public static final String TUPIAN_SOURCE = "yuantu";
    /**
     * Set to this activity in onCreate so anonymous listeners can use it as a Context.
     */
    public Activity context;
    @BindView(R.id.back)
        ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.bt_add_text)
    Button btAddText;
    @BindView(R.id.bt_add_card)
    Button btAddMa;
    @BindView(R.id.bt_add_icon)
    Button btAddIcon;
    @BindView(R.id.bt_save_image)
    Button btSaveImage;
    @BindView(R.id.seek_bar_all)
    RelativeLayout rl_seekBarAll;
    @BindView(R.id.number)
    TextView tv_number;
    @BindView(R.id.seek_bar)
    SeekBar seekBar_number;

    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    private boolean isMohu = false;
    /**
     * Must run after ButterKnife.bind, since it uses the bound views. Example of the sizing: a
     * 1000x1500 image on a 1080 px wide screen at density 3 gives width 1080 - 60 = 1020 and
     * height 1.5 * 1020 = 1530.
     */
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText("教程");
        progressView.setVisibility(View.GONE);
        String imagePath = getIntent().getStringExtra("image_path");
        // makeUrl is later the blur source and the target of the first save.
        makeUrl = imagePath;
        getIntent().getIntExtra("drawableRes", 0);
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build();
        mPhotoEditor.setOnPhotoEditorListener(this);
        ImageView imageSource = mPhotoEditorView.getSource();
        int[] whs = getImageWidthHeight(imagePath);
        int bitmapWidth = whs[0];
        int bitmapHeight = whs[1];

        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) imageSource.getLayoutParams();
        // The zero check avoids dividing by a zero width when the bounds decode reports no size;
        // the view then wraps its content instead.
        if (bitmapHeight==0||bitmapWidth==0) {
            ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int screenWidth = Utils.getScreenWidth(this);
            ll.width = screenWidth - DisplayUtil.dip2px(this,20);
            float scale = (float) bitmapHeight / bitmapWidth;
            ll.height = (int) (scale * ll.width);
        }

        Log.d("PosterAddTextActivity","ll.height:"+ll.height);
        Log.d("PosterAddTextActivity","ll.width:"+ll.width);
        Log.d("PosterAddTextActivity","bitmapWidth:"+bitmapWidth);
        Log.d("PosterAddTextActivity","bitmapHeight:"+bitmapHeight);
        imageSource.setLayoutParams(ll);

        Glide.with(this).load(imagePath).into(imageSource);
        //引导
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        if (!sp.contain("btAddText")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(btAddText, R.mipmap.add_text_guide).setHighLightStyle(2)
                    .show();
            sp.put("btAddText", "xx");
        }
        // Hides the title and right button that onCreate filled in just before calling initView.
        rightBtn.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        showGuideDialog();
    }
    private String makeUrl;

    /**
     * The text view last tapped for editing, kept so that the EDIT_REQUEST result can update that
     * view in place. It is not cleared afterwards.
     */
    private View rootView=null;
    @Override
    public void onEditTextChangeListener(View rootView, EditInfo editInfo) {
        this.rootView=rootView;
        Log.d("EditImageActivity",editInfo.toString());
        Intent intent = new Intent(PosterAddTextActivity.this, EditTextActivity.class);
        intent.putExtra(EDIT_INFO, editInfo);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }


    /**
     * Double-tapping a date or weather view opens a dialog built on that view's own DateImp or
     * WeatherImp.
     */
    @Override
    public void onDateDoubleTap(View rootView, DateImp dateImp) {
        new DateAddDialog(this, dateImp).showDialog();
    }

    @Override
    public void onWeatherDoubleTap(View rootView, WeatherImp weatherImp) {
        new WeatherDialog(this, weatherImp).showDialog();
    }

    /**
     * requestWindowFeature has to come before setContentView or the window rejects it. bind must
     * come before initView and the view calls that follow it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        initView();
        seekBar_number.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The label tracks the slider live, but blurring waits for onStopTrackingTouch so
                // that it runs once per drag.
                tv_number.setText(String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SharedPreferencesUtil sp =new SharedPreferencesUtil(context);
                // Blurring is skipped for a non-VIP user once the "ads" preference key exists.
                if (!Utils.isVip(context)&&sp.contain("ads")){
                    return;
                }
                int progress = seekBar.getProgress();
                // Clamps the radius to at least 1, so dragging to 0 still blurs with radius 1.
                if (progress<1) {
                    progress = 1;
                }
                final ImageView cardFrontIV = mPhotoEditorView.getSource();
                // Each blur starts from a fresh decode of the file at makeUrl, not from the image
                // on screen, so blurs replace one another instead of stacking. After the first
                // save that file holds the saved composite.
                Blurry.with(context).async(new Blurry.ImageComposer.ImageComposerListener() {
                    @Override
                    public void onImageReady(final BitmapDrawable drawable) {
                        cardFrontIV.setImageDrawable(drawable);
                    }
                }).radius(progress).from(BitmapFactory.decodeFile(makeUrl)).into(cardFrontIV);
            }
        });
    }
    /**
     * Only back, add-text, add-icon and save are handled in the switch; any other bound id falls
     * through and does nothing.
     */
    @OnClick({2131296365, 2131296392, 2131296395, 2131296908, 2131296787, 2131296388, 2131296390, 2131296389,
            2131296391})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showFinishDialog();
                break;
            case R.id.bt_add_text:
                startActivityForResult(new Intent(this, EditTextActivity.class), EDIT_REQUEST);//1 文字
                break;
            case R.id.bt_add_icon:
                // ComponentActivity's result comes back either with resultCode 200 (an image url)
                // or under request code 1 (date, location or weather).
                startActivityForResult(new Intent(context, ComponentActivity.class), COMENTENT_REQUEST_CODE);
                break;
            case R.id.bt_save_image:
                // When checkPermisson returns false the request is already in flight, and the save
                // restarts from onRequestPermissionsResult with PER_SAVE_IMAGE.
                if (checkPermisson(PER_SAVE_IMAGE)) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.setTitle("正在生成图片");
                    pDialog.show();
                    saveImage(pDialog);
                }
                break;
        }
    }

    /**
     * Square (1:1) crop using TakePhoto's own cropper; applied to gallery picks in the
     * PER_ADD_IMAGE branch.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Shows a five-column grid of bundled stickers. The clicked position indexes
     * GridAdapter.labels, and that resource is decoded and added to the editor.
     */
    private void addIcon() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new GridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object o, View v, int position) {
                        int resId = GridAdapter.labels[position];
                        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), resId);
                        mPhotoEditor.addImage(mBitmap);
                        dialog.dismiss();
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();

        dialog.show();
    }

    /**
     * Returns true only when both read and write storage are granted. Otherwise it requests both
     * and returns false, and the caller must stop, because the answer arrives later in
     * onRequestPermissionsResult.
     */
    boolean checkPermisson(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Index 0 is read and index 1 is write, matching the order of the array built in
        // checkPermisson. An interrupted request delivers an empty array.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PER_SAVE_IMAGE) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.setTitle("正在生成图片");
                pDialog.show();
                saveImage(pDialog);
            } else if (requestCode == PER_ADD_IMAGE) {
                // The crop output goes to a timestamped jpg under "temp" on external storage, with
                // the folder created if absent. The picked and cropped image then arrives in
                // takeSuccess.
                File outFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!outFile.getParentFile().exists()) {
                    outFile.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(outFile);
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }else if (requestCode == PER_SHARE_IMAGE) {
                // Share path: the edits are written to a new file, shown as the source image, and
                // offered through an ACTION_SEND chooser.
                String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity","destPath:"+destPath);
                mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {

                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity","imagePath:"+imagePath);
                        mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                        Uri imageUri = Uri.fromFile(new File(imagePath));
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setType("image/*");
                        startActivity(Intent.createChooser(intent, "分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception e) {
                        showErrorSaveDialog();
                    }
                });
            }
        } else {
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Counts save attempts. The first save overwrites the file at makeUrl, and later saves go to
     * new files from FileUtil.createImageFile. For example, the first tap writes makeUrl and the
     * second writes a fresh file.
     */
    int saveCount = 0;
    private void saveImage(final SweetAlertDialog pDialog) {
        String destPath = makeUrl;
        if (saveCount>0) {
            destPath = FileUtil.createImageFile(this).getAbsolutePath();
        }
        saveCount++;
        Log.d("EditImageActivity","destPath:"+destPath);
        // The save runs asynchronously. On success the path is posted to handler, which opens
        // SaveSuccessActivity; on failure the progress dialog is closed and the error dialog
        // shown.
        mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {

            @Override
            public void onSuccess(@NonNull String imagePath) {
                pDialog.dismissWithAnimation();
                Log.d("EditImageActivity","imagePath:"+imagePath);
                mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                Message msg = handler.obtainMessage();
                msg.obj = imagePath;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                pDialog.dismissWithAnimation();
                showErrorSaveDialog();

            }
        });
    }
    /**
     * Created during construction, so it is tied to the main looper. It expects msg.obj to be the
     * saved file path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String imagePath = (String) msg.obj;
            Intent intent = new Intent(PosterAddTextActivity.this,SaveSuccessActivity.class);
            intent.putExtra(IMAGE_PATH,imagePath);
            startActivity(intent);
        }
    };

    /**
     * Offers to open an image picker on external storage after a save.
     */
    void showSuccessSaveDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitle("成功保存至相册");
        pDialog.setContentText("去相册看看");
        pDialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        });
        pDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                Intent i = new Intent(Intent.ACTION_PICK, null);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/jpeg");
                startActivity(i);
            }
        });
        pDialog.show();
    }

    void showErrorSaveDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setContentText("出了点小问题，再试一次~");
        pDialog.setCancelButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        });
        pDialog.show();
    }


    /**
     * Decodes the picked image at full size from its original path and adds it to the editor as an
     * image layer.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String path = result.getImage().getOriginalPath();
        Bitmap mBitmap = BitmapFactory.decodeFile(path);
        mPhotoEditor.addImage(mBitmap);
        Log.d("MyShowFragment", "path:" + path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.d("MyShowFragment", "takeFail");

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Log.d("MyShowFragment", "takeCancel");

    }

    /**
     * The count is read before it is incremented: stored values 0, 1 and 2 each show the dialog
     * and store 1, 2 and 3, and a stored 3 returns early. The dialog therefore appears on the
     * first three openings.
     */
    void showGuideDialog() {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        int intDialogCount = (int) sharedPreferencesUtil.getSharedPreference("dialogCount", 0);
        if (intDialogCount>2) {//显示三遍
            return;
        }else {
            sharedPreferencesUtil.put("dialogCount", ++intDialogCount);
        }
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitle("查看【使用攻略】");
        pDialog.setCancelButton("不看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        });
        pDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                Intent i = new Intent(PosterAddTextActivity.this, HtmlDetailActivity.class);
                startActivity(i);
            }
        });
        pDialog.show();
    }
    /**
     * Shows the back confirmation when its delayed message fires; any pending message is removed
     * in onDestroy.
     */
    Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showFinishDialog();
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming the back key (returning true) keeps the activity from finishing; the
                // confirmation dialog appears 500 ms later through handler1.
                handler1.sendEmptyMessageDelayed(1,500);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showFinishDialog(){
        new BackDialog(this).showDialog();
    }
    /**
     * resultCode 200 is tested before the request code, so any child returning 200 with a "url"
     * extra has that image loaded and added as a layer. Only after that are request code 1 and
     * EDIT_REQUEST checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("PosterAddTextActivity","requestCode:"+requestCode+",resultCode:"+resultCode);
        if (resultCode == 200) {
            if (data != null) {
                String url = data.getStringExtra("url");
                Glide.with(context).load(url).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // Glide may deliver a BitmapDrawable or a Bitmap depending on the source,
                        // so both are unwrapped; any other type shows an error toast.
                        if (resource instanceof BitmapDrawable) {
                            mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                        } else if (resource instanceof Bitmap) {
                            mPhotoEditor.addImage((Bitmap) resource);
                        } else {
                            Toast.makeText(PosterAddTextActivity.this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        }else if (requestCode == 1) {
            Log.d("WenZiTupianDetailActivi", "result data:" + data);
            if (data == null) {
                return;
            }
            // date_type picks the layout style for the date, location or weather that resultCode
            // selects (0, 1 or 2); it defaults to 0 when absent.
            int date_style = data.getIntExtra("date_type", 0);
            Log.d("WenZiTupianDetailActivi", "resultCode:" + resultCode);
            switch (resultCode) {
                case 0:
                    //日期
                    mPhotoEditor.addDate(date_style);
                    break;
                case 1:
                    //文字
                    String country = data.getStringExtra("country");
                    String city = data.getStringExtra("city");
                    String district = data.getStringExtra("district");
                    mPhotoEditor.setTextSize(30);
                    // For example, country "A" and city "B" give "A B" for style 1 and "A" over
                    // "B" for style 2; any other style uses city over district.
                    if (date_style==1) {
                        mPhotoEditor.addText(country+" "+city, getResources().getColor(R.color.white));
                    }else if (date_style==2) {
                        mPhotoEditor.addText(country+"\n"+city, getResources().getColor(R.color.white));
                    }else {
                        mPhotoEditor.addText(city+"\n"+district, getResources().getColor(R.color.white));
                    }
                    break;
                case 2:
                    //天气
                    String high_low = data.getStringExtra("weather_high_low");
                    String quality = data.getStringExtra("city_quality");
                    String fengji = data.getStringExtra("city_fengji");
                    mPhotoEditor.addWeather(date_style,high_low,quality,fengji );
                    break;
            }
        } else if (requestCode == EDIT_REQUEST) {
            if (data==null) {
                return;
            }
            EditInfo editInfo = (EditInfo) data.getParcelableExtra(EDIT_INFO);
            Log.d("EditImageActivity",editInfo.toString());
            mPhotoEditor.setTextSize(editInfo.getTextSize());
            // The chosen font's download url is kept in preferences. An empty value leaves
            // typeface null, which the editor receives for the default font; otherwise the
            // downloaded file is loaded as the typeface.
            String url = (String) new SharedPreferencesUtil(this).getSharedPreference("url", "");
            Typeface typeface = null;
            if (!TextUtils.isEmpty(url)) {
                File file = DownloadUtil.get().getFile(url);
                typeface = Typeface.createFromFile(file);
            }
            // When isNewEdit() is false a new text view is added. When it is true the previously
            // tapped rootView is updated, and nothing happens if no view was tapped.
            if (!editInfo.isNewEdit()) {
                mPhotoEditor.addText(typeface,editInfo);
            }else {
                if (rootView != null) {
                    mPhotoEditor.editText(rootView,typeface,editInfo);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics library can time the page.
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
        // A pending back or save-result message would show a dialog on the destroyed window.
        handler.removeCallbacksAndMessages(null);
        handler1.removeCallbacksAndMessages(null);
    }


    /**
     * Decodes only the header of the file (inJustDecodeBounds), so no pixel memory is allocated.
     * It returns {width, height} in pixels, which initView uses for the aspect ratio.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Title, right-button icon and layout are returned by overridable methods that onCreate reads
     * before initView.
     */
    public String getBarTitle() {
        return "模板";
    }

    public int getDrawableId() {
        return R.mipmap.icon_edit_share;
    }



    public int getLayout() {
        return R.layout.activity_edit_image;
    }
}
