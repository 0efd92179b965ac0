/*
 * Connects a DoctorDaiFragment to its inflated layout: the constructor finds three clickable
 * header layouts, three lists and a refresh layout by id and writes them into the fragment's
 * fields. It also routes each header's click to target.onViewClicked. The three headers are also
 * kept in this object's own fields so unbind can detach their listeners. unbind then clears the
 * fragment's fields and drops the target.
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

public class DoctorDaiFragment_ViewBinding<T extends DoctorDaiFragment> implements Unbinder {
  protected T target;

  /**
   * Header views kept here only so unbind can remove the click listeners set in the constructor;
   * each is assigned exactly once there.
   */
  private View view2131755629;

  private View view2131755631;

  private View view2131755633;

  @UiThread
  public DoctorDaiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using this description string to
    // name the field and method, so a layout without ll_dai cannot be bound silently.
    view = Utils.findRequiredView(source, R.id.ll_dai, "field 'llDai' and method 'onViewClicked'");
    target.llDai = Utils.castView(view, R.id.ll_dai, "field 'llDai'", LinearLayout.class);
    view2131755629 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lists and the refresh layout need no listener, so they are found and cast in one call
    // and are not kept in this object.
    target.rvDai = Utils.findRequiredViewAsType(source, R.id.rv_dai, "field 'rvDai'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_gong, "field 'llGong' and method 'onViewClicked'");
    target.llGong = Utils.castView(view, R.id.ll_gong, "field 'llGong'", LinearLayout.class);
    view2131755631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGong = Utils.findRequiredViewAsType(source, R.id.rv_gong, "field 'rvGong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view2131755633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call stops here with an
    // exception instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDai = null;
    target.rvDai = null;
    target.llGong = null;
    target.rvGong = null;
    target.llBank = null;
    target.rvBank = null;
    target.refreshLoadmoreLayout = null;

    // Listeners are removed through the saved header views, because the fragment fields that also
    // held them were nulled just above.
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755633.setOnClickListener(null);
    view2131755633 = null;

    this.target = null;
  }
}
