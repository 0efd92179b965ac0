/*
 * Connects a DoctorErFragment to its inflated layout: the constructor finds four clickable header
 * layouts, four lists and a refresh layout by id and stores them in the fragment. It also sends
 * every header click to target.onViewClicked, which tells the headers apart by view id. The
 * headers are also kept in this object so that unbind can detach their listeners. unbind then
 * nulls the fragment's view fields and finally the target, which makes a repeated unbind fail.
 */
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;

public class DoctorErFragment_ViewBinding<T extends DoctorErFragment> implements Unbinder {
  protected T target;

  /**
   * Header views kept only for unbind, which removes the listeners set on them here; each is
   * assigned once in the constructor.
   */
  private View view2131755635;

  private View view2131755637;

  private View view2131755639;

  private View view2131755641;

  @UiThread
  public DoctorErFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when ll_ji is missing from source, naming the field and method from
    // this description string, so a wrong layout fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_ji, "field 'llJi' and method 'onViewClicked'");
    target.llJi = Utils.castView(view, R.id.ll_ji, "field 'llJi'", LinearLayout.class);
    view2131755635 = view;
    // All four headers share one handler, target.onViewClicked; the debouncing listener drops a
    // click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvJi = Utils.findRequiredViewAsType(source, R.id.rv_ji, "field 'rvJi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_shui, "field 'llShui' and method 'onViewClicked'");
    target.llShui = Utils.castView(view, R.id.ll_shui, "field 'llShui'", LinearLayout.class);
    view2131755637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShui = Utils.findRequiredViewAsType(source, R.id.rv_shui, "field 'rvShui'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_he, "field 'llHe' and method 'onViewClicked'");
    target.llHe = Utils.castView(view, R.id.ll_he, "field 'llHe'", LinearLayout.class);
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHe = Utils.findRequiredViewAsType(source, R.id.rv_he, "field 'rvHe'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_er, "field 'llEr' and method 'onViewClicked'");
    target.llEr = Utils.castView(view, R.id.ll_er, "field 'llEr'", LinearLayout.class);
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEr = Utils.findRequiredViewAsType(source, R.id.rv_er, "field 'rvEr'", RecyclerView.class);
    // The refresh layout is bound last; the fragment's onCreateView uses it and all four lists
    // right after this constructor returns.
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llJi = null;
    target.rvJi = null;
    target.llShui = null;
    target.rvShui = null;
    target.llHe = null;
    target.rvHe = null;
    target.llEr = null;
    target.rvEr = null;
    target.refreshLoadmoreLayout = null;

    // Listeners are removed through the saved views, because the fragment's header fields were
    // cleared just above.
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;

    this.target = null;
  }
}
