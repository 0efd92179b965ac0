/*
 * Stand-in for CommonAdapter (com.classic.adapter), which no registry serves: the app's way of loading an image URL.
 */
package com.classic.adapter.interfaces;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoad {
	void load(Context context, ImageView imageView, String imageUrl);
}
