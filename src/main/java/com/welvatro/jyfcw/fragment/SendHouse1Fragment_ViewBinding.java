/*
 * Binds a SendHouse1Fragment to the views of its inflated layout through ButterKnife. The
 * constructor finds each required id under source, casts it to the field's widget type, stores it
 * on the target, and gives ten clickable views a listener that forwards to target.onViewClicked.
 * unbind then nulls all of those fields, detaches the ten listeners from private copies of the
 * views and drops the target. The constructor must run on the main thread, and unbind may be
 * called once.
 */
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;
import com.welvatro.jyfcw.view.FixGridLayout;

/**
 * T allows a binding for SendHouse1Fragment or a subclass; every field the constructor writes on
 * it must be reachable from this class, so none of them can be private.
 */
public class SendHouse1Fragment_ViewBinding<T extends SendHouse1Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null as "already cleared" and
   * throws.
   */
  protected T target;

  /**
   * Each of these private references keeps a clickable view reachable after unbind has nulled the
   * matching target field, so its listener can still be removed.
   */
  private View titleBtnLeftView;

  private View titleBtnRightView;

  private View tvValidCountView;

  private View tvHouseNatureView;

  private View tvUseIdView;

  private View tvBuildTypeView;

  private View tvDecorationTypeView;

  private View tvButtonView;

  private View tvButton2View;

  private View sendcodeView;

  /**
   * A missing id throws IllegalStateException from findRequiredView with the description string; a
   * view of the wrong class throws the same from castView or findRequiredViewAsType. Both stop
   * construction and leave the fields bound so far assigned.
   */
  @UiThread
  public SendHouse1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The radio group and its two buttons are bound one by one; none of them gets a listener.
    target.rg_format = Utils.findRequiredViewAsType(source, R.id.rg_format, "field 'rg_format'", RadioGroup.class);
    target.rb_format1 = Utils.findRequiredViewAsType(source, R.id.rb_format1, "field 'rb_format1'", RadioButton.class);
    target.rb_format2 = Utils.findRequiredViewAsType(source, R.id.rb_format2, "field 'rb_format2'", RadioButton.class);
    target.fg = Utils.findRequiredViewAsType(source, R.id.fg, "field 'fg'", FixGridLayout.class);
    // Unlike the other binding class in this package, titleBtnLeft here is clickable, so it is
    // fetched as a plain view, cast separately and given a listener.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    titleBtnLeftView = view;
    // The debouncing listener ignores a click that comes while an earlier one from any such
    // listener is still pending in the same main-thread pass; p0 is the clicked view, and it is
    // passed on because every clickable view here shares the one onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", TextView.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.llAgentType = Utils.findRequiredViewAsType(source, R.id.ll_agent_type, "field 'llAgentType'", LinearLayout.class);
    // tvValidCount, tvHouseNature, tvUseId, tvBuildType and tvDecorationType each follow the same
    // pattern: the view is looked up, cast to TextView, copied to its private field and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_valid_count, "field 'tvValidCount' and method 'onViewClicked'");
    target.tvValidCount = Utils.castView(view, R.id.tv_valid_count, "field 'tvValidCount'", TextView.class);
    tvValidCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_nature, "field 'tvHouseNature' and method 'onViewClicked'");
    target.tvHouseNature = Utils.castView(view, R.id.tv_house_nature, "field 'tvHouseNature'", TextView.class);
    tvHouseNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_id, "field 'tvUseId' and method 'onViewClicked'");
    target.tvUseId = Utils.castView(view, R.id.tv_use_id, "field 'tvUseId'", TextView.class);
    tvUseIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_build_type, "field 'tvBuildType' and method 'onViewClicked'");
    target.tvBuildType = Utils.castView(view, R.id.tv_build_type, "field 'tvBuildType'", TextView.class);
    tvBuildTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decoration_type, "field 'tvDecorationType' and method 'onViewClicked'");
    target.tvDecorationType = Utils.castView(view, R.id.tv_decoration_type, "field 'tvDecorationType'", TextView.class);
    tvDecorationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // evLinkman and evLinkTelphone are bound as ClearEditText; the cast fails unless the layout
    // declares that class at these ids.
    target.evLinkman = Utils.findRequiredViewAsType(source, R.id.ev_linkman, "field 'evLinkman'", ClearEditText.class);
    target.evLinkTelphone = Utils.findRequiredViewAsType(source, R.id.ev_link_telphone, "field 'evLinkTelphone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agentTypeRbt0 = Utils.findRequiredViewAsType(source, R.id.agent_type_rbt0, "field 'agentTypeRbt0'", RadioButton.class);
    target.agentTypeRbt1 = Utils.findRequiredViewAsType(source, R.id.agent_type_rbt1, "field 'agentTypeRbt1'", RadioButton.class);
    target.rgAgentType = Utils.findRequiredViewAsType(source, R.id.rg_agent_type, "field 'rgAgentType'", RadioGroup.class);
    // rootView is cast to ScrollView, so the layout must declare a ScrollView with this id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_button2, "field 'tvButton2' and method 'onViewClicked'");
    target.tvButton2 = Utils.castView(view, R.id.tv_button2, "field 'tvButton2'", TextView.class);
    tvButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", ClearEditText.class);
    // sendcode is the only clickable view here cast to Button rather than TextView.
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", Button.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views get no listener and are only stored on the target.
    target.lvCode = Utils.findRequiredViewAsType(source, R.id.lv_code, "field 'lvCode'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is checked once; a repeated call sees null and throws instead of calling
    // setOnClickListener on views a second time.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from retaining views that belong to a destroyed
    // hierarchy.
    target.rg_format = null;
    target.rb_format1 = null;
    target.rb_format2 = null;
    target.fg = null;
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.llAgentType = null;
    target.tvValidCount = null;
    target.tvHouseNature = null;
    target.tvUseId = null;
    target.tvBuildType = null;
    target.tvDecorationType = null;
    target.evLinkman = null;
    target.evLinkTelphone = null;
    target.tvButton = null;
    target.agentTypeRbt0 = null;
    target.agentTypeRbt1 = null;
    target.rgAgentType = null;
    target.rootView = null;
    target.tvButton2 = null;
    target.evCode = null;
    target.sendcode = null;
    target.lvCode = null;
    target.tvTip = null;
    target.evContent = null;

    // Each listener is an anonymous class holding target, so removing it stops the view from
    // keeping the fragment reachable; the private copies are used because the target fields were
    // nulled just above.
    titleBtnLeftView.setOnClickListener(null);
    titleBtnLeftView = null;
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    tvValidCountView.setOnClickListener(null);
    tvValidCountView = null;
    tvHouseNatureView.setOnClickListener(null);
    tvHouseNatureView = null;
    tvUseIdView.setOnClickListener(null);
    tvUseIdView = null;
    tvBuildTypeView.setOnClickListener(null);
    tvBuildTypeView = null;
    tvDecorationTypeView.setOnClickListener(null);
    tvDecorationTypeView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvButton2View.setOnClickListener(null);
    tvButton2View = null;
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;

    // Cleared last, since this is the value the check at the top of unbind reads.
    this.target = null;
  }
}
