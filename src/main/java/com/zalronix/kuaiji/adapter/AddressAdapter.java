/*
 * Shows a list of delivery address beans in a RecyclerView, one inflated item_receiving_address
 * row each, with name, phone, the province, city and street joined into one line, a
 * default-address checkbox and edit and delete buttons. Every row event goes to one
 * OnIndexItemListener: delete calls onItemChanged with the row's table id and position, a checkbox
 * toggle calls onTextChanged with the table id and "1" or "0", and edit calls onIndexChanged with
 * the position. Each callback reads the address list again at click time, using the position
 * captured when the row was bound.
 */
package com.zalronix.kuaiji.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.listener2.OnIndexItemListener;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context context;
    private final OnIndexItemListener listener;
    /**
     * Held as passed in and read at bind and click time; a null list shows no rows.
     */
    private final List<ZYGetAddressList.DataBean> addresses;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AddressViewHolder.
        bindAddressHolder((AddressViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressHolder(parent, viewType);
    }

    public AddressAdapter(Activity context, List<ZYGetAddressList.DataBean> addresses, OnIndexItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.addresses = addresses;
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    public AddressViewHolder createAddressHolder(ViewGroup parent, int viewType) {
        View view;
        AddressViewHolder holder;

        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied to the row.
        view = LayoutInflater.from(context).inflate(R.layout.item_receiving_address, null);
        holder = new AddressViewHolder(view);

        return holder;
    }

    public void bindAddressHolder(AddressViewHolder holder, final int position) {
        holder.nameText.setText(addresses.get(position).getXingMing());
        holder.phoneText.setText(addresses.get(position).getMobile());
        // The parts are joined with no separator, so province "A", city "B" and address "C"
        // display as "ABC".
        holder.addressText.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getAddress());
        // getIsDefault must be non-null. The match is case-sensitive: "False" unchecks and
        // relabels and enables, "True" checks, relabels and disables the checkbox, any other
        // value changes nothing.
        holder.defaultCheckBox.setOnCheckedChangeListener(null);
        // The listener was cleared just above so that the setChecked calls here cannot reach a
        // listener left on this recycled holder by an earlier bind, which would report a default
        // change for a different row.
        if (addresses.get(position).getIsDefault().equals("False")) {
            holder.defaultLabel.setText("设为默认");
            holder.defaultCheckBox.setChecked(false);
            holder.defaultCheckBox.setEnabled(true);
        } else if (addresses.get(position).getIsDefault().equals("True")) {
            holder.defaultLabel.setText("默认地址");
            holder.defaultCheckBox.setChecked(true);
            holder.defaultCheckBox.setEnabled(false);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChanged(addresses.get(position).getTableId(), position);
            }
        });
        // Attached only after the box state is set, so only user toggles report. A "True" row's
        // box is disabled and cannot be unchecked; a box the user has just checked stays enabled
        // and can be unchecked again, which sends "0".
        holder.defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.defaultLabel.setText("默认地址");
                    // The listener receives "1" or "0", not the "True" or "False" strings the bean
                    // holds.
                    listener.onTextChanged(addresses.get(position).getTableId(), "1");
                } else {
                    holder.defaultLabel.setText("设为默认");
                    listener.onTextChanged(addresses.get(position).getTableId(), "0");
                }
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIndexChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it stays tied to a row only while rows keep their order.
        return position;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        TextView defaultLabel;
        TextView editButton;
        TextView deleteButton;
        CheckBox defaultCheckBox;
        LinearLayout itemLayout;

        /**
         * Looks each child view up once per inflated row so that binding does not search the view
         * tree again.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_receiving_address_name);
            phoneText = (TextView) itemView.findViewById(R.id.item_receiving_address_phone);
            addressText = (TextView) itemView.findViewById(R.id.item_receiving_address);
            defaultLabel = (TextView) itemView.findViewById(R.id.item_receiving_address_is);
            editButton = (TextView) itemView.findViewById(R.id.item_receiving_address_edit);
            deleteButton = (TextView) itemView.findViewById(R.id.item_receiving_address_delete);
            defaultCheckBox = (CheckBox) itemView.findViewById(R.id.item_receiving_address_cb);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_receiving_address_layout);
        }
    }
}
