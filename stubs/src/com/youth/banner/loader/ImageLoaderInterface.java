// Stand-in for the modified youth banner library (com.youth.banner): what a banner page is made
// of. The banner creates one view per page with createImageView, fills it with displayImage and,
// when it has no images, lets onEmpty fill its empty view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);

    void onEmpty(Context context, ImageView emptyView);
}
