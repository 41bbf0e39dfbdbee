/*
 * Sends the trimmed feedback text through ShopApi.feedback. Empty input only shows a toast and
 * sends nothing. A successful answer shows a success toast and closes the screen.
 */
package com.ralnetro.gehuohezi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;

import retrofit2.Call;

import unnamed.ShopApi;
import unnamed.ToastUtil;

/**
 * 意见反馈
 */
public class ActivityFeedback extends ActivityBase {
    private EditText etContent;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        showBackLayout();
        etContent = (EditText) findViewById(R.id.et_feedback);
        // onClick does not check which view was clicked, so any view given this listener submits.
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_feedback);
    }

    @Override
    public void onClick(View v) {
        String content = etContent.getText().toString().trim();
        // Text of only spaces is empty after trim and is rejected too.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.toast_input_feedback);
            return;
        }
        ShopApi.feedback(content, new RetrofitCallbackGehuo<ResponseBase>(this) {
            @Override
            public void onSuccess(ResponseBase response) {
                ToastUtil.show(R.string.toast_feedback_success);
                finish();
            }

            // Nothing happens here on failure; the screen stays open with the text kept.
            @Override
            public void onFail(int errorCode, String msg, Call<ResponseBase> call) {
            }
        });
    }
}
