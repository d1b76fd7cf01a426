/*
 * Binds each bank entry's name into the tvHotBank view. The item layout passed to the constructor
 * is expected to contain that id, while CommonAdapter supplies the layout and holds the list.
 */
package com.zalronix.kuaiji.bank.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.httpbean.other.OrderSearchBankBeen;

import java.util.ArrayList;

public class HotBankAdapter extends CommonAdapter<OrderSearchBankBeen> {

    public HotBankAdapter(Context mContext, ArrayList<OrderSearchBankBeen> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }


    @Override
    public void bindData(ViewHolder holder, OrderSearchBankBeen item, int position) {
        holder.setText(R.id.tvHotBank, item.getBankName());
    }

}
