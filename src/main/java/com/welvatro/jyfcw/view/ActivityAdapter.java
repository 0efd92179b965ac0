/*
 * Binds activity beans to list rows, inflating a new item_quan row per position with name,
 * description, validity range and a sign-up label. The list is kept by reference, so getCount
 * reads the caller's current size.
 */
package com.welvatro.jyfcw.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.JJGoodsDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityAdapter extends BaseAdapter {

    Context mContext;
    List<JJGoodsDetailBean.InforBean.ActivityBean> data;
    public ActivityAdapter(Context context, List<JJGoodsDetailBean.InforBean.ActivityBean> items) {
        mContext = context;
        data = items;
    }

    @Override
    public int getCount() {
        return data.size();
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

        View v=View.inflate(mContext,R.layout.item_quan,null);
        TextView tv_num=(TextView) v.findViewById(R.id.tv_item_quan_num);
        TextView tv_limit=(TextView) v.findViewById(R.id.tv_item_quan_tj);
        TextView tv_date=(TextView) v.findViewById(R.id.tv_item_quan_date);
        TextView tv_get=(TextView) v.findViewById(R.id.tv_item_quan_get);


        tv_num.setText(data.get(i).getAct_name());
        tv_limit.setText(data.get(i).getAct_desc());
        // Multiplying by the long literal 1000L turns second timestamps into milliseconds in long
        // arithmetic before formatting; the range prints as start date, a hyphen, then end date.
        tv_date.setText("有效期："+getDate(data.get(i).getStart_time()*1000L)+"-"+getDate(data.get(i).getEnd_time()*1000L));
        // Only an ifact of "2" gets the registration-ended label, every other value gets
        // register-now; a null ifact throws NullPointerException here.
        if (data.get(i).getIfact().equals("2")){
            tv_get.setText("结束报名");

        }else {
            tv_get.setText("立即报名");
        }
        return v ;
    }

    /**
     * Formats epoch milliseconds in the default time zone as dotted year, month and day, building
     * a new formatter on each call.
     */
    public static String getDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date d1 = new Date(time);
        return format.format(d1);
    }
}
