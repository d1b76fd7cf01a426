// Stand-in for the Umeng share SDK (com.umeng.socialize): plain. No share or third-party sign-in
// runs here, so there are no pending results to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** Results of share or sign-in screens; none are started by this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
