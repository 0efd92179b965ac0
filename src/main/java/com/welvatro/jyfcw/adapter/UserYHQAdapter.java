/*
 * Lists claimed coupons by building YHQAdapter's row first. It then fills that row's fifth line
 * with the claimer's name, phone and claim time and makes the line visible.
 */
package com.welvatro.jyfcw.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.UserYHQActivity;
import com.welvatro.jyfcw.model.UserYHQListBean;

/**
 * 领券列表：优惠券及领取人
 */
public class UserYHQAdapter extends YHQAdapter {

    public UserYHQAdapter(UserYHQActivity userYHQActivity, UserYHQListBean response) {
        super(userYHQActivity, response.getInfor());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The base row leaves tv_yhq_item5 invisible, so the row must be built before that line is
        // filled and shown.
        View v = super.getView(i, view, viewGroup);
        // The cast holds because data is the list taken from the UserYHQListBean given to the
        // constructor.
        UserYHQListBean.InforBean bean = (UserYHQListBean.InforBean) data.get(i);
        TextView tv5 = (TextView) v.findViewById(R.id.tv_yhq_item5);
        // add_time is scaled by 1000L in long arithmetic. For example, 1500000000 becomes
        // 1500000000000, which is too big for an int.
        tv5.setText("领取人：" + bean.getUser_name() + "  " + bean.getPhone() + "  " + YHQGLAdapter.getDate(bean.getAdd_time() * 1000L));
        tv5.setVisibility(View.VISIBLE);
        return v;
    }
}
