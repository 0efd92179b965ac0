/*
 * Fills a list with one row per entry of a YHQGLBean's getInfor() list, supplied once by the
 * HYQGLActivity that creates the adapter. getView fills each row's texts from that entry, and
 * getDate turns its start and end timestamps into a readable validity range.
 */
package com.welvatro.jyfcw.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.HYQGLActivity;
import com.welvatro.jyfcw.model.YHQGLBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The row count follows getInfor().size() at each call, so changes to the bean's list show up
 * after the list view is notified.
 */
public class YHQGLAdapter extends BaseAdapter {
    HYQGLActivity context;
    YHQGLBean data;
    public YHQGLAdapter(HYQGLActivity sqglActivity, YHQGLBean response) {
        this.context=sqglActivity;
        this.data=response;
    }

    @Override
    public int getCount() {
        return data.getInfor().size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view parameter is not reused.
        View v=View.inflate(context, R.layout.item_yhq,null);
        TextView tv1=(TextView) v.findViewById(R.id.tv_yhq_item1);
        TextView tv2=(TextView) v.findViewById(R.id.tv_yhq_item2);
        TextView tv3=(TextView) v.findViewById(R.id.tv_yhq_item3);
        TextView tv4=(TextView) v.findViewById(R.id.tv_yhq_item4);
        TextView tv5=(TextView) v.findViewById(R.id.tv_yhq_item5);
        tv1.setText(data.getInfor().get(i).getType_name());
        tv2.setText(data.getInfor().get(i).getDetail());
        // Start and end dates are stored in seconds and multiplied by 1000L to get milliseconds,
        // so 86400 becomes 86400000, which is one day after the epoch.
        tv3.setText("有效期："+getDate(data.getInfor().get(i).getUse_start_date()*1000L)+"-"+getDate(data.getInfor().get(i).getUse_end_date()*1000L));
        // The fifth text view stays in the layout but is hidden, so it still takes up its space.
        tv5.setVisibility(View.INVISIBLE);
        tv4.setText("¥  "+data.getInfor().get(i).getType_money());
        tv4.setTextColor(Color.parseColor("#DF383F"));

        return v;
    }



    /**
     * Formats epoch milliseconds as year.month.day in the device's default time zone and locale; a
     * new formatter is made on each call.
     */
    public static String getDate(long time) {
        SimpleDateFormat qdate = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(time);
        return qdate.format(date);
    }
}
