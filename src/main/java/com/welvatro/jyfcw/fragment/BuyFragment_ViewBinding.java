/*
 * Connects BuyFragment's annotated fields to views found in a given root view and routes clicks on
 * the send-code and submit buttons to onViewClicked. The constructor fills every field and
 * attaches both listeners. unbind reverses this, and BuyFragment calls it through its unbinder in
 * onDestroyView.
 */
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;

public class BuyFragment_ViewBinding<T extends BuyFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131755312;

  private View view2131755218;

  @UiThread
  public BuyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or has another type,
    // so layout changes must keep these ids and view types.
    target.titleBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvDistrict = Utils.findRequiredViewAsType(source, R.id.rv_district, "field 'rvDistrict'", RecyclerView.class);
    target.rvUse = Utils.findRequiredViewAsType(source, R.id.rv_use, "field 'rvUse'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.evTelphone = Utils.findRequiredViewAsType(source, R.id.ev_telphone, "field 'evTelphone'", ClearEditText.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", Button.class);
    view2131755312 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, which limits duplicate
    // code or submit requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // TimeHandler relies on these fields being nulled to drop countdown messages once the view is
    // gone.
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.rvDistrict = null;
    target.rvUse = null;
    target.rvArea = null;
    target.rvPrice = null;
    target.evTelphone = null;
    target.evCode = null;
    target.sendcode = null;
    target.tvButton = null;

    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;

    this.target = null;
  }
}
