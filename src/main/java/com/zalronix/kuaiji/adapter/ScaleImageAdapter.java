/*
 * Shows a list of image address strings, one AutoScaleWidthImageView per row. Each image is loaded
 * as a bitmap through Glide after ImageUrlUtils.getImageUrl processes its string.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.utils.AutoScaleWidthImageView;
import com.zalronix.kuaiji.utils.ImageUrlUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ScaleImageAdapter extends CommonAdapter<String> {

    /**
     * Keeps the constructor's context for the Glide.with call in bindData.
     */
    private Context context2;

    public ScaleImageAdapter(@NotNull Context context, @NotNull ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context2= context;
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, String item, int position) {
        // The cast requires the layout's ig view to be an AutoScaleWidthImageView; any other view
        // type fails here.
        AutoScaleWidthImageView ig= (AutoScaleWidthImageView) holder.getView(R.id.ig);
        // The URL goes through ImageUrlUtils.getImageUrl before loading.
        Glide.with(context2).asBitmap().load(ImageUrlUtils.getImageUrl(item)).into(ig);
    }
}
