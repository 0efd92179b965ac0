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

public class NewHouseMoreActivity_ViewBinding implements Unbinder {
  private NewHouseMoreActivity target;

  private View view2131756005;

  private View view2131756147;

  private View view2131756148;

  @UiThread
  public NewHouseMoreActivity_ViewBinding(NewHouseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseMoreActivity_ViewBinding(final NewHouseMoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvUseType = Utils.findRequiredViewAsType(source, R.id.rv_use_type, "field 'rvUseType'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.rvRecentOpenflag = Utils.findRequiredViewAsType(source, R.id.rv_recent_openflag, "field 'rvRecentOpenflag'", RecyclerView.class);
    target.rvOnlineType = Utils.findRequiredViewAsType(source, R.id.rv_online_type, "field 'rvOnlineType'", RecyclerView.class);
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    target.rvDecorationType = Utils.findRequiredViewAsType(source, R.id.rv_decoration_type, "field 'rvDecorationType'", RecyclerView.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    target.rvSchool2 = Utils.findRequiredViewAsType(source, R.id.rv_school2, "field 'rvSchool2'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = view;
    view2131756005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131756147 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUseType = null;
    target.rvArea = null;
    target.rvRecentOpenflag = null;
    target.rvOnlineType = null;
    target.rvServiceType = null;
    target.rvDecorationType = null;
    target.rvSchool = null;
    target.rvSchool2 = null;
    target.rvTag = null;
    target.empty = null;
    target.tvReset = null;
    target.tvOk = null;

    view2131756005.setOnClickListener(null);
    view2131756005 = null;
    view2131756147.setOnClickListener(null);
    view2131756147 = null;
    view2131756148.setOnClickListener(null);
    view2131756148 = null;
  }
}
