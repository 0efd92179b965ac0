/*
 * Shows hot search terms with one name per row. bindData attaches no click listener, and the
 * adapter-level onClick only stores the view's tagged Normal in infor.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Normal;

import java.util.List;

public class HotSearchAdapter extends BaseRecycleAdapter<Normal> implements View.OnClickListener {
    private Context mContext;
    public Normal infor;
    public HotSearchAdapter(Context mContext, List<Normal> datas) {
        super(datas);
        this.mContext = mContext;

    }

    /**
     * Returns the base adapter's view type unchanged, while getLayoutId returns listitem_hotsearch
     * for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // Only the name is shown; the row gets no tag and no listener here.
        Normal information = datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(information.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_hotsearch;
    }

    @Override
    public void onClick(View v) {
        infor = (Normal) v.getTag(R.id.TAG);
        switch (v.getId()) {
            case R.id.tv_apply:
                break;

            default:
                break;
        }

    }
}
