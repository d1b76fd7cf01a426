package com.zalronix.kuaiji.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.utils.glide.GlideUtils;

/**
 * Image addresses from the server are relative to the site; local files and full URLs are kept.
 */
public class ImageUrlUtils {

    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("/storage/")
                || url.startsWith("file:") || url.startsWith("content:")) {
            return url;
        }
        return AppPreferences.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Loads an image given by server address into the view.
     */
    public void displayImage(ImageView view, String url) {
        GlideUtils.loadImage(view.getContext(), getImageUrl(url), view);
    }
}
