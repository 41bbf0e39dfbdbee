/*
 * Creates a new shop under the stored brand. initData walks every area row of level 3, looks up
 * its province and city rows by derived keys, and fills two parallel lists: areas with the three
 * names, and the spinner's display strings. onClick checks name, address and a selection, then
 * sends the chosen names to ShopApi.createShop. On success it posts NOTIFY_GET_SHOPS and closes.
 */
package com.ralnetro.gehuohezi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.db.AreaInfoDao;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AreaInfo;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.retrofit.model.ResponseShop;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.ShopApi;
import unnamed.ToastUtil;

/**
 * 为扫描到的品牌新建店铺：名称、地区、地址
 */
public class ActivityBrandShop extends ActivityBase {
    private EditText etName, etAddress;
    private Spinner spinnerArea;
    /**
     * Each entry holds province, city and area name at the same index as its spinner row, so the
     * selected position picks it.
     */
    private final List<String[]> areas = new ArrayList<>();

    @Override
    protected int getResourcesId() {
        return R.layout.activity_brand_shop;
    }

    @Override
    protected void init() {
        showBackLayout();
        etName = (EditText) findViewById(R.id.et_brand_shop_name);
        etAddress = (EditText) findViewById(R.id.et_brand_shop_address);
        spinnerArea = (Spinner) findViewById(R.id.spinner_brand_shop_area);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /** Every district, with its province and city, from the area table. */
    @Override
    protected void initData() {
        setAppTitle(R.string.title_brand_shop);
        ((TextView) findViewById(R.id.tv_brand_shop_brand)).setText(PrefsManager.getBrand());
        AreaInfoDao dao = DBHelperGehuo.getAreaInfoDao();
        List<String> names = new ArrayList<>();
        for (AreaInfo area : dao.queryBuilder().where(AreaInfoDao.Properties.Level.eq(3)).list()) {
            // Keys are built by string concatenation: with sheng "11" and di "01", the province is
            // loaded as "110000" and the city as "110100".
            AreaInfo province = dao.load(area.getSheng() + "0000");
            AreaInfo city = dao.load(area.getSheng() + area.getDi() + "00");
            // Areas whose province or city row is missing are skipped in both lists, which keeps
            // the lists aligned.
            if (province == null || city == null) continue;
            areas.add(new String[]{province.getName(), city.getName(), area.getName()});
            names.add(province.getName() + " " + city.getName() + " " + area.getName());
        }
        spinnerArea.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
    }

    @Override
    public void onClick(View v) {
        String name = etName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        int position = spinnerArea.getSelectedItemPosition();
        // A negative position means the spinner has no selection, for example when no area rows
        // exist.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || position < 0) {
            ToastUtil.show(R.string.toast_input_shop);
            return;
        }
        String[] area = areas.get(position);
        ShopApi.createShop(name, area[0], area[1], area[2], address, new RetrofitCallbackGehuo<ResponseShop>(this) {
            @Override
            public void onSuccess(ResponseShop response) {
                ToastUtil.show(R.string.toast_create_shop_success);
                // Listeners of this tag, such as the home screen, reload the shop list.
                EventBus.getDefault().post(true, "NOTIFY_GET_SHOPS");
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg, Call<ResponseShop> call) {
            }
        });
    }
}
