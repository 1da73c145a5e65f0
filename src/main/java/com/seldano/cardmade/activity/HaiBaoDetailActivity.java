/*
 * Shows the detail screen of one poster template and starts editing from it. The data comes from
 * Intent extras (initData), or from a Bmob query by objectId when the "from" extra is
 * "collection", with a progress dialog shown while it runs. Both routes fill the same fields and
 * then call initView, which sets the title, loads imageTwoUrl into the card with a progress ring
 * and shows the use count. The top-right button toggles a favourite in the "shoucang" preferences,
 * keyed by id. The start button raises the stored use count by 3 on the backend and opens
 * DiyEditImageActivity with imageTwoUrl and makeUrl.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.HaiBaoInfo;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.jaydenxiao.guider.HighLightGuideView;
import com.sunfusheng.glideimageview.GlideImageView;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

import java.util.List;

public class HaiBaoDetailActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.card_front)
    GlideImageView cardFrontIV;
    @BindView(R.id.user_number)
    TextView userNumberTV;
    @BindView(R.id.start_made)
    Button startMadeBT;
    @BindView(R.id.user_guide)
    TextView userGuide;
    @BindView(R.id.progressView)
    CircleProgressView progressView;

    /**
     * Template fields are written by initData or initCollection and read by initView, the
     * favourite toggle and toAddUserNumber; on the collection route they stay null until the query
     * succeeds.
     */
    private String title;
    private String imageOneUrl;
    private String imageTwoUrl;
    private String userNumber;
    private String makeUrl;
    private String type;
    private String id;
    private boolean visible;
    private boolean isHot;
    private boolean isBanner;
    private boolean isJingxuan;
    /**
     * Favourites store: each key is a template id, and its value is the detail image URL saved
     * when the item was starred.
     */
    SharedPreferencesUtil sharedPreferencesUtil1;
    /**
     * Created only on the collection route; the callback in initCollection dismisses it.
     */
    SweetAlertDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        ButterKnife.bind(this);
        // Calling equals on the constant keeps a missing "from" extra from throwing.
        if("collection".equals(getIntent().getStringExtra("from"))) {
            progress = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
            progress.setTitle("提示：");
            progress.setContentText("正在加载中...");
            progress.show();
            // id is read before the query starts, so the favourite icon below can be set right
            // away without waiting for the reply.
            id = getIntent().getStringExtra("id");
            initCollection();
        }else {
            initData();
            initView();
        }
        setImageViewWidth();

        final SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // The key is written right after the guide is shown, so the highlight over the start
        // button appears only on the first visit.
        if(!sharedPreferencesUtil.contain("startmake")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(startMadeBT, R.mipmap.start_make)
                    .setHighLightStyle(2)
                    .show();
            sharedPreferencesUtil.put("startmake","xx");
        }

        sharedPreferencesUtil1 = new SharedPreferencesUtil(this,"shoucang");
        rightBtn.setVisibility(View.VISIBLE);
        if(sharedPreferencesUtil1.contain(id)){
            rightBtn.setImageResource(R.mipmap.collection_fill);
        }else {
            rightBtn.setImageResource(R.mipmap.collection);
        }
    }

    /**
     * Fetches the template whose objectId equals id. On a non-empty result the first row fills the
     * fields and initView runs. On an error or an empty list an error dialog opens, carrying the
     * exception message if there is one, and its retry button calls this method again.
     */
    private void initCollection() {
        BmobQuery<HaiBaoInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("objectId",id);
        bmobQuery.findObjects(new FindListener<HaiBaoInfo>() {
            @Override
            public void done(List<HaiBaoInfo> list, BmobException e) {
                progress.dismissWithAnimation();
                if (e==null&&list!=null&&list.size()>0) {
                    HaiBaoInfo item = list.get(0);

                    title = item.getTitle();
                    // As in the list, a missing temp, detail or make URL is kept as an empty string.
                    imageOneUrl = item.getTempUrl()!=null ? item.getTempUrl().getUrl() : "";
                    imageTwoUrl = item.getDetaliUrl()!=null ? item.getDetaliUrl().getUrl() : "";
                    // The count is kept as text, the same form the Intent route delivers;
                    // toAddUserNumber parses it back to an int.
                    userNumber = item.getUserNumber() + "";
                    makeUrl = item.getMakeUrl()!=null ? item.getMakeUrl().getUrl() : "";
                    visible = item.isVisible();
                    isHot = item.isHot();
                    isBanner = item.isBanner();
                    isJingxuan = item.isJingxuan();

                    initView();
                }else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(HaiBaoDetailActivity.this,SweetAlertDialog.ERROR_TYPE);
                    if (e != null) {
                        sweetAlertDialog.setContentText(e.getMessage());
                    }
                    sweetAlertDialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            initCollection();
                        }
                    });
                    sweetAlertDialog.show();
                }
            }
        });
    }

    private void setImageViewWidth() {
        // Card width is 92% of the screen and height is 5/3 of that, in integer pixels: a 1080 px
        // screen gives 993 wide and 1655 high. The cast requires the card to sit in a
        // RelativeLayout.
        int width = (int) ((Utils.getScreenWidth(this)) * 0.92F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardFrontIV.getLayoutParams();
        params.width = width;
        params.height = width * 5 / 3;
        cardFrontIV.setLayoutParams(params);
    }

    private void initView() {
        titleTV.setText(title);
        // The theme colour is the placeholder while the image loads, and centerCrop fills the
        // fixed 3:5 frame.
        RequestOptions requestOptions = cardFrontIV
                .requestOptions(R.color.theme_shuluo)
                .centerCrop();
        cardFrontIV.load(imageTwoUrl,requestOptions)
                .listener(new OnGlideImageViewListener() {
                    @Override
                    public void onProgress(int percent, boolean isComplete, GlideException e) {
                        // The ring follows the load percentage and is hidden once Glide reports
                        // completion.
                        progressView.setProgress(percent);
                        progressView.setVisibility(isComplete ? View.GONE : View.VISIBLE);
                    }
                });
        userNumberTV.setText(userNumber + "人使用过");
    }

    /**
     * Reads the fields from extras. The four flags default to true when absent, and
     * toAddUserNumber later sends them to the backend.
     */
    private void initData() {
        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        imageOneUrl = intent.getStringExtra("imageOneUrl");
        imageTwoUrl = intent.getStringExtra("imageTwoUrl");
        userNumber = intent.getStringExtra("userNumber");
        makeUrl = intent.getStringExtra("makeUrl");
        type = intent.getStringExtra("type");
        visible = intent.getBooleanExtra("visible",true);
        isHot = intent.getBooleanExtra("isHot",true);
        isBanner = intent.getBooleanExtra("isBanner",true);
        isJingxuan = intent.getBooleanExtra("isJingxuan",true);
    }

    @OnClick({R.id.back, R.id.right_btn, R.id.start_made,R.id.user_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                // A new id is stored with imageTwoUrl as its value and the icon is filled; an
                // existing id is removed and the icon is cleared.
                if (!sharedPreferencesUtil1.contain(id)){
                    rightBtn.setImageResource(R.mipmap.collection_fill);
                    sharedPreferencesUtil1.put(id,imageTwoUrl);
                }else {
                    rightBtn.setImageResource(R.mipmap.collection);
                    sharedPreferencesUtil1.remove(id);
                }
                break;
            case R.id.start_made:
                // Nothing is loaded yet when the favourites lookup failed or is still pending.
                if (userNumber == null) {
                    break;
                }
                // The count update starts without waiting for its reply, so the editor opens even
                // if the update fails.
                toAddUserNumber();
                Intent intent = new Intent(this, DiyEditImageActivity.class);
                intent.putExtra("imageTwoUrl", imageTwoUrl);
                intent.putExtra("makeUrl", makeUrl);
                startActivity(intent);
                break;
            case R.id.user_guide:
                startActivity(new Intent(HaiBaoDetailActivity.this,HtmlDetailActivity.class));
                break;
        }
    }

    //该模板使用人数+3
    private void toAddUserNumber() {
        // Builds a new HaiBaoInfo carrying the count plus 3 ("12" becomes 15) and the four flags
        // as loaded, then updates the row with this id; the update result is ignored.
        HaiBaoInfo haiBaoInfo = new HaiBaoInfo();
        haiBaoInfo.setUserNumber(Integer.parseInt(userNumber) + 3);
        haiBaoInfo.setVisible(visible);
        haiBaoInfo.setBanner(isBanner);
        haiBaoInfo.setJingxuan(isJingxuan);
        haiBaoInfo.setHot(isHot);
        haiBaoInfo.update(id, new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }
}
