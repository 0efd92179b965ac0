/*
 * Edits a minimum and maximum price filter for the goods list held by JJGoodsActivity and triggers
 * a reload with it. The activity's public minPrice and maxPrice fields are the shared state: the
 * popup copies them into two boxes on creation and writes the boxes back when OK is tapped. Text
 * watchers on both boxes enable OK unless both are empty, and closing the popup restores the
 * activity's window alpha.
 */
package com.welvatro.jyfcw.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.JJGoodsActivity;

import xtom.frame.util.XtomBaseUtil;

public class GoodsSelectPricePopWindow extends PopupWindow {
    private JJGoodsActivity context;
    private TranslateAnimation animation;
    private View popupView;

    public GoodsSelectPricePopWindow(JJGoodsActivity context) {
        super(context);
        this.context = context;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_goods_price_search,
                null);
        final EditText ev_min=(EditText) popupView.findViewById(R.id.ev_min);
        final EditText ev_max=(EditText) popupView.findViewById(R.id.ev_max);
        final TextView bt_ok=(TextView) popupView.findViewById(R.id.tv_button);
        // The "" + prefix turns the stored values into text, rendering a null as "null"; since
        // this runs before the watchers are added, OK starts in whatever enabled state the layout
        // gives it.
        ev_min.setText(""+context.minPrice);
        ev_max.setText(""+context.maxPrice);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the raw box contents, possibly empty, into the activity before calling
                // loadData, then closes the popup.
                context.maxPrice=ev_max.getText().toString();
                context.minPrice=ev_min.getText().toString();
                context.loadData();
                dismiss();
            }
        });
        ev_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String min=editable.toString();
                String max=ev_max.getText().toString();
                // Both box texts are checked on every edit, so clearing one box while the other
                // still has text keeps OK enabled.
                if (XtomBaseUtil.isNull(min)&&XtomBaseUtil.isNull(max)){
                    bt_ok.setEnabled(false);
                }else {
                    bt_ok.setEnabled(true);
                }
            }
        });

        ev_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String max=editable.toString();
                String min=ev_min.getText().toString();
                // Same check from the max box's side: OK turns off only once both boxes are empty.
                if (XtomBaseUtil.isNull(max)&&XtomBaseUtil.isNull(min)){
                    bt_ok.setEnabled(false);
                }else {
                    bt_ok.setEnabled(true);
                }
            }
        });
        setContentView(popupView);
        initWindow();
    }

    @SuppressWarnings("deprecation")
    private void initWindow() {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Matches the display width in pixels; height wraps the inflated layout.
        setWidth((int) (d.widthPixels * 1));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and the transparent background set below together let an outside
        // tap or back press close the popup, which fires the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        // An alpha of 0.99 barely changes the page behind; onDismiss puts it back to 1.
        backgroundAlpha(context, 0.99f);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Anchors the popup under view as a drop-down and animates the content up from one parent
     * height below over 200 ms, accelerating.
     */
    public void showAtBottom(View view) {
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        this.showAsDropDown(view);
        popupView.startAnimation(animation);
    }




}
