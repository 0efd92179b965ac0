/*
 * Holds a list of InforBean entries, each with goods_img and goods_name strings. getInfor returns
 * null until something assigns infor.
 */
package com.welvatro.jyfcw.model;

import java.util.List;

public class SQGLBean {
	private List<InforBean> infor;

	public List<InforBean> getInfor() {
		return infor;
	}

	public static class InforBean {
		private String goods_img, goods_name;

		public String getGoods_img() {
			return goods_img;
		}

		public String getGoods_name() {
			return goods_name;
		}
	}
}
