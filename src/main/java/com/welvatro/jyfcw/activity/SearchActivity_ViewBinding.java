// Generated code from Butter Knife. Do not modify!
package com.welvatro.jyfcw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.view.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131755256;

  private View view2131755351;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.evSearch = Utils.findRequiredViewAsType(source, R.id.ev_search, "field 'evSearch'", ClearEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evSearch = null;
    target.listview = null;
    target.bg = null;
    target.rvHot = null;
    target.title = null;
    target.titleBtnLeft = null;
    target.titleBtnRight = null;

    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
  }
}
