/*
 * Binds DoctorKaiFragment's annotated view fields from a root view and routes taps on the three
 * header layouts to its onViewClicked. The constructor looks up each required id, stores the view
 * on the target, and keeps the three header views in its own fields. unbind later uses those
 * fields to detach the click listeners after nulling every target field. unbind may be called only
 * once; a second call throws.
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

public class DoctorKaiFragment_ViewBinding<T extends DoctorKaiFragment> implements Unbinder {
  protected T target;

  /**
   * Header views are kept here, apart from the target's fields, so unbind can still remove their
   * listeners after nulling the target.
   */
  private View llBanView;

  private View llZhengView;

  private View llDownloadView;

  @UiThread
  public DoctorKaiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view has
    // another type, so a layout lacking any of these ids fails at bind time.
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ban, "field 'llBan' and method 'onViewClicked'");
    target.llBan = Utils.castView(view, R.id.ll_ban, "field 'llBan'", LinearLayout.class);
    llBanView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes before the first has been
    // handled, so a quick double tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBan = Utils.findRequiredViewAsType(source, R.id.rv_ban, "field 'rvBan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng, "field 'llZheng' and method 'onViewClicked'");
    target.llZheng = Utils.castView(view, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    llZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvZheng = Utils.findRequiredViewAsType(source, R.id.rv_zheng, "field 'rvZheng'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLoadmoreLayout = null;
    target.llBan = null;
    target.rvBan = null;
    target.llZheng = null;
    target.rvZheng = null;
    target.llDownload = null;
    target.rvDownload = null;

    // Removing the listeners drops their references to the target, whose views may outlive this
    // binding.
    llBanView.setOnClickListener(null);
    llBanView = null;
    llZhengView.setOnClickListener(null);
    llZhengView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;

    this.target = null;
  }
}
