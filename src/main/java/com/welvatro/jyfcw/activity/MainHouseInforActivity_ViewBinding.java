// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainHouseInforActivity's view fields to views found under a root view and routes clicks
 * from nine views to its onViewClicked; unbind reverses both.
 */
public class MainHouseInforActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private MainHouseInforActivity target;

  /**
   * These view fields each hold a view that was given a click listener. They are kept only so
   * unbind can remove those listeners.
   */
  private View view2131756103;

  private View view2131756108;

  private View view2131755272;

  private View view2131756110;

  private View view2131756112;

  private View view2131756114;

  private View view2131755256;

  private View view2131755351;

  private View view2131755367;

  @UiThread
  public MainHouseInforActivity_ViewBinding(MainHouseInforActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainHouseInforActivity_ViewBinding(final MainHouseInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type. A layout mismatch therefore fails here at bind time.
    target.imageCarouselBanner = Utils.findRequiredViewAsType(source, R.id.image_carousel_banner, "field 'imageCarouselBanner'", ImageCarouselBanner.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvFirstPayRate = Utils.findRequiredViewAsType(source, R.id.tv_first_pay_rate, "field 'tvFirstPayRate'", TextView.class);
    target.tvMonthPerFee = Utils.findRequiredViewAsType(source, R.id.tv_month_per_fee, "field 'tvMonthPerFee'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    // Each clickable field follows the same steps: find the view once, cast it into the field,
    // store it for unbind, and attach a listener. The description string names both the field and
    // the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_about_price, "field 'ivAboutPrice' and method 'onViewClicked'");
    target.ivAboutPrice = Utils.castView(view, R.id.iv_about_price, "field 'ivAboutPrice'", ImageView.class);
    view2131756103 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked, which has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about_pay, "field 'ivAboutPay' and method 'onViewClicked'");
    target.ivAboutPay = Utils.castView(view, R.id.iv_about_pay, "field 'ivAboutPay'", ImageView.class);
    view2131756108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCalculator = Utils.findRequiredViewAsType(source, R.id.tv_calculator, "field 'tvCalculator'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replys, "field 'tvReplys' and method 'onViewClicked'");
    target.tvReplys = Utils.castView(view, R.id.tv_replys, "field 'tvReplys'", TextView.class);
    view2131756110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_add, "field 'tvReplyAdd' and method 'onViewClicked'");
    target.tvReplyAdd = Utils.castView(view, R.id.tv_reply_add, "field 'tvReplyAdd'", TextView.class);
    view2131756112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.rvSimilar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'rvSimilar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view2131756114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // Cast to ImageButton, so title_btn_right in this activity's layout must be an ImageButton.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", ImageButton.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_chat gets a listener but no field, so the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onViewClicked'");
    view2131755367 = view;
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
    // The target is copied to a local and the field is cleared first, so a second unbind throws
    // instead of clearing twice.
    MainHouseInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.imageCarouselBanner = null;
    target.refreshLoadmoreLayout = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvDirection = null;
    target.tvFirstPayRate = null;
    target.tvMonthPerFee = null;
    target.tvBuild = null;
    target.ivAboutPrice = null;
    target.ivAboutPay = null;
    target.tvCalculator = null;
    target.tvSave = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvReplys = null;
    target.tvReplyAdd = null;
    target.rvReply = null;
    target.rvSimilar = null;
    target.llSave = null;
    target.tvType = null;
    target.titleBtnLeft = null;
    target.titleText = null;
    target.titleBtnRight = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131756103.setOnClickListener(null);
    view2131756103 = null;
    view2131756108.setOnClickListener(null);
    view2131756108 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131756110.setOnClickListener(null);
    view2131756110 = null;
    view2131756112.setOnClickListener(null);
    view2131756112 = null;
    view2131756114.setOnClickListener(null);
    view2131756114 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
  }
}
