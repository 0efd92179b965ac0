/*
 * A ListView adapter for popup option lists: each PopItem shows its name. When showBg is true, the
 * checked item is marked with a light grey background and the main text colour, in a style picked
 * by flag. The first constructor sets flag and leaves listView null; the second sets listView and
 * leaves flag at its default of 1.
 */
package com.welvatro.jyfcw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.PopItem;

import java.util.ArrayList;

import xtom.frame.XtomAdapter;
import xtom.frame.view.XtomListView;

/** 弹出信息Adapter */
public class PopAdapter extends XtomAdapter {
    private Context mContext;
    private ArrayList<PopItem> items;
    /**
     * When false, getView only sets the text, so colours and visibility stay as the layout or a
     * reused row left them.
     */
    private boolean showBg;
    private XtomListView listView;
    /**
     * 1 gives checked rows grey and others white. 2 gives every row grey, and only the text colour
     * marks the checked one. Any other value moves the name to textview2.
     */
    private int flag = 1;
    public PopAdapter(Context mContext, ArrayList<PopItem> items, boolean showBg,int flag) {
        this.mContext = mContext;
        this.items = items;
        this.showBg = showBg;
        this.flag = flag;
    }

    public PopAdapter(Context mContext, ArrayList<PopItem> items, boolean showBg, XtomListView listView) {
        this.mContext = mContext;
        this.items = items;
        this.showBg = showBg;
        this.listView = listView;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged itself.
     */
    public void setItems(ArrayList<PopItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. Its holder is stored under
        // R.id.TAG_VIEWHOLDER so that reused rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_pop, null);
            holder = new ViewHolder();
            holder.view = convertView.findViewById(R.id.all);
            holder.tv = (TextView) convertView.findViewById(R.id.textview);
            holder.tv2 = (TextView) convertView.findViewById(R.id.textview2);
            convertView.setTag(R.id.TAG_VIEWHOLDER, holder);

        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_VIEWHOLDER);

        }

        PopItem item = items.get(position);
        holder.tv.setText(item.name);
        if (showBg) {
            if (flag == 1){
            if (item.checked) {
                // 0xffefefef is an opaque light grey in ARGB.
                holder.view.setBackgroundColor(0xffefefef);
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.main));
            } else {
                holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.word_black));
            }
            }else if (flag == 2){
                if (item.checked) {
                    holder.view.setBackgroundColor(0xffefefef);
                    holder.tv.setTextColor(mContext.getResources().getColor(R.color.main));
                } else {
                    // With flag 2 the background is grey in both branches, so only the text colour
                    // differs between checked and unchecked rows.
                    holder.view.setBackgroundColor(0xffefefef);
                    holder.tv.setTextColor(mContext.getResources().getColor(R.color.word_black));
                }
            }else {
                // Hides the first text view and shows the second, so the name appears in textview2
                // in this mode.
                holder.tv.setVisibility(View.GONE);
                holder.tv2.setVisibility(View.VISIBLE);
                holder.tv2.setText(item.name);
                if (item.checked) {
                    holder.view.setBackgroundColor(0xffefefef);
                    holder.tv2.setTextColor(mContext.getResources().getColor(R.color.main));
                } else {
                    holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.tv2.setTextColor(mContext.getResources().getColor(R.color.word_black));
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the row's container and its two text views, so a reused row needs no new lookups.
     */
    private class ViewHolder {
        View view;
        TextView tv,tv2;
    }
}
