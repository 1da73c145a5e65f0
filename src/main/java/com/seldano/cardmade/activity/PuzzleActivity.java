/*
 * Builds a photo collage screen. The image paths passed in the intent are compressed, decoded to
 * bitmaps and placed into a square puzzle view whose layout depends on how many images there are.
 * A horizontal list of other layouts (hidden in nine-grid mode) swaps the layout and reloads every
 * image when one is picked. The bottom buttons replace or rotate the selected piece, or open a
 * corner-radius slider. Saving draws the view into a bitmap on the UI thread, writes it on a
 * background thread and passes the file path through a main-thread Handler to the text-editing
 * screen, while the back key is consumed and answered with a delayed confirm dialog.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.PuzzleAdapter;
import com.seldano.cardmade.layout.slant.SlantLayoutHelper;
import com.seldano.cardmade.layout.straight.StraightLayoutHelper;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.MyGlideEngine;
import com.seldano.cardmade.util.PuzzleUtils;
import com.seldano.cardmade.view.DegreeSeekBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PuzzleActivity extends BaseActivity {
    /**
     * Created only when the layout list is shown, so it stays null in nine-grid mode.
     */
    private PuzzleAdapter puzzleAdapter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton backBtn;
    @BindView(R.id.right_btn)
    ImageButton saveBtn;
    @BindView(R.id.puzzle_view)
    SquarePuzzleView puzzleView;
    @BindView(R.id.puzzle_list)
    RecyclerView puzzleList;
    @BindView(R.id.bottom_line)
    TextView bottomLine;
    @BindView(R.id.bottom)
    LinearLayout bottomLL;

    /**
     * The current layout. Its area count decides how many images are loaded, and it is replaced
     * when a layout is picked from the list.
     */
    private PuzzleLayout puzzleLayout;

    /**
     * Paths from the "imagePath" extra; a missing or empty list makes initView finish the activity
     * at once.
     */
    private ArrayList<String> paths;
    private int controlFlag;

    /**
     * Set true on the first piece selection and never reset in this class, so after one selection
     * replace and rotate stay enabled.
     */
    private boolean isPuzzleSelect = false;//是否选择拼图块
    /**
     * Last corner radius chosen in the slider, within 0 to 90, restored when the dialog is opened
     * again.
     */
    private int seekBarProgress = 0;
    /**
     * From the "nine" extra; true hides the layout list, so the starting layout cannot be changed.
     */
    private boolean isNinePuzzle = false;

    @Override
    public String getBarTitle() {
        return getResources().getString(R.string.puzzle);
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_puzzle;
    }

    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.icon_save;
    }

    @Override
    public void initView() {
        // The loading dialog is hidden only once every piece has been added, or on a compression
        // error.
        showDialogLoading(getResources().getString(R.string.processing));//显示加载框
        paths = getIntent().getStringArrayListExtra("imagePath");
        isNinePuzzle = getIntent().getBooleanExtra("nine",false);
        if (paths != null && paths.size()>=1){
            //初始化PuzzleLaout
            if (paths.size() < 4){
                puzzleLayout = PuzzleUtils.getPuzzleLayout(0,paths.size(),0);//如果图片少于四张，则展示优化样式
            }else {
                puzzleLayout = PuzzleUtils.getPuzzleLayout(1,paths.size(),0);//如果图片不少于四张，则展示多张样式
            }
            // Order matters: the view must hold the layout before loadBitmaps adds pieces to it.
            initPuzzleView();
            initBottom();
            loadBitmaps();
            //九宫格样式下隐藏底部拼图样式列表
            if (isNinePuzzle){
                puzzleList.setVisibility(View.GONE);
            }else {
                puzzleList.setVisibility(View.VISIBLE);
                initPuzzleRecyler();
            }
        }else {
            finish();
        }

    }


    /**
     * 初始化拼图样式
     */
    private void initPuzzleRecyler() {
        puzzleAdapter = new PuzzleAdapter();
        puzzleList.setAdapter(puzzleAdapter);
        puzzleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        puzzleList.setHasFixedSize(true);
        initPuzzleItem();

    }

    private void initPuzzleView() {
        puzzleView.setPuzzleLayout(puzzleLayout);
        puzzleView.setTouchEnable(true);//是否能触摸交换
        puzzleView.setNeedDrawLine(false);//是否显示拼图线
        puzzleView.setNeedDrawOuterLine(false);//显示最外面轮廓线
        puzzleView.setLineSize(4);//拼图线宽度
        puzzleView.setLineColor(Color.BLACK);//线条颜色
        puzzleView.setSelectedLineColor(getResources().getColor(R.color.red_other));//选中线条颜色
        puzzleView.setHandleBarColor(Color.RED);//操作区域颜色
        puzzleView.setAnimateDuration(300);//交换图片时动画时间
        puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {//点击事件
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                isPuzzleSelect = true;
            }
        });
        puzzleView.setPiecePadding(10);//设置拼图之间的距离
    }

    private void loadBitmaps() {

        final List<Bitmap>  pieces = new ArrayList<>();
        //根据图片数量与拼图样式来定展示个数

        int count = 0;
        // Loads no more images than the layout has areas: 6 paths with a 4-area layout give count
        // 4, and 2 paths give count 2.
        if (paths.size()>puzzleLayout.getAreaCount()){
            count = puzzleLayout.getAreaCount();
        }else {
            count = paths.size();
        }
        final int finalCount = count;
        // Each image gets its own asynchronous Luban compression, and each success is decoded by
        // Glide and appended to the shared pieces list, so pieces holds bitmaps in the order the
        // loads finish.
        for (int i=0;i<finalCount;i++) {
            Luban.with(this)
                    .load(paths.get(i))                                     //传入要压缩的图片
                    .ignoreBy(2048)                                  //忽略不压缩图片的大小
                    .setTargetDir(FileUtil.getCacheStoragePath())   //设置压缩后文件存储位置
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // The predicate returns false for empty paths and for names ending in
                            // .gif.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            Log.d("PuzzleActivity","path="+file.getAbsolutePath());
                            SimpleTarget target = new SimpleTarget() {
                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    pieces.add((Bitmap) resource);
                                    // Only the load that completes the set places pieces, using
                                    // finalCount captured before the loop. Example: 2 paths and 4
                                    // areas give finalCount 2, and the loop adds pieces 0, 1, 0,
                                    // 1, so every area is filled by repeating images.
                                    if (pieces.size() == finalCount) {
                                        if (paths.size() < puzzleLayout.getAreaCount()){
                                            for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {
                                                puzzleView.addPiece((Bitmap) pieces.get(j%finalCount));
                                            }
                                        }else {
                                            // With at least as many paths as areas, pieces already
                                            // holds exactly one bitmap per area.
                                            puzzleView.addPieces(pieces);
                                        }
                                        hideDialogLoading();
                                    }
                                }
                            };
                            // asBitmap makes the delivered resource a Bitmap, which the raw
                            // SimpleTarget then casts.
                            Glide.with(context).asBitmap().load(file).into(target);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // The dialog is hidden on the first error, but the other images keep
                            // loading. No pieces are added then, so the failure is reported.
                            hideDialogLoading();
                            Toast.makeText(PuzzleActivity.this, R.string.loading_error, Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
        }
    }


    /**
     * 初始化底部按钮
     */
    private void initBottom() {

        // Each child's tag is its index, read back in the click handler to choose the action.
        for (int i = 0; i < bottomLL.getChildCount(); i++) {
            bottomLL.getChildAt(i).setTag(i);
            bottomLL.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < bottomLL.getChildCount(); i++) {
                        // Every child is cast to TextView, so the bottom bar must contain only
                        // TextViews.
                        TextView tv = (TextView) bottomLL.getChildAt(i);
                        if (view == tv) {
                            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.second_title));
                        }
                    }
                    int clickPosition = (int) view.getTag();
                    Log.d("PuzzleActivity", "clickPosition:" + clickPosition);
                    // Index 0 replaces the selected piece, 1 rotates it and 3 opens the
                    // corner-radius dialog; any other index only changes the highlight.
                    switch (clickPosition) {
                        case 0://替换图片
                            // Both piece actions need a selection first; without one a toast is
                            // shown and nothing else happens.
                            if(!isPuzzleSelect){
                                Toast.makeText(PuzzleActivity.this,R.string.puzzle_select_toast,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Opens a picker limited to one image, whose result returns to
                            // onActivityResult under PHOTO_REPLACE_REQUEST.
                            Matisse.from(PuzzleActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .showSingleMediaType(true)
                                    .countable(true)
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new MyGlideEngine())
                                    .forResult(PHOTO_REPLACE_REQUEST);
                            break;
                        case 1://旋转图片
                            if(!isPuzzleSelect){
                                Toast.makeText(PuzzleActivity.this,R.string.puzzle_select_toast,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            puzzleView.rotate(90);
                            break;
                        case 3://圆角
                            showBgImageDialog();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 拼图样式选择初始化
     */
    private void initPuzzleItem() {
        // initView calls this only after checking the list is not empty, so this guard covers
        // other callers.
        if (paths == null || paths.size()<1) {
            Log.d("PuzzleActivity","image size is null or size is 0");
            return;
        }
        List<PuzzleLayout> items =null;
        // One to three images offer slant layouts followed by straight ones; four or more offer
        // only straight layouts for that count.
        switch (paths.size()){
            case 1:
            case 2:
            case 3:
                items = SlantLayoutHelper.getAllThemeLayout(paths.size());
                // addAll needs the list returned by SlantLayoutHelper to be modifiable.
                items.addAll(StraightLayoutHelper.getAllThemeLayout(paths.size()));
                break;
            default:
                items = StraightLayoutHelper.getAllThemeLayout(paths.size());
                break;
        }

        puzzleAdapter.refreshData(items, null);//绑定数据

        puzzleAdapter.setOnItemClickListener(new PuzzleAdapter.OnItemClickListener() {//绑定样式改变事件
            @Override
            public void onItemClick(PuzzleLayout layout, int position) {
                // Picking a layout replaces the current one, applies the view settings again, then
                // compresses and loads every image again for the new area count.
                puzzleLayout = layout;
                initPuzzleView();

                loadBitmaps();
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.right_btn, R.id.bottom})
    public void onClick(View view) {
        // R.id.bottom is also routed here by the binding but has no case, so clicks on the bar
        // container itself do nothing.
        switch (view.getId()) {
            case R.id.back://返回
                showBackDialog();
                break;
            case R.id.right_btn://保存
                // A new task is made on each click, since an AsyncTask instance can be executed
                // only once.
                new PuzzleSaveTask().execute();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (requestCode == PHOTO_REPLACE_REQUEST && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() >= 1) {
                String path = mSelected.get(0);
                SimpleTarget target = new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // The chosen bitmap goes to puzzleView.replace; it is loaded by Glide
                        // directly, without the Luban step the first images go through.
                        puzzleView.replace((Bitmap) resource);
                    }
                };
                Glide.with(context).asBitmap().load(path).into(target);
            } else {
                Toast.makeText(this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Shows a bottom sheet holding a degree slider; the item click listener is empty, so all work
     * happens in the slider callback.
     */
    void showBgImageDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_round))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .create();
        dialog.show();

        // The slider is looked up after show(), once the dialog's content is in place.
        DegreeSeekBar degreeSeekBar = (DegreeSeekBar) dialog.findViewById(R.id.degree_seek_bar);
        degreeSeekBar.setCurrentDegrees(seekBarProgress);
        degreeSeekBar.setDegreeRange(0, 90);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int degrees) {
                seekBarProgress = degrees;
                // Each scroll step applies the radius at once and stores it, so the next opening
                // of the dialog starts from it.
                puzzleView.setPieceRadian(degrees);
            }

            @Override
            public void onScrollEnd() {
            }
        });
    }


    public android.graphics.Bitmap createBitmap() {
        // Selection handles are cleared first so they are not drawn into the saved image.
        puzzleView.clearHandling();
        puzzleView.postInvalidate();
        // The bitmap matches the view's current size; a view not yet laid out has zero size, and
        // Bitmap.createBitmap throws IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        puzzleView.draw(canvas);
        return bitmap;
    }


    /**
     * 保存图片成功
     */
    void showSuccessSaveDialog() {
        // The confirm button dismisses the dialog and opens a chooser for an image-picking intent
        // whose data is FileUtil.getBasePath().
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitle(R.string.save_success);
        pDialog.setContentText("去相册看看");
        pDialog.setCancelButton(R.string.cancel
                , new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
        pDialog.setConfirmButton(R.string.looklook, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // 获得uri，指定为文件类型的
                Intent intent =new Intent(Intent.ACTION_GET_CONTENT);
                Uri uri = Uri.parse(FileUtil.getBasePath());
                //获取 Uri， 设置类型为 image/*, 表示任意图片
                intent.setDataAndType(uri, "image/*");
                // 调用系统文件管理器打开指定路径目录
                startActivity(Intent.createChooser(intent, "Open folder"));

            }
        });

        pDialog.show();
    }

    /**
     * 保存错误
     */
    void showErrorSaveDialog() {
        // Only a cancel button, labelled with the confirm text, is set, and it just dismisses the
        // dialog.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setContentText(getResources().getString(R.string.save_error));
        pDialog.setCancelText(getResources().getString(R.string.confirm));
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });

        pDialog.show();
    }

    /**
     * Saves the current collage: the bitmap is captured in onPreExecute, and doInBackground writes
     * it and reports the outcome.
     */
    private class PuzzleSaveTask extends AsyncTask<String, String, String> {
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            // The view is cleared and drawn here on the UI thread; only the file write runs in
            // the background.
            bitmap = createBitmap();
        }

        @Override
        protected String doInBackground(String... strings) {
            File file = FileUtil.createImageFile(PuzzleActivity.this);
            String fileName = file.getAbsolutePath();
            // On success the path goes through the main-thread handler, which opens
            // PosterAddTextActivity; on failure the error dialog is posted to the UI thread.
            if (FileUtil.saveBitmap(fileName, bitmap)) {
                Message message = handler.obtainMessage();
                message.obj = fileName;
                message.what = MSG_SAVE_IMAGE;
                handler.sendMessage(message);
            } else {
                // 对话框只能在主线程创建
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorSaveDialog();
                    }
                });
            }
            // The result is unused; onPostExecute only calls super.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showBackDialog();
    }

    /**
     * 返回的dialog
     */
    void  showBackDialog() {
        BackDialog dialog = new BackDialog(this);
        dialog.showDialog();
    }

    /**
     * MSG_SAVE_IMAGE carries the saved file path in obj; MSG_BACK carries nothing.
     */
    public static final int MSG_SAVE_IMAGE = 6;
    public static final int MSG_BACK = 7;
    /**
     * Built as a field initialiser while the activity is constructed on the main thread, so the
     * no-argument Handler runs handleMessage on the main looper, which lets the background save
     * start an activity through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_IMAGE:
                    String path = (String) msg.obj;
                    Intent intent = new Intent(PuzzleActivity.this, PosterAddTextActivity.class);
                    intent.putExtra("image_path", path);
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
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true stops the default back handling, and the confirm dialog appears
                // 500 ms later through MSG_BACK.
                handler.sendEmptyMessageDelayed(MSG_BACK, 500);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending back or save-result message would show a dialog on the destroyed window.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 未保存，返回
     */
    private void showFinishDialog() {
        BackDialog dialog = new BackDialog(this);
        dialog.showDialog();
    }

    /**
     * Request code shared by the picker launch and onActivityResult.
     */
    public static final int PHOTO_REPLACE_REQUEST = 1006;//替换
}
