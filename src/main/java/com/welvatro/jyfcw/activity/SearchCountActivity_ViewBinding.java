/*
 * Connects SearchCountActivity's annotated fields and click handler to the views inside a given
 * root view. The constructor looks up each id, casts the view to the field's type and stores it on
 * the target. For the back button and the five category rows it also keeps the view and attaches a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by nulling the target's
 * fields, detaching the six listeners and dropping the target, so a second call throws
 * IllegalStateException.
 */
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;

public class SearchCountActivity_ViewBinding<T extends SearchCountActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener added to this view.
   */
  private View titleBtnLeftView;

  private View lvNewhouseView;

  private View lvOldView;

  private View lvRentView;

  private View lvAskView;

  private View lvBlogView;

  @UiThread
  public SearchCountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    titleBtnLeftView = view;
    // The listener passes the clicked view on, so onViewClicked tells the rows apart by id; rapid
    // repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast, not kept in a field here.
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", TextView.class);
    target.evSearch = Utils.findRequiredViewAsType(source, R.id.ev_search, "field 'evSearch'", EditText.class);
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tvNewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_newhouse, "field 'lvNewhouse' and method 'onViewClicked'");
    target.lvNewhouse = Utils.castView(view, R.id.lv_newhouse, "field 'lvNewhouse'", LinearLayout.class);
    lvNewhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOldCount = Utils.findRequiredViewAsType(source, R.id.tv_old_count, "field 'tvOldCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_old, "field 'lvOld' and method 'onViewClicked'");
    target.lvOld = Utils.castView(view, R.id.lv_old, "field 'lvOld'", LinearLayout.class);
    lvOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRentCount = Utils.findRequiredViewAsType(source, R.id.tv_rent_count, "field 'tvRentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_rent, "field 'lvRent' and method 'onViewClicked'");
    target.lvRent = Utils.castView(view, R.id.lv_rent, "field 'lvRent'", LinearLayout.class);
    lvRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAskCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_count, "field 'tvAskCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_ask, "field 'lvAsk' and method 'onViewClicked'");
    target.lvAsk = Utils.castView(view, R.id.lv_ask, "field 'lvAsk'", LinearLayout.class);
    lvAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlogCount = Utils.findRequiredViewAsType(source, R.id.tv_blog_count, "field 'tvBlogCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_blog, "field 'lvBlog' and method 'onViewClicked'");
    target.lvBlog = Utils.castView(view, R.id.lv_blog, "field 'lvBlog'", LinearLayout.class);
    lvBlogView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.evSearch = null;
    target.tvNewCount = null;
    target.lvNewhouse = null;
    target.tvOldCount = null;
    target.lvOld = null;
    target.tvRentCount = null;
    target.lvRent = null;
    target.tvAskCount = null;
    target.lvAsk = null;
    target.tvBlogCount = null;
    target.lvBlog = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    titleBtnLeftView.setOnClickListener(null);
    titleBtnLeftView = null;
    lvNewhouseView.setOnClickListener(null);
    lvNewhouseView = null;
    lvOldView.setOnClickListener(null);
    lvOldView = null;
    lvRentView.setOnClickListener(null);
    lvRentView = null;
    lvAskView.setOnClickListener(null);
    lvAskView = null;
    lvBlogView.setOnClickListener(null);
    lvBlogView = null;

    this.target = null;
  }
}
