/*
 * Shows a list of PosterInfo records as a two-column grid of thumbnail cards, and opens
 * PosterDetailActivity with the chosen record's data when a card is tapped. The constructor works
 * out one fixed card size from the screen width, and onCreateViewHolder gives that size to every
 * card's image. Binding loads the thumbnail with Glide using shared center-crop options, sets the
 * VIP label and stores the position on the card for the click listener. The adapter also has a
 * dialog that, when confirmed, asks the host activity for storage read and write permissions.
 */
package com.seldano.tupianbianjichuli.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.activity.PosterDetailActivity;
import com.seldano.tupianbianjichuli.bean.PosterInfo;
import com.seldano.tupianbianjichuli.ui.view.LabelImageView;
import com.seldano.tupianbianjichuli.utlis.Utils;

import java.util.ArrayList;

public class PosterAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;

    /**
     * Held as an Activity rather than a plain Context because startActivity and
     * ActivityCompat.requestPermissions are called on it below.
     */
    private Activity context;
    /**
     * Pixel sizes set once in the constructor; width and heigh are the thumbnail size given to
     * every card.
     */
    private int margin, width, heigh;

    private ArrayList<PosterInfo> infos;
    /**
     * Controls whether VIP flags survive binding; while it is false, onBindViewHolder clears the
     * flag of each item it binds.
     */
    private boolean isAds;

    /**
     * Shared Glide options: the wh colour shows until the image arrives, then the image is
     * center-cropped to fill the fixed card size.
     */
    RequestOptions options;

    public PosterAdapter(Activity context, ArrayList<PosterInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;

        margin = Utils.dip2px(context, 5);

        // Half the screen minus four margins; for example, a 1080 px screen with a 10 px margin
        // gives 540 - 40 = 500 px wide and, on the next line, 750 px tall, a 2:3 card.
        width = (int) (Utils.getScreenWidth(context) / 2f - margin * 4);
        heigh = (int) (width*1.5f);

        Log.d("PosterAdapter","margin:"+margin);
        Log.d("PosterAdapter","width:"+width);

        options = new RequestOptions()
                .placeholder(R.color.wh)
                .centerCrop();
    }


    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_poster, parent, false);
        HuaZhanHolder holder = new HuaZhanHolder(view);
        // New RelativeLayout params replace the size from the XML layout, so the image must sit
        // inside a RelativeLayout; doing this once per holder is enough because width and heigh
        // never change after construction.
        holder.templateImage.setLayoutParams(new RelativeLayout.LayoutParams(width, heigh));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 画面双列
        HuaZhanHolder huaZhanHolder = (HuaZhanHolder) holder;
        PosterInfo info = infos.get(position);


        // Stays empty when the record has no thumbnail file, and that empty string is what Glide
        // is then asked to load.
        String url = "";
        if (info.getThumbUrl() != null) {
            url = info.getThumbUrl().getUrl();
        }

        // Clears the flag on the PosterInfo object held in the list, so the change lasts beyond
        // this bind and the later click also sends vip as false.
        if (!isAds) {
            info.setVip(false);
        }

        //VIP标签显示
        if (info.isVip()) {
            huaZhanHolder.templateImage.setLabelVisual(true);
        } else {
            huaZhanHolder.templateImage.setLabelVisual(false);
        }

        Glide.with(context).load(url).apply(options).into(huaZhanHolder.templateImage);

        // The position is stored as a tag so the listener reads the value from the most recent
        // bind.
        huaZhanHolder.viewAll.setTag(position);
        huaZhanHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                PosterInfo info = infos.get(position);
                Intent i = new Intent(context, PosterDetailActivity.class);
                // These extra keys are what PosterDetailActivity has to read; the thumbnail URL
                // falls back to an empty string when there is no file.
                i.putExtra("detailUrl", info.getDetailUrl().getUrl());
                i.putExtra("photonumber", info.getNumber());
                i.putExtra("thumbUrl", info.getThumbUrl() == null ? "" : info.getThumbUrl().getUrl());
                i.putExtra("vip", info.isVip());
                i.putExtra("layerInfos",info.getLayerInfos());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is reported.
        return 0;
    }

    /**
     * Caches the card's root layout, which is the click target, and its labelled image, so binding
     * needs no findViewById calls.
     */
    public static class HuaZhanHolder extends RecyclerView.ViewHolder {
        RelativeLayout viewAll;
        LabelImageView templateImage;

        HuaZhanHolder(View view) {
            super(view);
            templateImage = view.findViewById(R.id.template_image);
            viewAll = view.findViewById(R.id.viewAll);
        }
    }

    /**
     * 显示权限提示Dialog
     *
     * @param type
     */
    public void showPermissionDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permission_dialog);
        builder.setMessage(R.string.permission_msg);

        //为builder设置点击事件
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The dialog's type argument becomes the permission request code, and the dialog
                // is then dismissed; the No button only dismisses.
                processPermission(type);
                arg0.cancel();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        builder.show();
    }

    /**
     * 权限处理
     *
     * @param type
     */
    public void processPermission(int type) {
        // The answer arrives later in the host activity's onRequestPermissionsResult with type as
        // the request code; the toast below shows at once, before the user has answered.
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, type);
        Toast.makeText(context, R.string.permission_request, Toast.LENGTH_SHORT).show();
    }
}
