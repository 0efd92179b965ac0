// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welvatro.jyfcw.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RentHouseMoreActivity's fields to views in a source view. Three of them, tv_reset, tv_ok
 * and empty, send clicks to target.onViewClicked, and unbind undoes this once only.
 */
public class RentHouseMoreActivity_ViewBinding implements Unbinder {
  private RentHouseMoreActivity target;

  /**
   * view2131756147, view2131756148 and view2131756005 keep the three click views so unbind can
   * remove their listeners.
   */
  private View view2131756147;

  private View view2131756148;

  private View view2131756005;

  @UiThread
  public RentHouseMoreActivity_ViewBinding(RentHouseMoreActivity target) {
    // Searches the activity's window decor view, so the ids below must be in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentHouseMoreActivity_ViewBinding(final RentHouseMoreActivity target, View source) {
    this.target = target;

    View view;
    // Nine RecyclerViews are bound with a type check and no listener; an absent one or one of
    // another type throws here.
    target.rvUseType = Utils.findRequiredViewAsType(source, R.id.rv_use_type, "field 'rvUseType'", RecyclerView.class);
    target.rvBuildType = Utils.findRequiredViewAsType(source, R.id.rv_build_type, "field 'rvBuildType'", RecyclerView.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    target.rvSchool2 = Utils.findRequiredViewAsType(source, R.id.rv_school2, "field 'rvSchool2'", RecyclerView.class);
    target.rvDecorationType = Utils.findRequiredViewAsType(source, R.id.rv_decoration_type, "field 'rvDecorationType'", RecyclerView.class);
    target.rvFromType = Utils.findRequiredViewAsType(source, R.id.rv_from_type, "field 'rvFromType'", RecyclerView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    target.rvOrderbyType = Utils.findRequiredViewAsType(source, R.id.rv_orderby_type, "field 'rvOrderbyType'", RecyclerView.class);
    target.rvSettingIds = Utils.findRequiredViewAsType(source, R.id.rv_setting_ids, "field 'rvSettingIds'", RecyclerView.class);
    // tvReset and tvOk are TextViews whose clicks go to the same onViewClicked, which tells them
    // apart by p0.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131756147 = view;
    // DebouncingOnClickListener drops a click arriving before the main thread has re-enabled it
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131756148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    // Assigned without castView, so the empty id may be any View type.
    target.empty = view;
    view2131756005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires overriding subclasses to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    RentHouseMoreActivity target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled so the activity stops referring to the views.
    target.rvUseType = null;
    target.rvBuildType = null;
    target.rvSchool = null;
    target.rvSchool2 = null;
    target.rvDecorationType = null;
    target.rvFromType = null;
    target.rvLevel = null;
    target.rvOrderbyType = null;
    target.rvSettingIds = null;
    target.tvReset = null;
    target.tvOk = null;
    target.empty = null;

    // Listeners capture target, so each is detached before its saved view is dropped.
    view2131756147.setOnClickListener(null);
    view2131756147 = null;
    view2131756148.setOnClickListener(null);
    view2131756148 = null;
    view2131756005.setOnClickListener(null);
    view2131756005 = null;
  }
}
