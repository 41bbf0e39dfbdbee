/*
 * Lists the shops cached in the local table as name with brand in full-width brackets. The one
 * whose shopid equals the stored shop id gets text_current added. Tapping a row stores that shop
 * id, posts NOTIFY_GET_SHOPS and closes.
 */
package com.ralnetro.gehuohezi.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.ShopInfo;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsManager;

/**
 * 我的店铺：选择一个作为当前店铺
 */
public class ActivityShopList extends ActivityBase implements AdapterView.OnItemClickListener {
    /**
     * Same order as the adapter's names, so a row position indexes this list.
     */
    private List<ShopInfo> shops;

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
        setAppTitle(R.string.title_shop_list);
        shops = DBHelperGehuo.getShopInfoDao().loadAll();
        List<String> names = new ArrayList<>();
        for (ShopInfo shop : shops) {
            String name = shop.getShop() + "（" + shop.getBrand() + "）";
            names.add(shop.getShopid().equals(PrefsManager.getShopId()) ? name + getString(R.string.text_current) : name);
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new ArrayAdapter<>(this, R.layout.item_text, names));
    }

    /** The picked shop becomes current; home reloads the shops and shows it. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Storing the id before posting matters: the reload looks up the stored id first, so the
        // picked shop stays current if the server still lists it.
        PrefsManager.setShopId(shops.get(position).getShopid());
        EventBus.getDefault().post(true, "NOTIFY_GET_SHOPS");
        finish();
    }
}
