/*
 * Stand-in for multi-image-selector (me.nereo.multi_image_selector), which no registry serves: starts
 * MultiImageSelectorActivity, which answers with the picked paths in the "select_result" extra.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class MultiImageSelector {
	private final Context context;
	/**
	 * The camera entry is off unless showCamera(true) is called, whereas MultiImageSelector shows
	 * it by default.
	 */
	private boolean showCamera;
	private int count = 9;
	private boolean multi = true;

	private MultiImageSelector(Context context) {
		this.context = context;
	}

	public static MultiImageSelector create(Context context) {
		return new MultiImageSelector(context);
	}

	public MultiImageSelector showCamera(boolean show) {
		showCamera = show;
		return this;
	}

	public MultiImageSelector count(int count) {
		this.count = count;
		return this;
	}

	public MultiImageSelector single() {
		multi = false;
		return this;
	}

	public MultiImageSelector multi() {
		multi = true;
		return this;
	}

	public void start(Fragment fragment, int requestCode) {
		fragment.startActivityForResult(intent(), requestCode);
	}

	public void start(Activity activity, int requestCode) {
		activity.startActivityForResult(intent(), requestCode);
	}

	private Intent intent() {
		return new Intent(context, MultiImageSelectorActivity.class)
				.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
				.putExtra(MultiImageSelectorActivity.EXTRA_COUNT, count)
				.putExtra(MultiImageSelectorActivity.EXTRA_MULTI, multi);
	}
}
