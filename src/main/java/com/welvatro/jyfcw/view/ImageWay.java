/*
 * Offers a choice between album and camera for a fragment. show lists both options; the album
 * branch is left to subclasses. The camera branch creates a timestamped JPEG in the app's temp
 * directory, remembers its path and launches the system camera to write into it. Results come back
 * to the fragment's onActivityResult with the request codes given here, and the file can then be
 * read through getCameraImage.
 */
package com.welvatro.jyfcw.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;

import xtom.frame.util.XtomFileUtil;
import xtom.frame.util.XtomToastUtil;

/**
 * 选择图片方式（相册/拍照）；相册由子类实现，拍照结果路径由getCameraImage()取得
 */
public abstract class ImageWay {
	protected Fragment fragment;
	protected int albumRequestCode;
	protected int cameraRequestCode;
	private String cameraImage;

	public ImageWay(Fragment fragment, int albumRequestCode, int cameraRequestCode) {
		this.fragment = fragment;
		this.albumRequestCode = albumRequestCode;
		this.cameraRequestCode = cameraRequestCode;
	}

	public void show() {
		new AlertDialog.Builder(fragment.getActivity())
				.setItems(new String[] { "相册", "拍照" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							album();
						} else {
							camera();
						}
					}
				}).show();
	}

	public abstract void album();

	public void camera() {
		File file;
		try {
			// If the temp directory cannot be obtained, a toast is shown and no capture starts,
			// which leaves the previous path unchanged.
			file = new File(XtomFileUtil.getTempFileDir(fragment.getActivity()), System.currentTimeMillis() + ".jpg");
		} catch (IOException e) {
			XtomToastUtil.showShortToast(fragment.getActivity(), "无法创建图片文件");
			return;
		}
		cameraImage = file.getAbsolutePath();
		Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		fragment.startActivityForResult(it, cameraRequestCode);
	}

	public String getCameraImage() {
		return cameraImage;
	}
}
