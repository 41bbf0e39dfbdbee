/*
 * Renders box rows from a list the caller supplies and lets the user bind a box that belongs to
 * another shop to the current one. Each row shows the box's MAC in upper case, or its hwid when
 * the MAC is null, an online or offline text and icon, and a location label. Binding calls the
 * shop API with the stored shop id. On success it updates the box record in the local database and
 * posts a notifyDeviceUI event, leaving any redraw to whoever receives that event.
 */
package com.ralnetro.gehuohezi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnetro.commonres.retrofit.RetrofitCallback2;
import com.ralnetro.commonres.retrofit.model.ResponseInterface;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.db.BoxInfoDao;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.BoxInfo;
import com.ralnetro.gehuohezi.retrofit.model.ResponseBox;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import retrofit2.Call;

import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ShopApi;
import unnamed.ToastUtil;

/**
 * 盒子列表Adapter
 */
public class AdapterBoxList extends RecyclerView.Adapter<AdapterBoxList.ViewHolder> {

    /**
     * Used to inflate rows and as the context for opening box details and for the bind callback.
     */
    Activity activity;
    /**
     * Shared with the caller. Each bind reads it by position, and its size is the item count.
     */
    ArrayList<BoxInfo> boxInfos;

    public AdapterBoxList(Activity activity, ArrayList<BoxInfo> boxInfos) {
        this.activity = activity;
        this.boxInfos = boxInfos;
    }

    @Override
    public int getItemCount() {
        return boxInfos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final BoxInfo boxInfo = boxInfos.get(i);
        boolean isOnline = boxInfo.getOnline();
        String name = boxInfo.getMac();
        // The hwid fallback applies only when the MAC is null; an empty MAC string is shown as a
        // blank name.
        if(name==null)name= boxInfo.getHwid();
        viewHolder.tvName.setText(name.toUpperCase());
        if(isOnline){
            viewHolder.tvOnline.setText("在线");
            viewHolder.ivOnline.setImageResource(R.mipmap.ic_home_display_box_online);
        }else{
            viewHolder.tvOnline.setText("离线");
            viewHolder.ivOnline.setImageResource(R.mipmap.ic_add_box_light_network_progress_pages_d);
        }
        // Boxes whose shop id equals the value from PrefsManager.getShopId() count as bound here: they show location
        // and arrow and open on tap. Others show only the bind button.
        String shopId = PrefsManager.getShopId();
        if(shopId.equals(boxInfo.getShopid())){
            viewHolder.layoutBinded.setVisibility(View.VISIBLE);
            viewHolder.layoutLocation.setVisibility(View.VISIBLE);
            viewHolder.btnBind.setVisibility(View.GONE);
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            // Both branches set every visibility and the click listener because holders are
            // recycled. A row last drawn for the other kind of box would otherwise keep that
            // state.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QrScanUtils.openBoxDetail(activity, boxInfo);
                }
            });

        }else{
            // Clearing the listener stops a recycled row from opening the details of a box it
            // showed earlier.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.ivArrow.setVisibility(View.GONE);
            // INVISIBLE keeps the location's space in the row, while the arrow and the bound
            // layout collapse with GONE.
            viewHolder.layoutLocation.setVisibility(View.INVISIBLE);
            viewHolder.layoutBinded.setVisibility(View.GONE);
            viewHolder.btnBind.setVisibility(View.VISIBLE);
        }
        String position = boxInfo.getPosition();
        // A null or empty position is treated as "1". For example, "3" shows 收银, while "7" falls
        // to the default and shows 门口 like "1".
        if(TextUtils.isEmpty(position))position="1";
        String pos = position;
        switch (position) {
            case "1":
                pos = "门口";
                break;
            case "2":
                pos = "店中";
                break;
            case "3":
                pos = "收银";
                break;
            default:
                pos = "门口";
                break;
        }
        viewHolder.tvLocation.setText(pos);

        // Set on every row, although the button is only visible for boxes of other shops.
        viewHolder.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String macAddress = boxInfo.getMac();
                // Binding needs the MAC, so a box named from its hwid fallback cannot be bound and
                // only shows a toast.
                if(TextUtils.isEmpty(macAddress)){
                    ToastUtil.show("盒子信息有误，请联系厂家！");
                    return;
                }
                // The "1" sent here is the same position value written back to the record on
                // success.
                ShopApi.bindBox(PrefsManager.getShopId(), macAddress, "1", new RetrofitCallback2(activity) {
                    @Override
                    public void onSuccess(ResponseInterface response) {
                        onBoxBound((ResponseBox)response);
                    }

                    @Override
                    public void onFail(int errorCode, String enMsg, Call call) {

                    }

                    private void onBoxBound(ResponseBox response) {
                        // Mirrors the new binding locally, so the next bind of this row treats the
                        // box as belonging to the current shop and shows 门口.
                        boxInfo.setPosition("1");
                        boxInfo.setShopid( PrefsManager.getShopId());
                        BoxInfoDao dao = DBHelperGehuo.getBoxInfoDao();
                        // When no DAO is available nothing is saved and no event is posted,
                        // although the in-memory box has already been changed.
                        if(dao!=null){
                            dao.update(boxInfo);
                            // The adapter itself is not notified here; the row changes only if the
                            // receiver of notifyDeviceUI refreshes the list.
                            EventBus.getDefault().post(true, "notifyDeviceUI");
                        }
                    }
                });

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_* attributes on the XML root are not applied to the
        // inflated row.
        View itemView = View.inflate(activity, R.layout.item_box_list, null);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_box_online)
        ImageView ivOnline;
        @Bind(R.id.iv_item_arrow)
        View ivArrow;
        @Bind(R.id.tv_item_box_name)
        TextView tvName;
        @Bind(R.id.tv_item_box_online)
        TextView tvOnline;
        @Bind(R.id.tv_item_box_location)
        TextView tvLocation;
        @Bind(R.id.btn_item_binding)
        View btnBind;
        @Bind(R.id.layout_item_box_binded)
        View layoutBinded;
        @Bind(R.id.layout_item_box_location)
        View layoutLocation;

        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Runs in the constructor so the view fields are filled before onBindViewHolder first
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
