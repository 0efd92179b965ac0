/*
 * Pages through promotion entries. Each page shows the image, name, shop price, struck-through
 * market price and address, and runs a CountDownTimer that writes the time left until
 * promote_end_date into eight single-digit views. instantiateItem stores the timer in the page's
 * tag, and destroyItem cancels it when the page is removed, so a timer lasts only as long as its
 * page. Tapping a page opens JJGoodsDetialActivity with the entry's id.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatro.jyfcw.R;

import java.util.List;
import java.util.Locale;

public class TJAdapter extends PagerAdapter {
    Context mContext;
    List<JiaJuMainBean.InforBean.PromotionListBean> data;

    public TJAdapter(Context c, List<JiaJuMainBean.InforBean.PromotionListBean> promotionList) {
        this.mContext = c;
        this.data = promotionList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = View.inflate(mContext, R.layout.item_tj, null);
        final TextView tv_day1 = (TextView) v.findViewById(R.id.tv_item_tj_day1);
        final TextView tv_day2 = (TextView) v.findViewById(R.id.tv_item_tj_day2);
        final TextView tv_hou1 = (TextView) v.findViewById(R.id.tv_item_tj_hou1);
        final TextView tv_hou2 = (TextView) v.findViewById(R.id.tv_item_tj_hou2);
        final TextView tv_min1 = (TextView) v.findViewById(R.id.tv_item_tj_min1);
        final TextView tv_min2 = (TextView) v.findViewById(R.id.tv_item_tj_min2);
        final TextView tv_sec1 = (TextView) v.findViewById(R.id.tv_item_tj_sec1);
        final TextView tv_sec2 = (TextView) v.findViewById(R.id.tv_item_tj_sec2);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_item_tj);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_item_tj_name);
        TextView tv_price = (TextView) v.findViewById(R.id.tv_item_tj_price);
        TextView tv_ori = (TextView) v.findViewById(R.id.tv_item_tj_ori);
        TextView tv_address = (TextView) v.findViewById(R.id.tv_item_tj_address);
        Glide.with(mContext).load(data.get(position).getGoods_img()).into(iv);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        tv_name.setText(data.get(position).getName());
        tv_price.setText("￥" + data.get(position).getShop_price());

        tv_ori.setText("￥" + data.get(position).getMarket_price());
        // setFlags replaces the paint's whole flag set with strike-through alone, dropping any
        // flags it had.
        tv_ori.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tv_address.setText("" + data.get(position).getAddress());

        long start_time = System.currentTimeMillis();
        // promote_end_date is treated as seconds and converted to milliseconds, and 1000L keeps
        // the product in long arithmetic. For example, an end of 1,000,000 s with now at
        // 999,000,000 ms leaves 1,000,000 ms.
        long length = data.get(position).getPromote_end_date()*1000L - start_time;
        // A promotion that has already ended gets no timer, so its digit views keep the layout's
        // text and the tag stays unset.
        if (length > 0) {
            // The timer ticks every 1000 ms until length runs out, and onTick receives the
            // milliseconds left.
            CountDownTimer timer = new CountDownTimer(length, 1000) {
                @Override
                public void onTick(long l) {
                    // split the remaining time into two-digit days, hours, minutes and seconds
                    long days = l / 86400000L % 100;
                    long hours = l / 3600000L % 24;
                    long minutes = l / 60000L % 60;
                    long seconds = l / 1000L % 60;
                    // For example, 90,061,000 ms left is 1 day, 1 h, 1 min and 1 s, giving
                    // "01010101". Because of % 100, days above 99 wrap around. Locale.US keeps the
                    // digits ASCII.
                    String s = String.format(Locale.US, "%02d%02d%02d%02d", days, hours, minutes, seconds);
                    // Each substring takes one character: indexes 0-1 are days, 2-3 hours, 4-5
                    // minutes and 6-7 seconds.
                    String d1 = s.substring(0, 1);
                    String d2 = s.substring(1, 2);

                    String h1 = s.substring(2, 3);
                    String h2 = s.substring(3, 4);

                    String m1 = s.substring(4, 5);
                    String m2 = s.substring(5, 6);

                    String c1 = s.substring(6, 7);
                    String c2 = s.substring(7, 8);
                    tv_day1.setText(d1);
                    tv_day2.setText(d2);
                    tv_hou1.setText(h1);
                    tv_hou2.setText(h2);
                    tv_min1.setText(m1);
                    tv_min2.setText(m2);
                    tv_sec1.setText(c1);
                    tv_sec2.setText(c2);
                }

                @Override
                public void onFinish() {

                }
            }.start();
            // The tag is how destroyItem finds and cancels this timer.
            v.setTag(timer);
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, JJGoodsDetialActivity.class);
                // position is final and captured, so the tap opens the entry this page was built
                // for.
                intent.putExtra("id", data.get(position).getId());
                mContext.startActivity(intent);
            }
        });

        // The page must be added to the container here, and the returned view is the key that
        // isViewFromObject checks.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Cancelling stops ticks that would otherwise keep updating a page that has been removed.
        if (((View) object).getTag() instanceof CountDownTimer)
            ((CountDownTimer) ((View) object).getTag()).cancel();
    }
}
