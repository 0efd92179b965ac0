/*
 * Binds Phone records into listitem_phone rows, each showing a name and a telephone number as
 * text.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Phone;

import java.util.List;

public class PhoneAdapter extends BaseRecycleAdapter<Phone> implements
        View.OnClickListener {
    private Context mContext;
    /**
     * The phone entry from the most recent click.
     */
    public Phone infor;
    public PhoneAdapter(Context mContext, List<Phone> datas) {
        super(datas);
        this.mContext = mContext;
    }
    /**
     * Sets text only; no tags or listeners are attached to the row views.
     */
    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(datas.get(position).getTelphone());
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_phone;
    }

    @Override
    public void onClick(View v) {
        infor = (Phone) v.getTag(R.id.TAG);
        switch (v.getId()) {
            case R.id.tv_apply:
                break;
            default:
                break;
        }
    }

}
