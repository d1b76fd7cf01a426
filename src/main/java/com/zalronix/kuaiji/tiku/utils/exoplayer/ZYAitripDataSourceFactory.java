package com.zalronix.kuaiji.tiku.utils.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * Upstream source for the question audio: local files, assets and http(s), with redirects between
 * http and https followed. AudioController wraps it in a CacheDataSourceFactory over VideoCache.
 */
public class ZYAitripDataSourceFactory implements DataSource.Factory {

    private final DefaultDataSourceFactory factory;

    public ZYAitripDataSourceFactory(Context context, String userAgent) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setAllowCrossProtocolRedirects(true);
        factory = new DefaultDataSourceFactory(context, http);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
