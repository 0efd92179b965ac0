package com.welvatro.jyfcw.model;

import java.util.List;

/** the coupons handed out of one coupon type (bonus_record_manage), shaped like YHQGLBean */
public class UserYHQListBean {
	private List<YHQGLBean.InforBean> infor;

	public List<YHQGLBean.InforBean> getInfor() {
		return infor;
	}
}
