/*
 * Shows a list of ImageInfo pictures, each loaded from its path into a row sized to keep the
 * picture's aspect ratio, with one side fixed at four fifths of the screen. isH picks which side:
 * true fixes the height and derives the width, false does the reverse. setBorderType chooses
 * per-row margins, and the row background from colorIndex shows through those margins as the
 * border colour. All of these are read in onBindViewHolder, so a change takes effect only for rows
 * bound afterwards.
 */
package com.seldano.tupianbianjichuli.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.bean.ImageInfo;
import com.seldano.tupianbianjichuli.databinding.AdapterLongSplicingBinding;
import com.seldano.tupianbianjichuli.utlis.GlideRoundTransform;
import com.seldano.tupianbianjichuli.utlis.Utils;

import java.util.List;

//模版视图页面adapter
public class PictureSpocilingAdapter extends RecyclerView.Adapter {

    private static final String TAG = "PictureSpocilingAdapter";
    private List<ImageInfo> infos;
    private LayoutInflater mLayoutInflater;
    private Context context;
    RequestOptions myOptions;


    public int screenWidth;
    public int screenHeight;
    public boolean isAddBorder = false;
    /**
     * Direction switch read on every bind by both the size calculation and showBorder.
     */
    public boolean isH = false;
    /**
     * Index into colors. The default 1 selects R.color.white, and any value outside 0 to 4 throws
     * when a row binds.
     */
    public int colorIndex = 1;
    /**
     * Colour resource ids, resolved with getColor at bind time.
     */
    public int colors[] = {R.color.black, R.color.white, R.color.red, R.color.blue, R.color.green};


    /**
     * Overwritten on every bind with the size just computed, so they describe the most recently
     * bound row, not a particular position.
     */
    public int itemHeight;
    public int itemWidth;
    /**
     * Starts at TYPE_ONE. A value other than the five constants matches no branch in showBorder,
     * and the row then keeps whatever margins its layout params already had.
     */
    private int borderType = 1;

//  1：无边框，2：外边框，3：内边框，4：内垂直边框，5：内水平边框
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    public int getBorderType() {
        return borderType;
    }

//  设置边框类型
    public void setBorderType(int borderType) {
        // Rows already on screen keep their margins until they are rebound.
        this.borderType = borderType;
    }

    public PictureSpocilingAdapter(
        Context context,
        List<ImageInfo> infos
    ) {
        this.mLayoutInflater = LayoutInflater.from(
            context
        );
        this.context = context;
        this.infos = infos;
        myOptions = new RequestOptions(
        ).centerCrop(
        ).transform(
            new GlideRoundTransform(
                context,
                10
            )
        );
        this.screenHeight = Utils.getScreenHeight(
            context
        );
        this.screenWidth = Utils.getScreenWidth(
            context
        );
    }


    @Override
    public int getItemCount(
    ) {

        return infos.size(
        );

    }

    @Override
    public int getItemViewType(
        int position
    ) {

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        // Inflated through view binding; the holder keeps the binding so bind code reaches the
        // views without findViewById.
        AdapterLongSplicingBinding binding = AdapterLongSplicingBinding.inflate(
            mLayoutInflater,
            parent,
            false
        );
        // 返回包裹binding的ViewHolder
        return new HuaZhanHolder(
            binding
        );
    }

