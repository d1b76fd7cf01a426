/*
 * Lazily creates one shared ExoPlayer SimpleCache in the directory from ListUtils.getCacheDir,
 * evicting least recently used content beyond 104857600 bytes (100 MiB).
 */
package com.zalronix.kuaiji.tiku.utils;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.zalronix.kuaiji.utils.ListUtils;

import java.io.File;

/**
 * 视频缓存
 */

public class VideoCache {

    private static SimpleCache sDownloadCache;

    public static SimpleCache getInstance() {
        File file = ListUtils.getCacheDir("");
        if (sDownloadCache==null){
            sDownloadCache=new SimpleCache(file,new LeastRecentlyUsedCacheEvictor(104857600L));
        }
        return sDownloadCache;
    }
}
