/*
 * Process-wide singleton that holds the list of live activities. getInstance creates it lazily
 * under the class lock, and add and remove are synchronized, so callers on any thread change one
 * shared list.
 */
package com.alpha.gather.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：BaseActivity 创建时加入，销毁时移除。
 */
public class BaseAppManager {
    private static BaseAppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
