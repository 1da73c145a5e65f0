/*
 * Shows poster templates as rows with title, usage count and thumbnail, and opens
 * HaiBaoDetailActivity for the tapped row. onBindViewHolder tags each row's viewAll with its
 * position. The click listener reads that tag back, looks up the HaiBaoInfo and copies its fields
 * into Intent extras for the detail screen.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.HaiBaoDetailActivity;
import com.seldano.cardmade.bean.HaiBaoInfo;

import java.util.ArrayList;

public class HaiBaoAdapter extends  RecyclerView.Adapter{
  private Context context;
  private ArrayList<HaiBaoInfo> infos;
  private LayoutInflater mLayoutInflater;
  public HaiBaoAdapter(Context context, ArrayList<HaiBaoInfo> infos) {
    super();
    mLayoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.infos = infos;


  }

  @Override
  public int getItemViewType(int position) {
    // Every row reports type 0, so onCreateViewHolder ignores viewType and always inflates
    // adapter_template.
    return 0;
  }

  @Override
  public int getItemCount() {
    return infos.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_template, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final  int position) {
    final HuaZhanHolder holder= (HuaZhanHolder) viewHolder;
    HaiBaoInfo info = infos.get(position);
    holder.templateTitle.setText(info.getTitle());
    holder.userNumber.setText(info.getUserNumber()+"人使用过");
    // getUrl is called only when the temp URL object is non-null; otherwise thumbUrl stays empty.
    String thumbUrl = "";
    if(info.getTempUrl()!=null)
      thumbUrl =  info.getTempUrl().getUrl();
    Glide.with(context).load(thumbUrl).into(holder.templateImage);
    // The listener takes the position from this tag at click time, not from the captured
    // parameter.
    holder.viewAll.setTag(position);
    holder.viewAll.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        int clickPosition = (int) view.getTag();
        HaiBaoInfo haiBaoInfo = infos.get(clickPosition);
        // The detail screen reads these extras by key, so renaming a key here needs the same
        // change where it is read. The user count goes as a String and the four flags as booleans.
        Intent intent = new Intent(context,HaiBaoDetailActivity.class);

        intent.putExtra("title", haiBaoInfo.getTitle());
        intent.putExtra("id", haiBaoInfo.getObjectId());
        // Like the thumbnail, a missing temp, detail or make URL is sent as an empty string.
        intent.putExtra("imageOneUrl",haiBaoInfo.getTempUrl()!=null ? haiBaoInfo.getTempUrl().getUrl() : "");


        intent.putExtra("imageTwoUrl",haiBaoInfo.getDetaliUrl()!=null ? haiBaoInfo.getDetaliUrl().getUrl() : "");
        intent.putExtra("makeUrl",haiBaoInfo.getMakeUrl()!=null ? haiBaoInfo.getMakeUrl().getUrl() : "");

        intent.putExtra("userNumber",String.valueOf(haiBaoInfo.getUserNumber()));
        intent.putExtra("category",haiBaoInfo.getCategory());
        intent.putExtra("visible",haiBaoInfo.isVisible());
        intent.putExtra("isHot",haiBaoInfo.isHot());
        intent.putExtra("isBanner",haiBaoInfo.isBanner());
        intent.putExtra("isJingxuan",haiBaoInfo.isJingxuan());



        context.startActivity(intent);

      }
    });
  }
  /**
   * Holder for one template row; ButterKnife.bind fills its fields from the ids in
   * adapter_template.
   */
  public static class HuaZhanHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.template_title)
    TextView templateTitle;
    @BindView(R.id.template_sub_title)
    TextView userNumber;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.template_image)
    ImageView templateImage;
    @BindView(R.id.viewAll)
    RelativeLayout viewAll;
    HuaZhanHolder( View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
