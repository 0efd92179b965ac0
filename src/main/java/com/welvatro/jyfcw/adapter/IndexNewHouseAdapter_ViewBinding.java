// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cunoraz.tagview.TagView;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for IndexNewHouseAdapter: the constructor writes twelve views found under
 * source into the adapter's fields, and unbind nulls the same twelve fields.
 */
public class IndexNewHouseAdapter_ViewBinding implements Unbinder {
  private IndexNewHouseAdapter target;

  @UiThread
  public IndexNewHouseAdapter_ViewBinding(IndexNewHouseAdapter target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // is used only in the exception thrown when the view is missing or of another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagView.class);
    // tvTeam and tvSpecial are typed AppCompatTextView, and btnTeam and btnSpecial
    // LinearLayoutCompat, so the layout must provide views of those classes for binding to
    // succeed.
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", AppCompatTextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", AppCompatTextView.class);
    target.tvNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tvNoPrice'", TextView.class);
    target.btnTeam = Utils.findRequiredViewAsType(source, R.id.btn_team, "field 'btnTeam'", LinearLayoutCompat.class);
    target.btnSpecial = Utils.findRequiredViewAsType(source, R.id.btn_special, "field 'btnSpecial'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNewHouseAdapter target = this.target;
    // A second unbind call finds target already null and throws, so each binder can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the adapter with no references to the bound views.
    target.ivImage = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tags = null;
    target.tvTeam = null;
    target.tvSpecial = null;
    target.tvNoPrice = null;
    target.btnTeam = null;
    target.btnSpecial = null;
  }
}
