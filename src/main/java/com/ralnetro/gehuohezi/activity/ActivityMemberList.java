/*
 * Shows the current shop's members in a vertical list. init sets up the recycler view. initData
 * attaches an adapter over the members list, then asks the shop API for the members of the shop id
 * stored in preferences. On success the callback refills that same list, keeping only members that
 * have a phone number, and tells the adapter to redraw. A failed request leaves the list as it
 * was.
 */
package com.ralnetro.gehuohezi.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.ralnetro.commonres.retrofit.RetrofitCallback2;
import com.ralnetro.commonres.retrofit.model.ResponseInterface;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.adapter.AdapterListMember;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.model.ModelShopMember;
import com.ralnetro.gehuohezi.retrofit.model.ResponseListUser;

import java.util.ArrayList;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.ShopApi;

/**
 * 店铺成员列表界面
 */

public class ActivityMemberList extends ActivityBase {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Handed to the adapter in initData and refilled in place by the load callback, which then
     * notifies the adapter of the change.
     */
    ArrayList<ModelShopMember> members = new ArrayList<>();

    private AdapterListMember adapter;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_list;
    }

    @Override
    protected void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        showBackLayout();
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.text_title_member_manager);
        // The adapter is attached before the request starts, so the list shows empty until a
        // response arrives.
        adapter = new AdapterListMember(this, members);
        recyclerView.setAdapter(adapter);
        ShopApi.getShopMembers(PrefsManager.getShopId(), new RetrofitCallback2(this) {
            @Override
            public void onSuccess(ResponseInterface response) {
                onUsersLoaded((ResponseListUser) response);
            }

            // Nothing is done on failure, so the previous list stays on screen and no message is
            // shown from here.
            @Override
            public void onFail(int errorCode, String enMsg, Call call) {

            }

            private void onUsersLoaded(ResponseListUser response) {
                // Clearing first means a repeated load replaces the entries rather than appending
                // duplicates.
                members.clear();
                ArrayList<ModelShopMember> items = response.getUsers();
                if(items!=null){
                    for (ModelShopMember item : items) {
                        // TextUtils.isEmpty is true for both null and "", so three users of which
                        // one has no phone give two rows.
                        if(!TextUtils.isEmpty(item.getPhone()))members.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCommonResult(Intent intent) {

    }


}
