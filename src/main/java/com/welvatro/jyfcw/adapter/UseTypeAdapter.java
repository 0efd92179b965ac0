/*
 * Each row pairs an item's name with a checked or unchecked icon. The adapter keeps the caller's
 * own list rather than a copy, so toggling isCheck on an item and then calling
 * notifyDataSetChanged redraws that row's icon.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Normal;

import java.util.ArrayList;

/**
 * 适宜用途、配套设施选择列表（选中状态取自Normal.isCheck）
 */
public class UseTypeAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Normal> datas;

    public UseTypeAdapter(Context mContext, ArrayList<Normal> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Both the name and the icon are set on every call below, so
        // nothing from the item a row showed before is left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_housetype, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(datas.get(position).getName());
        ((ImageView) convertView.findViewById(R.id.iv_check)).setImageResource(datas.get(position).isCheck() ? R.mipmap.select_p : R.mipmap.select_n);
        return convertView;
    }
}
