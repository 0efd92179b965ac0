/*
 * Shows recommended goods. Each row is inflated fresh and shows the entry's name and an image that
 * Glide loads from a fixed base URL plus picurl. The type given to the constructor selects the row
 * background.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatro.jyfcw.R;

import java.util.List;

public class JiajuTjadapter extends BaseAdapter {

    Context mContext;
    List<JiaJuMainBean.InforBean.GoodsRecList1Bean> data;
    /**
     * Only the value 1 keeps the layout's own background; any other value applies bt_orange_rect.
     */
    int type;

    public JiajuTjadapter(Context c, List<JiaJuMainBean.InforBean.GoodsRecList1Bean> goodsRecList1, int i) {
        this.type = i;
        this.mContext = c;
        this.data = goodsRecList1;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = View.inflate(mContext, R.layout.item_jiaju_tuijian, null);
        LinearLayout ll_bg = (LinearLayout) v.findViewById(R.id.ll_jiaju_tuijian);
        if (type != 1) {
            ll_bg.setBackgroundResource(R.drawable.bt_orange_rect);
        }
        TextView tv_name = (TextView) v.findViewById(R.id.tv_jiaju_item_tj);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_jiaju_item_tj);
        tv_name.setText(data.get(i).getAd_name());
        // The view argument is ignored and every row is new, so each call starts a new Glide
        // request into a new ImageView.
        Glide.with(mContext).load("http://home-shop.example/jiaju/data/afficheimg/" + data.get(i).getPicurl()).into(iv);
        return v;
    }
}
