/*
 * Butter Knife binding for GetPassword0Activity. The constructor assigns the title bar views, the
 * input fields and the second text view from source, and it attaches a debounced click listener to
 * three views: the left title button, sendcode and tvButton. All three forward to the single
 * onViewClicked(View) and pass the clicked view, so the activity can tell them apart by id. unbind
 * nulls every field, detaches the three listeners and clears target; a second call throws.
 */
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;

public class GetPassword0Activity_ViewBinding<T extends GetPassword0Activity> implements Unbinder {
  protected T target;

  /**
   * Each of the three view fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131755256;

  private View view2131755312;

  private View view2131755218;

  @UiThread
  public GetPassword0Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, here the left title button.
        target.onViewClicked(p0);
      }
    });
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The view with this id must be a ClearEditText, or the typed lookup fails at bind time.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", ClearEditText.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    // sendcode needs both a field and a click handler, so the one found view is used for the cast
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", Button.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evPassword = Utils.findRequiredViewAsType(source, R.id.ev_password, "field 'evPassword'", ClearEditText.class);
    target.evRepassword = Utils.findRequiredViewAsType(source, R.id.ev_repassword, "field 'evRepassword'", ClearEditText.class);
    // Third clickable view; its listener goes to the same onViewClicked as the other two.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131755218 = view;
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
    target.titleText = null;
    target.tvUsername = null;
    target.evCode = null;
    target.second = null;
    target.sendcode = null;
    target.evPassword = null;
    target.evRepassword = null;
    target.tvButton = null;

    // Each stored view has its listener removed before its reference is dropped, which breaks the
    // link back to the activity.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;

    this.target = null;
  }
}
