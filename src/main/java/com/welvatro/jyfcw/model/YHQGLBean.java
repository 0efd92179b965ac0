/*
 * Mirrors a coupon-type list response in which infor holds coupon types, each with an id, name,
 * amount, detail and a use window. The nested InforBean is reused as-is by YHQListBean and
 * extended with claimer data by UserYHQListBean.InforBean.
 */
package com.welvatro.jyfcw.model;

import java.util.List;

public class YHQGLBean {
	private List<InforBean> infor;

	public List<InforBean> getInfor() {
		return infor;
	}

	/** a coupon type; the use dates are unix seconds */
	public static class InforBean {
		private String type_id, type_name, type_money, detail;
		private long use_start_date, use_end_date;

		public String getType_id() {
			return type_id;
		}

		public String getType_name() {
			return type_name;
		}

		public String getType_money() {
			return type_money;
		}

		public String getDetail() {
			return detail;
		}

		public long getUse_start_date() {
			return use_start_date;
		}

		public long getUse_end_date() {
			return use_end_date;
		}
	}
}
