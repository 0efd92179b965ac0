package com.welvatro.jyfcw.model;

import java.util.List;

/** the coupons handed out of one coupon type (bonus_record_manage), shaped like YHQGLBean, with who claimed each */
public class UserYHQListBean {
	private List<InforBean> infor;

	public List<InforBean> getInfor() {
		return infor;
	}

	/**
	 * Inherits type_id, type_name, type_money, detail and the use dates, and adds who claimed the
	 * coupon plus add_time.
	 */
	public static class InforBean extends YHQGLBean.InforBean {
		private String user_name, phone;
		private long add_time;

		public String getUser_name() {
			return user_name;
		}

		public String getPhone() {
			return phone;
		}

		public long getAdd_time() {
			return add_time;
		}
	}
}
