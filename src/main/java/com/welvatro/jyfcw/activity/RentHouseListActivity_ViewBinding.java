// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RentHouseListActivity's fields to views found in a source view and routes clicks on eight
 * of them to target.onViewClicked; unbind clears the fields and listeners and may run only once.
 */
public class RentHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were cleared.
   */
  private RentHouseListActivity target;

  /**
   * The eight viewNNN fields keep each view that got a listener, so unbind can detach it after the
   * target's fields are nulled.
   */
  private View view2131755256;

  private View view2131755351;

  private View view2131755988;

  private View view2131755989;

  private View view2131755997;

  private View view2131755998;

  private View view2131755999;

  private View view2131756000;

  @UiThread
  public RentHouseListActivity_ViewBinding(RentHouseListActivity target) {
    // Uses the activity's window decor view as the search root, so all ids below must be in its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread; an absent id or a view of the wrong type throws during this constructor
   * instead of leaving a null field.
   */
  @UiThread
  public RentHouseListActivity_ViewBinding(final RentHouseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables it
    // after the previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight sources call one onViewClicked, which receives the clicked view as p0 to tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // title_btn_right must be a TextView in this layout; the cast check throws on any other type.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", TextView.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131755988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right2, "field 'titleBtnRight2' and method 'onViewClicked'");
    target.titleBtnRight2 = Utils.castView(view, R.id.title_btn_right2, "field 'titleBtnRight2'", TextView.class);
    view2131755989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no listener: the list, its refresh layout, the empty LinearLayout and
    // the ProgressBar.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // tv_distrct, tv_price, tv_area and tv_more are four clickable TextViews handled by the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_distrct, "field 'tvDistrct' and method 'onViewClicked'");
    target.tvDistrct = Utils.castView(view, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view2131755997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view2131755998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131755999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131756000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop and tvCount are display only and take no listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The id is view but the field is line; findRequiredView checks presence only, with no cast,
    // so any View type fits.
    target.line = Utils.findRequiredView(source, R.id.view, "field 'line'");
  }

  /**
   * CallSuper makes overriding subclasses call this so the clearing still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    RentHouseListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen bound fields so the activity no longer points at the views.
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.llSearch = null;
    target.titleBtnRight2 = null;
    target.rvList = null;
    target.refreshLoadmoreLayout = null;
    target.empty = null;
    target.progressbar = null;
    target.tvDistrct = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvMore = null;
    target.llTop = null;
    target.tvCount = null;
    target.line = null;

    // Each listener captures target, so it is removed from its saved view, and then the saved
    // reference is dropped.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755988.setOnClickListener(null);
    view2131755988 = null;
    view2131755989.setOnClickListener(null);
    view2131755989 = null;
    view2131755997.setOnClickListener(null);
    view2131755997 = null;
    view2131755998.setOnClickListener(null);
    view2131755998 = null;
    view2131755999.setOnClickListener(null);
    view2131755999 = null;
    view2131756000.setOnClickListener(null);
    view2131756000 = null;
  }
}
