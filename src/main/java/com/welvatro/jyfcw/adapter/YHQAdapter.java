/*
 * Builds one coupon row per item with its name, detail, validity range and amount, leaving the
 * fifth line hidden. The public constructor takes the list from a YHQListBean. The package-private
 * one accepts a list of any YHQGLBean.InforBean subtype, which lets UserYHQAdapter reuse getView
 * and extend it.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.YHQActivity;
import com.welvatro.jyfcw.model.YHQGLBean;
import com.welvatro.jyfcw.model.YHQListBean;

import java.util.List;

/**
 * 我的优惠券
 */
public class YHQAdapter extends BaseAdapter {
    Context context;
    /**
     * Wildcard list so both plain and claimed coupon items fit; UserYHQAdapter casts items back to
     * its own type.
     */
    List<? extends YHQGLBean.InforBean> data;

    public YHQAdapter(YHQActivity yhqActivity, YHQListBean response) {
        this(yhqActivity, response.getInfor());
    }

    YHQAdapter(Context context, List<? extends YHQGLBean.InforBean> data) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // from the layout's defaults.
        View v = View.inflate(context, R.layout.item_yhq, null);
        ((TextView) v.findViewById(R.id.tv_yhq_item1)).setText(data.get(i).getType_name());
        ((TextView) v.findViewById(R.id.tv_yhq_item2)).setText(data.get(i).getDetail());
        ((TextView) v.findViewById(R.id.tv_yhq_item3)).setText("有效期：" + YHQGLAdapter.getDate(data.get(i).getUse_start_date() * 1000L)
                + "-" + YHQGLAdapter.getDate(data.get(i).getUse_end_date() * 1000L));
        TextView tv4 = (TextView) v.findViewById(R.id.tv_yhq_item4);
        tv4.setText("¥  " + data.get(i).getType_money());
        tv4.setTextColor(Color.parseColor("#DF383F"));
        // INVISIBLE keeps the line's space in the layout; UserYHQAdapter sets it VISIBLE
        // afterwards.
        v.findViewById(R.id.tv_yhq_item5).setVisibility(View.INVISIBLE);
        return v;
    }
}
