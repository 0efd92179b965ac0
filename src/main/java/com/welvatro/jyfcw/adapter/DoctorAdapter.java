/*
 * Lists doctors by name and opens DoctorInforActivity with the doctor's id as the extra "id" when
 * a row is tapped.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.DoctorInforActivity;
import com.welvatro.jyfcw.model.Doctor;

import java.util.List;

public class DoctorAdapter extends BaseRecycleAdapter<Doctor> implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the object read from a clicked view's R.id.TAG in onClick.
     */
    public Doctor infor;
    public DoctorAdapter(Context mContext, List<Doctor> datas) {
        super(datas);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        ((TextView)holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
        // The listener uses the position captured when the row was bound rather than a view tag.
        // Each rebind replaces the listener with a new one for the new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这里写点击事件
                Intent it = new Intent(mContext, DoctorInforActivity.class);
                it.putExtra("id", datas.get(position).getId());
                mContext.startActivity(it);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_doctor;
    }

    @Override
    public void onClick(View v) {
        // Copies the view's R.id.TAG object into infor before switching on the view id; neither
        // case does anything further.
        infor = (Doctor) v.getTag(R.id.TAG);
        switch (v.getId()) {
            case R.id.tv_apply:
                break;

            default:
                break;
        }
    }
}
