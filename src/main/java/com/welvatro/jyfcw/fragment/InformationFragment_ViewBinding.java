// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets InformationFragment's list, refresh layout, empty view and progress bar from the root view;
 * unbind clears them.
 */
public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    // target is kept so unbind can reach the same fragment later.
    this.target = target;

    // A missing id or a wrong view type makes these lookups fail right here with the quoted
    // description.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps none of the bound views.
    target.rvList = null;
    target.refreshLoadmoreLayout = null;
    target.empty = null;
    target.progressbar = null;
  }
}
