/*
 * A full-width bottom popup listing the coupons offered on a goods detail screen. Each row shows a
 * coupon's type name; tapping a row passes that coupon's type id to the host activity's getQuan,
 * and the button closes the popup. showAtBottom slides the content up from below as it appears.
 */
package com.welvatro.jyfcw.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.JJGoodsDetailBean;
import com.welvatro.jyfcw.jiaju.JJGoodsDetialActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取优惠券
 */
public class QuanPopWindow extends PopupWindow {
    Activity context;
    private TranslateAnimation animation;
    private View popupView;
    List<JJGoodsDetailBean.InforBean.BonusBean> data;

    /**
     * The public constructor accepts only a JJGoodsDetialActivity, and getQuan later casts the
     * stored context back to that type.
     */
    public QuanPopWindow(JJGoodsDetialActivity context, List<JJGoodsDetailBean.InforBean.BonusBean> items) {
        this((Activity) context, items);
    }

    QuanPopWindow(Activity context, List<JJGoodsDetailBean.InforBean.BonusBean> items) {
        super(context);
        this.context = context;
        data = items;
        initalize();
    }

    void getQuan(String bonus_id) {
        ((JJGoodsDetialActivity) context).getQuan(bonus_id);
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_quan, null);
        ListView lv = (ListView) popupView.findViewById(R.id.ll_pop_quan);
        Button bt = (Button) popupView.findViewById(R.id.bt_pop_quan);
        ArrayList<String> names = new ArrayList<>();
        // Names are built in the same order as data, so list position i maps to data.get(i) in the
        // click handler.
        for (JJGoodsDetailBean.InforBean.BonusBean b : data) {
            names.add(b.getType_name());
        }
        lv.setAdapter(new ArrayAdapter<>(context, R.layout.item_quan, R.id.tv_item_quan_num, names));
        ((TextView) popupView.findViewById(R.id.tv_pop_title)).setText("领取优惠券");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The coupon's type_id is what gets sent as bonus_id.
                getQuan(data.get(i).getType_id());
            }
        });
        setContentView(popupView);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Width is the full screen width in pixels, and height wraps the content.
        setWidth(d.widthPixels);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAtBottom(View view) {
        // The Y delta goes from 1.0 to 0.0 of the parent's height, so the view starts one full
        // parent height lower and slides into place over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The animation starts after showAtLocation, once the content view is attached.
        popupView.startAnimation(animation);
    }
}
