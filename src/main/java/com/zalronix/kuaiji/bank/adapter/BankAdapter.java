/*
 * Binds each OrderSearchBankBeen in the list to a row by writing its bank name into the tvAllBank
 * text view. CommonAdapter handles inflation, recycling and list storage.
 */
package com.zalronix.kuaiji.bank.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.httpbean.other.OrderSearchBankBeen;

import java.util.ArrayList;

public class BankAdapter extends CommonAdapter<OrderSearchBankBeen> {

    public BankAdapter(Context mContext, ArrayList<OrderSearchBankBeen> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }

    @Override
    public void bindData(ViewHolder holder, OrderSearchBankBeen item, int position) {
        holder.setText(R.id.tvAllBank, item.getBankName());
    }
}
