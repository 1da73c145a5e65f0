/*
 * Collects a free-text suggestion and saves it to the Bmob backend as an AdviceInfo record tagged
 * with a fixed source string. onCreate styles the status bar and inflates the layout, then wires
 * the title bar's back button to close the screen and its right button to submit. An empty entry
 * is rejected on the device with an inline error and a toast. A successful save thanks the user
 * and closes the screen.
 */
package com.seldano.tupianbianjichuli.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.bean.AdviceInfo;
import com.seldano.tupianbianjichuli.databinding.ActivityAdviceBinding;
import com.seldano.tupianbianjichuli.utlis.StatusBarUtils;

public class AdviceActivity extends AppCompatActivity {
    private ActivityAdviceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,getColor(R.color.colorPrimary),true);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_advice);
        binding.titleBar.title.setText(R.string.advice);

        initBackOnClick();
        initSubmitClick();
    }

    /**
     * The right title-bar button does the submit, so this must run after the binding is inflated
     * in onCreate.
     */
    private void initSubmitClick() {
        binding.titleBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.editTextUsername.getText().toString();
                // TextUtils.isEmpty catches only null or zero-length text, so input made only of
                // spaces passes and is sent.
                if (TextUtils.isEmpty(text)){
                    binding.relativeLayoutUsername.setError("请给点建议~~");
                    Toast.makeText(AdviceActivity.this, "请给点建议~~", Toast.LENGTH_SHORT).show();
                }else {
                    AdviceInfo adviceInfo=new AdviceInfo();
                    adviceInfo.setTitle(binding.editTextUsername.getText().toString());
                    // Every record from this screen carries the same source tag, which keeps it
                    // apart from records sent by other screens.
                    adviceInfo.setFrom("tupian_wenzi");
                    // The save runs asynchronously and reports back through done, which receives a
                    // non-null BmobException when the save fails.
                    adviceInfo.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            // A failed save keeps the screen and its text, so the user can send again.
                            if (e != null) {
                                Toast.makeText(AdviceActivity.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(AdviceActivity.this, "感谢您的建议~~", Toast.LENGTH_SHORT).show();
                            // The screen closes only on success, after the thank-you toast is
                            // queued.
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * The back button only closes the screen, and any text not yet sent is dropped.
     */
    private void initBackOnClick() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
