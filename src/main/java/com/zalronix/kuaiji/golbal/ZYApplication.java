/*
 * Application entry class for Tinker: its constructor hands TinkerApplication flag value 7, the
 * delegate class name, the loader class and verification off.
 */
package com.zalronix.kuaiji.golbal;

import com.tencent.tinker.loader.app.TinkerApplication;

public class ZYApplication extends TinkerApplication {

    public ZYApplication() {
        super(
                7,
                "com.zalronix.kuaiji.golbal.ZYApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

}
