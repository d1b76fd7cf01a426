/*
 * Loads an image address into an ImageView with Glide, either as it is or as a circle-cropped
 * avatar. Glide.with(context) ties each request to that context's lifecycle.
 */
package com.zalronix.kuaiji.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalronix.kuaiji.R;

public class GlideUtils {

    /**
     * The url is loaded unchanged; ImageUrlUtils.displayImage first completes relative server
     * addresses.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * A round avatar; the default head shows while loading and when there is none.
     */
    public static void loadHeadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_head_default)
                        .error(R.drawable.ic_head_default))
                .into(view);
    }
}
