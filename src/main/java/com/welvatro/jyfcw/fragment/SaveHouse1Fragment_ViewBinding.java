/*
 * Binds SaveHouse1Fragment's widget fields to views under a root view and routes clicks from nine
 * of them to the fragment's onViewClicked(View). The constructor resolves every id with a required
 * lookup and a checked cast. For each clickable view it also keeps a plain View reference here and
 * attaches a debouncing listener that forwards to the fragment. unbind nulls the target's fields,
 * strips those nine listeners through the kept references and clears the target, so it may run
 * once per binding.
 */
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * The target's fields are written directly, so the type bound SaveHouse1Fragment must expose them
 * to this package; a subclass can be passed as T.
 */
public class SaveHouse1Fragment_ViewBinding<T extends SaveHouse1Fragment> implements Unbinder {
  /**
   * Set by the constructor and nulled only at the end of unbind; that null is what makes a
   * repeated unbind fail.
   */
  protected T target;

  /**
   * This and the eight View fields after it exist only so unbind can reach each clickable view
   * after the target's own fields are cleared.
   */
  private View view2131755256;

  private View view2131755351;

  private View view2131755689;

  private View view2131755457;

  private View view2131755690;

  private View view2131755436;

  private View view2131755433;

  private View view2131755218;

  private View view2131755699;

  /**
   * Any missing id or mismatched view type throws IllegalStateException with the field's
   * description. Because lookups run in order, a failure part way leaves earlier fields bound and
   * their listeners live.
   */
  @UiThread
  public SaveHouse1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rg_format, its two buttons, fg and evContent are bound without listeners, so nothing here
    // reacts to their changes.
    target.rg_format = Utils.findRequiredViewAsType(source, R.id.rg_format, "field 'rg_format'", RadioGroup.class);
    target.rb_format1 = Utils.findRequiredViewAsType(source, R.id.rb_format1, "field 'rb_format1'", RadioButton.class);
    target.rb_format2 = Utils.findRequiredViewAsType(source, R.id.rb_format2, "field 'rb_format2'", RadioButton.class);
    target.fg = Utils.findRequiredViewAsType(source, R.id.fg, "field 'fg'", FixGridLayout.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    // The view is found once: castView gives the ImageButton for the field, and the same reference
    // is saved for listener removal.
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
    // Debounced: after one click, further debounced clicks are ignored until a re-enable task runs
    // on the main thread, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", TextView.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.llAgentType = Utils.findRequiredViewAsType(source, R.id.ll_agent_type, "field 'llAgentType'", LinearLayout.class);
    // The five text views from here on open a choice through onViewClicked, all sharing that
    // handler, so the fragment must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_valid_count, "field 'tvValidCount' and method 'onViewClicked'");
    target.tvValidCount = Utils.castView(view, R.id.tv_valid_count, "field 'tvValidCount'", TextView.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_nature, "field 'tvHouseNature' and method 'onViewClicked'");
    target.tvHouseNature = Utils.castView(view, R.id.tv_house_nature, "field 'tvHouseNature'", TextView.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_id, "field 'tvUseId' and method 'onViewClicked'");
    target.tvUseId = Utils.castView(view, R.id.tv_use_id, "field 'tvUseId'", TextView.class);
    view2131755690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_build_type, "field 'tvBuildType' and method 'onViewClicked'");
    target.tvBuildType = Utils.castView(view, R.id.tv_build_type, "field 'tvBuildType'", TextView.class);
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decoration_type, "field 'tvDecorationType' and method 'onViewClicked'");
    target.tvDecorationType = Utils.castView(view, R.id.tv_decoration_type, "field 'tvDecorationType'", TextView.class);
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evLinkman = Utils.findRequiredViewAsType(source, R.id.ev_linkman, "field 'evLinkman'", ClearEditText.class);
    target.evLinkTelphone = Utils.findRequiredViewAsType(source, R.id.ev_link_telphone, "field 'evLinkTelphone'", ClearEditText.class);
    // tvButton and tvButton2 below both go to the same handler as the title and picker views,
    // making nine sources for one method.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agentTypeRbt0 = Utils.findRequiredViewAsType(source, R.id.agent_type_rbt0, "field 'agentTypeRbt0'", RadioButton.class);
    target.agentTypeRbt1 = Utils.findRequiredViewAsType(source, R.id.agent_type_rbt1, "field 'agentTypeRbt1'", RadioButton.class);
    target.rgAgentType = Utils.findRequiredViewAsType(source, R.id.rg_agent_type, "field 'rgAgentType'", RadioGroup.class);
    // rootView must be a ScrollView; any other type at this id fails the cast.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_button2, "field 'tvButton2' and method 'onViewClicked'");
    target.tvButton2 = Utils.castView(view, R.id.tv_button2, "field 'tvButton2'", TextView.class);
    view2131755699 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-two target fields, including those with no listener, so no view stays
    // referenced from the fragment.
    target.rg_format = null;
    target.rb_format1 = null;
    target.rb_format2 = null;
    target.fg = null;
    target.evContent = null;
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

    // Listeners capture the target fragment, so each is removed to break the path from a view back
    // to it. The kept View references are needed because the target's fields are already null.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;
    view2131755699.setOnClickListener(null);
    view2131755699 = null;

    // Done last so the check at the top of unbind only sees null after all clearing has finished.
    this.target = null;
  }
}
