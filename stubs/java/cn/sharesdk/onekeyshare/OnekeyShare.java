/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves: show(Context) opens a
 * small share panel; "分享" hands the title, text and URL to Android's share chooser (Intent.ACTION_SEND), the
 * custom entry runs its listener.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

public class OnekeyShare {
	private String title, text, url, customLabel;
	private View.OnClickListener customListener;

	public void disableSSOWhenAuthorize() {
		// sharing goes through Android's chooser: there is no single sign-on to turn off
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	// the image, title link and site are for ShareSDK's own platforms; a plain-text share has no place for them
	public void setImageUrl(String imageUrl) {
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
		customLabel = label;
		customListener = listener;
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
		new AlertDialog.Builder(context).setTitle(title).setMessage(url)
				.setPositiveButton("分享", (dialog, which) -> context.startActivity(Intent.createChooser(send, title)))
				.setNeutralButton(customLabel, (dialog, which) -> customListener.onClick(((AlertDialog) dialog).getButton(which)))
				.setNegativeButton("取消", null)
				.show();
	}
}
