/*
 * Fills a ListView from the infor list of one SQGLBean. Each row shows an item's goods name and an
 * image that Glide loads center-cropped from a fixed server path with goods_img appended. getItem
 * returns the position itself, not the bean.
 */
package com.welvatro.jyfcw.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.SQGLActivity;
import com.welvatro.jyfcw.model.SQGLBean;

public class SQGLAdapter extends BaseAdapter{
    SQGLActivity context;
    SQGLBean data;
    public SQGLAdapter(SQGLActivity sqglActivity, SQGLBean response) {
            context = sqglActivity;
        data = response;
    }

    @Override
    public int getCount() {
        // Row count is the infor list size, so data and its list must be non-null.
        return data.getInfor().size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, without a parent.
        View v = View.inflate(context, R.layout.item_sqgl, null);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_item_sqgl);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_item_sqgl);
        // The image address is a fixed base path concatenated with the item's goods_img value.
        Glide.with(context).load("http://house-server.example/jiaju/"+data.getInfor().get(i).getGoods_img()).centerCrop().into(iv);
        tv_name.setText(data.getInfor().get(i).getGoods_name());
        return v;
    }
}
