/*
 * Lists card templates stored in Bmob, newest first and ten at a time, in a RecyclerView. Its
 * adapter shares the infos list, so each fetched page is appended to infos and the adapter is told
 * to redraw. initView wires the list, starts the first page and asks for storage permission.
 * Scrolling to the last row asks for the next page, gated by isLoadingMore. The back key does not
 * close the screen directly; it opens a dialog whose buttons rate the app, cancel, or finish.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.TemplateAdapter;
import com.seldano.cardmade.bean.TemplateInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends BaseActivity{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    private TemplateAdapter adapter;
    /**
     * True while another page may be requested. It is set false on a page-end scroll and set back
     * when a non-empty page arrives, so paging stops once a page comes back empty.
     */
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;
    private ArrayList<TemplateInfo> infos = new ArrayList<>();
    private int countResume = 0;
    @Override
    public void initView() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Hidden by the first query's callback, on success and on failure alike.
        showDialogLoading("正在加载...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TemplateAdapter(this, infos);
        recyclerView.setAdapter(adapter);

        // A page is requested only when the last item is visible and the list moves down (dy > 0).
        // With 10 rows loaded, last visible index 9 meets 9 >= 10 - 1 and asks for skip 10, limit
        // 10.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePostion  = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                if (lastVisiblePostion >= itemCount-1) {
                    if (dy > 0) { //向下滚动
                        Log.d("RingIngActivity", "loading more...."+isLoadingMore);
                        if (isLoadingMore) {
                            // Cleared before the request so that further scroll events during the
                            // wait send no duplicate query.
                            isLoadingMore = false;
                            Log.d("RingIngActivity", "loading more....");
                            initData(false,itemCount,10);
                        }
                    }
                }
            }
        });

        // First page: skip 0, limit 10.
        initData(false,0,10);

        checkPermisson();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * start is the number of rows to skip, and end is used as the page size, not an end index:
     * initData(false, 20, 10) asks for rows 20 to 29 in newest-first order.
     */
    private void initData(boolean isRefresh, int start, int end) {

        BmobQuery<TemplateInfo> query = new BmobQuery<>();
        query.setLimit(end);
        query.setSkip(start);
        query.order("-createdAt");
        query.findObjects(new FindListener<TemplateInfo>() {
            @Override
            public void done(List<TemplateInfo> list, BmobException e) {
                hideDialogLoading();
                if(e == null){
                    // A null or empty list adds nothing and skips the adapter refresh.
                    if(list!=null && list.size()>0){
                        infos.addAll(list);
                        adapter.notifyDataSetChanged();
                        isLoadingMore = true;
                    }
                }
                else{
                      // On failure isLoadingMore stays false, so scrolling sends no more queries
                      // until a retry succeeds.
                      SweetAlertDialog dialog = new SweetAlertDialog(TemplateActivity.this,SweetAlertDialog.ERROR_TYPE);
                      dialog.setContentText(e.getMessage());
                      dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                          @Override
                          public void onClick(SweetAlertDialog sweetAlertDialog) {
                              sweetAlertDialog.dismissWithAnimation();
                              // Retry resumes after the rows already shown, so none appear twice.
                              initData(false,infos.size(),10);
                          }
                      });
                      dialog.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open until the dialog's
        // neutral button finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showHaopingDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showHaopingDialog(){
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitle("提示");
        pDialog.setContentText("您确定退出吗？");
        pDialog.setConfirmButton("去好评", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                try{
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                catch (Exception e){
                    Toast.makeText(TemplateActivity.this,"软件可能还没在相应应用商店上线，上线后再好评吧",Toast.LENGTH_SHORT).show();
                }

            }
        });
        pDialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setNeutralButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                TemplateActivity.this.finish();
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.show();
    }
    @Override
    public String getBarTitle() {
        return "名片模板";
    }

    @Override
    public boolean isback() {
        return false;
    }

    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_template;
    }

    @Override
    public boolean isProgress() {
        return false;
    }
    /**
     * Requests both storage permissions together under request code 1 if either is missing; when
     * both are already granted, no request is sent.
     */
    void checkPermisson(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers no results
        if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED||grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            // Indexes 0 and 1 follow the array order in checkPermisson, read then write; a denial
            // of either shows this single toast.
            Toast.makeText(TemplateActivity.this, "您拒绝了储存权限,部分功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }
}
