/*
 * Connects JiaJuActivity's annotated view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each id under source, checks the view's type and stores it in the
 * matching target field. unbind sets those same fields to null and then drops target, so each
 * binding object can be unbound only once.
 */
package com.welvatro.jyfcw.jiaju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import com.welvatro.jyfcw.view.MyGridView;
import com.welvatro.jyfcw.view.MyListView;

/**
 * T may be JiaJuActivity or a subclass, since only the fields declared there are assigned.
 */
public class JiaJuActivity_ViewBinding<T extends JiaJuActivity> implements Unbinder {
    /**
     * Set to null by unbind; unbind uses that null as its already-unbound marker.
     */
    protected T target;

    /**
     * Annotated for the UI thread because it reads views from the hierarchy.
     */
    @UiThread
    public JiaJuActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted field name is used in that error's message.
        target.imageCarouselBanner = Utils.findRequiredViewAsType(source, R.id.image_carousel_banner_jiaju, "field 'imageCarouselBanner'", ImageCarouselBanner.class);
        target.vp_tj = Utils.findRequiredViewAsType(source, R.id.vp_jiaju_xstj, "field 'vp_tj'", ViewPager.class);
        target.tv_ban1 = Utils.findRequiredViewAsType(source, R.id.tv_jj_ban1, "field 'tv_ban1'", TextView.class);
        target.tv_ban2 = Utils.findRequiredViewAsType(source, R.id.tv_jj_ban2, "field 'tv_ban2'", TextView.class);
        target.ll_sjs = Utils.findRequiredViewAsType(source, R.id.ll_jiaju_main_sjs, "field 'll_sjs'", LinearLayout.class);
        target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv_cptj1, "field 'gv1'", MyGridView.class);
        target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv_cptj2, "field 'gv2'", MyGridView.class);
        target.tv_tj1 = Utils.findRequiredViewAsType(source, R.id.bt_jj_tj1_more, "field 'tv_tj1'", TextView.class);
        target.tv_tj2 = Utils.findRequiredViewAsType(source, R.id.bt_jj_tj2_more, "field 'tv_tj2'", TextView.class);
        target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_jiaju_tuijian, "field 'll_tuijian'", LinearLayout.class);
        target.ll_tuijian2 = Utils.findRequiredViewAsType(source, R.id.ll_jiaju_tuijian2, "field 'll_tuijian2'", LinearLayout.class);
        target.lv_dapai = Utils.findRequiredViewAsType(source, R.id.lv_jiaju_pabai, "field 'lv_dapai'", MyListView.class);
        target.ll_dapai = Utils.findRequiredViewAsType(source, R.id.ll_jiaju_dapai, "field 'll_dapai'", LinearLayout.class);
        target.rl_jjg = Utils.findRequiredViewAsType(source, R.id.rl_jiaju_jjg, "field 'rl_jjg'", RelativeLayout.class);
        target.iv_fl1 = Utils.findRequiredViewAsType(source, R.id.iv_jj_fl1, "field 'iv_fl1'", ImageView.class);
        target.iv_fl2 = Utils.findRequiredViewAsType(source, R.id.iv_jj_fl2, "field 'iv_fl2'", ImageView.class);
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field keeps the activity from holding views after unbinding.
        target.imageCarouselBanner = null;
        target.vp_tj = null;
        target.tv_ban1 = null;
        target.tv_ban2 = null;
        target.ll_sjs = null;
        target.gv1 = null;
        target.gv2 = null;
        target.tv_tj1 = null;
        target.tv_tj2 = null;
        target.ll_tuijian = null;
        target.ll_tuijian2 = null;
        target.lv_dapai = null;
        target.ll_dapai = null;
        target.rl_jjg = null;
        target.iv_fl1 = null;
        target.iv_fl2 = null;
        target.layoutTab = null;

        this.target = null;
    }
}
