/*
 * Shows one course image scaled to the full screen width. initView reads the screen width and
 * takes the image address from the fragment arguments. It then loads the image through Glide as a
 * Bitmap into a custom target, whose callback resizes the bitmap and places it in ivCourse.
 */
package com.zalronix.kuaiji.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.utils.ImageUrlUtils;

public class ZYIntroductionFragment extends BaseFragment {

    @BindView(R.id.ivCourse)
    ImageView ivCourse;
    private String imageUrl;
    private int screenWidth;

    @Override
    public void initView() {
        // The width is measured before the load starts because the Glide callback reads
        // screenWidth when the bitmap arrives.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Arguments are required here; imageUrl is passed through ImageUrlUtils.getImageUrl before
        // loading.
        Bundle arguments = getArguments();
        String titleType = arguments.getString("packageTypeName");
        String id = arguments.getString("packageId");
        String directory = arguments.getString("directory");
        imageUrl = arguments.getString("imageUrl");

        Glide.with((Activity) activity)
                .asBitmap()
                .load(ImageUrlUtils.getImageUrl(imageUrl))
                .autoClone()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> target) {
                        int scaleWidth = screenWidth;
                        // A zero-width bitmap is dropped and ivCourse is left unchanged, since the
                        // height ratio below divides by the width.
                        if (bitmap.getWidth() == 0) {
                            return;
                        }
                        // scale to the screen width, keeping the aspect ratio
                        int scaleHeight = (int) (scaleWidth * ((bitmap.getHeight() + 0.0) / (bitmap.getWidth() + 0.0)));
                        // Example: with screenWidth 1080 and an 800 by 600 bitmap, scaleHeight is
                        // (int)(1080 * 0.75) = 810. A very wide 5000 by 2 bitmap gives (int)(1080
                        // * 0.0004) = 0, and then the original bitmap is shown unscaled.
                        if (scaleHeight == 0 || scaleWidth == 0) {
                            ivCourse.setImageBitmap(bitmap);
                        } else {
                            // The false flag asks for unfiltered scaling, and the result is a new
                            // bitmap sized exactly scaleWidth by scaleHeight.
                            Bitmap newbm = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
                            ivCourse.setImageBitmap(newbm);
                        }
                    }

                    // Nothing is cleared from ivCourse here, so the last image stays shown after
                    // the request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }
}
