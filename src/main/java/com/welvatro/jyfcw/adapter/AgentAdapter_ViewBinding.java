/*
 * Performs the view injection for AgentAdapter. The constructor looks up the six row views by id
 * and assigns them to the adapter's fields, and unbind sets those fields back to null.
 */
package com.welvatro.jyfcw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class AgentAdapter_ViewBinding<T extends AgentAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public AgentAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", AutofitTextView.class);
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatTextView.class);
    target.infoExt = Utils.findRequiredViewAsType(source, R.id.info_ext, "field 'infoExt'", AppCompatTextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call to unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;
    target.info = null;
    target.path = null;
    target.phone = null;
    target.infoExt = null;
    target.btnCall = null;

    this.target = null;
  }
}
