/*
 * Stand-in for CommonAdapter (com.classic.adapter), which no registry serves: a ListView/GridView adapter inflating
 * one layout per item and letting the subclass fill it through a BaseAdapterHelper.
 */
package com.classic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
	private final Context context;
	private final int layoutResId;
	private final List<T> data;

	public CommonAdapter(Context context, int layoutResId, List<T> data) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.data = data;
	}

	public List<T> getData() {
		return data;
	}

	@Override
	public abstract T getItem(int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
		onUpdate(helper, getItem(position), position);
		return helper.getView();
	}

	public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);
}
