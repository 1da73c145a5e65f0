/*
 * Shows a list of ImageInfo images in a RecyclerView, one row layout per item, each image 4/5 of
 * the screen width wide. onBindViewHolder paints the row background from the colors table at
 * colorIndex and sizes the image box. It then loads the item's path through Glide with center crop
 * and a GlideClipTransform given the box height. The first item keeps its own aspect ratio, while
 * the rest share one height set through setImageHeight. showBorder maps borderType and isH to a
 * set of margins on layout params passed to it.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.ImageInfo;
import com.seldano.cardmade.util.GlideClipTransform;
import com.seldano.cardmade.util.Utils;

import java.util.List;

public class CaptionSpocilingAdapter extends RecyclerView.Adapter  {
    public static final int TYPE_ONE = 1;//无边框
    public static final int TYPE_TWO = 2;//内边框
    public static final int TYPE_THREE = 3;//外边框
    public static final int TYPE_FOUR = 4;//内小边框
    public static final int TYPE_FIVE = 5;//内窄边框
    public int itemWidth;
    public int itemHeight;
    public boolean isAddBorder = false;
    /**
     * Chooses which margin table showBorder uses; true picks the first branch.
     */
    public boolean isH = false;
    /**
     * Index into colors used for every row background; the default 1 picks R.color.white. It must
     * stay within 0..4 or binding throws ArrayIndexOutOfBoundsException.
     */
    public int colorIndex = 1;
    public int []colors = {R.color.black,R.color.white,
            R.color.red,R.color.blue,R.color.green};
    RequestOptions myOptions;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<ImageInfo> infos;
    /**
     * One of TYPE_ONE..TYPE_FIVE, read only by showBorder; the default gives no margins.
     */
    private int borderType = TYPE_ONE;
    public int screenHeight;
    public int screenWidth;
    /**
     * Height in pixels for every image after the first, 200 until setImageHeight changes it; rows
     * already on screen keep the old height until they are bound again.
     */
    private int imageHeight = 200;

    public CaptionSpocilingAdapter(Context context, List<ImageInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        // Screen size is read once here and cached; only screenWidth feeds the image width in
        // onBindViewHolder.
        screenHeight  = Utils.getScreenHeight(context);
        screenWidth = Utils.getScreenWidth(context);
    }

    public void setImageHeight(int height){
        this.imageHeight = height;
    }

    public int getBorderType() {
        return borderType;
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_caption_splicing, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type 0 is returned for all positions.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder huaZhan = (HuaZhanHolder) holder;
        ImageInfo item = infos.get(position);
        // getColor turns the resource id picked by colorIndex into an ARGB value for the row
        // background.
        huaZhan.viewAll.setBackgroundColor(context.getResources().getColor(colors[colorIndex]));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) huaZhan.templateImage.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080*4/5 = 864 px; multiplying first means the int
        // division truncates only once.
        layoutParams.width = screenWidth * 4/5;
        if(position == 0){
            // The first item keeps its aspect ratio: a 1000x1500 image at 864 wide gets
            // 1500/1000*864 = 1296 px. Float division is needed because int 1500/1000 would give
            // 1.
            layoutParams.height = (int)( (float)item.getHeight()/(float) item.getWidth()* layoutParams.width);
        }else{
            // Later items ignore their own size and use imageHeight, so centerCrop fills a
            // fixed-height box.
            layoutParams.height = (int) imageHeight;
        }
        huaZhan.templateImage.setLayoutParams(layoutParams);
        // Options are rebuilt on each bind because the clip transform takes this row's height; the
        // field only keeps the latest one.
        myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideClipTransform(context, layoutParams.height));
        Glide.with(context).load(item.getPath()).apply(myOptions).into(huaZhan.templateImage);
        // Stores the bound position on the row's root view.
        huaZhan.viewAll.setTag(position);
    }

    /**
     * Sets all four margins of the given params from borderType, choosing the table by isH; an
     * unknown type leaves the margins as they were. It only edits the params object, so the caller
     * must apply it with setLayoutParams for it to take effect.
     */
    void  showBorder(RelativeLayout.LayoutParams layoutParams, int position){
        if(isH){
            if(TYPE_ONE == getBorderType()){
                layoutParams.leftMargin  = 0;
                layoutParams.rightMargin = 0;
                layoutParams.topMargin   = 0;
                layoutParams.bottomMargin = 0;
            }else if(TYPE_TWO == getBorderType()){
                layoutParams.leftMargin  = 10;
                layoutParams.rightMargin = 0;
                layoutParams.topMargin   = 10;
                layoutParams.bottomMargin = 10;
            }else if(TYPE_THREE == getBorderType()){
                layoutParams.leftMargin  = 10;
                layoutParams.rightMargin = 10;
                layoutParams.topMargin   = 10;
                layoutParams.bottomMargin = 10;
            }else if(TYPE_FOUR == getBorderType()){
                layoutParams.topMargin   = 0;
                layoutParams.leftMargin  = 10;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
            }else if(TYPE_FIVE == getBorderType()){
                layoutParams.topMargin   = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin  = 10;
                layoutParams.rightMargin = 10;
            }
        }else{
            // When isH is false the 10 px margins move to the vertical edges: TYPE_TWO drops the
            // bottom instead of the right, TYPE_FOUR pads only the top and TYPE_FIVE top and
            // bottom.
            if(TYPE_ONE == getBorderType()){
                layoutParams.leftMargin  = 0;
                layoutParams.rightMargin = 0;
                layoutParams.topMargin   = 0;
                layoutParams.bottomMargin = 0;
            }else if(TYPE_TWO == getBorderType()){
                layoutParams.leftMargin  = 10;
                layoutParams.rightMargin = 10;
                layoutParams.topMargin   = 10;
                layoutParams.bottomMargin = 0;
            }else if(TYPE_THREE == getBorderType()){
                layoutParams.leftMargin  = 10;
                layoutParams.rightMargin = 10;
                layoutParams.topMargin   = 10;
                layoutParams.bottomMargin = 10;
            }else if(TYPE_FOUR == getBorderType()){
                layoutParams.topMargin   = 10;
                layoutParams.leftMargin  = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
            }else if(TYPE_FIVE == getBorderType()){
                layoutParams.topMargin   = 10;
                layoutParams.bottomMargin = 10;
                layoutParams.leftMargin  = 0;
                layoutParams.rightMargin = 0;
            }
        }
    }
    /**
     * Row holder. ButterKnife.bind in the constructor assigns templateImage and viewAll from the
     * inflated view, so those fields must not be private.
     */
    public  static  class  HuaZhanHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.template_image)
        ImageView templateImage;
        @BindView(R.id.viewAll)
        RelativeLayout viewAll;

        HuaZhanHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
