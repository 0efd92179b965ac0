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

public class OldHouseInforActivity_ViewBinding implements Unbinder {
  private OldHouseInforActivity target;

  private View view2131755471;

  private View view2131755264;

  private View view2131755367;

  private View view2131755464;

  private View view2131755467;

  private View view2131755470;

  private View view2131756109;

  private View view2131755462;

  private View view2131755256;

  private View view2131755351;

  private View view2131755937;

  private View view2131755272;

  @UiThread
  public OldHouseInforActivity_ViewBinding(OldHouseInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldHouseInforActivity_ViewBinding(final OldHouseInforActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view2131755471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDecorationType = Utils.findRequiredViewAsType(source, R.id.tv_decoration_type, "field 'tvDecorationType'", TextView.class);
    target.tvTprice = Utils.findRequiredViewAsType(source, R.id.tv_tprice, "field 'tvTprice'", TextView.class);
    target.tvPriceRate = Utils.findRequiredViewAsType(source, R.id.tv_price_rate, "field 'tvPriceRate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHouseNature = Utils.findRequiredViewAsType(source, R.id.tv_house_nature, "field 'tvHouseNature'", TextView.class);
    target.tvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tvUseName'", TextView.class);
    target.tvValidEnddate = Utils.findRequiredViewAsType(source, R.id.tv_valid_enddate, "field 'tvValidEnddate'", TextView.class);
    target.tvRegdatee = Utils.findRequiredViewAsType(source, R.id.tv_regdatee, "field 'tvRegdatee'", TextView.class);
    target.tvFromType = Utils.findRequiredViewAsType(source, R.id.tv_from_type, "field 'tvFromType'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCommunityBrief = Utils.findRequiredViewAsType(source, R.id.tv_community_brief, "field 'tvCommunityBrief'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    target.rvSameCommunity = Utils.findRequiredViewAsType(source, R.id.rv_same_community, "field 'rvSameCommunity'", RecyclerView.class);
    target.rvSamePrice = Utils.findRequiredViewAsType(source, R.id.rv_same_price, "field 'rvSamePrice'", RecyclerView.class);
    target.rvSameDistrict = Utils.findRequiredViewAsType(source, R.id.rv_same_district, "field 'rvSameDistrict'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_same_community_more, "field 'tvSameCommunityMore' and method 'onViewClicked'");
    target.tvSameCommunityMore = Utils.castView(view, R.id.tv_same_community_more, "field 'tvSameCommunityMore'", TextView.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_same_price_more, "field 'tvSamePriceMore' and method 'onViewClicked'");
    target.tvSamePriceMore = Utils.castView(view, R.id.tv_same_price_more, "field 'tvSamePriceMore'", TextView.class);
    view2131755467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_same_district_more, "field 'tvSameDistrictMore' and method 'onViewClicked'");
    target.tvSameDistrictMore = Utils.castView(view, R.id.tv_same_district_more, "field 'tvSameDistrictMore'", TextView.class);
    view2131755470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSameCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_same_community_name, "field 'tvSameCommunityName'", TextView.class);
    target.tvSamePriceName = Utils.findRequiredViewAsType(source, R.id.tv_same_price_name, "field 'tvSamePriceName'", TextView.class);
    target.tvSameDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_same_district_name, "field 'tvSameDistrictName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calculator, "field 'tvCalculator' and method 'onViewClicked'");
    target.tvCalculator = Utils.castView(view, R.id.tv_calculator, "field 'tvCalculator'", TextView.class);
    view2131756109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onViewClicked'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCarouselBanner = Utils.findRequiredViewAsType(source, R.id.image_carousel_banner, "field 'imageCarouselBanner'", ImageCarouselBanner.class);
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
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", ImageButton.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right0, "field 'titleBtnRight0' and method 'onViewClicked'");
    target.titleBtnRight0 = Utils.castView(view, R.id.title_btn_right0, "field 'titleBtnRight0'", ImageButton.class);
    view2131755937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view2131755272 = view;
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
    OldHouseInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.llContact = null;
    target.tvName = null;
    target.tvRoom = null;
    target.tvArea = null;
    target.tvLevel = null;
    target.tvDecorationType = null;
    target.tvTprice = null;
    target.tvPriceRate = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvHouseNature = null;
    target.tvUseName = null;
    target.tvValidEnddate = null;
    target.tvRegdatee = null;
    target.tvFromType = null;
    target.tvSchool = null;
    target.tvSetting = null;
    target.tvContent = null;
    target.tvCommunityBrief = null;
    target.tvTraffic = null;
    target.tvNearby = null;
    target.rvSameCommunity = null;
    target.rvSamePrice = null;
    target.rvSameDistrict = null;
    target.refreshLoadmoreLayout = null;
    target.llChat = null;
    target.tvSameCommunityMore = null;
    target.tvSamePriceMore = null;
    target.tvSameDistrictMore = null;
    target.tvSameCommunityName = null;
    target.tvSamePriceName = null;
    target.tvSameDistrictName = null;
    target.tvCalculator = null;
    target.tvCommunity = null;
    target.imageCarouselBanner = null;
    target.titleBtnLeft = null;
    target.titleText = null;
    target.titleBtnRight = null;
    target.titleBtnRight0 = null;

    view2131755471.setOnClickListener(null);
    view2131755471 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
    view2131755467.setOnClickListener(null);
    view2131755467 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;
    view2131756109.setOnClickListener(null);
    view2131756109 = null;
    view2131755462.setOnClickListener(null);
    view2131755462 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755937.setOnClickListener(null);
    view2131755937 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
  }
}
