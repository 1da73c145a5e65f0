/*
 * Shows a two-column grid of poster templates fetched from Bmob in pages of ten, newest first.
 * onCreate shows a wait dialog and requests the first page. The scroll listener requests the next
 * page when the user scrolls down near the end. Each page's records get their JSON layer data
 * parsed into LayerInfo lists and are appended to the list shared with PosterAdapter. The
 * isLoadingMore flag stops overlapping requests and ends paging once a short page arrives.
 */
package com.seldano.tupianbianjichuli.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.adapter.PosterAdapter;
import com.seldano.tupianbianjichuli.bean.LayerInfo;
import com.seldano.tupianbianjichuli.bean.PosterInfo;
import com.seldano.tupianbianjichuli.databinding.ActivityPosterBinding;
import com.seldano.tupianbianjichuli.utlis.DividerGridItemDecoration;
import com.seldano.tupianbianjichuli.utlis.Utils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class PosterActivity extends AppCompatActivity {

    private ActivityPosterBinding binding;
    private PosterAdapter adapter;
    private Gson gson;
    /**
     * Gate for paging: true means another page may be requested. The scroll listener clears it
     * before starting a request, and done() sets it back to true only when a full page came back.
     */
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;

    /**
     * Backing list shared with PosterAdapter by reference. Pages are only ever appended here, in
     * arrival order.
     */
    private ArrayList<PosterInfo> infos = new ArrayList<>();
    private int countResume = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.first.title.setText("海报拼图");
        // Two columns, so each row holds two posters.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        DividerGridItemDecoration dividerItemDecoration = new DividerGridItemDecoration(this,
                Utils.dip2px(this, 10F), 15, true);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new PosterAdapter(this, infos);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                int itemCount = gridLayoutManager.getItemCount();
                // Fires only while scrolling down with one of the last four items visible.
                // Example: with 10 items loaded, itemCount is 10, so reaching position 6 or later
                // triggers a request.
                if (lastVisibleItemPosition >= itemCount - 4 && dy > 0) {
                    Log.d("RingIngActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("RingIngActivity", "loading more....");
                        // skip is the current item count, so with 10 loaded the query asks for
                        // records 11 to 20.
                        initData(false, itemCount, 10);
                    }
                }
            }
        });
        // Must exist before the first done() callback, which uses it to parse every record.
        gson = new Gson();
        showDialogLoading("正在加载中...");
        // First page of 10; the wait dialog shown just above is hidden in done().
        initData(true, 0, 10);
        initBackClick();
    }

    private void initBackClick() {
        binding.first.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData(boolean isFirst, int skip, int selectCount) {
        BmobQuery<PosterInfo> query = new BmobQuery<>();
        query.setLimit(selectCount);
        query.setSkip(skip);
        // The leading minus sorts by creation time descending, so skip counts from the newest
        // poster.
        query.order("-createdAt");
        query.findObjects(new FindListener<PosterInfo>() {
            @Override
            public void done(List<PosterInfo> list, BmobException e) {
                if (e == null && list != null && list.size() > 0) {
                    for (PosterInfo info : list) {
                        // Each record stores its layer layout as a JSON string. Gson turns it into
                        // List<LayerInfo> so the structured points travel with the PosterInfo.
                        info.setLayerInfos(gson.fromJson(info.getPointsString(),
                                new TypeToken<List<LayerInfo>>() {
                                }.getType()));
                        PosterActivity.this.infos.add(info);
                    }

                    // Example: asking for 10 and getting 7 means the end was reached, so no
                    // further page is requested. Exactly 10 leaves paging on.
                    if (list.size() < selectCount) {
                        isLoadingMore = false;
                    } else {
                        isLoadingMore = true;
                    }
                    // Redraws the whole grid after the new items were appended.
                    adapter.notifyDataSetChanged();
                    hideDialogLoading();
                } else {
                    // On a failed or empty first load this closes the wait dialog and returns
                    // early with no error shown.
                    hideDialogLoading();
                    // A failed page lets the next scroll ask again; an empty later page leaves
                    // isLoadingMore false, so paging stops after showing the error.
                    isLoadingMore = e != null;
                    if (isFirst) {
                        return;
                    }
                    MessageDialog.build()
                            .setTitle(getString(R.string.tips))
                            .setMessage(getString(R.string.loading_error))
                            .setOkButton(getString(R.string.confirm)).show();
                }
            }
        });
    }

    /**
     * Thin wrapper over WaitDialog; onCreate calls it before the first request.
     */
    public void showDialogLoading(String message) {
        WaitDialog.show(message);
    }

    /**
     * Called from done() on both success and failure, so the dialog from onCreate always closes.
     */
    public void hideDialogLoading() {
        WaitDialog.dismiss();
    }
}
