/*
 * Composes a poster from a user photo and a chosen background inside a container sized to 4/5 of
 * the screen. The photo starts as the image at the makeUrl extra. The ziyouping_bg_image button
 * picks a gallery image cropped 1:1 through TakePhoto and loads it in its place. The
 * ziyouping_bg_color button opens a bottom dialog listing visible background entries from Bmob,
 * which are fetched while the list is empty; choosing one inflates a front or back layout by its
 * type, places the photo slot by the entry's offsets and loads both images. The photo and
 * background view fields always refer to the most recently inflated layout.
 */
package com.seldano.cardmade.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.adapter.DialogHaiBaoAdapter;
import com.seldano.cardmade.bean.HaiBaoPingBg;
import com.seldano.cardmade.imp.ImageBgChangeListener;
import com.seldano.cardmade.util.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HaibaoPingActivity extends TakePhotoFragmentActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.haibao_container)
    RelativeLayout haibaoContainer;
    /**
     * Screen size in pixels, read once in onCreate and used to size the container.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * photoSrc and photoBg point into whichever background layout was inflated last; each
     * inflation replaces them, so they must be read again after initBeforeBg or initBehindBg.
     */
    private ImageView photoSrc;

    /**
     * Source of the user photo: the makeUrl extra at first, then the path of a cropped gallery
     * pick. Every background change reloads it.
     */
    private String path = "";
    private ImageView photoBg;
    private DialogHaiBaoAdapter dialogBgAdapter;
    /**
     * Background entries shared with the dialog's adapter; getImageBgInfos fills them and they are
     * fetched only while the list is empty.
     */
    private ArrayList<HaiBaoPingBg> bgInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        path = getIntent().getStringExtra("makeUrl");
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        // The sizes must be known before initView, which sizes the container from them.
        screenWidth = Utils.getScreenWidth(this);
        screenHeight = Utils.getScreenHeight(this);
        initView();
    }

    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText("保存");

        initContainer();
    }

    /**
     * 容器
     */
    private void initContainer() {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) haibaoContainer.getLayoutParams();
        // The container takes 4/5 of each screen side, for example 864 by 1536 on a 1080 by 1920
        // screen.
        params.width = screenWidth * 4 / 5;
        params.height = screenHeight * 4 / 5;
        haibaoContainer.setLayoutParams(params);

        // This inflation assigns photoSrc, so it has to come before the Glide load below.
        initBeforeBg();

        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(this).load(path).apply(requestOptions).into(photoSrc);
    }

    /**
     * 初始化背景布局
     */
    void initBeforeBg() {
        RelativeLayout beforeBGLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_haibao_forebg, null);
        // Removing the old layout keeps only one background layout in the container at a time.
        haibaoContainer.removeAllViews();
        haibaoContainer.addView(beforeBGLayout);
        photoBg = beforeBGLayout.findViewById(R.id.photo_bg);
        photoSrc = beforeBGLayout.findViewById(R.id.photo_src);
    }

    /**
     * 初始化背景布局
     */
    void initBehindBg() {
        RelativeLayout beforeBGLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_haibao_backbg, null);
        haibaoContainer.removeAllViews();
        haibaoContainer.addView(beforeBGLayout);
        photoBg = beforeBGLayout.findViewById(R.id.photo_bg);
        photoSrc = beforeBGLayout.findViewById(R.id.photo_src);
    }

    public int getLayout() {
        return R.layout.activity_haibao_pingtu;
    }

    public int getDrawableId() {
        return R.mipmap.icon_edit_share;
    }

    public String getBarTitle() {
        return "保存";
    }

    @OnClick({R.id.ziyouping_bg_color, R.id.ziyouping_bg_image, 2131296999})
    public void onClick(View view) {
        // Only the two background ids have cases; a click on any other bound view does nothing.
        switch (view.getId()) {
            case R.id.ziyouping_bg_image:
                addPhoto();
                break;
            case R.id.ziyouping_bg_color:
                showShucaiDialog();
                break;
        }
    }

    private void addPhoto() {
        //从相册选取图片
        //裁剪 比例为1：1
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        TakePhoto takePhoto = getTakePhoto();
        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
    }

    private CropOptions getCropOptions() {
        // Square crop done with the library's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Toast.makeText(HaibaoPingActivity.this, "操作取消了~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Toast.makeText(HaibaoPingActivity.this, "出错了，换一张图片试试~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The picked image's original path replaces path, so the next background change reloads
        // this photo.
        path = result.getImage().getOriginalPath();
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(HaibaoPingActivity.this).load(path).apply(requestOptions).into(photoSrc);
    }


    void showShucaiDialog() {
        // The DialogPlus item listener is empty; picks arrive through the adapter's
        // ImageBgChangeListener on the horizontal RecyclerView inside the dialog layout.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_image_bg))
                .setAdapter(new ColorGridAdapter(this))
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
        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        dialogBgAdapter = new DialogHaiBaoAdapter(this,bgInfos);
        mRecyclerView.setAdapter(dialogBgAdapter);
        dialogBgAdapter.setImageBgChangeListener(new ImageBgChangeListener() {
            @Override
            public void imageChange(HaiBaoPingBg haiBaoPingBg) {
                // Type 0 uses the front layout and type 1 uses the back layout; any other type
                // keeps the current layout and only reloads the photo.
                if(haiBaoPingBg.getType() == 0){
                    initBeforeBg();

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoSrc.getLayoutParams();
                    // Offsets are scaled by 4/5 like the container, so a top of 200 becomes a
                    // margin of 160.
                    params.topMargin = (int) ((haiBaoPingBg.getTop() * 4.0f) / 5.0f);
                    params.leftMargin =(int) ((haiBaoPingBg.getLeft() * 4.0f) / 5.0f);
                    photoSrc.setLayoutParams(params);

                    Glide.with(HaibaoPingActivity.this).load(haiBaoPingBg.getBgUrl().getUrl()).into(photoBg);
                }else if(haiBaoPingBg.getType() == 1){
                    initBehindBg();

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoSrc.getLayoutParams();
                    params.topMargin = (int) ((haiBaoPingBg.getTop() * 4.0f) / 5.0f);
                    params.leftMargin =(int) ((haiBaoPingBg.getLeft() * 4.0f) / 5.0f);

                    // Width and height are used as given, unscaled, and only when non-zero; a zero
                    // keeps the layout's own size.
                    if(haiBaoPingBg.getWidth() != 0){
                        params.width = haiBaoPingBg.getWidth();
                    }
                    if(haiBaoPingBg.getHeight() != 0){
                        params.height = haiBaoPingBg.getHeight();
                    }
                    photoSrc.setLayoutParams(params);

                    Glide.with(HaibaoPingActivity.this).load(haiBaoPingBg.getBgUrl().getUrl()).into(photoBg);
                }

                // The layout swap made photoSrc a new, empty view, so the photo is loaded into it
                // again.
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                Glide.with(HaibaoPingActivity.this).load(path).apply(requestOptions).into(photoSrc);
            }
        });

        // The adapter is created before this check so that the callback of a pending query can
        // notify it; the backend is queried only while the list is empty.
        if(bgInfos.size() > 0)return;
        getImageBgInfos();
    }

    /**
     *获取bg图片
     */
    void getImageBgInfos(){
        BmobQuery<HaiBaoPingBg> query = new BmobQuery<HaiBaoPingBg>();
        // Newest entries first, visible entries only.
        query.order("-createdAt");
        query.addWhereEqualTo("visible", true);

        query.findObjects(new FindListener<HaiBaoPingBg>() {
            @Override
            public void done(List<HaiBaoPingBg> list, BmobException e) {
                if(e == null){
                    // A dialog reopened before the first reply starts a second query, so each
                    // reply replaces the list instead of adding to it.
                    bgInfos.clear();
                    bgInfos.addAll(list);
                    dialogBgAdapter.notifyDataSetChanged();
                }else {
                    // On failure the list stays as it was and the error message is shown.
                    Toast.makeText(HaibaoPingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Paired with the call in onPause, so the analytics library sees each span between resume
        // and pause.
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);

    }
    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
