package com.zalronix.kuaiji.golbal;

import android.content.Context;

/**
 * Keeps the application context for helpers that are called without one (toasts, stats).
 */
public class AppContextManager {

    private static final AppContextManager INSTANCE = new AppContextManager();

    private Context context;

    private AppContextManager() {
    }

    public static AppContextManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
