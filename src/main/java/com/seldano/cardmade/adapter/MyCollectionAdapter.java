/*
 * Lists saved image files by path with a thumbnail and opens the tapped file in another app. Each
 * row's viewAll is tagged with its path. The click listener builds an Intent from that tag, using
 * a FileProvider content URI with a read grant on API 19 and above.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.util.GlideRoundTransform;

import java.io.File;
import java.util.ArrayList;

public class MyCollectionAdapter extends RecyclerView.Adapter{

  private Context context;



  private ArrayList<String> infos;


  private LayoutInflater mLayoutInflater;



  RequestOptions myOptions ;
  public MyCollectionAdapter(Context context, ArrayList<String> infos) {
    super();
    mLayoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.infos = infos;

    // Center crop followed by GlideRoundTransform, built once in the constructor.
    myOptions = new RequestOptions()
        .centerCrop()
        .transform(new GlideRoundTransform(context, 10));

  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public int getItemCount() {
    return infos.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_mycollection, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final  int position) {
    final HuaZhanHolder holder= (HuaZhanHolder) viewHolder;
    String path = infos.get(position);
    // The stored path string goes straight to Glide as the load source.
    Glide.with(context).load(path).into(holder.templateImage);
    // The path tag set below replaces this position tag, and the listener reads the path.
    holder.viewAll.setTag(position);

    holder.template_sub_title.setText("存放路径：" + path);


    holder.viewAll.setTag(path);
    holder.viewAll.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        String filePath = (String) view.getTag();

        Intent intent = new Intent();
        File file = new File(filePath);

        if (Build.VERSION.SDK_INT < 19) {
          intent.setAction(Intent.ACTION_GET_CONTENT);
          intent.setType("image/*");
        } else {
          intent = new Intent(Intent.ACTION_VIEW);
          //通过FileProvider获取图片的Uri
          Uri imgUri = FileProvider.getUriForFile
              ( context, "com.seldano.tupianbianjichuli.provider", file);
          Log.i("tag", "image uri:" + imgUri.toString());
          intent.setDataAndType(imgUri, "image/*");
          // Without this grant the receiving app cannot open the content URI.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }

        context.startActivity(intent);

      }
    });
  }
  /**
   * Row holder whose fields ButterKnife.bind fills from the ids in adapter_mycollection.
   */
  public static class HuaZhanHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.template_image)
    ImageView templateImage;
    @BindView(R.id.viewAll)
    RelativeLayout viewAll;
    @BindView(R.id.template_sub_title)
    TextView template_sub_title;
    HuaZhanHolder( View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
