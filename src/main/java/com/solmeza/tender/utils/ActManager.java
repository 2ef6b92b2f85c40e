/*
 * Keeps one process-wide list of registered activities so that exit can finish all of them in one
 * call.
 */
package com.solmeza.tender.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理：exit关闭所有加入的界面
 */
public class ActManager {
    private static ActManager instance;
    private List<Activity> activities = new ArrayList<>();

    /**
     * Creates the single instance on first use; synchronized, so two threads calling at once
     * cannot create two instances.
     */
    public static synchronized ActManager getInstance() {
        if (instance == null) {
            instance = new ActManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Emptied after finishing, so a later exit does not finish the same activities again.
        activities.clear();
    }
}
