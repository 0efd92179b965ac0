// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects MyHouse0ListActivity's fields to views in its layout and sends taps on four of them
 * through debounced listeners to the activity's onViewClicked. The constructor looks up every view
 * by id, failing fast if one is missing or of the wrong type, and remembers the four clickable
 * views. unbind must be called once, after binding. It clears the activity's fields, detaches the
 * four listeners and drops all references, and a second call throws.
 */
public class MyHouse0ListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a repeated call.
   */
  private MyHouse0ListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other three view
   * fields below serve the same purpose.
   */
  private View view2131755256;

  private View view2131755351;

  private View view2131755408;

  private View view2131755936;

  @UiThread
  public MyHouse0ListActivity_ViewBinding(MyHouse0ListActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouse0ListActivity_ViewBinding(final MyHouse0ListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout change that drops the view fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    // Debounced: after one tap, further taps on any such listener are dropped until the re-enable
    // step posted on the view has run, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // Here the right title button is cast to Button; the cast throws if the layout uses an
    // incompatible view type.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkallWrap = Utils.findRequiredViewAsType(source, R.id.checkallWrap, "field 'checkallWrap'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right_sub, "field 'titleBtnRightSub' and method 'onViewClicked'");
    target.titleBtnRightSub = Utils.castView(view, R.id.title_btn_right_sub, "field 'titleBtnRightSub'", Button.class);
    view2131755936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkall = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkall'", AppCompatCheckBox.class);
    // The radio groups and radio buttons are only looked up; this binding sets no listeners on
    // them.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rgSale = Utils.findRequiredViewAsType(source, R.id.rg_sale, "field 'rgSale'", RadioGroup.class);
    target.typeRbt0 = Utils.findRequiredViewAsType(source, R.id.type_rbt0, "field 'typeRbt0'", RadioButton.class);
    target.typeRbt1 = Utils.findRequiredViewAsType(source, R.id.type_rbt1, "field 'typeRbt1'", RadioButton.class);
    target.saleRbt0 = Utils.findRequiredViewAsType(source, R.id.sale_rbt0, "field 'saleRbt0'", RadioButton.class);
    target.saleRbt1 = Utils.findRequiredViewAsType(source, R.id.sale_rbt1, "field 'saleRbt1'", RadioButton.class);
    target.saleRbt2 = Utils.findRequiredViewAsType(source, R.id.sale_rbt2, "field 'saleRbt2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouse0ListActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.titleBtnLeft = null;
    target.titleText = null;
    target.titleBtnRight = null;
    target.progressbar = null;
    target.rvList = null;
    target.empty = null;
    target.refreshLoadmoreLayout = null;
    target.btnUpdate = null;
    target.checkallWrap = null;
    target.titleBtnRightSub = null;
    target.checkall = null;
    target.rgType = null;
    target.rgSale = null;
    target.typeRbt0 = null;
    target.typeRbt1 = null;
    target.saleRbt0 = null;
    target.saleRbt1 = null;
    target.saleRbt2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755936.setOnClickListener(null);
    view2131755936 = null;
  }
}
