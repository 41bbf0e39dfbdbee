/*
 * Login screen, and home of the static login that the saved-accounts list also uses. init calls
 * finishAllActivityExceptThis, and initData prefills the last login name. On success, login stores
 * the account and password as an AccountInfo and records the login name and logged-in flag. It
 * then starts home through QrScanUtils.startHome.
 */
package com.ralnetro.gehuohezi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralnetro.commonres.retrofit.model.ResponseAllLove;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AccountInfo;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ShopApi;
import unnamed.ToastUtil;

/**
 * 登录：帐号和密码
 */
public class ActivityLogin extends ActivityBase {
    private EditText etAccount, etPassword;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        finishAllActivityExceptThis(this);
        etAccount = (EditText) findViewById(R.id.et_login_account);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_login);
        etAccount.setText(PrefsManager.getLoginName());
    }

    @Override
    public void onClick(View v) {
        String account = etAccount.getText().toString().trim();
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        String password = etPassword.getText().toString();
        // Either field empty shows one toast, and no request is made.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.show(R.string.toast_input_account);
            return;
        }
        login(this, account, password);
    }

    /** Logs in; on success the account is saved and the home screen opens. */
    static void login(final ActivityBase activity, final String account, final String password) {
        ShopApi.login(account, password, new RetrofitCallbackGehuo<ResponseAllLove>(activity) {
            @Override
            public void onSuccess(ResponseAllLove response) {
                // Saved before leaving, so ActivityAccountList can offer this account later.
                DBHelperGehuo.getAccountInfoDao().insertOrReplace(new AccountInfo(account, password, true));
                PrefsManager.setLoginName(account);
                PrefsManager.setLogin(true);
                QrScanUtils.startHome(activity, false);
            }

            // Empty: a failed login leaves this screen as it is.
            @Override
            public void onFail(int errorCode, String msg, Call<ResponseAllLove> call) {
            }
        });
    }
}
