/*
 * Binds the views of the goods detail layout into fields of a JJGoodsDetialActivity and later
 * releases them. The constructor looks up each view by resource id under the given root view and
 * stores it, cast to the expected type, in the matching activity field. unbind sets every one of
 * those fields back to null. The target reference doubles as state: the constructor sets it and
 * unbind clears it at its end, so the two calls must happen in that order and unbind can run only
 * once.
 */
package com.welvatro.jyfcw.jiaju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.MyGridView;
import com.welvatro.jyfcw.view.MyListView;

public class JJGoodsDetialActivity_ViewBinding<T extends JJGoodsDetialActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; non-null from construction until unbind, and null
     * afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public JJGoodsDetialActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted text names the field in that error, so one missing or mistyped view in the layout
        // stops the whole binding.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'iv_back'", ImageButton.class);
        target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_jj_gd_main, "field 'iv_main'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_name, "field 'tv_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_price, "field 'tv_price'", TextView.class);
        target.tv_ori_price = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_ori, "field 'tv_ori_price'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_address, "field 'tv_address'", TextView.class);
        target.iv_brand = Utils.findRequiredViewAsType(source, R.id.iv_jj_gd_shop, "field 'iv_brand'", ImageView.class);
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_shop_name, "field 'tv_brand'", TextView.class);
        // MyListView and MyGridView come from the app's own view package, so the layout must
        // declare these exact types for the casts to succeed.
        target.lv_canshu = Utils.findRequiredViewAsType(source, R.id.lv_jj_gd_canshu, "field 'lv_canshu'", MyListView.class);
        target.lv_pingjia = Utils.findRequiredViewAsType(source, R.id.lv_jj_goodsdetail_commit, "field 'lv_pingjia'", MyListView.class);
        target.wb_detail = Utils.findRequiredViewAsType(source, R.id.wb_goodsdetail, "field 'wb_detail'", WebView.class);
        target.gv_tuijian = Utils.findRequiredViewAsType(source, R.id.gv_goodsdetail, "field 'gv_tuijian'", MyGridView.class);
        target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_tuijian, "field 'll_tuijian'", LinearLayout.class);
        target.ll_quan = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_quan, "field 'll_quan'", LinearLayout.class);
        target.ll_shop_quan = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_shop_quan, "field 'll_shop_quan'", LinearLayout.class);
        target.tv_quan = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_quan, "field 'tv_quan'", TextView.class);
        target.tv_shop_quan = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_jian, "field 'tv_shop_quan'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv_jj_goods_detail, "field 'sv'", NestedScrollView.class);
        target.ll_brand = Utils.findRequiredViewAsType(source, R.id.ll_jj_goods_detail_brand, "field 'll_brand'", LinearLayout.class);
        target.tv_add_pj = Utils.findRequiredViewAsType(source, R.id.tv_jj_goods_add_pj, "field 'tv_add_pj'", TextView.class);
        target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd_activity, "field 'tv_activity'", TextView.class);
        target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_goodsdetail_shop_activity, "field 'll_activity'", LinearLayout.class);
        target.tab_jj_detail = Utils.findRequiredViewAsType(source, R.id.tab_jj_detail, "field 'tab_jj_detail'", TabLayout.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'iv_share'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field drops the activity's hold on these views; code that reads these
        // fields after unbind gets null.
        target.tv_title = null;
        target.iv_back = null;
        target.iv_main = null;
        target.tv_name = null;
        target.tv_price = null;
        target.tv_ori_price = null;
        target.tv_address = null;
        target.iv_brand = null;
        target.tv_brand = null;
        target.lv_canshu = null;
        target.lv_pingjia = null;
        target.wb_detail = null;
        target.gv_tuijian = null;
        target.ll_tuijian = null;
        target.ll_quan = null;
        target.ll_shop_quan = null;
        target.tv_quan = null;
        target.tv_shop_quan = null;
        target.sv = null;
        target.ll_brand = null;
        target.tv_add_pj = null;
        target.tv_activity = null;
        target.ll_activity = null;
        target.tab_jj_detail = null;
        target.iv_share = null;

        // Cleared last so that the guard above rejects any later call.
        this.target = null;
    }
}
