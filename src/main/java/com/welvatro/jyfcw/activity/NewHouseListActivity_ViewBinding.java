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
 * Connects NewHouseListActivity's fields to its list layout and sends taps on seven views through
 * debounced listeners to the activity's onViewClicked. These are the two title buttons, the four
 * filter headers for district, type, price and more, and the search bar. Every id is resolved once
 * in the constructor, failing on a missing view or wrong type. unbind must follow binding exactly
 * once; it nulls the fields and removes the seven listeners.
 */
public class NewHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats a null here as a repeated call.
   */
  private NewHouseListActivity target;

  /**
   * This and the six fields below keep the clicked views only so unbind can detach their
   * listeners.
   */
  private View view2131755256;

  private View view2131755351;

  private View view2131755997;

  private View view2131756102;

  private View view2131755998;

  private View view2131756000;

  private View view2131755988;

  @UiThread
  public NewHouseListActivity_ViewBinding(NewHouseListActivity target) {
    // The decor view is the lookup root, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseListActivity_ViewBinding(final NewHouseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // In this layout the right title control is a TextView, so its field type differs from the
    // ImageButton used on the left.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", TextView.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter headers tv_distrct, tv_type, tv_price and tv_more all share onViewClicked and are
    // told apart only by view id.
    view = Utils.findRequiredView(source, R.id.tv_distrct, "field 'tvDistrct' and method 'onViewClicked'");
    target.tvDistrct = Utils.castView(view, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view2131755997 = view;
    // Debounced: after one tap, further debounced taps are ignored until the re-enable step posted
    // on the view has run, so a double tap on a filter header does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131756102 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131756000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.view is bound to the field line as a plain View; findRequiredView alone is enough
    // because no cast to a narrower type is needed.
    target.line = Utils.findRequiredView(source, R.id.view, "field 'line'");
    // The count label, list, refresh layout, top bar, progress bar and empty view get no listeners
    // from this binding.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    // The search bar is a LinearLayout container and is the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131755988 = view;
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
    NewHouseListActivity target = this.target;
    // A second unbind throws IllegalStateException rather than running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.tvDistrct = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvMore = null;
    target.line = null;
    target.tvCount = null;
    target.rvList = null;
    target.refreshLoadmoreLayout = null;
    target.llTop = null;
    target.progressbar = null;
    target.empty = null;
    target.llSearch = null;

    // Each stored view loses its listener before its reference is cleared.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755997.setOnClickListener(null);
    view2131755997 = null;
    view2131756102.setOnClickListener(null);
    view2131756102 = null;
    view2131755998.setOnClickListener(null);
    view2131755998 = null;
    view2131756000.setOnClickListener(null);
    view2131756000 = null;
    view2131755988.setOnClickListener(null);
    view2131755988 = null;
  }
}
