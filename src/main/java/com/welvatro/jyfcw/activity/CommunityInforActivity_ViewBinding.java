/*
 * Butter Knife view binding for CommunityInforActivity. The constructor looks up each annotated
 * view in source and writes it into the activity's fields, and it connects the left title button
 * to onViewClicked through a debounced listener. unbind reverses this by nulling every field and
 * removing that listener; it can run only once, and a second call throws. Every lookup is
 * required, so the layout must already be inflated and contain all these ids when the constructor
 * runs.
 */
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ImageCarouselBanner;

public class CommunityInforActivity_ViewBinding<T extends CommunityInforActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the left title button.
   */
  private View view2131755256;

  @UiThread
  public CommunityInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent from source, so a layout without this button fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton and fails with the same description if
    // it is not.
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views have no click handlers, so each is found and type-checked in one call
    // and not kept in this class.
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.imageCarouselBanner = Utils.findRequiredViewAsType(source, R.id.image_carousel_banner, "field 'imageCarouselBanner'", ImageCarouselBanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district_name, "field 'tvDistrictName'", TextView.class);
    target.tvShequName = Utils.findRequiredViewAsType(source, R.id.tv_shequ_name, "field 'tvShequName'", TextView.class);
    target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tvTotalPeople'", TextView.class);
    target.tvCompleteYear = Utils.findRequiredViewAsType(source, R.id.tv_complete_year, "field 'tvCompleteYear'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.tvWuyeFee = Utils.findRequiredViewAsType(source, R.id.tv_wuye_fee, "field 'tvWuyeFee'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCommunityBrief = Utils.findRequiredViewAsType(source, R.id.tv_community_brief, "field 'tvCommunityBrief'", TextView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.tvBuildCompany = Utils.findRequiredViewAsType(source, R.id.tv_build_company, "field 'tvBuildCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already unbound, so calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity release its views after unbinding.
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.imageCarouselBanner = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistrictName = null;
    target.tvShequName = null;
    target.tvTotalPeople = null;
    target.tvCompleteYear = null;
    target.tvSafe = null;
    target.tvWuyeFee = null;
    target.tvSchool = null;
    target.tvSetting = null;
    target.tvContent = null;
    target.tvCommunityBrief = null;
    target.refreshLoadmoreLayout = null;
    target.tvBuildCompany = null;

    // The anonymous listener captures target, so removing it breaks the reference from the button
    // back to the activity.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;

    this.target = null;
  }
}
