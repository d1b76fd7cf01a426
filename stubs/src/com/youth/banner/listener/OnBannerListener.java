// Stand-in for the modified youth banner library (com.youth.banner): the banner's click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
