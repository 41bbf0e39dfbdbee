/*
 * Changes the password. onClick needs both the old and new fields non-empty and the confirm field
 * equal to the new one; otherwise it shows a toast and stops. When the checks pass,
 * ShopApi.modifyPassword sends the pair. On success, the saved AccountInfo for the current login
 * name gets the new password before a toast and close.
 */
package com.ralnetro.gehuohezi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralnetro.commonres.retrofit.model.ResponseBase;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AccountInfo;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.ShopApi;
import unnamed.ToastUtil;

/**
 * 修改密码
 */
public class ActivityModifyPwd extends ActivityBase {
    private EditText etOld, etNew, etConfirm;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void init() {
        showBackLayout();
        etOld = (EditText) findViewById(R.id.et_pwd_old);
        etNew = (EditText) findViewById(R.id.et_pwd_new);
        etConfirm = (EditText) findViewById(R.id.et_pwd_confirm);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_modify_pwd);
    }

    @Override
    public void onClick(View v) {
        String oldPassword = etOld.getText().toString();
        // Final so the success callback can store it; neither password is trimmed.
        final String newPassword = etNew.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(R.string.toast_input_password);
        } else if (!newPassword.equals(etConfirm.getText().toString())) {
            ToastUtil.show(R.string.toast_password_differ);
        } else {
            ShopApi.modifyPassword(oldPassword, newPassword, new RetrofitCallbackGehuo<ResponseBase>(this) {
                @Override
                public void onSuccess(ResponseBase response) {
                    // Keeps the saved account usable from the account list after the change.
                    DBHelperGehuo.getAccountInfoDao().insertOrReplace(new AccountInfo(PrefsManager.getLoginName(), newPassword, true));
                    ToastUtil.show(R.string.toast_modify_success);
                    finish();
                }

                // Failure keeps the screen and its input.
                @Override
                public void onFail(int errorCode, String msg, Call<ResponseBase> call) {
                }
            });
        }
    }
}
