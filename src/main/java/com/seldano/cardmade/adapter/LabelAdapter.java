/*
 * Shows watermark labels as image and title rows and returns the chosen label's URL to the screen
 * that opened the hosting Activity. Tapping a row puts its URL in an Intent, sets it as the
 * Activity's result with code 200 and finishes the Activity. The click handler casts context to
 * Activity, so the adapter must be built with an Activity.
 */
package com.seldano.cardmade.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.ShuiyinLabelInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelAdapter  extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
  private String appUrl;
  private Context context;
  private ArrayList<ShuiyinLabelInfo> infos;
  private HashMap<Integer, SeekBar> seekbars = new HashMap<Integer, SeekBar>();
  int count = 0;
  public LabelAdapter(ArrayList<ShuiyinLabelInfo> infos, Context context) {
    this.infos = infos;
    this.context = context;
    initOptions();
  }
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with a null parent means the layout_ attributes on the row's root element are not
    // applied.
    View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_label, null);
    ViewHolder holder = new ViewHolder(itemView);
    return holder;
  }
  @Override
  public void onBindViewHolder(ViewHolder viewHolder, final int position) {
    if (viewHolder instanceof ViewHolder) {
      final ShuiyinLabelInfo info = infos.get(position);
      Glide.with(context).load(info.getUrl().getUrl()).into(viewHolder.myImageShow);
      viewHolder.title.setText(info.getTitle());
      // The click listener reads the position from this tag and looks the label up again.
      viewHolder.viewAll.setTag(position);
      viewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int position = (int) view.getTag();
          ShuiyinLabelInfo info =infos.get(position);
          Intent intent=new Intent();
          // The caller receives this URL under key "url" with result code 200 once the Activity
          // finishes.
          intent.putExtra("url",info.getUrl().getUrl());
          ((Activity) context).setResult(200, intent);
          ((Activity) context).finish();
        }
      });
    }
  }
  @Override
  public int getItemCount() {
    return infos.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.my_image_show)
    ImageView myImageShow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewAll)
    RelativeLayout viewAll;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * ITEM 布局
   */

  public enum ITEM_TYPE {
    ITEM_TYPE_HEADER,
    ITEM_TYPE_CONTENT
  }
  @Override
  public int getItemViewType(int position) {
    // Every position reports ITEM_TYPE_CONTENT, so onCreateViewHolder always builds the same row
    // and ITEM_TYPE_HEADER is never returned.
    return ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
  }
  /**
   * Called once from the constructor; its body is empty.
   */
  void initOptions() {


  }
}
