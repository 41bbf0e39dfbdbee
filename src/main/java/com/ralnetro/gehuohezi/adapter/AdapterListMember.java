/*
 * Feeds a RecyclerView one row per shop member, showing name, phone and a role label. The adapter
 * keeps the caller's list itself, so later changes to it show once the caller notifies the
 * adapter.
 */
package com.ralnetro.gehuohezi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.model.ModelShopMember;

import java.util.ArrayList;

/**
 * 店铺成员列表Adapter
 */
public class AdapterListMember extends RecyclerView.Adapter<AdapterListMember.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ModelShopMember> members;

    public AdapterListMember(Activity activity, ArrayList<ModelShopMember> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout parameters set on the row's root in XML are not
        // applied.
        return new ViewHolder(View.inflate(activity, R.layout.item_member, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        ModelShopMember member = members.get(i);
        holder.tvName.setText(member.getName());
        holder.tvPhone.setText(member.getPhone());
        // The role number indexes shop_roles, so it must lie from 0 to the array length minus one:
        // role 0 shows the first entry, and an out-of-range role throws.
        holder.tvRole.setText(activity.getResources().getStringArray(R.array.shop_roles)[member.getRole()]);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvPhone, tvRole;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_member_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_item_member_phone);
            tvRole = (TextView) itemView.findViewById(R.id.tv_item_member_role);
        }
    }
}
