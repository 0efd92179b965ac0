/*
 * Binds each goods entry to a grid cell that shows its image, its name, its price after a yen
 * sign, and a row of tip labels.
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

public class JJGoodsAdapter extends BaseAdapter{
    Context mContext;
    List<JiaJuGoodsListBean.InforBean.GoodsBean> data;


    public JJGoodsAdapter(Context c, List<JiaJuGoodsListBean.InforBean.GoodsBean> goods){
        mContext = c;
        data = goods;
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
        // Inflates a new view on every call and never reuses the recycled one, so tip labels from
        // another position can never carry over.
        View v = View.inflate(mContext,R.layout.item_jiaju_goods,null);
        ImageView iv = (ImageView)v.findViewById(R.id.iv_item_jj_goods);
        TextView tv_name = (TextView)v.findViewById(R.id.tv_item_jj_goods_name);
        TextView tv_price = (TextView)v.findViewById(R.id.tv_item_jj_goods_price);
        tv_price.setText("￥ "+data.get(i).getShop_price());
        LinearLayout ll_tips = (LinearLayout)v.findViewById(R.id.ll_item_jiaju_goods_tips);
        // A failed image load shows the default drawable instead of the goods image.
        Glide.with(mContext).load(data.get(i).getGoods_img()).centerCrop().error(R.mipmap.default_blog_img).into(iv);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        tv_name.setText(data.get(i).getName());

        // Empty tip strings are skipped, and each remaining tip gets its own label padded with one
        // space on each side. For example, tips ["", "Sale"] give a single label " Sale ".
        if(data.get(i).getTips() !=null && data.get(i).getTips().size() >0){
            for(int j=0;j<data.get(i).getTips().size();j++){
                if(data.get(i).getTips().get(j).equals("")){
                    continue;
                }
                View v2 = View.inflate(mContext,R.layout.item_goods_tips,null);
                TextView tv_tip = (TextView)v2.findViewById(R.id.tv_item_goods_tip);
                tv_tip.setText(" "+data.get(i).getTips().get(j)+" ");
                ll_tips.addView(v2);
            }
            // If every tip was empty, no label was added, so the row is hidden just as it is when
            // there are no tips at all.
            if(ll_tips.getChildCount() == 0){
                ll_tips.setVisibility(View.GONE);
            }
        }else{
            ll_tips.setVisibility(View.GONE);
        }
        return v;
    }
}
