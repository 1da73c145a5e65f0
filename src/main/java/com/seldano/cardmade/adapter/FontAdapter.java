/*
 * Lists fonts and lets the user download one or pick a downloaded one as the font in use, whose
 * URL is kept in shared preferences under "url". onBindViewHolder derives each row's status from
 * that saved URL through DownloadUtil, labels the button and records it in downloadBts by
 * position. A click on a status-0 row calls downloadFont, which shows a progress dialog and starts
 * the download. The listener's callbacks only post messages to handler, which updates the dialog
 * and, on success, saves the URL and relabels every recorded button. progressDialog is shared
 * between downloadFont and handler.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.FontInfo;
import com.seldano.cardmade.util.DownloadUtil;
import com.seldano.cardmade.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

/*
* 字体管理Adapter，用 download OnClick 来更换，判断文件是否下载完了，然后 onBindViewHolder 显示 downloadBts.put(position, holder.download);
* */
public class FontAdapter extends RecyclerView.Adapter{
  /**
   * Set by downloadFont and read by handler for the progress text and for dismissal, so handler
   * messages assume a download has been started.
   */
  private  SweetAlertDialog  progressDialog;
  private LayoutInflater mLayoutInflater;
  private Context context;
  private ArrayList<FontInfo> infos;
  SharedPreferencesUtil sharedPreferencesUtil;
  private DownloadUtil downloadUtil;
  /**
   * Button of each bound row keyed by adapter position, so handler can relabel rows right after a
   * download without waiting for a rebind. Binding a position again overwrites its entry.
   */
  private  HashMap<Integer, TextView> downloadBts = new HashMap<Integer, TextView>();
  public FontAdapter(Context context, ArrayList<FontInfo> infos) {
    super();
    mLayoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.infos = infos;
    this.downloadUtil = DownloadUtil.get();
    this.sharedPreferencesUtil = new SharedPreferencesUtil(context);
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
    return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_font, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final  int position) {
    final HuaZhanHolder holder= (HuaZhanHolder) viewHolder;
    final FontInfo info = infos.get(position);
    // Status is recomputed from the saved URL on every bind, so a status set by a click or by
    // handler only lasts until the row is bound again.
    final String  saveUrl = (String) sharedPreferencesUtil.getSharedPreference("url","");
    info.statusType =downloadUtil.getFileStatusType(info.getFontUrl().getUrl(), saveUrl);
    Log.d("FontAdapter","saveUrl:"+saveUrl+",url:"+info.getFontUrl().getUrl());
    Log.d("FontAdapter","position:"+position+",statusType:"+info.statusType);
    holder.title.setText(info.getTitle());
   /*
   * 0 未下载 1 下载了 2 在使用
   * */

    switch (info.statusType){
      case 0:
        holder.download.setText("下载");
        break;
      case 1:
        holder.download.setText("已下载");
        break;
      case 2:
        holder.download.setText("正在使用");
        break;
    }
    // The tag carries the position into the click listener, and the same button is recorded for
    // handler.
    holder.download.setTag(position);
    downloadBts.put(position, holder.download);


    holder.download.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {

        // Position comes from the tag, while the status switched on below is read from the info
        // captured when this row was bound.
        int clickPosition = (int) v.getTag();
        switch ( info.statusType){
          case 0:
            downloadFont(clickPosition);
            break;
          case 1:
            holder.download.setText("正在使用");
            // Saving this row's URL makes it the font in use; notifyDataSetChanged then rebinds
            // every row so each status is recomputed against the new saved URL.
            sharedPreferencesUtil.put("url", infos.get(clickPosition).getFontUrl().getUrl());

            notifyDataSetChanged();
            Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
            break;
          case 2:
            Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
            holder.download.setText("正在使用");
            break;
        }
      }
    });
  }

  /**
   * Shows a progress dialog and downloads the font at position. Each listener callback turns into
   * a Message for handler (what 0 success with the font and position, 1 progress in arg1, 2
   * failure) rather than touching views itself.
   */
  private  void downloadFont(final int position ){
    progressDialog=   new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)    ;
    progressDialog.setTitle("请稍后");
    progressDialog.setContentText("正在下载中...");
    progressDialog.show();


    final FontInfo  info = infos.get(position);
    String url = info.getFontUrl().getUrl();




    // 开始下载
    downloadUtil.download(url,  new DownloadUtil.OnDownloadListener() {
           /**
            * 下载成功
            */
           @Override
           public void onDownloadSuccess() {
             //通知直接更新UI
             Message message = handler.obtainMessage();
             // The font and its position ride along so handler can save its URL and mark that row
             // in use.
             message.obj=info;
             message.arg1=position;
             message.what=0;

             handler.sendMessage(message);

           }
           /**
            * @param progress
            * 下载进度
            */
           @Override
           public void onDownloading(int progress) {
             //若不需要更新进度，此方法删除即可
             Log.d("FontAdapter", "progress:" + progress);
             Message message = handler.obtainMessage();
             message.what = 1;
             message.arg1 =progress;
             handler.sendMessage(message);
           }
           /**
            * 下载异常
            */
           @Override
           public void onDownloadFailed() {
             //通知直接更新UI
             Message message = handler.obtainMessage();
             message.what = 2;
             handler.sendMessage(message);
           }
         }
    );

  }
  /**
   * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
   * adapter and handleMessage runs there, where it updates views and the dialog.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      super.handleMessage(message);

      switch (message.what) {
        case 0:
          progressDialog.dismissWithAnimation();
          FontInfo info = (FontInfo) message.obj;//获取Object参数
          int position = message.arg1;
          // The downloaded font becomes the one in use, the same as tapping an already downloaded
          // row.
          sharedPreferencesUtil.put("url", info.getFontUrl().getUrl());

          info.statusType = 2;
          // Walks positions 0 to downloadBts.size()-1: the downloaded position becomes 2, any
          // other becomes 1 unless it was 0. Example: statuses [2,0,1] with position 1 downloaded
          // give [1,2,1].
          for(int i = 0; i < downloadBts.size(); i++) {
            FontInfo fontInfo = infos.get(i);
            int  statusType =fontInfo.statusType;
            if(i==position){
              downloadBts.get(i).setText("正在使用");
              fontInfo.statusType = 2;
            }else{
              if(statusType==0){
                downloadBts.get(i).setText("下载");
                fontInfo.statusType = 0;
              }else{
                downloadBts.get(i).setText("已下载");
                fontInfo.statusType = 1;
              }
            }
            Log.d("FontAdapter", "type:"+statusType+",position:"+i);
          }
          // Rebinds all rows, recomputing each status against the saved URL.
          notifyDataSetChanged();


          Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
          Log.d("FontAdapter", "onDownloadSuccess");
          break;
        case 1:
          int progress = message.arg1;
          // The progress value from onDownloading is shown as is, followed by KB.
          progressDialog.setContentText("已下载: " + progress + " KB");
          break;
        case 2:
          // On failure only the dialog closes; no status or saved URL changes.
          progressDialog.dismissWithAnimation();
          Toast.makeText(context, "下载出现问题", Toast.LENGTH_SHORT).show();
          break;
      }
    }
  };

  /**
   * Row holder whose fields ButterKnife.bind fills from the ids in adapter_font.
   */
  public static class HuaZhanHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.viewAll)
    RelativeLayout viewAll;
    HuaZhanHolder( View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
