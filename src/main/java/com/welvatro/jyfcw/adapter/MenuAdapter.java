/*
 * Shows one page of a shared MenuItem list, the slice that starts at mIndex * mPagerSize, so
 * several adapters built with different indexes over the same list make up a paged menu. Each cell
 * shows a name and an image, and a tap routes to the item's URL through ARouter.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.MenuItem;

import java.util.List;

public class MenuAdapter extends CommonAdapter<MenuItem> {

    private int mIndex;
    private int mPagerSize;
    private Context mContext;

    @Override
    public int getCount() {
        // The last page may be short. With 10 items and a page size of 8, index 0 gives 8; for
        // index 1, 10 > 16 is false, so it gives 10 - 8 = 2.
        return getData().size() > (mIndex+1) * mPagerSize? mPagerSize : getData().size() - mIndex * mPagerSize;
    }

    @Override
    public MenuItem getItem(int position) {
        // Position is relative to the page, so it is offset by the page start to index the full
        // list.
        return getData().get(mIndex * mPagerSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's absolute index in the full list, not its position on the page.
        return mIndex * mPagerSize +position;
    }

    public MenuAdapter(@NonNull Context context, int layoutResId, List<MenuItem> data, int index, int pagerSize) {
        super(context, layoutResId, data);
        this.mContext = context;
        this.mIndex = index;
        this.mPagerSize = pagerSize;

    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final MenuItem item, int position) {
        helper.setText(R.id.name, item.getName());
        helper.setImageUrl(R.id.logo, item.getImage());
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is parsed into a route. All four callbacks are empty, so nothing here
                // reacts to a route that is found, lost, reached or interrupted.
                ARouter.getInstance().build(Uri.parse(item.getUrl())).navigation(mContext, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
            }
        });
    }
}
