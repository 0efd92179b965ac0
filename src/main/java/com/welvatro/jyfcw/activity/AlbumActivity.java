/*
 * Launches the multi-image selector as soon as it opens, passing the caller's "limitCount" extra
 * as the selection cap, and relays the chosen paths back under "images" before finishing.
 */
package com.welvatro.jyfcw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 相册：多图选择器的入口，最多选limitCount张，选中的路径以images返回
 */
public class AlbumActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) // the selector is open already
			return;
		Intent it = new Intent(this, MultiImageSelectorActivity.class);
		// Without a "limitCount" extra the cap defaults to 9.
		it.putExtra("max_select_count", getIntent().getIntExtra("limitCount", 9));
		startActivityForResult(it, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent().putStringArrayListExtra("images", data.getStringArrayListExtra("select_result")));
		}
		// Finishes on every result; on a cancel no result is set, so the caller gets the default
		// RESULT_CANCELED.
		finish();
	}
}
