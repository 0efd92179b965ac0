/*
 * Mirrors a list response whose items each carry an id, real name, avatar, company name, phone
 * number and two counters. Every value, the counters included, is a String, so count and
 * click_count must be parsed before any arithmetic.
 */
package com.welvatro.jyfcw.model;

import java.util.List;

public class ZjListBean {
	private List<ListItemsBean> listItems;

	public List<ListItemsBean> getListItems() {
		return listItems;
	}

	public static class ListItemsBean {
		private String id, realname, avatar, company_name, count, click_count, fy_telphone;

		public String getId() {
			return id;
		}

		public String getRealname() {
			return realname;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getCompany_name() {
			return company_name;
		}

		public String getCount() {
			return count;
		}

		public String getClick_count() {
			return click_count;
		}

		public String getFy_telphone() {
			return fy_telphone;
		}
	}
}
