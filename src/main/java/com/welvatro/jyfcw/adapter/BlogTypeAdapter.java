/*
 * Lists news categories by name, colouring the checked one green (0xFF2EC29E) and the others dark
 * grey (0xFF272727). The adapter only reads NewsNav.isCheck and never changes it.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.NewsNav;

import java.util.List;

/**
 * 资讯类型
 */
public class BlogTypeAdapter extends BaseRecycleAdapter<NewsNav> {
    private Context mContext;

    public BlogTypeAdapter(Context mContext, List<NewsNav> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        ((TextView)holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if(datas.get(position).isCheck()){
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(0xFF2EC29E);
        }else{
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(0xFF272727);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_blogtype;
    }
}
