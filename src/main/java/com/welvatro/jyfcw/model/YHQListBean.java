package com.welvatro.jyfcw.model;

import java.util.List;

/** the user's coupons (bonus_list), shaped like YHQGLBean */
public class YHQListBean {
	/**
	 * Reuses YHQGLBean.InforBean, so the fields and date units are identical.
	 */
	private List<YHQGLBean.InforBean> infor;

	public List<YHQGLBean.InforBean> getInfor() {
		return infor;
	}
}
