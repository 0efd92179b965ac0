// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import java.lang.IllegalStateException;
import java.lang.Override;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds seventeen FirstPageFragment view fields and attaches click listeners to nine views, all
 * routed to the fragment's onViewClicked. unbind clears the fields and detaches every listener.
 */
public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  /**
   * Each of these nine view fields keeps one view that got a click listener, so unbind can remove
   * it. Six of those views have no matching fragment field.
   */
  private View view2131756251;

  private View view2131755988;

  private View view2131755995;

  private View view2131756245;

  private View view2131756248;

  private View view2131756244;

  private View view2131756243;

  private View view2131756242;

  private View view2131756257;

  @UiThread
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup before the typed cast and before the
    // view is saved into a view field.
    View view;
    // Required lookups fail with the quoted description when the id is absent or the type differs.
    target.imageCarouselBanner = Utils.findRequiredViewAsType(source, R.id.image_carousel_banner, "field 'imageCarouselBanner'", ImageCarouselBanner.class);
    target.rvSecondHouse = Utils.findRequiredViewAsType(source, R.id.rv_second_house, "field 'rvSecondHouse'", RecyclerView.class);
    // Clickable views that have a field are found untyped first and then cast, because the same
    // view also needs the listener below. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_more_secondhand_house, "field 'btnMoreSecondhandHouse' and method 'onViewClicked'");
    target.btnMoreSecondhandHouse = Utils.castView(view, R.id.btn_more_secondhand_house, "field 'btnMoreSecondhandHouse'", FancyButton.class);
    // Saved so unbind can clear this view's listener later.
    view2131756251 = view;
    // The debouncing listener drops a click that comes before the re-enable step posted by the
    // previous click has run, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so onViewClicked has to tell the views apart by
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.rvNewHouse = Utils.findRequiredViewAsType(source, R.id.rv_new_house, "field 'rvNewHouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131755988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    // Four more carousel banners are bound here and below: secondhandHouseAd, newHouseAd,
    // overseasAd and newsAd. imageCarouselBanner at the top is a fifth.
    target.secondhandHouseAd = Utils.findRequiredViewAsType(source, R.id.secondhand_house_ad, "field 'secondhandHouseAd'", ImageCarouselBanner.class);
    target.newHouseAd = Utils.findRequiredViewAsType(source, R.id.new_house_ad, "field 'newHouseAd'", ImageCarouselBanner.class);
    target.rvAgent = Utils.findRequiredViewAsType(source, R.id.rv_agent, "field 'rvAgent'", RecyclerView.class);
    target.rvInfor = Utils.findRequiredViewAsType(source, R.id.rv_infor, "field 'rvInfor'", RecyclerView.class);
    target.newsTab = Utils.findRequiredViewAsType(source, R.id.news_tab, "field 'newsTab'", TabLayout.class);
    target.overseasAd = Utils.findRequiredViewAsType(source, R.id.overseas_ad, "field 'overseasAd'", ImageCarouselBanner.class);
    target.newsAd = Utils.findRequiredViewAsType(source, R.id.news_ad, "field 'newsAd'", ImageCarouselBanner.class);
    // btnCallPhone is the third and last view that has both a field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onViewClicked'");
    target.btnCallPhone = Utils.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'", FancyButton.class);
    view2131755995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headline, a MarqueeView, and vpManu, a ViewPager, are only stored, with no listener.
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", MarqueeView.class);
    target.vpManu = Utils.findRequiredViewAsType(source, R.id.vp_manu, "field 'vpManu'", ViewPager.class);
    // From here on the views get only a listener: their description names the method alone, and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.btn_abroad_student, "method 'onViewClicked'");
    view2131756245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_new_house, "method 'onViewClicked'");
    view2131756248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overseas, "method 'onViewClicked'");
    view2131756244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_studying_abroad, "method 'onViewClicked'");
    view2131756243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certificate, "method 'onViewClicked'");
    view2131756242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_infor, "method 'onViewClicked'");
    view2131756257 = view;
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
    // unbind must run once: target is cleared first, so a repeated call throws here.
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are nulled so the fragment no longer points at these views.
    target.imageCarouselBanner = null;
    target.rvSecondHouse = null;
    target.btnMoreSecondhandHouse = null;
    target.rvNewHouse = null;
    target.llSearch = null;
    target.layoutTab = null;
    target.refreshLoadmoreLayout = null;
    target.secondhandHouseAd = null;
    target.newHouseAd = null;
    target.rvAgent = null;
    target.rvInfor = null;
    target.newsTab = null;
    target.overseasAd = null;
    target.newsAd = null;
    target.btnCallPhone = null;
    target.headline = null;
    target.vpManu = null;

    // Listeners are removed because they capture the fragment directly and would still call
    // onViewClicked after target is cleared. The view fields are then nulled too.
    view2131756251.setOnClickListener(null);
    view2131756251 = null;
    view2131755988.setOnClickListener(null);
    view2131755988 = null;
    view2131755995.setOnClickListener(null);
    view2131755995 = null;
    view2131756245.setOnClickListener(null);
    view2131756245 = null;
    view2131756248.setOnClickListener(null);
    view2131756248 = null;
    view2131756244.setOnClickListener(null);
    view2131756244 = null;
    view2131756243.setOnClickListener(null);
    view2131756243 = null;
    view2131756242.setOnClickListener(null);
    view2131756242 = null;
    view2131756257.setOnClickListener(null);
    view2131756257 = null;
  }
}
