// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;
import com.welvatro.jyfcw.view.ImageCarouselBanner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for TeamHouseInforActivity. It looks up every view by id in the given root,
 * writes it into the activity's fields, and routes all clickable views to the single
 * onViewClicked(View). That method must tell the views apart by id, and adding a clickable view
 * here means adding its case there.
 */
public class TeamHouseInforActivity_ViewBinding implements Unbinder {
  private TeamHouseInforActivity target;

  /**
   * Each view that gets a click listener is also kept in a field of its own, so unbind() can
   * detach that listener. Views that are only looked up need no such field.
   */
  private View view2131755256;

  private View view2131755351;

  private View view2131755264;

  private View view2131755272;

  private View view2131756109;

  private View view2131756150;

  private View view2131756151;

  private View view2131756110;

  private View view2131756112;

  private View view2131756164;

  private View view2131756162;

  private View view2131756203;

  private View view2131756204;

  private View view2131756114;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content can be found.
   * The content view must already be set before this runs.
   */
  @UiThread
  public TeamHouseInforActivity_ViewBinding(TeamHouseInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order on the UI thread. A missing id or a view of another type throws
   * right here, with the field name in the message, rather than failing later at use.
   */
  @UiThread
  public TeamHouseInforActivity_ViewBinding(final TeamHouseInforActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so a failure says which binding needed
    // the view. The view is fetched once and then cast, because it is needed both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    // The listener captures target, so a view keeps the activity reachable until unbind() removes
    // the listener. DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", ImageButton.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with a type check and no listener. They are only nulled again in unbind().
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.imageCarouselBanner = Utils.findRequiredViewAsType(source, R.id.image_carousel_banner, "field 'imageCarouselBanner'", ImageCarouselBanner.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculator, "field 'tvCalculator' and method 'onViewClicked'");
    target.tvCalculator = Utils.castView(view, R.id.tv_calculator, "field 'tvCalculator'", TextView.class);
    view2131756109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_notice, "field 'llChangeNotice' and method 'onViewClicked'");
    target.llChangeNotice = Utils.castView(view, R.id.ll_change_notice, "field 'llChangeNotice'", LinearLayout.class);
    view2131756150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_notice, "field 'llOpenNotice' and method 'onViewClicked'");
    target.llOpenNotice = Utils.castView(view, R.id.ll_open_notice, "field 'llOpenNotice'", LinearLayout.class);
    view2131756151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tvUseType'", TextView.class);
    target.tvUseType0 = Utils.findRequiredViewAsType(source, R.id.tv_use_type0, "field 'tvUseType0'", TextView.class);
    target.tvDecorationType = Utils.findRequiredViewAsType(source, R.id.tv_decoration_type, "field 'tvDecorationType'", TextView.class);
    target.tvAgeLimit = Utils.findRequiredViewAsType(source, R.id.tv_age_limit, "field 'tvAgeLimit'", TextView.class);
    target.tvCompanyt = Utils.findRequiredViewAsType(source, R.id.tv_companyt, "field 'tvCompanyt'", TextView.class);
    target.tvBuildType = Utils.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tvBuildType'", TextView.class);
    target.tvAreaRate = Utils.findRequiredViewAsType(source, R.id.tv_area_rate, "field 'tvAreaRate'", TextView.class);
    target.tvGreenRate = Utils.findRequiredViewAsType(source, R.id.tv_green_rate, "field 'tvGreenRate'", TextView.class);
    target.cbMoreInfor = Utils.findRequiredViewAsType(source, R.id.cb_more_infor, "field 'cbMoreInfor'", CheckBox.class);
    target.tvOpenContent = Utils.findRequiredViewAsType(source, R.id.tv_open_content, "field 'tvOpenContent'", TextView.class);
    target.llMoreInfor = Utils.findRequiredViewAsType(source, R.id.ll_more_infor, "field 'llMoreInfor'", LinearLayout.class);
    target.rvBlog = Utils.findRequiredViewAsType(source, R.id.rv_blog, "field 'rvBlog'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_blog, "field 'tvBlog' and method 'onViewClicked'");
    target.tvBlog = Utils.castView(view, R.id.tv_blog, "field 'tvBlog'", TextView.class);
    view2131756164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_house, "field 'tvMainHouse' and method 'onViewClicked'");
    target.tvMainHouse = Utils.castView(view, R.id.tv_main_house, "field 'tvMainHouse'", TextView.class);
    view2131756162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSimilar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'rvSimilar'", RecyclerView.class);
    target.rvMainHouse = Utils.findRequiredViewAsType(source, R.id.rv_main_house, "field 'rvMainHouse'", RecyclerView.class);
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.refreshLoadmoreLayout = Utils.findRequiredViewAsType(source, R.id.refreshLoadmoreLayout, "field 'refreshLoadmoreLayout'", RefreshLoadmoreLayout.class);
    target.evNickname = Utils.findRequiredViewAsType(source, R.id.ev_nickname, "field 'evNickname'", ClearEditText.class);
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'evPhone'", ClearEditText.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view2131756203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131756204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view2131756114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSave is only looked up; its clicks go through the enclosing llSave.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  /**
   * Releases every view reference so the activity no longer holds views after it is torn down. A
   * subclass overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamHouseInforActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind() hits the check above even if this
    // one fails part way.
    this.target = null;

    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.tvName = null;
    target.titleText = null;
    target.imageCarouselBanner = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.llPhone = null;
    target.tvCalculator = null;
    target.rvTag = null;
    target.llChangeNotice = null;
    target.llOpenNotice = null;
    target.tvUseType = null;
    target.tvUseType0 = null;
    target.tvDecorationType = null;
    target.tvAgeLimit = null;
    target.tvCompanyt = null;
    target.tvBuildType = null;
    target.tvAreaRate = null;
    target.tvGreenRate = null;
    target.cbMoreInfor = null;
    target.tvOpenContent = null;
    target.llMoreInfor = null;
    target.rvBlog = null;
    target.tvReplys = null;
    target.tvReplyAdd = null;
    target.tvBlog = null;
    target.tvMainHouse = null;
    target.rvSimilar = null;
    target.rvMainHouse = null;
    target.rvReply = null;
    target.refreshLoadmoreLayout = null;
    target.evNickname = null;
    target.evPhone = null;
    target.evCode = null;
    target.ivCode = null;
    target.tvApply = null;
    target.llSave = null;
    target.tvSave = null;

    // Listeners are removed as well as references, because each listener still points at the
    // activity through its captured target.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131756109.setOnClickListener(null);
    view2131756109 = null;
    view2131756150.setOnClickListener(null);
    view2131756150 = null;
    view2131756151.setOnClickListener(null);
    view2131756151 = null;
    view2131756110.setOnClickListener(null);
    view2131756110 = null;
    view2131756112.setOnClickListener(null);
    view2131756112 = null;
    view2131756164.setOnClickListener(null);
    view2131756164 = null;
    view2131756162.setOnClickListener(null);
    view2131756162 = null;
    view2131756203.setOnClickListener(null);
    view2131756203 = null;
    view2131756204.setOnClickListener(null);
    view2131756204 = null;
    view2131756114.setOnClickListener(null);
    view2131756114 = null;
  }
}
