/*
 * Shows category names as rows, drawing a selected entry with a different text color and
 * background. Its list is the caller's own and is read on each call.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;

import java.util.ArrayList;

/**
 * 分类（二级）
 */
public class JJTypeAdapter extends BaseAdapter {
    Context context;
    ArrayList<GoodsTypeBean.InforBean> data;

    public JJTypeAdapter(Context context, ArrayList<GoodsTypeBean.InforBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated each time, ignoring convertView, so unselected rows keep the
        // layout's default look and need no reset.
        View view = View.inflate(context, R.layout.item_jjstyle, null);
        TextView tv = view.findViewById(R.id.tv_stype_name);
        if (data.get(position).isSelcet()) {
            // Selected rows get a fixed text color and the tv_green_circle background.
            tv.setTextColor(Color.parseColor("#FF9105"));
            tv.setBackgroundResource(R.drawable.tv_green_circle);
        }
        tv.setText(data.get(position).getName());
        return view;
    }
}
