/*
 * Shows ImageBg thumbnails in a RecyclerView, each sized to a fifth of the screen in both
 * directions. Each is loaded from the item's temp background URL with the rounded-corner options
 * built once in the constructor. Clicking a row loads that item's full background URL straight
 * into the PhotoEditorView's source image, without those options.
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
import com.seldano.cardmade.bean.ImageBg;
import com.seldano.cardmade.util.GlideRoundTransform;
import com.seldano.cardmade.util.Utils;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.List;

public class DialogBgAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<ImageBg> infos;
    public int screenHeight;
    public int screenWidth;
    /**
     * Editor whose source ImageView receives the chosen background when a row is clicked.
     */
    PhotoEditorView mPhotoEditorView;
    RequestOptions myOptions;
    public DialogBgAdapter (Context context, List<ImageBg> infos, PhotoEditorView mPhotoEditorView) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        // Center crop and rounded corners for each thumbnail load in onBindViewHolder.
        this.myOptions = new RequestOptions()
                                        .centerCrop()
                                        .transform(new GlideRoundTransform(context, 10));
        this.mPhotoEditorView = mPhotoEditorView;
        screenHeight  = Utils.getScreenHeight(context);
        screenWidth = Utils.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_long_splicing, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        // One layout serves all rows, so a single view type is reported.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder huaZhan = (HuaZhanHolder) holder;
        ImageBg item = infos.get(position);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) huaZhan.templateImage.getLayoutParams();
        // Example: a 1080x1920 screen gives 216x384 px thumbnails; the size depends only on the
        // screen, not on the image.
        layoutParams.width = screenWidth/5 ;
        layoutParams.height = screenHeight/5 ;

        // Small side and bottom gaps between thumbnails; the top margin keeps whatever the layout
        // set.
        layoutParams.bottomMargin = 3;
        layoutParams.rightMargin  = 1;
        layoutParams.leftMargin    =  1;
        layoutParams.bottomMargin = 3;
        huaZhan.templateImage.setLayoutParams(layoutParams);
        Glide.with(context).load(item.getTempBgUrl().getUrl()).apply(myOptions).into(huaZhan.templateImage);
        // Position stored on the row so the click handler below can find the item.
        huaZhan.viewAll.setTag(position);
        huaZhan.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position back from the tag written on the latest bind, so a recycled
                // row opens the item it now shows.
                int position = (int) view.getTag();
                // Loads the full background URL, not the thumbnail URL, with no crop or rounding,
                // into the editor's source view.
                Glide.with(context).load(infos.get(position).getBgUrl().getUrl()).into(mPhotoEditorView.getSource());
            }
        });
    }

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
