/*
 * Connects a MyInforActivity instance to its profile-editing views and removes those links again.
 * The constructor fills the activity's fields from `source` by id and puts debounced click
 * listeners on the back button, the avatar image and the bottom button. All three listeners
 * forward to the activity's onViewClicked. unbind() must be called at most once; it clears each
 * field and listener that the constructor set.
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

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.R;

public class MyInforActivity_ViewBinding<T extends MyInforActivity> implements Unbinder {
  protected T target;

  private View view2131755256;

  private View view2131755290;

  private View view2131755218;

  /**
   * Any id missing from `source`, or a view whose type does not match its field, makes
   * construction throw, naming the field in the message.
   */
  @UiThread
  public MyInforActivity_ViewBinding(final T target, View source) {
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
    // Unlike the left button, the right title button gets only its field set and has no click
    // listener here.
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Found as a plain View so the listener can be attached, then cast to RoundedImageView for the
    // field.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.evNickname = Utils.findRequiredViewAsType(source, R.id.ev_nickname, "field 'evNickname'", EditText.class);
    // These fields are declared as EditText, so the views behind these ids must be EditText
    // instances or the cast fails.
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", EditText.class);
    target.tvFyTelphone = Utils.findRequiredViewAsType(source, R.id.tv_fy_telphone, "field 'tvFyTelphone'", EditText.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", EditText.class);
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
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.avatar = null;
    target.tvAvatar = null;
    target.evNickname = null;
    target.tvRealname = null;
    target.tvFyTelphone = null;
    target.tvQq = null;
    target.tvButton = null;

    // Detaching the listeners releases the anonymous classes that capture `target`.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;

    // Nulling the target last arms the guard above for any later call.
    this.target = null;
  }
}
