/*
 * A full-width dropdown popup that lists a GoodsStyleBean's styles in a grid. Tapping a cell marks
 * that style as the only selected one, closes the popup and passes the data and the tapped
 * position to the JJGoodsActivity's reFresh.
 */
package com.welvatro.jyfcw.view;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.GoodsStyleBean;
import com.welvatro.jyfcw.jiaju.JJGoodsActivity;
import com.welvatro.jyfcw.jiaju.JJstypeAdapter;

/**
 * 风格筛选
 */
public class SelectStylePopWindow extends PopupWindow {

	public SelectStylePopWindow(final JJGoodsActivity context, final GoodsStyleBean data) {
		super(context);
		View popupView = LayoutInflater.from(context).inflate(R.layout.pop_jj_type, null);
		// The layout also holds a list, which is hidden because this popup uses only the grid.
		popupView.findViewById(R.id.lv_jj_type).setVisibility(View.GONE);
		GridView gv = (GridView) popupView.findViewById(R.id.gv_jj_type);
		gv.setAdapter(new JJstypeAdapter(context, data));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every entry's flag is rewritten, so at most one style stays selected. For
				// example, tapping position 2 of four sets index 2 true and 0, 1 and 3 false.
				for (int i = 0; i < data.getInfor().size(); i++) {
					data.getInfor().get(i).setSelect(i == position);
				}
				dismiss();
				context.reFresh(data, position);
			}
		});
		setContentView(popupView);
		// The width is the screen's width in pixels, and the height fits the grid.
		setWidth(context.getResources().getDisplayMetrics().widthPixels);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A background drawable is needed for the outside touch set above to dismiss the popup on
		// older Android versions. This one is fully transparent.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	public void showAtBottom(View view) {
		showAsDropDown(view);
	}
}
