/*
 * Shows one card template's details, passed in as Intent extras: title, front and back images and
 * a usage count. onCreate reads the extras first because the image sizing and text filling that
 * follow use them, then shows a one-time guide over the start button. Tapping start raises the
 * template's usage count by 10 on Bmob and opens EditWenziHaibaoActivity, passing along the
 * incoming position extra.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.TemplateInfo;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.jaydenxiao.guider.HighLightGuideView;

public class TemplateDetailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.card_front)
    ImageView cardFrontIV;
    @BindView(R.id.card_back)
    ImageView cardBackIV;
    @BindView(R.id.user_number)
    TextView userNumberTV;
    @BindView(R.id.start_made)
    Button startMadeBT;

    private String title;
    private String id;
    private String imageOneUrl;
    private String imageTwoUrl;
    private String userNumber;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        ButterKnife.bind(this);

        initData();
        setImageViewWidth();
        initView();
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
        // Only the key's presence is checked, so the stored "xx" value is arbitrary, and the guide
        // does not show again while the key stays stored.
        if (!spUtil.contain("startmake")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(startMadeBT, R.mipmap.start_make)
                    .setHighLightStyle(2)            //高亮区域的样式
                    .show();
            spUtil.put("startmake", "xx");
        }
    }

    private void setImageViewWidth() {
        // Both cards get 85% of the screen width and a 0.6 height ratio. A 1080-pixel-wide screen
        // gives 918 by 550, because 918 * 0.6 = 550.8 is cut down by the int cast.
        int width = (int) (Utils.getScreenWidth(this) * 0.85f);
        // The cast needs each card's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardBackIV.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 0.6f);
        cardBackIV.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) cardFrontIV.getLayoutParams();
        params1.width = width;
        params1.height = (int) (width * 0.6f);
        cardFrontIV.setLayoutParams(params1);
    }

    private void initView() {
        titleTV.setText(title);

        Glide.with(this).load(imageOneUrl).into(cardFrontIV);
        Glide.with(this).load(imageTwoUrl).into(cardBackIV);
        userNumberTV.setText(userNumber + "人使用过");
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        imageOneUrl = intent.getStringExtra("imageOneUrl");
        imageTwoUrl = intent.getStringExtra("imageTwoUrl");
        userNumber = intent.getStringExtra("userNumber");
        type = intent.getStringExtra("type");
    }

    @OnClick({R.id.back, R.id.start_made})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_made:
                toAddUserNumber();
                Intent intent = new Intent(this, EditWenziHaibaoActivity.class);
                // Forwards the position extra this screen received, or 0 when it is absent.
                intent.putExtra("position",getIntent().getIntExtra("position",0));
                startActivity(intent);
                break;
        }
    }

    private void toAddUserNumber() {
        TemplateInfo info = new TemplateInfo();
        // The new count is the intent's value plus 10, not a fresh read from the server.
        // Integer.parseInt throws NumberFormatException when userNumber is missing or not a whole
        // number.
        info.setUserNumber(Integer.parseInt(userNumber) + 10);
        // Only the changed field is sent for the object with this id; the callback is empty, so
        // the result has no effect on this screen.
        info.update(id, new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }
}