    @Override
    public void onBindViewHolder(
        @NonNull final RecyclerView.ViewHolder holder1,
        final int position
    ) {
        // 添加调试日志
        Log.d(
            TAG,
            "onBindViewHolder position:" + position
        );
        HuaZhanHolder holder = (HuaZhanHolder) holder1;
        // The row root is painted with colors[colorIndex]; wherever the picture has a margin, this
        // colour is what shows as the border.
        final ImageInfo info = infos.get(
            position
        );
        //  设置背景颜色
        holder.binding.viewAll.setBackgroundColor(
            context.getResources(
            ).getColor(
                colors[colorIndex]
            )
        );


        // Margins are written into the view's current layout params, then width and height are
        // overwritten, so a recycled row starts from the values of its previous bind.
        RelativeLayout.LayoutParams templateImageLayoutParams = (RelativeLayout.LayoutParams) holder.binding.templateImage.getLayoutParams(
        );
        showBorder(
            templateImageLayoutParams,
            position
        );
        Log.d(
            TAG,
            "onBindViewHolder info width:" + info.getWidth(
            ) + " height:" + info.getHeight(
            )
        );
        // Horizontal example: a screen height of 2340 fixes the height at 1872, and a 4000 by 3000
        // picture then gets a width of 4000/3000 × 1872 = 2496. Vertical example: a screen width
        // of 1080 fixes the width at 864, and a 3000 by 4000 picture gets a height of 1152. The
        // float division keeps the ratio from being truncated before the multiply.
        if (isH) {
//          最大高度
            templateImageLayoutParams.height = screenHeight * 4 / 5;
//          保持宽高比例
            templateImageLayoutParams.width = (int) ((info.getWidth(
            ) / (float) info.getHeight(
            )) * templateImageLayoutParams.height);
        } else {
//          最大宽度
            templateImageLayoutParams.width = screenWidth * 4 / 5;
//          保持宽高比例
            templateImageLayoutParams.height = (int) ((info.getHeight(
            ) / (float) info.getWidth(
            )) * templateImageLayoutParams.width);
        }
        itemWidth = templateImageLayoutParams.width;
        itemHeight = templateImageLayoutParams.height;
        Log.d(
            TAG,
            "onBindViewHolder width:" + templateImageLayoutParams.width + " height:" + templateImageLayoutParams.height
        );

        holder.binding.templateImage.setLayoutParams(
            templateImageLayoutParams
        );

        // No request options are applied to this load, so Glide neither crops nor rounds the
        // picture.
        Glide.with(
            context
        ).load(
            info.getPath(
            )
        ).into(
            holder.binding.templateImage
        );

        holder.binding.viewAll.setTag(
            position
        );

    }

//  showBorder传入RelativeLayout.LayoutParams的templateImageLayoutParams参数
    void showBorder(
        RelativeLayout.LayoutParams templateImageLayoutParams,
        int position
    ) {
        //  根据borderType设置边框
        if (isH) {
            // In a horizontal row the left margin is the gap between neighbours. TYPE_TWO adds 10
            // px at top, bottom and left but none at right. TYPE_THREE sets 10 px on every side,
            // so neighbours end up 20 px apart. TYPE_FOUR keeps only the left gap, and TYPE_FIVE
            // sets left and right.
            if (TYPE_ONE == getBorderType(
            )) {
                templateImageLayoutParams.leftMargin = 0;
                templateImageLayoutParams.rightMargin = 0;
                templateImageLayoutParams.topMargin = 0;
                templateImageLayoutParams.bottomMargin = 0;
            } else if (TYPE_TWO == getBorderType(
            )) {
                templateImageLayoutParams.leftMargin = 10;
                templateImageLayoutParams.rightMargin = 0;
                templateImageLayoutParams.topMargin = 10;
                templateImageLayoutParams.bottomMargin = 10;
            } else if (TYPE_THREE == getBorderType(
            )) {
                //  水平垂直边框都需要
                templateImageLayoutParams.leftMargin = 10;
                templateImageLayoutParams.rightMargin = 10;
                templateImageLayoutParams.topMargin = 10;
                templateImageLayoutParams.bottomMargin = 10;
            } else if (TYPE_FOUR == getBorderType(
            )) {
                templateImageLayoutParams.topMargin = 0;
                templateImageLayoutParams.leftMargin = 10;
                templateImageLayoutParams.rightMargin = 0;
                templateImageLayoutParams.bottomMargin = 0;
            } else if (TYPE_FIVE == getBorderType(
            )) {
                templateImageLayoutParams.topMargin = 0;
                templateImageLayoutParams.bottomMargin = 0;
                templateImageLayoutParams.leftMargin = 10;
                templateImageLayoutParams.rightMargin = 10;
            }
        } else {
            // Vertical rows mirror the horizontal case with the top margin as the gap between
            // neighbours. TYPE_TWO uses left, right and top, TYPE_THREE all four sides, TYPE_FOUR
            // only top, and TYPE_FIVE top and bottom, each 10 px.
            if (TYPE_ONE == getBorderType(
            )) {
                //  无边框
                templateImageLayoutParams.leftMargin = 0;
                templateImageLayoutParams.rightMargin = 0;
                templateImageLayoutParams.topMargin = 0;
                templateImageLayoutParams.bottomMargin = 0;
            } else if (TYPE_TWO == getBorderType(
            )) {
                templateImageLayoutParams.leftMargin = 10;
                templateImageLayoutParams.rightMargin = 10;
                templateImageLayoutParams.topMargin = 10;
                templateImageLayoutParams.bottomMargin = 0;
            } else if (TYPE_THREE == getBorderType(
            )) {
                templateImageLayoutParams.leftMargin = 10;
                templateImageLayoutParams.rightMargin = 10;
                templateImageLayoutParams.topMargin = 10;
                templateImageLayoutParams.bottomMargin = 10;
            } else if (TYPE_FOUR == getBorderType(
            )) {
                templateImageLayoutParams.topMargin = 10;
                templateImageLayoutParams.leftMargin = 0;
                templateImageLayoutParams.rightMargin = 0;
                templateImageLayoutParams.bottomMargin = 0;
            } else if (TYPE_FIVE == getBorderType(
            )) {
                templateImageLayoutParams.topMargin = 10;
                templateImageLayoutParams.bottomMargin = 10;
                templateImageLayoutParams.leftMargin = 0;
                templateImageLayoutParams.rightMargin = 0;
            }
        }
    }


    /**
     * The binding's root becomes the ViewHolder's item view, and the binding itself is kept so
     * onBindViewHolder can reach templateImage and viewAll.
     */
    public static class HuaZhanHolder extends RecyclerView.ViewHolder {

        AdapterLongSplicingBinding binding;

        HuaZhanHolder(
            AdapterLongSplicingBinding binding
        ) {
            super(
                binding.getRoot()
            );
            this.binding = binding;

        }

    }

}
