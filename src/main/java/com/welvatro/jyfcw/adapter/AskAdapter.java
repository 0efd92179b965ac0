/*
 * Shows question-and-answer items as rows, each with the type in brackets before the name, the
 * date and the focus count. Tapping a row opens AskInforActivity with the item's id. The tapped
 * item is recovered from the row's tag and kept in the public infor field.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.AskInforActivity;
import com.welvatro.jyfcw.model.QA;

import java.util.List;

import xtom.frame.util.XtomTimeUtil;

public class AskAdapter extends BaseRecycleAdapter<QA> implements View.OnClickListener {
    private Context mContext;
    public QA infor;
    public AskAdapter(Context mContext, List<QA> datas) {
        super(datas);
        this.mContext = mContext;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // For example, type_name "X" and name "Y" are shown as "[X]Y", and XtomTimeUtil.TransTime
        // rewrites regdate in the yyyy/MM/dd pattern.
        QA information = datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText("["+information.getType_name()+"]"+information.getName());
        ((TextView) holder.getView(R.id.tv_time)).setText(XtomTimeUtil.TransTime(information.getRegdate(),"yyyy/MM/dd"));
        ((TextView)holder.getView(R.id.tv_focuscount)).setText(information.getFocuscount());
        // The click listener reads the QA back from this tag, so it acts on whatever item was last
        // bound to the row.
        holder.itemView.setTag(R.id.TAG, datas.get(position));
        //把这个值设置到itemview里面去
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这里写点击事件
                infor = (QA) v.getTag(R.id.TAG);
                Intent it = new Intent(mContext, AskInforActivity.class);
                // The question id reaches AskInforActivity as the intent extra "id".
                it.putExtra("id", infor.getId());
                mContext.startActivity(it);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_qa;
    }

    @Override
    public void onClick(View v) {
        infor = (QA) v.getTag(R.id.TAG);
        switch (v.getId()) {
            case R.id.tv_apply:
                break;

            default:
                break;
        }

    }
}
