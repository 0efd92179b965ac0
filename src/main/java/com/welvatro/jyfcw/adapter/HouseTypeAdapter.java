/*
 * Single-choice list of Normal items. Each row shows a name and a check icon, and tapping a row
 * makes it the only checked item and redraws the list.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Normal;

import java.util.List;

/*
功能描述：房屋类型
 */
public class HouseTypeAdapter extends BaseRecycleAdapter<Normal> {
    private Context mContext;
    public HouseTypeAdapter(Context mContext, List<Normal> datas) {
        super(datas);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        ((TextView)holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
        // select_p marks the checked item and select_n the others. Setting the icon in both cases
        // keeps a recycled row from showing a stale one.
        if(datas.get(position).isCheck()){
            ((ImageView)holder.getView(R.id.iv_check)).setImageResource(R.mipmap.select_p);
        }else{
            ((ImageView)holder.getView(R.id.iv_check)).setImageResource(R.mipmap.select_n);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单选：先清除全部选中状态
                for(Normal normal:datas){
                    normal.setCheck(false);
                }
                // After the loop every item is false, so this always sets the tapped item to true.
                // For example, tapping the already checked B in A, B, C leaves B checked again, so
                // a tap never clears the selection.
                datas.get(position).setCheck(!datas.get(position).isCheck());
                // A full refresh is needed because the previously checked row must also redraw its
                // icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_housetype;
    }
}
