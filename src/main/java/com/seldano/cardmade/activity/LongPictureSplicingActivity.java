/*
 * Lets the user pick up to 50 JPEG or PNG images and shows them in a RecyclerView that switches
 * between vertical and horizontal layout. It then renders them into one long bitmap and saves it
 * to a file. Picked paths arrive in onActivityResult and are appended to infos, a list shared with
 * the adapter and read by both renderers. The adapter also holds the orientation, border type and
 * background color that the orientation button and the border dialog change and that getVBitamp
 * and getHBitamp read when drawing. Saving runs in SaveImageTask off the main thread and reports
 * back through handler, which hides the progress dialog and opens SaveSuccessActivity.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.adapter.PictureSpocilingAdapter;
import com.seldano.cardmade.bean.ImageInfo;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.MyGlideEngine;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LongPictureSplicingActivity extends ActivityWithPermissionDialog {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.orientation)
    ImageView orientation;
    @BindView(R.id.orientation_text)
    TextView orientationText;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.select_image)
    RelativeLayout selectImageRL;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_image_icon)
    ImageView selectImageIcon;

    /**
     * Message codes handled by handler: a finished save carrying the output path in obj, and a
     * delayed back press.
     */
    public static final int MSG_SAVE_IMAGE = 6;
    public static final int MSG_BACK = 7;

    /**
     * Selected images in pick order. The same list instance is handed to the adapter in initView,
     * so appending here and then calling notifyDataSetChanged refreshes the list. Both renderers
     * draw images in this order.
     */
    private List<ImageInfo> infos = new ArrayList<>();


    /**
     * Activity-side copy of the orientation. The orientation button keeps it equal to adapter.isH,
     * which is the flag the save task actually reads.
     */
    private boolean isH = false;

    /**
     * Passed to Matisse.maxSelectable. A selection reported above it only shows the upgrade toast.
     */
    int selectMax = 50;

    public int getLayout() {
        return R.layout.activity_long_picture_splicing;
    }

    /**
     * Flipped by each color tap, and its new value is written to the first image's temp flag
     * before the list refreshes.
     */
    private boolean tempBoolean = false;
    private PictureSpocilingAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SaveImageTask saveImageTask;

    private SweetAlertDialog progressDialog;
    private SharedPreferencesUtil spUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);

        // initView must run after ButterKnife.bind because it uses recyclerView. It must also run
        // before any pick result arrives, since onActivityResult calls
        // adapter.notifyDataSetChanged.
        initView();
        spUtil = new SharedPreferencesUtil(this);

        title.setText("长图拼接");
        title.setVisibility(View.INVISIBLE);


        // The pick icon pulses with the scale animation until a successful pick hides its panel.
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.scale);
        selectImageIcon.startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to forResult in the select_image branch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selectImageRL.setVisibility(View.GONE);
            // Paths whose file no longer exists are skipped and the rest are appended, so a second
            // pick adds to the earlier images rather than replacing them.
            List<String> path = Matisse.obtainPathResult(data);
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                if (file.exists()) {
                    ImageInfo info = new ImageInfo();
                    Log.d("LongPictureSplicingActi",
                            path.get(i).toString());
                    info.setPath(path.get(i));
                    infos.add(info);
                }
            }

            adapter.notifyDataSetChanged();
            Log.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The layout starts vertical, matching isH false; the orientation button switches it later.
     */
    public void initView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PictureSpocilingAdapter(this, infos);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.back, R.id.right_btn, R.id.select_image, R.id.orientation_v_h, R.id.border, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showFinishDialog();
                break;
            case R.id.orientation_v_h:

                // With no images there is nothing to re-lay out, so the tap is ignored and the
                // icon and label stay as they are.
                if (infos.size() < 1) {
                    return;
                }
                // Going horizontal also turns adapter.isAddBorder on, and going back turns it off,
                // so each orientation switch resets that flag together with the layout direction.
                if (!isH) {
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    isH = true;
                    adapter.isH = true;

                    adapter.isAddBorder = true;

                    orientation.setImageResource(R.mipmap.icon_spolicing_h);
                    orientationText.setText("横拼");
                } else {
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    isH = false;
                    adapter.isH = false;
                    adapter.isAddBorder = false;
                    orientation.setImageResource(R.mipmap.icon_spolicing_v);
                    orientationText.setText("竖拼");
                }
                adapter.notifyDataSetChanged();

                break;
            case R.id.select_image:

                // Without storage permission the picker is not opened; the permission dialog is
                // shown with request 1 instead.
                if (!Utils.isHasStoragePermission(this)) {
                    showPermissionDialog(1);
                    return;
                }
                // Opens the picker for JPEG and PNG only, capped at selectMax items. The result
                // comes back in onActivityResult with request code 1.
                Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .showSingleMediaType(true)
                        .countable(true)
                        .setType(1)
                        .maxSelectable(selectMax)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)

                        .setOnCheckedListener(new OnCheckedListener() {
                            @Override
                            public void onCheck(boolean isChecked) {
                                Toast.makeText(LongPictureSplicingActivity.this, "想拼接更多图片，请升级到专业版本", Toast.LENGTH_SHORT).show();
                            }
                        }).setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {

                        if (pathList != null && pathList.size() > selectMax) {
                            Toast.makeText(LongPictureSplicingActivity.this, "想拼接更多图片，请升级到专业版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                        .imageEngine(new MyGlideEngine())
                        .forResult(1);
                break;
            case R.id.border:

                // The border dialog's handlers write to infos.get(0), so the dialog is not shown
                // while the list is empty.
                if (infos.size() < 1) {
                    return;
                }

                showBorderDialog();
                break;
            case R.id.save:

                // A tap while a save is still running is ignored, so the field holds the only
                // task and its progress dialog, and onDestroy can cancel it.
                if (saveImageTask != null && saveImageTask.getStatus() != AsyncTask.Status.FINISHED) {
                    break;
                }
                saveImageTask = new SaveImageTask();
                saveImageTask.execute(null, null, null);
                showProgressDialog();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a task still in RUNNING is cancelled, with interruption; a task in any other state
        // is simply dropped.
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
     * Renders the bitmap on a worker thread and writes it to a new file. Success goes to the
     * handler on the main thread; failure, including an image that cannot be decoded, shows the
     * error dialog.
     */
    private class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written on the worker thread in doInBackground and read on the main thread in
         * onPostExecute, which AsyncTask runs after doInBackground returns.
         */
        private boolean saved;

        @Override
        protected Void doInBackground(Void... voids) {
            Bitmap bitmap;
            // The adapter's flag picks the renderer. It matches isH because the orientation button
            // sets both together.
            if (adapter.isH) {
                bitmap = getHBitamp();
            } else {
                bitmap = getVBitamp();
            }
            // The output path is fetched before the bitmap is checked, so it is obtained even when
            // rendering returned null.
            String path = FileUtil.createImageFile(LongPictureSplicingActivity.this).getAbsolutePath();
            // A null bitmap short-circuits the expression, so saveBitmap is not called and control
            // goes to the error branch.
            boolean is = bitmap != null && FileUtil.saveBitmap(path, bitmap);
            if (is) {
                saved = true;
                // The path travels in message.obj to handler, which hides the progress dialog and
                // starts SaveSuccessActivity on the main thread.
                Message message = handler.obtainMessage();
                message.obj = path;
                message.what = MSG_SAVE_IMAGE;
                handler.sendMessage(message);
            } else {

                // Dialogs must be created on the main thread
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

            // The success toast appears only when the file was written; on failure the error
            // dialog has already been posted.
            if (saved) {
                Toast.makeText(LongPictureSplicingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Builds the vertical strip: each image is scaled to four fifths of the screen width and
     * stacked top to bottom. Each scaled height is stored on its ImageInfo through setiHeight, and
     * the drawing loop advances by those stored heights. For example, with screenWidth 1080 the
     * strip is 864 wide, and a 1000 wide by 500 high image gets 500/1000 × 864 = 432. Returns null
     * as soon as one file cannot be decoded.
     */
    Bitmap getVBitamp() {
        int size = infos.size();
        int wallpaper_width = adapter.screenWidth * 4 / 5;
        int b_width = 10;
        int h = 0;
        for (ImageInfo image : infos) {
            int ih = (int) (((float) image.getHeight() / (float) image.getWidth()) * wallpaper_width);
            image.setiHeight(ih);
            h += (ih);
        }
        // Border insets depend on the selected border type
        int b_left = 0;
        int b_right = 0;
        int b_bottom = 0;
        int b_top = 0;
        // Border type 1 adds no insets. Types 2 and 3 inset each image by 10 on the left, right
        // and top, and type 3 also on the bottom; only one top inset is added to the total height.
        // Types 4 and 5 leave a bottom gap of 10 or 20 under each image. Any other type replaces
        // the total height with 20.
        if (1 != adapter.getBorderType()) {
            if (2 == adapter.getBorderType()) {
                b_left = b_width;
                b_right = b_width;
                b_top = b_width;
                h += b_top;
            } else if (3 == adapter.getBorderType()) {
                b_left = b_width;
                b_right = b_width;
                b_top = b_width;
                h += b_top;
                b_bottom = b_width;
            } else if (4 == adapter.getBorderType()) {
                b_bottom = b_width;
            } else if (5 == adapter.getBorderType()) {
                b_bottom = b_width * 2;
            } else {
                h = 20;
            }
        }
        Paint p = new Paint();
        // Bitmap.createBitmap rejects zero or negative sizes, so each dimension falls back to 20.
        if (wallpaper_width < 1) {
            wallpaper_width = 20;
        }
        Bitmap bmp = Bitmap.createBitmap(wallpaper_width, h < 1 ? 20 : h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // This background color shows through every inset and gap; colorIndex is set by the color
        // buttons in the border dialog.
        c.drawColor(getResources().getColor(adapter.colors[adapter.colorIndex]));
        int top = 0;
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(infos.get(i).getPath());
            // A deleted or undecodable image fails the save instead of drawing a null bitmap.
            if (bitmap == null) {
                return null;
            }
            Rect rect = new Rect();
            // Worked trace for type 3 with two images 432 high: h is 874. Image 0 fills 10 to 422
            // and image 1 fills 442 to 854, so the bands around and between them show the
            // background.
            rect.top = top + b_top;
            rect.left = b_left;
            rect.right = wallpaper_width - b_right;
            // For types 4 and 5 the last image keeps its full height, so no gap is left at the
            // bottom of the strip.
            if (i == size - 1) {
                if (5 == adapter.getBorderType() || 4 == adapter.getBorderType()) {

                    b_bottom = 0;
                }

            }
            rect.bottom = top + infos.get(i).getiHeight() - b_bottom;
            c.drawBitmap(bitmap, null, rect, p);
            top += infos.get(i).getiHeight();
            // Each source bitmap is recycled right after it is drawn, so only one decoded file is
            // held alongside the output at a time.
            bitmap.recycle();
        }
        return bmp;
    }


    /**
     * Horizontal counterpart of getVBitamp: images are scaled to four fifths of the screen height
     * and placed left to right, with their widths stored through setiWidth. With screenHeight 1920
     * the strip is 1536 high, and a 500 wide by 1000 high image gets 500/1000 × 1536 = 768.
     */
    Bitmap getHBitamp() {
        int size = infos.size();
        int wallpaper_height = adapter.screenHeight * 4 / 5;
        int b_width = 10;
        int b_height = 10;
        int w = 0;
        for (ImageInfo image : infos) {
            int iw = (int) (((float) image.getWidth() / (float) image.getHeight()) * wallpaper_height);
            image.setiWidth(iw);
            w += (iw);
        }
        // Border insets depend on the selected border type
        int b_left = 0;
        int b_right = 0;
        int b_bottom = 0;
        int b_top = 0;
        // The same scheme turned sideways. Types 2 and 3 inset each image by 10 at the left, top
        // and bottom (type 3 also at the right) and add one left inset to the width. Types 4 and 5
        // leave 10 or 20 to the right of each image. Any other type sets the width to 20.
        if (1 != adapter.getBorderType()) {
            if (2 == adapter.getBorderType()) {
                b_left = b_height;
                b_top = b_height;
                b_bottom = b_height;
                w += b_left;
            } else if (3 == adapter.getBorderType()) {
                b_left = b_height;
                b_right = b_height;
                b_top = b_height;
                b_bottom = b_height;
                w += b_left;
            } else if (4 == adapter.getBorderType()) {
                b_right = b_width;
            } else if (5 == adapter.getBorderType()) {
                b_right = b_width * 2;
            } else {
                w = 20;
            }
        }

        if (wallpaper_height < 1) {
            wallpaper_height = 20;
        }
        Paint p = new Paint();
        Bitmap bmp = Bitmap.createBitmap(w < 1 ? 20 : w, wallpaper_height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        c.drawColor(getResources().getColor(adapter.colors[adapter.colorIndex]));
        int left = 0;
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(infos.get(i).getPath());
            if (bitmap == null) {
                return null;
            }
            Rect rect = new Rect();
            rect.top = b_top;
            rect.left = left + b_left;

            // As in the vertical case, for types 4 and 5 the last image runs to its full width.
            if (i == size - 1) {
                if (5 == adapter.getBorderType() || 4 == adapter.getBorderType()) {
                    b_right = 0;
                }
            }

            rect.right = left + infos.get(i).getiWidth() - b_right;
            rect.bottom = wallpaper_height - b_bottom;
            c.drawBitmap(bitmap, null, rect, p);
            left += infos.get(i).getiWidth();
            bitmap.recycle();
        }
        return bmp;
    }


    void showProgressDialog() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("提示：");
        progressDialog.setContentText("正在处理图片...");
        progressDialog.show();
    }

    /**
     * Dismisses the most recent progress dialog; both save outcomes reach it on the main thread.
     */
    void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissWithAnimation();
        }
    }


    /**
     * Creates a dialog, so it must run on the main thread; the save task reaches it through
     * runOnUiThread.
     */
    void showErrorSaveDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setContentText(getResources().getString(R.string.save_error));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.confirm));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Shows a bottom sheet with a row of color buttons and a row of border-style buttons. In both
     * rows child 0 is skipped and each other child's tag is its index, so color child i picks
     * colors[i − 1] and border child i becomes border type i. Each tap flips a flag, writes it to
     * the first image's temp flag and refreshes the list, which is why callers check that infos is
     * non-empty first.
     */
    void showBorderDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_border_setting))
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .create();
        dialog.show();
        LinearLayout colorAll = (LinearLayout) dialog.findViewById(R.id.color_all);
        LinearLayout borderStyleAll = (LinearLayout) dialog.findViewById(R.id.border_style_all);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        for (int i = 1; i < colorAll.getChildCount(); i++) {
            TextView child = (TextView) colorAll.getChildAt(i);
            child.setTag((i));
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag was stored as an Integer, so toString followed by parseInt gives
                    // back the child index.
                    int index = Integer.parseInt(v.getTag().toString());

                    adapter.colorIndex = index - 1;
                    if (tempBoolean) {

                        infos.get(0).setTemp(false);

                        tempBoolean = false;
                    } else {

                        infos.get(0).setTemp(true);
                        tempBoolean = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }

        for (int i = 1; i < borderStyleAll.getChildCount(); i++) {
            ImageView child = (ImageView) borderStyleAll.getChildAt(i);
            child.setTag((i));
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unboxes the Integer tag directly into the border type, from 1 to childCount
                    // − 1.
                    int index = (int) (v.getTag());
                    adapter.setBorderType(index);

                    // Each border tap flips adapter.isAddBorder, whichever style was picked.
                    if (!adapter.isAddBorder) {

                        infos.get(0).setTemp(false);

                        adapter.isAddBorder = true;
                    } else {

                        infos.get(0).setTemp(true);
                        adapter.isAddBorder = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Confirming dismisses the dialog and opens a chooser for an image content intent aimed at
     * FileUtil.getBasePath.
     */
    void showSuccessSaveDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitle(R.string.save_success);
        sweetAlertDialog.setContentText("去相册看看");
        sweetAlertDialog.setCancelButton(R.string.cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmButton(R.string.looklook, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                Uri uri = Uri.parse(FileUtil.getBasePath());
                intent.setDataAndType(uri, "image/*");
                startActivity(Intent.createChooser(intent, "Open folder"));
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Created without a looper, so it runs on the thread that builds the activity, the main
     * thread; save results and back presses therefore reach the dialogs and startActivity there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_IMAGE:

                    String path1 = (String) msg.obj;
                    File file = new File(path1);

                    hideProgressDialog();

                    Intent intent = new Intent(LongPictureSplicingActivity.this, SaveSuccessActivity.class);
                    intent.putExtra("image_path", path1);
                    startActivity(intent);

                    break;
                case MSG_BACK:

                    showFinishDialog();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and shows the confirm dialog after 500 ms through MSG_BACK,
            // instead of closing the activity directly. onDestroy drops a press that is still
            // pending.
            handler.sendEmptyMessageDelayed(MSG_BACK, 500);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Both the back button and the back key end up here.
     */
    private void showFinishDialog() {
        BackDialog dialog = new BackDialog(this);
        dialog.showDialog();
    }
}
