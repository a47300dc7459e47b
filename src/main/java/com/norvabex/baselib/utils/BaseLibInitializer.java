package com.norvabex.baselib.utils;

import android.app.Application;
import android.content.Context;

/**
 * Started by the application: keeps its context for the base library and registers AppManager
 * for the activity callbacks.
 */
public class BaseLibInitializer {

    private static final BaseLibInitializer instance = new BaseLibInitializer();
    private Context context;

    public static BaseLibInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        if (app != this.context && app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(AppManager.getInstance());
        }
        this.context = app;
    }

    public Context getContext() {
        return context;
    }
}
