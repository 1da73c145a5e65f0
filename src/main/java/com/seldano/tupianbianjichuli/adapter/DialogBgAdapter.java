/*
 * Feeds the background picker row. Each ImageBg appears as a rounded, centre-cropped thumbnail
 * loaded from its tempBgUrl and sized to a fifth of the screen in each direction. Tapping a row
 * loads the full image from bgUrl with Glide and sets it as the StickerView's background. The list
 * and the StickerView both come from the caller and are kept by reference, so the caller can fill
 * the list later and notify this adapter.
 */
package com.seldano.tupianbianjichuli.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.bean.ImageBg;
import com.seldano.tupianbianjichuli.sticker.StickerView;
import com.seldano.tupianbianjichuli.utlis.GlideRoundTransform;
import com.seldano.tupianbianjichuli.utlis.Utils;

import java.util.List;

public class DialogBgAdapter extends RecyclerView.Adapter {
    private List<ImageBg> infos;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Built once in the constructor and reused for every thumbnail; the full-size load on click
     * does not apply it.
     */
    RequestOptions myOptions;

    /**
     * Target of every background choice made from this row.
     */
    private StickerView stickerView;
    /**
     * Screen size is read once at construction. It sets the thumbnail size and is also the
     * requested size of the full image load.
     */
    public int screenWidth;
    public int screenHeight;

    public DialogBgAdapter(
        Context context,
        List<ImageBg> infos,
        StickerView stickerView
    ) {
        this.mLayoutInflater = LayoutInflater.from(
            context
        );
        this.context = context;
        // The reference is stored, not copied, so items the caller adds later show after
        // notifyDataSetChanged.
        this.infos = infos;
        // Center crop and rounded corners for each thumbnail load in onBindViewHolder.
        myOptions = new RequestOptions(
        ).centerCrop(
        ).transform(
            new GlideRoundTransform(
                context,
                10
            )
        );
        this.stickerView = stickerView;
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

        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {

        //这里new的这个view一定要和onBindViewHolder中的强转保持一致，这里new的是哪个layout，后边就要强转成它的viewHolder，否则报错
        return new HuaZhanHolder(
            mLayoutInflater.inflate(
                R.layout.adapter_long_splicing,
                parent,
                false
            )
        );

    }

    @Override
    public void onBindViewHolder(
        @NonNull final RecyclerView.ViewHolder holder1,
        final int position
    ) {

        HuaZhanHolder holder = (HuaZhanHolder) holder1;
        final ImageBg info = infos.get(
            position
        );

        RelativeLayout.LayoutParams templateImageLayoutParams = (RelativeLayout.LayoutParams) holder.templateImage.getLayoutParams(
        );

//        把图片的宽度和高度分别设置成屏幕宽度和高度的1/5
        templateImageLayoutParams.width = screenWidth / 5;
        // Example: on a 1080 by 2340 pixel screen each thumbnail is 216 by 468 pixels. The margins
        // here are raw pixels, not dp.
        templateImageLayoutParams.height = screenHeight / 5;
        templateImageLayoutParams.bottomMargin = 3;
        templateImageLayoutParams.rightMargin = 1;
        templateImageLayoutParams.leftMargin = 1;
        templateImageLayoutParams.bottomMargin = 3;

        holder.templateImage.setLayoutParams(
            templateImageLayoutParams
        );

        // Loads the thumbnail URL, not the full image, with the shared round-corner options.
        Glide.with(
            context
        ).load(
            info.getTempBgUrl(
            ).getUrl(
            )
        ).apply(
            myOptions
        ).into(
            holder.templateImage
        );

        // The position is stored on the row view and read back in the click, so the listener uses
        // whatever tag the latest bind of this row wrote.
        holder.viewAll.setTag(
            position
        );
        holder.viewAll.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View v
                ) {

                    // This indexes infos at click time, so the list must not shrink between a bind
                    // and a click without the adapter being notified.
                    int position = (int) v.getTag(
                    );
                    //  根据url，使用glide加载原图
                    Glide.with(
                            context
                        ).asBitmap(
                        ).load(
                            infos.get(
                                position
                            ).getBgUrl(
                            ).getUrl(
                            )
                        ).into(
                            new CustomTarget<Bitmap>(
                                screenWidth, screenHeight
                            ) {
                                // The full image is requested with the screen width and height as
                                // target size before it is handed over here.
                                @Override
                                public void onResourceReady(
                                    @NonNull Bitmap resource,
                                    @Nullable Transition<? super Bitmap> transition
                                ) {

                                    // Replaces any solid colour or earlier image background on the
                                    // canvas.
                                    stickerView.setBackground(
                                        new BitmapDrawable(
                                            resource
                                        )
                                    );
                                }

                                @Override
                                public void onLoadCleared(
                                    @Nullable Drawable placeholder
                                ) {
                                }
                            }
                        );
                }
            }
        );

    }


    /**
     * Holds the two views of adapter_long_splicing: viewAll, the clickable row root, and
     * templateImage, whose RelativeLayout params are resized on every bind.
     */
    public static class HuaZhanHolder extends RecyclerView.ViewHolder {

        RelativeLayout viewAll;
        ImageView templateImage;

        HuaZhanHolder(
            View itemView
        ) {

            super(
                itemView
            );
            templateImage = itemView.findViewById(
                R.id.template_image
            );
            viewAll = itemView.findViewById(
                R.id.viewAll
            );
        }

    }

}
