/*
 * Shows one award entry per row of a RecyclerView list. The base adapter inflates the given layout
 * for each bean and calls convert, which fills a left label with the award's type name and a right
 * label with its gold amount.
 */
package com.zalronix.kuaiji.sign;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.signinvite.ZYAwardDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AwardDetailAdapter extends CommonAdapter<ZYAwardDetail.ResultDataBean> {


	@Override
	protected void convert(ViewHolder holder, ZYAwardDetail.ResultDataBean item, int position) {
		bindAwardItem(holder, item, position);
	}

	public AwardDetailAdapter(Context context, ArrayList<ZYAwardDetail.ResultDataBean> beanList, int layoutId) {
		super(context, layoutId, beanList);
	}

	/**
	 * The row layout must contain both tv_left1 and tv_right1. For example, a bean with gold 20
	 * shows "+20金币" on the right, and its type name after a bullet on the left.
	 */
	protected void bindAwardItem(ViewHolder holder, ZYAwardDetail.ResultDataBean bean, int position) {
		TextView tv_left1 = (TextView) holder.getView(R.id.tv_left1);
		TextView tv_right1 = (TextView) holder.getView(R.id.tv_right1);
		tv_left1.setText("• " + bean.getTypeName());
		tv_right1.setText("+" + bean.getGold() + "金币");
	}

}
