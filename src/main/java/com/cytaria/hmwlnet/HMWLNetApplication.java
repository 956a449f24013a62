/*
 * Sets up the shared image loader once per process, before any activity is created, so screens can
 * load pictures through ImageLoader.getInstance() without initializing it themselves.
 */
package com.cytaria.hmwlnet;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化图片加载器（MainActivity 显示头像用）
 */
public class HMWLNetApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
