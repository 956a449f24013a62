/*
 * Keeps a process-wide list of screens in creation order, filled by BaseActivity.onCreate, so
 * every screen except those of one class can be finished at once.
 */
package com.cytaria.hmwlnet.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 打开的界面，用于退出登录和退出程序
 */
public class MyActivityManager {

	private static MyActivityManager instance;

	private final List<Activity> activities = new LinkedList<Activity>();

	public static synchronized MyActivityManager getInstance() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activities.add(activity);
	}

	/** 关闭除 cls 以外的所有界面，cls 为 null 时全部关闭 */
	public void popAllActivityExceptOne(Class<?> cls) {
		Iterator<Activity> it = activities.iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			// The match is by exact class, so subclasses of cls are closed and every open instance
			// of cls itself is kept.
			if (cls == null || !activity.getClass().equals(cls)) {
				activity.finish();
				// Removing through the iterator avoids ConcurrentModificationException during the
				// loop.
				it.remove();
			}
		}
	}
}
