/*
 * Lets the user decorate one picture: it loads the image named by the makeUrl extra into a
 * PhotoEditor canvas, adds text, adds cropped gallery pictures or pictures returned by another
 * screen as overlays, toggles a Blurry copy of the source, and saves or shares the edited result.
 * Adding a picture, saving and sharing first call checkPermisson. When storage access is missing,
 * the request goes out with that action's request code, and onRequestPermissionsResult replays the
 * same action for that code. A save hands the written path to handler, which registers the file
 * with MediaStore and then shows the success dialog. The back button and the back key both end in
 * showFinishDialog.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.GridAdapter;
import com.seldano.cardmade.fragment.TextEditorDialogFragment;
import com.seldano.cardmade.util.DownloadUtil;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.jaydenxiao.guider.HighLightGuideView;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.umeng.analytics.MobclickAgent;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.FileNotFoundException;

import jp.wasabeef.blurry.Blurry;

/**
 * Extending TakePhotoFragmentActivity routes gallery-and-crop results into takeSuccess, takeFail
 * and takeCancel. Implementing OnPhotoEditorListener makes mPhotoEditor call the on*Listener
 * methods below when text or views change.
 */
public class DiyEditImageActivity extends TakePhotoFragmentActivity implements OnPhotoEditorListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    @BindView(R.id.bt_add_card)
    Button btAddMa;
    @BindView(R.id.bt_add_icon)
    Button btAddIcon;
    @BindView(R.id.bt_add_text)
    Button btAddText;
    @BindView(R.id.bt_save_image)
    Button btSaveImage;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.progressView)
    CircleProgressView progressView;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    /**
     * Built in initView and null before it runs; every text edit, added picture, save and share
     * goes through this editor.
     */
    private PhotoEditor mPhotoEditor;
    private String imageTwoUrl;
    /**
     * Source image from the "makeUrl" extra. It is used to size the view, as the Glide load
     * source, as the file decoded for the blur, and to reload the picture when the blur is undone.
     */
    private String makeUrl;
    /**
     * True while the Blurry result, not the Glide-loaded image, is shown in the source view; the
     * bt_add_icon handler flips it each time the view is redrawn.
     */
    private boolean isMohu = false;


    /**
     * Request codes handed to requestPermissions; onRequestPermissionsResult matches on them to
     * resume the action that asked, so the three must stay distinct.
     */
    private static final int PER_ADD_IMAGE = 0x001;
    private static final int PER_SAVE_IMAGE = 0x002;
    private static final int PER_SHARE_IMAGE = 0x003;
    /**
     * Intent key; its value 1, which is also the default when the extra is absent, makes initView
     * fit the source view to the screen width.
     */
    public final static String TUPIAN_SOURCE = "yuantu";
    /**
     * Assigned in onCreate before initView, which dereferences it; handler also reaches the
     * content resolver through it.
     */
    public Activity context;

    /**
     * onCreate writes this into the title, but initView runs afterwards and replaces the title
     * text, so this string is overwritten right away.
     */
    public String getBarTitle() {
        return "模板";
    }

    /**
     * Icon for right_btn, which starts the share flow in onClick.
     */
    public int getDrawableId() {
        return R.mipmap.icon_edit_share;
    }

    public int getLayout() {
        return R.layout.activity_edit_image;
    }

    /**
     * Needs the bound views and context, so it only works after ButterKnife.bind in onCreate; it
     * reads the intent extras, builds the editor, sizes and loads the source image, and shows the
     * first-run hints.
     */
    public void initView() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText("教程");
        progressView.setVisibility(View.GONE);
        imageTwoUrl = getIntent().getStringExtra("imageTwoUrl");
        makeUrl = getIntent().getStringExtra("makeUrl");
        int drawableRes = getIntent().getIntExtra("drawableRes", 0);
        // Pinch scaling lets the user resize placed text with two fingers.
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();
        mPhotoEditor.setOnPhotoEditorListener(this);
        int tupian_source = getIntent().getIntExtra(TUPIAN_SOURCE, 1);
        ImageView imageView = mPhotoEditorView.getSource();
        // makeUrl is read here as a local file path. Only the header is decoded, so Glide still
        // loads the pixels below. A URL or unreadable file gives -1 for both bounds.
        int[] infos = getImageWidthHeight(makeUrl);
        int width = infos[0];
        int height = infos[1];
        // Worked case: an 800×600 image on a 1080-pixel-wide screen gives height (600 / 800.0) ×
        // 1080 = 810 and width 1080, so the aspect ratio is kept. Multiplying by 1.f forces float
        // division; integer 600 / 800 would be 0.
        if (tupian_source == 1) {
            RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (height > 0 && width > 0) {
                LP.height = (int) ((height / (width * 1.f)) * Utils.getScreenWidth(this));
                LP.width = Utils.getScreenWidth(this);
            } else {
                // When the bounds are unknown, the view falls back to wrapping its content instead
                // of dividing by zero.
                LP.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                LP.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            final float scale = context.getResources().getDisplayMetrics().density;
            // -1 is the value of RelativeLayout.TRUE, which turns the centering rule on.
            LP.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            imageView.setLayoutParams(LP);
        }

        // Glide loads both file paths and network URLs asynchronously, so the layout params set
        // above are already in place when the pixels arrive.
        Glide.with(this).load(makeUrl).into(imageView);

        // The stored "xx" is never read back; only the key's presence matters, so the text-button
        // highlight appears once per install.
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this);
        if (!preferencesUtil.contain("btAddText")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(btAddText, R.mipmap.add_text_guide)
                    .setHighLightStyle(2).show();
            preferencesUtil.put("btAddText", "xx");
        }

        // This button is used as the blur toggle; its starting label matches isMohu being false.
        btAddIcon.setVisibility(View.VISIBLE);
        btAddIcon.setText("模糊");
        showGuideDialog();

    }

    @Override
    public void onEditTextChangeListener(final View rootView, String text, int colorCode, float textSize) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + text + "], numberOfAddedViews = [" + text + "]");
        TextEditorDialogFragment.show(this, text, colorCode, textSize).setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(String inputText, int colorCode, float mTextSize) {
                mPhotoEditor.setTextSize(mTextSize);
                Typeface typeface;
                // The "url" preference names a downloaded font. When it is set, the local file
                // that DownloadUtil keeps for that URL becomes the typeface. When it is empty, the
                // editor's default font is used.
                String url = (String) new SharedPreferencesUtil(DiyEditImageActivity.this).getSharedPreference("url", "");
                if (!TextUtils.isEmpty(url)) {
                    typeface = Typeface.createFromFile(DownloadUtil.get().getFile(url));
                    mPhotoEditor.editText(rootView, typeface, inputText, colorCode);
                } else {
                    mPhotoEditor.editText(rootView, inputText, colorCode);
                }
            }
        });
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Activity上面的标题
        setContentView(getLayout());
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        initView();
    }

    @OnClick({R.id.back, R.id.bt_add_text, R.id.bt_save_image, R.id.right_btn, R.id.title, R.id.bt_add_card, R.id.bt_add_icon})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back: {
                showFinishDialog();
                break;
            }
            case R.id.bt_add_card: {
                if (checkPermisson(PER_ADD_IMAGE)) {
                    // The crop output goes to a new timestamp-named file under a temp folder in
                    // external storage. The folder is created when absent, and TakePhoto delivers
                    // the result to takeSuccess.
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {//判断文件父目录是否存在
                        file.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(file);
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                }
                break;
            }
            case R.id.bt_add_icon: {//模糊
                ImageView imageView = mPhotoEditorView.getSource();
                // Toggles between the blurred and the plain source image. Blurry needs a decoded
                // Bitmap, so the blur only works when makeUrl is a readable local file.
                if (!isMohu) {
                    // makeUrl is a URL when opened from a template, and then no file decodes.
                    Bitmap source = BitmapFactory.decodeFile(makeUrl);
                    if (source == null) {
                        Toast.makeText(this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    btAddIcon.setText("还原");
                    // Blurry draws a blurred copy of the decoded bitmap straight into the source
                    // view, replacing the Glide image until the next toggle.
                    Blurry.with(context)
                            .from(source)
                            .into(imageView);
                    isMohu = true;
                } else {
                    btAddIcon.setText("模糊");
                    // Undoing the blur reloads the original through Glide. Unlike the first load
                    // in initView, this one applies centerCrop.
                    RequestOptions requestOptions = new RequestOptions().centerCrop();
                    Glide.with(this).load(makeUrl).apply(requestOptions).into(imageView);
                    isMohu = false;
                }
                break;
            }

            case R.id.bt_add_text: {//添加文字
                // Adds a new text view with the chosen color and size, using the same font lookup
                // as the edit path in onEditTextChangeListener.
                TextEditorDialogFragment.show(this).setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                    @Override
                    public void onDone(String inputText, int colorCode, float mTextSize) {
                        mPhotoEditor.setTextSize(mTextSize);
                        Typeface typeface;
                        String url = (String) new SharedPreferencesUtil(DiyEditImageActivity.this).getSharedPreference("url", "");
                        if (!TextUtils.isEmpty(url)) {
                            typeface = Typeface.createFromFile(DownloadUtil.get().getFile(url));
                            mPhotoEditor.addText(typeface, inputText, colorCode);
                        } else {
                            mPhotoEditor.addText(inputText, colorCode);
                        }
                    }
                });
                break;
            }
            case R.id.bt_save_image: {
                // The progress dialog is created here and passed into saveImage so that both save
                // callbacks can dismiss it.
                if (checkPermisson(PER_SAVE_IMAGE)) {
                    SweetAlertDialog infoDialog = new SweetAlertDialog(DiyEditImageActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    infoDialog.setTitle("正在生成图片");
                    infoDialog.show();
                    saveImage(infoDialog);
                }
                break;
            }
            case R.id.right_btn:
                if (checkPermisson(PER_SHARE_IMAGE)) {
                    String imagePath = FileUtil.createImageFile(this).getAbsolutePath();
                    Log.d("EditImageActivity", "destPath:" + imagePath);
                    mPhotoEditor.saveImage(imagePath, new PhotoEditor.OnSaveListener() {
                        @Override
                        public void onSuccess(@NonNull String imagePath) {
                            Log.d("EditImageActivity", "imagePath:" + imagePath);
                            mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                            Uri uri = Uri.fromFile(new File(imagePath));
                            Intent share = new Intent();//分享
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("image/*");
                            startActivity(Intent.createChooser(share, "分享图片"));
                        }

                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            showErrorSaveDialog();
                        }
                    });

                }
                break;
            case R.id.title:
                // Opens HtmlDetailActivity with type 1. showGuideDialog opens the same activity
                // without that extra.
                Intent intent = new Intent(this, HtmlDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Forces a square 1:1 crop and uses the library's own crop screen rather than another app's.
     */
    private CropOptions getCropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    /**
     * Shows a centered 5-column grid built from GridAdapter. The tapped position indexes
     * GridAdapter.labels, and that resource is decoded and added as an overlay before the dialog
     * closes.
     */
    private void addIcon() {
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new GridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        int res = GridAdapter.labels[position];
                        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), res);
                        mPhotoEditor.addImage(myBitmap);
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
     * Returns true only when both read and write storage are granted. Otherwise it asks for both
     * under actionCode and returns false, so the caller stops and the action resumes in
     * onRequestPermissionsResult.
     */
    boolean checkPermisson(int actionCode) {//检查读写权限
        int per1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int per2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (per1 == PackageManager.PERMISSION_GRANTED && per2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {//请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, actionCode);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {//请求存储权限结果
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Indexes 0 and 1 match the order of the array requested in checkPermisson, which is read
        // first and then write. Both must be granted; an interrupted request delivers an empty
        // array.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            //判断是否是从保存图片权限获取后的回调
            if (requestCode == PER_SAVE_IMAGE) {
                SweetAlertDialog infoDialog = new SweetAlertDialog(DiyEditImageActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                infoDialog.setTitle("正在生成图片");
                infoDialog.show();
                saveImage(infoDialog);
            } else if (requestCode == PER_ADD_IMAGE) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {//判断文件父目录是否存在
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (requestCode == PER_SHARE_IMAGE) {
                String imagePath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity", "destPath:" + imagePath);
                mPhotoEditor.saveImage(imagePath, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity", "imagePath:" + imagePath);
                        mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                        Uri uri = Uri.fromFile(new File(imagePath));
                        Intent share = new Intent();//分享
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("image/*");
                        startActivity(Intent.createChooser(share, "分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        showErrorSaveDialog();
                    }
                });
            }
        } else {
            // Reached for any request code when either permission is refused or the request was
            // interrupted.
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves into a new file from FileUtil. On success the saved file replaces the source view, and
     * its path is posted to handler. On failure only the error dialog follows. Both paths dismiss
     * infoDialog first.
     */
    private void saveImage(final SweetAlertDialog infoDialog) {
        String imagePath = FileUtil.createImageFile(this).getAbsolutePath();
        Log.d("EditImageActivity", "destPath:" + imagePath);
        mPhotoEditor.saveImage(imagePath, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                infoDialog.dismissWithAnimation();
                Log.d("EditImageActivity", "imagePath:" + imagePath);
                mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                // Posting through handler moves the MediaStore work onto the thread that created
                // handler, which is the main thread, whatever thread the save callback runs on.
                Message msg = handler.obtainMessage();
                msg.obj = imagePath;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                infoDialog.dismissWithAnimation();
                showErrorSaveDialog();
            }
        });

    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread. It expects msg.obj to be the saved file path as a String.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String imagePath = (String) msg.obj;
                File appDir = new File(imagePath);
                String fileName = appDir.getName();
                ContentValues values = new ContentValues();
                ContentResolver resolver = DiyEditImageActivity.this.context.getContentResolver();
                values.put(MediaStore.Images.Media.DATA, imagePath);
                values.put(MediaStore.Images.Media.TITLE, fileName);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                // First registers the existing file by its path with name and MIME type, then
                // fills in SIZE with a second update once the row exists.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                values.clear();
                values.put(MediaStore.Images.Media.SIZE, new File(imagePath).length());
                resolver.update(uri, values, null, null);
                // insertImage stores a separate copy with the file name as title; it declares
                // FileNotFoundException, which is why the catch exists. The success dialog follows
                // the try block, so it is shown on both paths.
                MediaStore.Images.Media.insertImage(DiyEditImageActivity.this.getContentResolver(), imagePath, new File(imagePath).getName(), null);
                //发送广播，通知刷新图库的显示
                DiyEditImageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            showSuccessSaveDialog();
        }
    };


    /**
     * The confirm button opens an ACTION_PICK on external images, which shows the gallery; cancel
     * only dismisses.
     */
    void showSuccessSaveDialog() {//保存成功,是否查看相册
        SweetAlertDialog dialog = new SweetAlertDialog(DiyEditImageActivity.this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitle("成功保存至相册");
        dialog.setContentText("去相册看看");
        dialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
            }
        });

        dialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();//打开相册
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * One-button error dialog, shared by the save and share failure paths.
     */
    void showErrorSaveDialog() {//保存失败
        SweetAlertDialog dialog = new SweetAlertDialog(DiyEditImageActivity.this, SweetAlertDialog.ERROR_TYPE);
        dialog.setContentText("出了点小问题，再试一次~");
        dialog.setCancelButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String path = result.getImage().getOriginalPath();
        Bitmap myBitmap = BitmapFactory.decodeFile(path);
        mPhotoEditor.addImage(myBitmap);
        Log.d("MyShowFragment", "path:" + path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.d("MyShowFragment", "takeFail");
        Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
        Log.d("MyShowFragment", "takeCancel");
    }

    /**
     * "dialogCount" is read before each showing and incremented when at most 2. Trace: stored 0→1,
     * 1→2, 2→3 show the dialog; on the fourth open 3 > 2 returns early. So the guide appears at
     * most three times.
     */
    void showGuideDialog() {//介绍弹窗
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        int dialogCount = (int) sharedPreferencesUtil.getSharedPreference("dialogCount", 0);
        if (dialogCount > 2) {
            return;
        } else {
            dialogCount++;
            sharedPreferencesUtil.put("dialogCount", dialogCount);
        }
        SweetAlertDialog warDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        warDialog.setTitle("查看【使用攻略】");
        warDialog.setCancelButton("不看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
            }
        });
        warDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                Intent intent = new Intent(DiyEditImageActivity.this, HtmlDetailActivity.class);
                startActivity(intent);
            }
        });
        warDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回案件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishHandler.sendEmptyMessageDelayed(1, 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * What happens next, staying or leaving, is up to BackDialog; this only builds and shows it.
     */
    private void showFinishDialog() {
        BackDialog finishDialog = new BackDialog(this);
        finishDialog.showDialog();
    }

    /**
     * Ignores msg.what, so any message here shows the finish dialog.
     */
    android.os.Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showFinishDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            if (data != null) {
                String imageUrl = data.getStringExtra("url");
                Glide.with(context).load(imageUrl).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        // The untyped SimpleTarget can receive a Drawable or a Bitmap; a
                        // BitmapDrawable is unwrapped, and any other resource type only shows a
                        // toast.
                        if (resource instanceof BitmapDrawable) {
                            mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                        } else if (resource instanceof Bitmap) {
                            mPhotoEditor.addImage((Bitmap) resource);
                        } else {
                            Toast.makeText(DiyEditImageActivity.this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header and allocate no pixels. The result
     * is always {width, height} from outWidth and outHeight. The method is static and touches no
     * activity state.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int[] lists = new int[]{width, height};
        return lists;
    }


    @Override
    public void onResume() {
        super.onResume();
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
        finishHandler.removeCallbacksAndMessages(null);
    }

}
