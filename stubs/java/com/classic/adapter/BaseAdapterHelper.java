/*
 * Stand-in for CommonAdapter (com.classic.adapter), which no registry serves: holds an item's view and fills its
 * children; images go through the ImageLoad the app registers with setImageLoad.
 */
package com.classic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.adapter.interfaces.ImageLoad;

public class BaseAdapterHelper {
	private static ImageLoad imageLoad;
	private final Context context;
	private final View view;

	private BaseAdapterHelper(Context context, View view) {
		this.context = context;
		this.view = view;
		view.setTag(this);
	}

	static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutResId) {
		if (convertView == null)
			return new BaseAdapterHelper(context, LayoutInflater.from(context).inflate(layoutResId, parent, false));
		return (BaseAdapterHelper) convertView.getTag();
	}

	public static void setImageLoad(ImageLoad load) {
		imageLoad = load;
	}

	public View getView() {
		return view;
	}

	public BaseAdapterHelper setText(int viewId, String value) {
		((TextView) view.findViewById(viewId)).setText(value);
		return this;
	}

	public BaseAdapterHelper setImageUrl(int viewId, String imageUrl) {
		imageLoad.load(context, (ImageView) view.findViewById(viewId), imageUrl);
		return this;
	}
}
