// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.jiaju.pinpai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.MyGridView;
import com.welvatro.jyfcw.view.MyListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fifteen view fields of BrandDetialActivity to views looked up by resource id, and
 * implements Unbinder so the same fields can be cleared again later.
 */
public class BrandDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private BrandDetialActivity target;

  /**
   * Convenience form that searches the whole window from its decor view. The lookups run at once
   * in the two-argument constructor, so the activity's content view must already be set.
   */
  @UiThread
  public BrandDetialActivity_ViewBinding(BrandDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetialActivity_ViewBinding(BrandDetialActivity target, View source) {
    // Each call below resolves one id under source and casts it. A missing view, or one of another
    // type, stops binding with an exception whose message uses the quoted field description.
    this.target = target;

    // Several field names differ from their ids: sv reads sv_brand, bt_video reads bt_goods_video
    // and iv_share reads right_share. Renaming a layout id means changing the id here, not the
    // field.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_brand, "field 'sv'", NestedScrollView.class);
    target.bt_video = Utils.findRequiredViewAsType(source, R.id.bt_goods_video, "field 'bt_video'", Button.class);
    target.tab_jj_brand = Utils.findRequiredViewAsType(source, R.id.tab_jj_brand, "field 'tab_jj_brand'", TabLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'iv_share'", ImageView.class);
    target.tv_jj_gd_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_shop_name, "field 'tv_jj_gd_shop_name'", TextView.class);
    target.wb_brand_detail_anli = Utils.findRequiredViewAsType(source, R.id.wb_brand_detail_anli, "field 'wb_brand_detail_anli'", WebView.class);
    target.iv_jj_gd_shop = Utils.findRequiredViewAsType(source, R.id.iv_jj_gd_shop, "field 'iv_jj_gd_shop'", ImageView.class);
    target.iv_jj_gd_brand = Utils.findRequiredViewAsType(source, R.id.iv_jj_gd_brand, "field 'iv_jj_gd_brand'", ImageView.class);
    target.tv_brand_detail_des = Utils.findRequiredViewAsType(source, R.id.tv_brand_detail_des, "field 'tv_brand_detail_des'", TextView.class);
    target.tv_jj_gd_address = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_address, "field 'tv_jj_gd_address'", TextView.class);
    target.wb_brand_detail = Utils.findRequiredViewAsType(source, R.id.wb_brand_detail, "field 'wb_brand_detail'", WebView.class);
    // gv_tj and lv_pj are bound as the custom MyGridView and MyListView types. The layout must
    // declare those classes at gv_goodsdetail and lv_jj_goodsdetail_commit, or the cast fails.
    target.gv_tj = Utils.findRequiredViewAsType(source, R.id.gv_goodsdetail, "field 'gv_tj'", MyGridView.class);
    target.ll_goodsdetail_shop_quan = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_shop_quan, "field 'll_goodsdetail_shop_quan'", LinearLayout.class);
    target.lv_pj = Utils.findRequiredViewAsType(source, R.id.lv_jj_goodsdetail_commit, "field 'lv_pj'", MyListView.class);
    target.tv_jj_gd_jian = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_jian, "field 'tv_jj_gd_jian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetialActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.sv = null;
    target.bt_video = null;
    target.tab_jj_brand = null;
    target.iv_share = null;
    target.tv_jj_gd_shop_name = null;
    target.wb_brand_detail_anli = null;
    target.iv_jj_gd_shop = null;
    target.iv_jj_gd_brand = null;
    target.tv_brand_detail_des = null;
    target.tv_jj_gd_address = null;
    target.wb_brand_detail = null;
    target.gv_tj = null;
    target.ll_goodsdetail_shop_quan = null;
    target.lv_pj = null;
    target.tv_jj_gd_jian = null;
  }
}
