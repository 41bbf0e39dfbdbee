/*
 * Lists saved accounts by name and logs in with the one tapped. initData loads every stored
 * AccountInfo into accounts and builds a name list in the same order, so one list position indexes
 * both. onItemClick hands that account's name and password to ActivityLogin.login.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换帐号：用保存的帐号登录
 */
public class ActivityAccountList extends ActivityBase implements AdapterView.OnItemClickListener {
    /**
     * Kept so onItemClick can map a tapped row back to its password; its order matches the
     * adapter's names.
     */
    private List<AccountInfo> accounts;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void init() {
        showBackLayout();
        ((ListView) findViewById(R.id.list_view)).setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_account_list);
        accounts = DBHelperGehuo.getAccountInfoDao().loadAll();
        List<String> names = new ArrayList<>();
        for (AccountInfo account : accounts) {
            names.add(account.getAccount());
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, R.layout.item_text, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AccountInfo account = accounts.get(position);
        ActivityLogin.login(this, account.getAccount(), account.getPassword());
    }
}
