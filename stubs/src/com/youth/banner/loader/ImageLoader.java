// Stand-in for the modified youth banner library (com.youth.banner): a page loader whose pages
// are ImageViews.
package com.youth.banner.loader;

import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
}
