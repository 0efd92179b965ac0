// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Butter Knife binder for NewsAdapter: the constructor writes five views found under source into
 * its fields, and unbind nulls them again.
 */
public class NewsAdapter_ViewBinding implements Unbinder {
  private NewsAdapter target;

  @UiThread
  public NewsAdapter_ViewBinding(NewsAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id type must be a FancyButton, or the lookup throws an exception naming field
    // 'type'.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", FancyButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the adapter holds no references to the bound views.
    target.ivImage = null;
    target.tvName = null;
    target.type = null;
    target.tvTime = null;
    target.tvCount = null;
  }
}
