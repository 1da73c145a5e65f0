/*
 * Builds a free-layout collage screen. The user picks gallery images, each is downsampled and
 * added as a sticker on a StickerView, and the canvas background can be set to a solid colour or
 * to a background image fetched from Bmob. The finished canvas is saved to the public album.
 * onCreate binds the layout, then wires the buttons and configures the sticker view through the
 * init methods. The StickerView is shared state: the colour dialog, DialogBgAdapter and the save
 * thread all act on it, and bgInfos caches the fetched background list across dialog openings.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.adapter.ColorGridAdapter;
import com.seldano.tupianbianjichuli.adapter.DialogBgAdapter;
import com.seldano.tupianbianjichuli.bean.ImageBg;
import com.seldano.tupianbianjichuli.databinding.ActivityZiyoupingDetailBinding;
import com.seldano.tupianbianjichuli.sticker.DrawableSticker;
import com.seldano.tupianbianjichuli.sticker.Sticker;
import com.seldano.tupianbianjichuli.sticker.StickerView;
import com.seldano.tupianbianjichuli.utlis.FileManager;
import com.seldano.tupianbianjichuli.utlis.GlideEngine;
import com.seldano.tupianbianjichuli.utlis.PhotoPermissionManager;
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZiYouPingDetailActivity extends AppCompatActivity {

    private static final String TAG = "ZiYouPingDetailActivity";
    /**
     * Set in onCreate by DataBindingUtil; every listener and dialog reaches its views through it,
     * so no init method may run before that assignment.
     */
    private ActivityZiyoupingDetailBinding binding;
    /**
     * Alias of binding.stickerView. The colour dialog, the save thread and DialogBgAdapter all
     * work on this same view, and each background they set replaces the one set before.
     */
    private StickerView stickerView;

    /**
     * Background list cached for the activity's lifetime. The same list object is handed to
     * DialogBgAdapter, so filling it in place and notifying the adapter is how fetched items
     * appear. A non-empty list stops later dialog openings from querying again.
     */
    private ArrayList<ImageBg> bgInfos = new ArrayList<>();

    @Override
    protected void onCreate(
        Bundle savedInstanceState
    ) {
        super.onCreate(
            savedInstanceState
        );
        //  透明状态栏
        StatusBarUtils.setTransparentStatusBar(
            this
        );
        //  设置状态栏黑色字体
        StatusBarUtils.setStatusBarTextColor(
            this,
            true
        );
        // The binding has to exist before stickerView is taken from it and before any listener
        // below is installed.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_ziyouping_detail
        );

        stickerView = binding.stickerView;
        binding.topBar.rightBtn.setImageResource(
            R.mipmap.icon_edit_share
        );
        binding.topBar.title.setText(
            R.string.save
        );
        // The scale animation on the select-image icon keeps running until the first picker result
        // arrives, when selectImage clears it and hides the icon.
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(
            this, R.anim.scale
        );
        binding.selectImageIcon.startAnimation(
            animation
        );


        // None of these calls loads data; the background list is fetched lazily the first time its
        // dialog opens. initStickerView relies on stickerView having been assigned above.
        initBackOnClick();
        initSelectImageClick();

        initStickerView();

        initAddBgClick();

        initAddBgColorClick();
        initSaveClick();
    }

    /**
     * 点击保存按钮，把这个stickerView的内容保存成图片到相册
     */
    private void initSaveClick(
    ) {
        Log.d(
            TAG,
            "initSaveClick"
        );
        // The top bar's title, relabelled with the save string in onCreate, acts as the save
        // button.
        binding.topBar.title.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {
                    //  把这个stickerView的内容保存成图片到相册
                    saveStickerView();

                }
            }
        );
    }

    /**
     * 点击选择颜色按钮，弹出颜色选择框，选择颜色后，把stickerView的背景色设置为这个颜色
     */
    private void initAddBgColorClick(
    ) {
        binding.ziyoupingBgColor.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {
                    //  弹出颜色选择框，选择颜色后，把stickerView的背景色设置为这个颜色
                    showColorDialog();
                }
            }
        );
    }

    /**
     * Shows a centred DialogPlus grid of five columns backed by ColorGridAdapter. The clicked
     * position is used directly as an index into ColorGridAdapter.colorsBG, so the item order in
     * the grid decides the colour.
     */
    private void showColorDialog(
    ) {

        //  弹出颜色选择框，选择颜色后，把stickerView的背景色设置为这个颜色
        DialogPlus.newDialog(
                this
            ).setAdapter(
                new ColorGridAdapter(
                    this
                )
            ).setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(
                        DialogPlus dialog,
                        Object item,
                        View view,
                        int position
                    ) {
                        // colorsBG holds colour resource ids rather than colour values, which is
                        // why the entry is resolved through getResources().getColor below.
                        int color = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        ColorDrawable colorDrawable = new ColorDrawable(
                            getResources().getColor(
                                color
                            )
                        );
                        // A ColorDrawable background replaces any image chosen through
                        // showBgImageDialog, and an image chosen later replaces this colour, so
                        // the last choice wins.
                        stickerView.setBackground(
                            colorDrawable
                        );
                    }
                }
            ).setContentHolder(
                new GridHolder(
                    5
                )
            ).setGravity(
                Gravity.CENTER
            ).setExpanded(
                false
            ).create(
            ).show();
    }

    /**
     * 点击背景图按钮，弹出背景图选择框，选择背景图后，把stickerView的背景图设置为这个背景图
     */
    private void initAddBgClick(
    ) {
        binding.ziyoupingBgImage.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {
                    //  弹出背景图选择框，选择背景图后，把stickerView的背景图设置为这个背景图
                    showBgImageDialog();
                }
            }
        );
    }

    /**
     * 点击选择图片按钮，跳转到图片选择界面，选择图片后，把图片添加到stickerView中
     */


    private void initSelectImageClick(
    ) {
        // The animated centre icon and the add button open the same picker, so images can still be
        // added after the centre icon has been hidden.
        binding.selectImageIcon.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {
                    selectImage();
                }
            }
        );
        binding.ziyoupingImageAdd.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {
                    selectImage();
                }
            }
        );
    }

    /**
     * 点击返回按钮，返回
     */
    private void initBackOnClick(
    ) {
        binding.topBar.back.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {
                    finish();
                }
            }
        );
    }

    /**
     * Opens the gallery picker only after PhotoPermissionManager reports the permission as
     * granted. A denial shows a toast, and a permanent denial does nothing. Up to nine images can
     * be picked, the camera entry is hidden, and each result becomes a sticker.
     */
    private void selectImage(
    ) {
        PhotoPermissionManager.with(
            this
        ).check(
            new PhotoPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted(
                ) {
                    PictureSelector.create(
                            ZiYouPingDetailActivity.this
                        ).openGallery(
                            SelectMimeType.ofImage()
                        ).setImageEngine(
                            GlideEngine.createGlideEngine(
                            )
                        ).setMaxSelectNum(
                            9
                        ).isDisplayCamera(
                            false
                        ).forResult(
                            new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(
                                    ArrayList<LocalMedia> filePaths
                                ) {
                                    //  结果回调
                                    //  在这里处理选择的图片
                                    binding.selectImageIcon.clearAnimation();
                                    // Any result stops and hides the prompt icon; onCancel leaves
                                    // it visible and animating.
                                    binding.selectImageIcon.setVisibility(
                                        View.GONE
                                    );
                                    //  将图片添加到stickerView中
                                    filePaths.forEach(
                                        localMedia -> {
                                            //  将图片添加到stickerView中
                                            //  camera photos are decoded at no more than about
                                            //  twice the screen width
                                            BitmapFactory.Options options = new BitmapFactory.Options(
                                            );
                                            // The first pass reads only the dimensions into
                                            // options.outWidth and outHeight without allocating
                                            // pixels, so the sample size can be chosen before the
                                            // real decode.
                                            options.inJustDecodeBounds = true;
                                            BitmapFactory.decodeFile(
                                                localMedia.getRealPath(),
                                                options
                                            );
                                            // The sample size is the image width divided by the
                                            // screen width, floored, and at least 1. For a
                                            // 4000-pixel-wide photo on a 1080-pixel screen it is
                                            // 3, which BitmapFactory rounds down to the power of
                                            // two 2, giving a bitmap about 2000 pixels wide. If
                                            // the bounds pass cannot read the file, outWidth is
                                            // -1, the quotient is 0 and max keeps the size at 1.
                                            options.inSampleSize = Math.max(
                                                1,
                                                options.outWidth / getResources().getDisplayMetrics().widthPixels
                                            );
                                            // This must be reset, or the second decodeFile call
                                            // would again return only bounds and no bitmap.
                                            options.inJustDecodeBounds = false;
                                            Bitmap bitmap = BitmapFactory.decodeFile(
                                                localMedia.getRealPath(),
                                                options
                                            );
                                            BitmapDrawable drawable = new BitmapDrawable(
                                                getResources(), bitmap
                                            );
                                            // Each picked image becomes its own DrawableSticker,
                                            // added in the order the picker returns them.
                                            DrawableSticker sticker = new DrawableSticker(
                                                drawable
                                            );
                                            binding.stickerView.addSticker(
                                                sticker
                                            );

                                        }
                                    );
                                }

                                @Override
                                public void onCancel(
                                ) {
                                    //  取消回调
                                }
                            }
                        );
                }

                @Override
                public void onPermissionDenied(
                ) {
                    ToastUtils.showToast(
                        ZiYouPingDetailActivity.this,
                        getString(
                            R.string.permission_denied
                        )
                    );
                }

                @Override
                public void onPermanentDenial(
                ) {

                }
            }
        );
    }

    /**
     * After the default handling, forwards the system's permission result to
     * PhotoPermissionManager, the same manager whose check call in selectImage receives the grant
     * and denial callbacks.
     */
    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        );
        Log.d(
            TAG,
            "onRequestPermissionsResult requestCode:" + requestCode
        );
        PhotoPermissionManager.with(
            this
        ).onRequestPermissionsResult(
            requestCode,
            grantResults
        );
    }

    /**
     * Configures the canvas with its default control icons, unlocked and constrained. The
     * operation listener only writes a log line for each of its eight events, so adding, deleting,
     * dragging, zooming, flipping or tapping a sticker changes no activity state.
     */
    private void initStickerView(
    ) {
        Log.d(
            TAG,
            "initStickerView"
        );
        stickerView.configDefaultIcons();
        stickerView.setLocked(
            false
        );
        stickerView.setConstrained(
            true
        );
        stickerView.setOnStickerOperationListener(
            new StickerView.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerAdded"
                    );
                }

                @Override
                public void onStickerClicked(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerClicked"
                    );
                }

                @Override
                public void onStickerDeleted(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerDeleted"
                    );
                }

                @Override
                public void onStickerDragFinished(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerDragFinished"
                    );
                }

                @Override
                public void onStickerTouchedDown(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerTouchedDown"
                    );
                }

                @Override
                public void onStickerZoomFinished(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerZoomFinished"
                    );
                }

                @Override
                public void onStickerFlipped(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onStickerFlipped"
                    );
                }

                @Override
                public void onStickerDoubleTapped(
                    @NonNull Sticker sticker
                ) {
                    Log.d(
                        TAG,
                        "onDoubleTapped: double tap will be with two click"
                    );
                }
            }
        );
    }


    /**
     * Shows a wait dialog, then renders and writes the canvas on a new thread.
     * FileManager.saveToPublicAlbum returns the stored image's Uri or null. Both outcomes post
     * back to the main thread, because the dialog and activity navigation must be handled there.
     */
    private void saveStickerView(
    ) {
        Log.d(
            TAG,
            "saveStickerView"
        );
        WaitDialog.show(
            R.string.photo_saving
        );
        //  后边的代码可能耗时比较久，所以放到子线程中去执行
        new Thread(
            new Runnable() {
                @Override
                public void run(
                ) {
                    //  保存stickerView到相册
                    Uri uri = FileManager.saveToPublicAlbum(
                        stickerView.createBitmap(
                        )
                    );
                    if (uri != null) {
                        //  跳转到保存成功页面
                        //  停止进度条
                        runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run(
                                ) {
                                    WaitDialog.dismiss();

                                    // On success the Uri itself, not a file path string, is put
                                    // under the image_path key, so SaveSuccessActivity has to read
                                    // that extra as a Parcelable Uri.
                                    Intent intent = new Intent(
                                        ZiYouPingDetailActivity.this,
                                        SaveSuccessActivity.class
                                    );
                                    intent.putExtra(
                                        "image_path",
                                        uri
                                    );
                                    startActivity(
                                        intent
                                    );
                                }
                            }
                        );

                    } else {
                        //  保存失败时也要停止进度条
                        runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run(
                                ) {
                                    // A failed save only dismisses the dialog; no message is shown
                                    // and the screen stays open for another attempt.
                                    WaitDialog.dismiss();
                                }
                            }
                        );
                    }
                }
            }
        ).start();
    }

    //    弹出背景图选择框，选择背景图后，把stickerView的背景图设置为这个背景图
    void showBgImageDialog(
    ) {
        // Opens a cancelable bottom dialog whose content is the dialog_image_bg layout and fills
        // its recycler with backgrounds. Choosing one is handled by DialogBgAdapter's own row
        // click, which sets the StickerView background.
        DialogPlus dialog = DialogPlus.newDialog(
                this
            ).setContentHolder(
                new ViewHolder(
                    R.layout.dialog_image_bg
                )
            ) // 设置ContentView
            .setAdapter(
                new ColorGridAdapter(
                    this
                )
            ).setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(
                        DialogPlus dialog,
                        Object item,
                        View view,
                        int position
                    ) {
                    }
                }
            )
            .setCancelable(
                true
            )//  点击外边可取消
            .setGravity(
                Gravity.BOTTOM
            ) //  设置gravity
            .setExpanded(
                false
            )
            .create(
            );

        dialog.show(
        );
        // The recycler is looked up on the dialog because it belongs to the dialog_image_bg
        // content, not to the activity layout.
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(
            R.id.recycler_view
        );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
            this
        );
        // Horizontal orientation lays the thumbnails out as a single scrolling row.
        linearLayoutManager.setOrientation(
            RecyclerView.HORIZONTAL
        );
        recyclerView.setLayoutManager(
            linearLayoutManager
        );

        // The adapter keeps a reference to bgInfos. A list cached by an earlier opening therefore
        // shows at once, and the query result below reaches the adapter through the same list.
        DialogBgAdapter dialogBgAdapter = new DialogBgAdapter(
            this,
            bgInfos,
            stickerView
        );
        recyclerView.setAdapter(
            dialogBgAdapter
        );

        //  需要从服务器获取背景图列表，然后显示到recyclerView中
        //  每一个item是ImageBg，tempBgUrl为背景图的缩略图，bgUrl为背景图的原图
        //  点击某一个缩略图后，把stickerView的背景图设置为这个对应的bgUrl的图片

        //使用bmob的findObject查询背景图列表，按照创建时间倒序排列
        if (!bgInfos.isEmpty()) {
            // A filled cache ends the method here. An empty list, whether never fetched, returned
            // empty or left empty by an error, leads to a new query each time the dialog opens.
            Log.d(
                TAG,
                "showBgImageDialog bgInfos not empty"
            );
            return;
        }

        BmobQuery<ImageBg> bmobQuery = new BmobQuery<>(
        );
        // The leading minus sorts by createdAt descending, so the newest background comes first.
        bmobQuery.order(
            "-createdAt"
        );
        bmobQuery.findObjects(
            new FindListener<ImageBg>() {
                @Override
                public void done(
                    List<ImageBg> list,
                    BmobException e
                ) {
                    // Bmob signals success with a null exception. The result is copied into
                    // bgInfos in place rather than assigned as a new list, because the adapter
                    // still holds the old reference.
                    if (e == null) {
                        Log.d(
                            TAG,
                            "done getList: " + list.size()
                        );
                        bgInfos.clear(
                        );
                        bgInfos.addAll(
                            list
                        );
                        dialogBgAdapter.notifyDataSetChanged(
                        );
                    } else {
                        // On error only a log line is written; the row stays empty and the next
                        // opening retries the query.
                        Log.d(
                            TAG,
                            "done error: " + e.getMessage()
                        );
                    }
                }
            }
        );
    }


}
