/*
 * Connects a MyHouse1ListActivity instance to the views of its layout and removes those links
 * again. The constructor looks up each required view under `source` by id and stores it in the
 * activity's matching field. It also attaches debounced click listeners to four views: the
 * title-bar left, right and right-sub buttons and the update button. Each of those listeners
 * forwards the click to the activity's single onViewClicked method. unbind() is the counterpart:
 * it must be called at most once, after construction, and clears every field and listener that the
 * constructor set.
 */
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;

public class MyHouse1ListActivity_ViewBinding<T extends MyHouse1ListActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these four view fields keeps a view that received a click listener, so unbind() can
   * detach that listener without looking the view up again.
   */
  private View view2131755256;

  private View view2131755351;

  private View view2131755936;

  private View view2131755408;

  /**
   * Every lookup is required, so if any id is absent from `source`, or the view is not of the
   * field's type, construction stops with an exception whose message quotes the description
   * string.
   */
  @UiThread
  public MyHouse1ListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as a plain View, because the listener attaches to View,
    // and are then cast to the field's specific type.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity must
    // branch on that view (for example its id). The debouncing base class drops a further click
    // that arrives before the first one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and type-checked in a single call, and no extra reference
    // to them is kept here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.keytypeRbt0 = Utils.findRequiredViewAsType(source, R.id.keytype_rbt0, "field 'keytypeRbt0'", RadioButton.class);
    target.keytypeRbt1 = Utils.findRequiredViewAsType(source, R.id.keytype_rbt1, "field 'keytypeRbt1'", RadioButton.class);
    target.keytypeRbt2 = Utils.findRequiredViewAsType(source, R.id.keytype_rbt2, "field 'keytypeRbt2'", RadioButton.class);
    target.keytypeRbt3 = Utils.findRequiredViewAsType(source, R.id.keytype_rbt3, "field 'keytypeRbt3'", RadioButton.class);
    target.rgKeytype = Utils.findRequiredViewAsType(source, R.id.rg_keytype, "field 'rgKeytype'", RadioGroup.class);
    target.typeRbt0 = Utils.findRequiredViewAsType(source, R.id.type_rbt0, "field 'typeRbt0'", RadioButton.class);
    target.typeRbt1 = Utils.findRequiredViewAsType(source, R.id.type_rbt1, "field 'typeRbt1'", RadioButton.class);
    target.typeRbt2 = Utils.findRequiredViewAsType(source, R.id.type_rbt2, "field 'typeRbt2'", RadioButton.class);
    target.typeRbt3 = Utils.findRequiredViewAsType(source, R.id.type_rbt3, "field 'typeRbt3'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.saleRbt0 = Utils.findRequiredViewAsType(source, R.id.sale_rbt0, "field 'saleRbt0'", RadioButton.class);
    target.saleRbt1 = Utils.findRequiredViewAsType(source, R.id.sale_rbt1, "field 'saleRbt1'", RadioButton.class);
    target.saleRbt2 = Utils.findRequiredViewAsType(source, R.id.sale_rbt2, "field 'saleRbt2'", RadioButton.class);
    target.rgSale = Utils.findRequiredViewAsType(source, R.id.rg_sale, "field 'rgSale'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    // A third title-bar button, bound like the other two, so it shares the same click handler.
    view = Utils.findRequiredView(source, R.id.title_btn_right_sub, "field 'titleBtnRightSub' and method 'onViewClicked'");
    target.titleBtnRightSub = Utils.castView(view, R.id.title_btn_right_sub, "field 'titleBtnRightSub'", Button.class);
    view2131755936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkallWrap = Utils.findRequiredViewAsType(source, R.id.checkallWrap, "field 'checkallWrap'", LinearLayoutCompat.class);
    target.checkall = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkall'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    // The update control is typed as a TextView, yet it is wired for clicks exactly like the
    // buttons.
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners below are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind(), or one after the target was otherwise cleared, fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.keytypeRbt0 = null;
    target.keytypeRbt1 = null;
    target.keytypeRbt2 = null;
    target.keytypeRbt3 = null;
    target.rgKeytype = null;
    target.typeRbt0 = null;
    target.typeRbt1 = null;
    target.typeRbt2 = null;
    target.typeRbt3 = null;
    target.rgType = null;
    target.saleRbt0 = null;
    target.saleRbt1 = null;
    target.saleRbt2 = null;
    target.rgSale = null;
    target.rvList = null;
    target.refreshLoadmoreLayout = null;
    target.progressbar = null;
    target.empty = null;
    target.line = null;
    target.titleBtnRightSub = null;
    target.checkallWrap = null;
    target.checkall = null;
    target.btnUpdate = null;

    // The anonymous listeners capture `target`, so removing them from the views drops the views'
    // hold on the activity.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755936.setOnClickListener(null);
    view2131755936 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;

    // Cleared last, so that a later unbind() call is caught by the null check above.
    this.target = null;
  }
}
