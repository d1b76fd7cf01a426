/*
 * Fills item_found rows from the article list. A tap on a row goes through the click listener set
 * in the constructor, which opens ZYConsultationDetailsActivity for that article with its title,
 * detail link, share link and table id as extras.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYConsultationDetailsActivity;
import com.zalronix.kuaiji.httpbean.ZYConsultation;
import com.zalronix.kuaiji.utils.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The saved articles, in the news row (cover, title, date, reads); a row opens its article.
 */
public class ConsultationAdapter extends CommonAdapter<ZYConsultation.DataBean> {

    public ConsultationAdapter(final Context context, final List<ZYConsultation.DataBean> datas) {
        super(context, R.layout.item_found, datas);
        // The listener reads the datas list captured here, so it matches the rows only while the
        // adapter keeps showing that same list object.
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ZYConsultation.DataBean bean = datas.get(position);
                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                intent.putExtra("Title", bean.getBiaoTi());
                intent.putExtra("Url", bean.getXiangQingLianJie());
                intent.putExtra("FenXiang", bean.getZhuanZaiLianJie());
                // The table id is sent as text: 42 becomes "42".
                intent.putExtra("TableId", String.valueOf(bean.getTableId()));
                context.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, ZYConsultation.DataBean bean, int position) {
        // Glide loads the cover in the background, tied to the adapter's context, and places it in
        // the row when it is ready.
        Glide.with(mContext).load(bean.getFengMianTu()).into((ImageView) holder.getView(R.id.ivFound1));
        holder.setText(R.id.tvFoundTitle, bean.getBiaoTi());
        // The raw creation time is shown through ViewUtils.formatDate.
        holder.setText(R.id.tvFoundTime, ViewUtils.formatDate(bean.getCreateTime()));
        // 350 views show as "350阅读".
        holder.setText(R.id.tvFoundCount, bean.getViewCount() + "阅读");
    }
}
