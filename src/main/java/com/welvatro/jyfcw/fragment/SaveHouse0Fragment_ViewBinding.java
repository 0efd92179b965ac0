/*
 * Binds SaveHouse0Fragment's widget fields to views found under a given root view and sends clicks
 * from five of them to the fragment's single onViewClicked(View) handler. The constructor looks up
 * each required view by id, casts it to the field's declared type and stores it on the target. The
 * five clickable views are also kept in this object's own View fields so that unbind can later
 * detach their listeners. unbind reverses the work and drops the target, after which this binding
 * cannot be used again.
 */
package com.welvatro.jyfcw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;
import com.welvatro.jyfcw.view.MyGridView;

/**
 * T is bounded by SaveHouse0Fragment, so a subclass can be filled too; the target's fields are
 * assigned directly, so they must not be private.
 */
public class SaveHouse0Fragment_ViewBinding<T extends SaveHouse0Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Holds the ll_add_pic view only so unbind can remove its listener; the four View fields below
   * do the same for the other clickable views.
   */
  private View view2131755661;

  private View view2131755256;

  private View view2131755351;

  private View view2131755462;

  private View view2131755218;

  /**
   * The lookups run in a fixed order, and findRequiredView throws IllegalStateException naming the
   * field when an id is missing or the view has the wrong type. A layout lacking any of these ids
   * therefore fails here, with the earlier fields already set and their listeners already
   * attached.
   */
  @UiThread
  public SaveHouse0Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: the view is cast to LinearLayout for the
    // field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'll_add_pic' and method 'onViewClicked'");
    target.ll_add_pic = Utils.castView(view, R.id.ll_add_pic, "field 'll_add_pic'", LinearLayout.class);
    view2131755661 = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is
    // pending re-enable on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method with the clicked view, so the fragment
        // must tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_left, "field 'titleBtnLeft' and method 'onViewClicked'");
    target.titleBtnLeft = Utils.castView(view, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    view2131755256 = view;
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
    target.typeRbt0 = Utils.findRequiredViewAsType(source, R.id.type_rbt0, "field 'typeRbt0'", RadioButton.class);
    target.typeRbt1 = Utils.findRequiredViewAsType(source, R.id.type_rbt1, "field 'typeRbt1'", RadioButton.class);
    target.typeRbt2 = Utils.findRequiredViewAsType(source, R.id.type_rbt2, "field 'typeRbt2'", RadioButton.class);
    target.typeRbt3 = Utils.findRequiredViewAsType(source, R.id.type_rbt3, "field 'typeRbt3'", RadioButton.class);
    target.typeRbt4 = Utils.findRequiredViewAsType(source, R.id.type_rbt4, "field 'typeRbt4'", RadioButton.class);
    // Each radio button is bound as well as its group, but no listener is attached, so selection
    // changes are not reported through this binding.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onViewClicked'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evAddress = Utils.findRequiredViewAsType(source, R.id.ev_address, "field 'evAddress'", ClearEditText.class);
    target.evRoomCount = Utils.findRequiredViewAsType(source, R.id.ev_room_count, "field 'evRoomCount'", EditText.class);
    target.evTingCount = Utils.findRequiredViewAsType(source, R.id.ev_ting_count, "field 'evTingCount'", EditText.class);
    target.evWeiCount = Utils.findRequiredViewAsType(source, R.id.ev_wei_count, "field 'evWeiCount'", EditText.class);
    target.evLevel = Utils.findRequiredViewAsType(source, R.id.ev_level, "field 'evLevel'", EditText.class);
    target.evTotalLevel = Utils.findRequiredViewAsType(source, R.id.ev_total_level, "field 'evTotalLevel'", EditText.class);
    target.evArea = Utils.findRequiredViewAsType(source, R.id.ev_area, "field 'evArea'", ClearEditText.class);
    target.areaTypeRbt0 = Utils.findRequiredViewAsType(source, R.id.area_type_rbt0, "field 'areaTypeRbt0'", RadioButton.class);
    target.areaTypeRbt1 = Utils.findRequiredViewAsType(source, R.id.area_type_rbt1, "field 'areaTypeRbt1'", RadioButton.class);
    target.areaTypeRbt2 = Utils.findRequiredViewAsType(source, R.id.area_type_rbt2, "field 'areaTypeRbt2'", RadioButton.class);
    target.rgAreaType = Utils.findRequiredViewAsType(source, R.id.rg_area_type, "field 'rgAreaType'", RadioGroup.class);
    target.evPrice = Utils.findRequiredViewAsType(source, R.id.ev_price, "field 'evPrice'", ClearEditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.priceRateRbt0 = Utils.findRequiredViewAsType(source, R.id.price_rate_rbt0, "field 'priceRateRbt0'", RadioButton.class);
    target.priceRateRbt1 = Utils.findRequiredViewAsType(source, R.id.price_rate_rbt1, "field 'priceRateRbt1'", RadioButton.class);
    target.rgPriceRate = Utils.findRequiredViewAsType(source, R.id.rg_price_rate, "field 'rgPriceRate'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evName = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'evName'", ClearEditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", LinearLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields without listeners are cleared too, so the fragment keeps no reference to any view
    // bound here.
    target.ll_add_pic = null;
    target.gridview = null;
    target.titleBtnLeft = null;
    target.titleBtnRight = null;
    target.titleText = null;
    target.typeRbt0 = null;
    target.typeRbt1 = null;
    target.typeRbt2 = null;
    target.typeRbt3 = null;
    target.typeRbt4 = null;
    target.rgType = null;
    target.tvCommunity = null;
    target.evAddress = null;
    target.evRoomCount = null;
    target.evTingCount = null;
    target.evWeiCount = null;
    target.evLevel = null;
    target.evTotalLevel = null;
    target.evArea = null;
    target.areaTypeRbt0 = null;
    target.areaTypeRbt1 = null;
    target.areaTypeRbt2 = null;
    target.rgAreaType = null;
    target.evPrice = null;
    target.tvPriceUnit = null;
    target.priceRateRbt0 = null;
    target.priceRateRbt1 = null;
    target.rgPriceRate = null;
    target.tvButton = null;
    target.evName = null;
    target.textView = null;
    target.lvAddress = null;
    target.ivAddress = null;
    target.tvTel = null;

    // Each anonymous listener captures target, so leaving one on a view would keep the fragment
    // reachable from it. The saved View fields are used because the target's fields were nulled
    // just above.
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755462.setOnClickListener(null);
    view2131755462 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;

    // Cleared last so the null check at the top reports a finished unbind.
    this.target = null;
  }
}
