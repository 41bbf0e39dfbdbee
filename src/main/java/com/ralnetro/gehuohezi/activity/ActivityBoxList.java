/*
 * Lists the boxes of the current shop together with boxes bound to no shop. The shared boxes list
 * is drawn by an AdapterBoxList made in init, so initData needs init to have run first. initData
 * shows the local rows at once, then refresh asks the server, upserts the answer into the box
 * table and reads the table again. Box offline, unbind and notifyDeviceUI events all lead to the
 * same refresh.
 */
package com.ralnetro.gehuohezi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.adapter.AdapterBoxList;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.BoxInfoDao;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.BoxInfo;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.retrofit.model.ResponseBox;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.ShopApi;

/**
 * 盒子管理：本店的盒子及尚未绑定的盒子
 */
public class ActivityBoxList extends ActivityBase {
    /**
     * Same instance the adapter reads, so it is cleared and refilled in place, never replaced.
     */
    private final ArrayList<BoxInfo> boxes = new ArrayList<>();
    private AdapterBoxList adapter;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_list;
    }

    @Override
    protected void init() {
        showBackLayout();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterBoxList(this, boxes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_box_list);
        showBoxes();
        refresh(true);
    }

    /** The stored boxes of the current shop and those bound to none. */
    private void showBoxes() {
        boxes.clear();
        BoxInfoDao dao = DBHelperGehuo.getBoxInfoDao();
        // A shopid that is null or empty both count as unbound, so either form is listed.
        boxes.addAll(dao.queryBuilder().whereOr(BoxInfoDao.Properties.Shopid.eq(PrefsManager.getShopId()),
                BoxInfoDao.Properties.Shopid.isNull(), BoxInfoDao.Properties.Shopid.eq("")).list());
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "notifyDeviceUI")
    void refresh(boolean changed) {
        // The boolean argument is not read; every caller triggers the same fetch.
        ShopApi.getBoxes(PrefsManager.getShopId(), new RetrofitCallbackGehuo<ResponseBox>(this) {
            @Override
            public void onSuccess(ResponseBox response) {
                // Updates or adds rows by key; rows absent from the answer stay in the table.
                DBHelperGehuo.getBoxInfoDao().insertOrReplaceInTx(response.getBoxes());
                showBoxes();
            }

            @Override
            public void onFail(int errorCode, String msg, Call<ResponseBox> call) {
            }
        });
    }

    @Subscriber(tag = "NOTIFY_BOX_OFFLINE")
    void onBoxOffline(String payload) {
        refresh(true);
    }

    @Subscriber(tag = "NOTIFY_BOX_UNBIND")
    void onBoxUnbind(String payload) {
        refresh(true);
    }
}
