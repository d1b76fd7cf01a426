package com.zalronix.kuaiji.data;

import android.content.Context;

import com.zalronix.kuaiji.provider.DatabaseHelper;

/**
 * Opens the app's local database at start, so its tables exist before the first screen reads
 * them.
 */
public class DataManager {

    public static void init(Context context) {
        DatabaseHelper.getInstance(context.getApplicationContext()).getWritableDatabase();
    }
}
