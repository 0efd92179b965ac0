/*
 * Shows a full-width bottom sheet listing a product's activities through ActivityAdapter, and
 * reports the chosen one back to the owning detail activity. The constructor stores the list
 * before building the view, because both the adapter and the row click handler read it. While the
 * popup is open the activity window is made translucent through backgroundAlpha, and the dismiss
 * listener restores full opacity however the popup closes.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.JJGoodsDetailBean;
import com.welvatro.jyfcw.jiaju.JJGoodsDetialActivity;

import java.util.List;

public class ActivityPopWindow extends PopupWindow {
    private JJGoodsDetialActivity context;
    private TranslateAnimation animation;
    private View popupView;
    List<JJGoodsDetailBean.InforBean.ActivityBean> data;

    public ActivityPopWindow(JJGoodsDetialActivity context,
                                     List<JJGoodsDetailBean.InforBean.ActivityBean> items) {
        super(context);
        this.context = context;
        data=items;
        initalize();
    }


    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_quan,
                null);
        ListView lv=(ListView) popupView.findViewById(R.id.ll_pop_quan);
        Button bt=(Button) popupView.findViewById(R.id.bt_pop_quan);
        lv.setAdapter(new ActivityAdapter(context,data));

        TextView tv=(TextView) popupView.findViewById(R.id.tv_pop_title);

        tv.setText("商品活动");

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tapped row passes its act_id to getBaoMing on the detail activity and then
                // closes the popup; row index equals list index because the adapter shows one row
                // per item.
                context.getBaoMing(data.get(i).getAct_id());
                dismiss();
            }
        });
        setContentView(popupView);
        initWindow();
    }

    @SuppressWarnings("deprecation")
    private void initWindow() {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        setWidth((int) (d.widthPixels * 1));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with the background drawable set below, lets
        // a touch outside the window or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A color value of zero is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        // Lowers the whole activity window to 80% opacity until onDismiss sets it back to 1.
        backgroundAlpha(context, 0.80f);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Changes only take effect once the edited attributes are written back with setAttributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Shows the popup at the bottom center of the window holding view, then slides the content up
     * from one parent height below its place over 200 ms, speeding up as it goes.
     */
    public void showAtBottom(View view) {
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }


}
