/*
 * Butter Knife binding for DoctorActivity. The constructor fills the title bar views, the four
 * radio buttons, the RadioGroup field named type and the fragment container from source, and it
 * connects the left title button to onViewClicked through a debounced click listener. unbind nulls
 * those fields, detaches the listener and clears target, so it can be called only once.
 */
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;

public class DoctorActivity_ViewBinding<T extends DoctorActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so that unbind can remove the click listener the constructor attaches.
   */
  private View view2131755256;

  @UiThread
  public DoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id makes binding fail at once instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The other views only need a typed lookup. Each assignment is independent, so their order
    // here has no effect.
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rbt0 = Utils.findRequiredViewAsType(source, R.id.rbt0, "field 'rbt0'", RadioButton.class);
    target.rbt1 = Utils.findRequiredViewAsType(source, R.id.rbt1, "field 'rbt1'", RadioButton.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", RadioGroup.class);
    target.fragmentContentview = Utils.findRequiredViewAsType(source, R.id.fragment_contentview, "field 'fragmentContentview'", FrameLayout.class);
    target.rbt2 = Utils.findRequiredViewAsType(source, R.id.rbt2, "field 'rbt2'", RadioButton.class);
    target.rbt3 = Utils.findRequiredViewAsType(source, R.id.rbt3, "field 'rbt3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.rbt0 = null;
    target.rbt1 = null;
    target.type = null;
    target.fragmentContentview = null;
    target.rbt2 = null;
    target.rbt3 = null;

    // Removing the listener breaks the reference that the anonymous listener holds from the button
    // back to the activity.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;

    this.target = null;
  }
}
