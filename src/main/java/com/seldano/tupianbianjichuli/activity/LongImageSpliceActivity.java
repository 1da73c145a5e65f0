/*
 * Lets the user pick gallery images, preview them in a RecyclerView stacked vertically or side by
 * side, choose a background color and a border style, and save the composite to the public album.
 * The picked paths live in infos, the same list handed to PictureSpocilingAdapter. The adapter's
 * isH, colorIndex, colors and border type are the state that both the preview and the composing
 * methods read. Saving runs on a worker thread that calls getVBitamp or getHBitamp according to
 * adapter.isH and writes the result through FileManager. On success it opens SaveSuccessActivity
 * with the returned Uri.
 */
package com.seldano.tupianbianjichuli.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.adapter.ColorGridAdapter;
import com.seldano.tupianbianjichuli.adapter.PictureSpocilingAdapter;
import com.seldano.tupianbianjichuli.bean.ImageInfo;
import com.seldano.tupianbianjichuli.databinding.ActivityLongPictureSplicingBinding;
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
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LongImageSpliceActivity extends AppCompatActivity {

    public static final int MSG_SAVE_IMAGE = 6;
    public static final int MSG_BACK = 7;
    private static final String TAG ="LongImageSpliceActivity";
    private ActivityLongPictureSplicingBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Selected images in pick order. The same list instance is passed to the adapter in initView,
     * so changes made here appear after notifyDataSetChanged.
     */
    private List<ImageInfo> infos = new ArrayList<>();
    /**
     * Local copy of the orientation used only to decide the next toggle. Saving reads adapter.isH
     * instead.
     */
    private boolean isH = false;
    private PictureSpocilingAdapter adapter;
    /**
     * Flipped on every color tap, and used only to alternate the temp flag on the first item.
     */
    private boolean tempBoolean = false;
    int selectMax = 50;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarTextColor(this,true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_long_picture_splicing);
        // The adapter and layout manager created here are read by every click handler registered
        // below.
        initView();
        binding.titleBar.title.setText("长图拼接");
        binding.titleBar.title.setVisibility(View.INVISIBLE);

        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.scale);
        binding.selectImageIcon.startAnimation(animation);
        initBackOnClick();
        initBorderOnClick();
        initOrientationOnClick();
        initSaveOnClick();
        initSelectImageClick();
    }





    private void initSelectImageClick() {
        binding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPermissionManager manager = PhotoPermissionManager.with(LongImageSpliceActivity.this);
                manager.check(new PhotoPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // Opens the gallery for images only, with up to 100 picks, Glide loading
                        // the thumbnails and no camera tile.
                        PictureSelector.create(LongImageSpliceActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(100).isDisplayCamera(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Results are appended to infos rather than replacing earlier
                                // picks, and a path whose file does not exist is skipped without
                                // notice. The picker button is hidden even if none of the picks
                                // was usable.
                                binding.selectImage.setVisibility(View.GONE);
                                for (LocalMedia localMedia : result) {
                                    // 处理每个选择的媒体项
                                    Log.d(TAG, "onResult localMedia: "+localMedia.getRealPath());
                                    File file = new File(localMedia.getRealPath());
                                    if (file.exists()){
                                        ImageInfo info = new ImageInfo();
                                        info.setPath(localMedia.getRealPath());
                                        infos.add(info);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                // 处理取消选择的情况
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showToast(LongImageSpliceActivity.this, getString(R.string.permission_denied));
                    }

                    @Override
                    public void onPermanentDenial() {
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        // Forwards the request code and grant results to a PhotoPermissionManager obtained for
        // this activity.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initView() {
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PictureSpocilingAdapter(this, infos);
        binding.recyclerView.setAdapter(adapter);
    }

    void initBackOnClick(){
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void initOrientationOnClick(){
        binding.orientationVH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until at least one image is picked. Each tap flips between
                // horizontal and vertical. Horizontal also turns adapter.isAddBorder on and
                // vertical turns it off, and the icon and label follow.
                if (infos.size()<1) return;
                if (!isH){
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    isH = true;
                    adapter.isH = true;
                    adapter.isAddBorder = true;
                    binding.orientation.setImageResource(R.mipmap.icon_spolicing_h);
                    binding.orientationText.setText("横拼");
                }else{
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    isH = false;
                    adapter.isH = false;
                    adapter.isAddBorder = false;
                    binding.orientation.setImageResource(R.mipmap.icon_spolicing_v);
                    binding.orientationText.setText("竖拼");
                }
                adapter.notifyDataSetChanged();
            }
        });



    }

    void initBorderOnClick(){
        binding.border.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The border dialog is offered only when infos is non-empty, because its handlers
                // index infos.get(0).
                if (infos.size()<1) return;
                showBorderDialog();
            }
        });
    }


    void initSaveOnClick(){
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitDialog.show(R.string.photo_saving);
                // Composing and writing the bitmap run off the main thread. UI work is posted back
                // with runOnUiThread. The wait dialog is dismissed either way; navigating happens
                // only for a non-null uri.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        if (adapter.isH){
                            bitmap = getHBitamp();
                        }else {
                            bitmap = getVBitamp();
                        }
                        Uri uri = FileManager.saveToPublicAlbum(bitmap);
                        if (uri!=null){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                    Intent intent = new Intent(LongImageSpliceActivity.this, SaveSuccessActivity.class);
                                    // The Uri travels as a Parcelable extra under "image_path".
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

    void showSuccessSaveDialog(){

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //合成的图片为宽度为：屏幕宽度*4/5，高度为对所有图片的放缩后的高度叠加

    Bitmap getVBitamp(){
        // Works in two passes. First, each image's height scaled to the fixed output width is
        // stored in its ImageInfo and summed. Then the canvas is filled with the chosen color and
        // each decoded image is drawn into its slot.
        int count = infos.size();  //要操作的图片数量
        int totalHeight = 0; //拼接后图片的高度
        int top,left, bottom, right;
        top=left=bottom=right=0;
        Rect rect;
        int bitmapWidth = adapter.screenWidth*4/5;

        for (int i = 0; i < infos.size(); i++) {
            ImageInfo imageInfo = infos.get(i);
            // Height scales by the width ratio. For example, a screenWidth of 1080 gives
            // bitmapWidth 864, and a 1000x2000 image gets iHeight = 2000/1000*864 = 1728. The
            // float cast keeps the ratio from truncating to an integer.
            int iHeight = (int) (imageInfo.getHeight() / (float)imageInfo.getWidth() * bitmapWidth);
            imageInfo.setiHeight(iHeight);
            totalHeight += iHeight;
        }

        // The border type sets the insets applied to each slot. Type 2 insets top, left and right
        // by 10 and adds 10 to the height; type 3 also insets every slot's bottom by 10. Types 4
        // and 5 leave a 10 or 20 gap under each image except the last.
        if (1 == adapter.getBorderType()){  //无边框
        }
        else if (2 == adapter.getBorderType()){
            top = left =right= 10;
            totalHeight += 10;
        }
        else if (3 == adapter.getBorderType()){
            top = left =right=bottom= 10;
            totalHeight += 10;
        }
        else if (4 == adapter.getBorderType()){
            top = left =right=bottom= 0;
            bottom = 10;
        }
        else if (5 == adapter.getBorderType()){
            top = left = right=bottom= 0;
            bottom = 20;
        }else{
            top = left = bottom =right= 0;
            totalHeight=20;
        }

        Paint paint = new Paint();
        // Bitmap.createBitmap rejects a width or height below 1, so 20 is used in that case.
        if (bitmapWidth<1)bitmapWidth=20;
        if (totalHeight<1)totalHeight=20;


        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // colors[colorIndex] is a color resource id. Painting it over the whole bitmap makes it
        // the color that shows through insets and gaps.
        canvas.drawColor(getResources().getColor(adapter.colors[adapter.colorIndex]));

        int y = 0;

        for (int i = 0; i < count; i++) {
            Bitmap source = BitmapFactory.decodeFile(infos.get(i).getPath());
            // An image that cannot be decoded fails the whole save (saveToPublicAlbum returns null).
            if (source == null) {
                return null;
            }
            rect = new Rect();
            // Slots run top to bottom, and y is the sum of the earlier slot heights. For type 2
            // with heights 1728 and 900, the bitmap is 2638 tall. Slot 0 spans 10 to 1728 and slot
            // 1 spans 1738 to 2628, leaving a 10-pixel strip of background at the bottom.
            rect.top = y + top;
            rect.left = left;
            rect.right = bitmapWidth - right;

            // For types 4 and 5 the last slot drops its bottom gap, so the image reaches the
            // bitmap's bottom edge.
            if (i==(count-1) && (5==adapter.getBorderType() || 4==adapter.getBorderType())){
                bottom = 0;
            }

            int rBottom = y + infos.get(i).getiHeight() - bottom;
            rect.bottom = rBottom;
            // A null source rect scales the whole decoded image into the destination rect.
            canvas.drawBitmap(source, null, rect, paint);
            int iHeight = infos.get(i).getiHeight();
            y += iHeight;
            // Each source is recycled right after drawing, so at most one decoded input is held
            // alongside the output.
            source.recycle();
        }
        return bitmap;
    }


    /**
     * 合成的图片的高度为：屏幕高度*4/5，宽度为：所有图片放缩后宽度的总和
     */
    Bitmap getHBitamp(){
        // Mirrors getVBitamp along the other axis. The height is fixed at 4/5 of the adapter's
        // screen height, each image's width is scaled to it and summed, and slots are drawn left
        // to right with x as the running offset.
        int count = infos.size();  //要操作的图片数量
        int totalWidth = 0; //拼接后图片的宽度
        int top,left, bottom, right;
        top=left=bottom=right=0;
        Rect rect;
        int bitmapHeight = adapter.screenHeight*4/5;

        for (int i = 0; i < infos.size(); i++) {
            ImageInfo imageInfo = infos.get(i);
            // For example, a screenHeight of 2000 gives bitmapHeight 1600, and a 1200x800 image
            // gets iWidth = 1200/800*1600 = 2400.
            int iWidth = (int) (imageInfo.getWidth() / (float)imageInfo.getHeight() * bitmapHeight);
            imageInfo.setiWidth(iWidth);
            totalWidth += iWidth;

        }

        // Type 2 pads top, left and bottom by 10 with no right inset and adds 10 to the width.
        // Type 3 pads all four sides of every slot. Types 4 and 5 leave a 10 or 20 gap to the
        // right of each image except the last.
        if (1 == adapter.getBorderType()){  //无边框
        }
        else if (2 == adapter.getBorderType()){
            top = left =bottom= 10;
            right = 0;
            totalWidth += 10;
        }
        else if (3 == adapter.getBorderType()){
            top = left =right=bottom= 10;
            totalWidth += 10;
        }
        else if (4 == adapter.getBorderType()){
            right=10;
            top=left=bottom=0;
        }
        else if (5 == adapter.getBorderType()){
            top = left=bottom = 0;
            right=20;
        }else{
            top = left = bottom =right= 0;
            totalWidth=20;
        }

        Paint paint = new Paint();
        if (bitmapHeight<1)bitmapHeight=20;
        if (totalWidth<1)totalWidth=20;

        Bitmap bitmap = Bitmap.createBitmap(totalWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(adapter.colors[adapter.colorIndex]));

        int x = 0;

        for (int i = 0; i < count; i++) {
            Bitmap source = BitmapFactory.decodeFile(infos.get(i).getPath());
            // An image that cannot be decoded fails the whole save (saveToPublicAlbum returns null).
            if (source == null) {
                return null;
            }
            rect = new Rect();
            rect.top = top;
            rect.left = x + left;
            // As in the vertical case, the last image of types 4 and 5 loses its trailing gap and
            // reaches the right edge.
            if (i==(count-1) && (5==adapter.getBorderType() || 4==adapter.getBorderType())){
                right = 0;
            }
            rect.right = x + infos.get(i).getiWidth() - right;
            rect.bottom = bitmapHeight - bottom;
            canvas.drawBitmap(source, null, rect, paint);
            int iWidth = infos.get(i).getiWidth();
            x += iWidth;
            source.recycle();
        }
        return bitmap;
    }


    /**
     * 设置边框颜色和样式
     */

    void showBorderDialog(){

        // Shows a bottom sheet built from dialog_border_setting, then wires its color row and
        // style row. In both rows child 0 gets no listener, and each later child is tagged with
        // its own index. A color tap sets colorIndex to tag minus 1, so child 1 picks colors[0]. A
        // style tap passes the tag itself as the border type, so child 1 is type 1.
        final DialogPlus dialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_border_setting))
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                }).setGravity(Gravity.BOTTOM)
                .setExpanded(false).create();
        dialog.show();


        LinearLayout color_all =(LinearLayout) dialog.findViewById(R.id.color_all);
        LinearLayout borderStyle=(LinearLayout) dialog.findViewById(R.id.border_style_all);
     View close=  dialog.findViewById(R.id.close);
     close.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             dialog.dismiss();
         }
     });
        for (int i = 1; i <color_all.getChildCount(); i++) {
            TextView colorV = (TextView) color_all.getChildAt(i);
            colorV.setTag(i);
            colorV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.colorIndex = (int)v.getTag()-1;
                    // Each color tap also alternates the first item's temp flag together with
                    // tempBoolean, then refreshes the preview.
                    if(tempBoolean){
                        infos.get(0).setTemp(false);
                        tempBoolean = false;
                    }else {
                        infos.get(0).setTemp(true);
                        tempBoolean = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
     }
        for (int i = 1; i <borderStyle.getChildCount(); i++) {
            ImageView borderIv = (ImageView) borderStyle.getChildAt(i);
            borderIv.setTag(i);
            borderIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.setBorderType((int)v.getTag());
                    // Each style tap toggles adapter.isAddBorder whichever style was chosen. It
                    // sets the first item's temp flag to the previous isAddBorder value.
                    if (!adapter.isAddBorder){
                        infos.get(0).setTemp(false);
                        adapter.isAddBorder = true;
                    }else {
                        infos.get(0).setTemp(true);
                        adapter.isAddBorder = false;
                    }

                    adapter.notifyDataSetChanged();
                }
            });
        }

    }
}
