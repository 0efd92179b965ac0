/*
 * Shows brand recommendation entries in a list, one row per entry. Each getView call inflates a
 * new row, loads the entry's picture from a fixed image base URL plus its picurl, and shows its
 * name and detail. Tapping a row opens the entry's ad_link through ARouter. The list passed to the
 * constructor is kept as given, so the count and rows follow any later change the caller makes to
 * it.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.util.DPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import xtom.frame.util.XtomToastUtil;

public class JiaJuDaPaiAdapter extends BaseAdapter {

    Context mContext;
    List<JiaJuMainBean.InforBean.BrandRecListBean> data;

    public JiaJuDaPaiAdapter(Context c, List<JiaJuMainBean.InforBean.BrandRecListBean> bannerList) {
        this.mContext = c;
        this.data = bannerList;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an entry's id changes when entries before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so every call inflates a new row with its own
        // listener bound to position i.
        View v = View.inflate(mContext, R.layout.item_jiaju_dapai, null);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_item_jiaju_dapai);
        // Width is whatever DPUtils.getWidth_P returns, and height is a fifth of it; for example,
        // 1080 gives a 1080 by 216 image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DPUtils.getWidth_P(mContext), DPUtils.getWidth_P(mContext)/5);
        iv.setLayoutParams(params);
        TextView tv1 = (TextView) v.findViewById(R.id.tv_item_jiaju_dapai1);
        TextView tv2 = (TextView) v.findViewById(R.id.tv_item_jiaju_dapai2);


        // picurl is concatenated unencoded, so a null picurl puts the text "null" into the URL.
        ImageLoader.getInstance().displayImage("http://home-shop.example/jiaju/data/afficheimg/" + data.get(i).getPicurl(), iv);
        // Prefixing an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        tv1.setText(""+data.get(i).getAd_name());
        // When detail is null or empty, tv_item_jiaju_dapai3 becomes INVISIBLE, so it still takes
        // up space, and tv2 is cleared.
        if(data.get(i).getDetail()!=null&&!data.get(i).getDetail().equals("")){
            tv2.setText(data.get(i).getDetail());
        }else {
            v.findViewById(R.id.tv_item_jiaju_dapai3).setVisibility(View.INVISIBLE);
            tv2.setText("");
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The id is the text between the first and second "id=" in ad_link. For
                    // example, "?id=42" gives "42" and "?id=42&x=1" gives "42&x=1". A link without
                    // "id=" or a null link throws, and the catch below handles it.
                    String id = data.get(i).getAd_link().split("id=")[1];
                    // The whole ad_link is parsed as the route URI, with id passed as an extra.
                    // All four callbacks are empty, so a route that isn't found produces no
                    // message here.
                    ARouter.getInstance()
                            .build(Uri.parse(data.get(i).getAd_link()))
                            .withString("id",id)
                            .navigation(mContext, new NavigationCallback() {

                                @Override
                                public void onFound(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {

                                }

                                @Override
                                public void onArrival(Postcard postcard) {

                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {

                                }
                            });
                } catch (Exception e) {
                    // Any exception from extracting the id or starting navigation is shown as a
                    // long toast, so the tap does not crash the app.
                    XtomToastUtil.showLongToast(mContext,"跳转异常");
                }



            }
        });
        return v;
    }
}
