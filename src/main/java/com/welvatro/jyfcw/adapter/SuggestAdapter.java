/*
 * List adapter for search keyword suggestions, one text row per Keyword showing its name.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Keyword;

import java.util.ArrayList;

/** 搜索关键词提示Adapter */
public class SuggestAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The list passed in is kept, so rows follow whatever that list holds when the view is
	 * redrawn.
	 */
	private ArrayList<Keyword> keywords;

	public SuggestAdapter(Context mContext, ArrayList<Keyword> keywords) {
		this.mContext = mContext;
		this.keywords = keywords;
	}

	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when given one and only resets its text, since the row carries no
		// listeners.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_hotsearch, parent, false);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(keywords.get(position).getName());
		return convertView;
	}
}
