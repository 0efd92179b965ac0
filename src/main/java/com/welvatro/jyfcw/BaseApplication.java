/*
 * Application that keeps a static reference to itself and, at startup, initializes image loading,
 * ARouter, StyledDialog and the adapter image loader. It also holds the logged-in user and the
 * system init info in memory for the rest of the app.
 */
package com.welvatro.jyfcw;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.classic.adapter.BaseAdapterHelper;
import com.hss01248.dialog.StyledDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welvatro.config.BaseConfig;
import com.welvatro.jyfcw.model.SysInitInfo;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.AUILImageLoad;

public class BaseApplication extends Application {
	private static BaseApplication application;
	private User user;
	private SysInitInfo sysInitInfo;

	public static BaseApplication getInstance() {
		// Null until onCreate runs.
		return application;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		if (BaseConfig.DEBUG) {
			// Enabled only when DEBUG is set, and before ARouter.init.
			ARouter.openLog();
			ARouter.openDebug();
		}
		ARouter.init(this);
		StyledDialog.init(this);
		BaseAdapterHelper.setImageLoad(new AUILImageLoad());
	}

	public User getCurrentUser() {
		// Held in memory only; null until setUser is called.
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public SysInitInfo getSysInitInfo() {
		return sysInitInfo;
	}

	public void setSysInitInfo(SysInitInfo sysInitInfo) {
		this.sysInitInfo = sysInitInfo;
	}

	public DisplayImageOptions getOptions(int resId) {
		// One drawable serves for loading, for an empty URI and for failure. A new options object
		// is built on each call.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(resId)
				.showImageForEmptyUri(resId)
				.showImageOnFail(resId)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	/**
	 * 本版本没有聊天服务
	 */
	public boolean isChatOn() {
		return false;
	}
}
