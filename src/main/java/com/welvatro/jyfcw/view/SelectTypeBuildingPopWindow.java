/*
 * Shows a full-width drop-down with a list of top-level categories and a grid of their
 * subcategories, both read from the static JJGoodsActivity.type_data, and hands the chosen
 * subcategory to a JJBuildingActivity. A list tap moves the selected flag to the tapped category
 * and rebuilds the grid from entries whose parent id matches it. A grid tap flags that level-2
 * entry, closes the window and calls reFresh2. The flags are written into the shared data, so the
 * next popup opens on the same category.
 */
package com.welvatro.jyfcw.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.jiaju.GoodsTypeBean;
import com.welvatro.jyfcw.jiaju.JJBuildingActivity;
import com.welvatro.jyfcw.jiaju.JJGoodsActivity;
import com.welvatro.jyfcw.jiaju.JJTypeAdapter;
import com.welvatro.jyfcw.jiaju.SpAdapter;

import java.util.ArrayList;

public class SelectTypeBuildingPopWindow extends PopupWindow {

	private View popupView;
	private JJBuildingActivity context;
	private TranslateAnimation animation;
	/**
	 * Level-1 entries in type_data order; both click handlers index into it by position.
	 */
	ArrayList<GoodsTypeBean.InforBean> lv_data = new ArrayList<GoodsTypeBean.InforBean>();
	/**
	 * Subcategories shown in the grid; rebuilt in place on each list tap, and the grid tap reads
	 * the tapped item from it.
	 */
	ArrayList<GoodsTypeBean.InforBean> gv_data = new ArrayList<GoodsTypeBean.InforBean>();
	SpAdapter adapter;
	JJTypeAdapter adapter2;

	public SelectTypeBuildingPopWindow(final JJBuildingActivity context) {
		super(context);
		this.context = context;
		initalize();
	}

	private void initalize() {
		popupView = LayoutInflater.from(context).inflate(R.layout.pop_jj_type, null);
		lv_data.clear();
		for (int i = 0; i < JJGoodsActivity.type_data.getInfor().size(); i++) {
			if(JJGoodsActivity.type_data.getInfor().get(i).getLevel()==1){
				lv_data.add(JJGoodsActivity.type_data.getInfor().get(i));
			}
		}
		gv_data.clear();
		// Children of every flagged level-1 entry are appended, so with none flagged the grid
		// starts empty. Example: A (level 1, flagged), B (level 1), a1 with parent A and b1 with
		// parent B give lv_data [A, B] and gv_data [a1]. Each entry needs a non-null parent id,
		// since equals is called on it.
		for (int i=0;i<lv_data.size();i++){
			if(lv_data.get(i).isSelcet()){
				for (int j = 0; j < JJGoodsActivity.type_data.getInfor().size(); j++) {
					if(JJGoodsActivity.type_data.getInfor().get(j).getParent_id().equals(lv_data.get(i).getId())){
						gv_data.add(JJGoodsActivity.type_data.getInfor().get(j));
					}
				}
			}
		}
		adapter = new SpAdapter(context, lv_data);
		ListView lv = (ListView) popupView.findViewById(R.id.lv_jj_type);
		lv.setAdapter(adapter);

		adapter2 = new JJTypeAdapter(context, gv_data);
		final GridView gv = (GridView) popupView.findViewById(R.id.gv_jj_type);
		gv.setAdapter(adapter2);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clears the flag on every other entry, level 2 included, so a subcategory picked
				// earlier is no longer marked.
				for (int i = 0; i < JJGoodsActivity.type_data.getInfor().size(); i++) {
					if (JJGoodsActivity.type_data.getInfor().get(i).getId().equals(lv_data.get(position).getId())) {
						JJGoodsActivity.type_data.getInfor().get(i).setSelcet(true);
					} else {
						JJGoodsActivity.type_data.getInfor().get(i).setSelcet(false);
					}
				}
				for (int i = 0; i < lv_data.size(); i++) {
					if (i == position) {
						lv_data.get(i).setSelcet(true);
					} else {
						lv_data.get(i).setSelcet(false);
					}
				}
				adapter.notifyDataSetChanged();
				gv_data.clear();
				for (int i = 0; i < JJGoodsActivity.type_data.getInfor().size(); i++) {
					if (JJGoodsActivity.type_data.getInfor().get(i).getParent_id()
							.equals(lv_data.get(position).getId())) {
						gv_data.add(JJGoodsActivity.type_data.getInfor().get(i));

					}
				}
				// A new adapter is set instead of notifying the old one.
				adapter2 = new JJTypeAdapter(context, gv_data);
				gv.setAdapter(adapter2);
			}
		});
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only level-2 flags are rewritten, so the category chosen in the list stays
				// flagged.
				for (int i = 0; i < JJGoodsActivity.type_data.getInfor().size(); i++) {
					if(JJGoodsActivity.type_data.getInfor().get(i).getLevel()==2){
						if (JJGoodsActivity.type_data.getInfor().get(i).getId().equals(gv_data.get(position).getId())) {
							JJGoodsActivity.type_data.getInfor().get(i).setSelcet(true);
						} else {
							JJGoodsActivity.type_data.getInfor().get(i).setSelcet(false);
						}
					}

				}
				dismiss();
				// gv_data is untouched by dismiss, so the tapped item can still be passed on.
				context.reFresh2(gv_data.get(position));
			}
		});
		setContentView(popupView);
		initWindow();
	}

	private void initWindow() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int w = dm.widthPixels * 1;

		this.setWidth(w);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// Transparent background; older Android versions need a background drawable for outside
		// touches to dismiss a PopupWindow.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		backgroundAlpha(context, 0.8f);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context, 1f);
			}
		});
	}

	// Intentionally does nothing; the window background is not dimmed.
	public void backgroundAlpha(Activity context, float bgAlpha) {
	}

	public void showAtBottom(View view) {
		showAsDropDown(view);
	}
}
