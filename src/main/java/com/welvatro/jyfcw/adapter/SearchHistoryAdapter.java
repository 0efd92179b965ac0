/*
 * Search history list for SearchActivity whose last row, shown only when history exists, clears it
 * all; each other row selects its term or deletes it through the activity.
 */
package com.welvatro.jyfcw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.SearchActivity;

import java.util.ArrayList;

/** 搜索历史Adapter（最后一行为清空历史记录） */
public class SearchHistoryAdapter extends BaseAdapter {
	private SearchActivity activity;
	private ArrayList<String> strs;

	public SearchHistoryAdapter(SearchActivity activity, ArrayList<String> strs) {
		this.activity = activity;
		this.strs = strs;
	}

	@Override
	public int getCount() {
		// One extra row for the clear action: three terms give four rows, while an empty history
		// gives none rather than a lone clear row.
		return strs.size() == 0 ? 0 : strs.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < strs.size() ? strs.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_search_history, parent, false);
		// The row at index strs.size() is the clear row, for example position 3 with three terms.
		final boolean clear = position == strs.size();
		final String str = clear ? null : strs.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		View delete = convertView.findViewById(R.id.tv_delete);
		name.setText(clear ? "清空历史记录" : str);
		delete.setVisibility(clear ? View.GONE : View.VISIBLE);
		// Listeners and text are set on every call, so a recycled row never keeps the previous
		// row's action.
		name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clear)
					activity.Clear_HistoryList();
				else
					activity.select_search_str(str, false);
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delete view is hidden on the clear row, so this runs only for history rows
				// where str is set.
				activity.delete(str);
			}
		});
		return convertView;
	}
}
