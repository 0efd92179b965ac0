/*
 * Shows a full-size popup holding two side-by-side lists, each with its own progress bar, below an
 * anchor view. The caller fills the left list with setLeftItems and then feeds the right list
 * through setList2, using bar2visible and bar2gone to show the right bar in the meantime. A map
 * keyed by id lets the caller store right-hand lists and reuse them. Taps on the divider, the
 * bottom area or the all item close the window, which fires any listener set with
 * setondismisslisener.
 */
package com.welvatro.jyfcw.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.PopAdapter;
import com.welvatro.jyfcw.model.PopItem;

import java.util.ArrayList;
import java.util.HashMap;

import xtom.frame.XtomObject;
import xtom.frame.view.XtomListView;

public class TwoListPop extends XtomObject {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private View all;
    private Context mContext;
    private PopAdapter leftAdapter;
    private PopAdapter rightAdapter;
    /**
     * Right-hand lists stored by id; an entry stays until the same id is stored again, as nothing
     * removes entries.
     */
    private HashMap<String, ArrayList<PopItem>> maps = new HashMap<>();
    LinearLayout layout;
    private ProgressBar bar1, bar2;
    private XtomListView list1, list2;
    private View line;
    private View bottomView;

    public TwoListPop(Context context) {
        mContext = context;

        // Inflated with no parent, so the root's own layout attributes are not applied, and the
        // window's width and height set its size.
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popup_twolist, null);
        mWindow = new PopupWindow(mViewGroup);
        mWindow.setFocusable(true);
        // A background is set so that, with outside touch enabled, touching outside the content
        // dismisses the window.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setOutsideTouchable(true);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        layout = (LinearLayout) mViewGroup.findViewById(R.id.layout);

        bar1 = (ProgressBar) mViewGroup.findViewById(R.id.left_bar);
        list1 = (XtomListView) mViewGroup.findViewById(R.id.pop_shop_list_left);

        bar2 = (ProgressBar) mViewGroup.findViewById(R.id.right_bar);
        list2 = (XtomListView) mViewGroup.findViewById(R.id.pop_shop_list_right);
        line = mViewGroup.findViewById(R.id.pop_shop_line);
        bottomView = mViewGroup.findViewById(R.id.pop_shop_bottom);

       all = mViewGroup.findViewById(R.id.allitem);
        // The right bar starts hidden, and only bar2visible shows it.
        bar2.setVisibility(View.GONE);
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
    }

    public void setLeftItems(ArrayList<PopItem> leftItems) {
        // Builds a new adapter on each call and hides the left progress bar, so the left spinner
        // shows only until the first items arrive.
        leftAdapter = new PopAdapter(mContext, leftItems, true, 1);
        bar1.setVisibility(View.GONE);
        list1.setAdapter(leftAdapter);
    }

    public void showAsDropDown3(View view) {
        mWindow.showAsDropDown(view);
    }

    public void showAsDropDown(View view) {
        // On API 24 only, the window is placed by hand at the anchor's bottom edge with x 0: an
        // anchor whose top is at screen y 300 with height 120 puts the popup at y 420.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            mWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, y + view.getHeight());
        } else {
            mWindow.showAsDropDown(view);
        }
    }

    public void setlist1viewclick(AdapterView.OnItemClickListener listener) {
        list1.setOnItemClickListener(listener);
    }

    public void setlist2viewclick(AdapterView.OnItemClickListener listener) {
        list2.setOnItemClickListener(listener);
    }

    public void setondismisslisener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public void dimiss() {
        mWindow.dismiss();
    }

    /**
     * Returns the list stored under id by addMaps, or null when none was stored; a null id is a
     * valid HashMap key.
     */
    public ArrayList<PopItem> isExist(String id) {
        //有则返回缓存的列表  无 返回null
        return maps.get(id);

    }

    public void addMaps(String id, ArrayList<PopItem> pi) {
        //按id缓存列表
        maps.put(id, pi);
    }

    /**
     * The first call creates and attaches the right adapter, and later calls swap its items and
     * refresh the same adapter.
     */
    public void setList2(ArrayList<PopItem> items) {
        if (rightAdapter == null) {
            rightAdapter = new PopAdapter(mContext, items, true, 2);
            list2.setAdapter(rightAdapter);
        } else {
            rightAdapter.setItems(items);
            rightAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Needs setLeftItems first, because before that leftAdapter is null and this call throws
     * NullPointerException.
     */
    public void resetList1() {
        leftAdapter.notifyDataSetChanged();
    }

    public void bar2visible() {
        bar2.setVisibility(View.VISIBLE);
    }

    public void bar2gone() {
        bar2.setVisibility(View.GONE);
    }


    public void list1SetIndex(int index) {
        list1.setSelection(index);
    }

    public void list2SetIndex(int index) {
        list2.setSelection(index);
    }
}
