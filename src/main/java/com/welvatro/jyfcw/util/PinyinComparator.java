/*
 * Orders district entries by their index letter, for a sorted city list.
 */
package com.welvatro.jyfcw.util;

import com.welvatro.jyfcw.model.DistrictInfor;

import java.util.Comparator;

/**
 * 城市按字母排序，方便搜索
 */
public class PinyinComparator implements Comparator<DistrictInfor> {

	/**
	 * Index "@" sorts first and "#" sorts last, and the others compare as strings, so "@" < "A" <
	 * "B" < "#".
	 */
	public int compare(DistrictInfor o1, DistrictInfor o2) {
		if (o1.getCharindex().equals(o2.getCharindex())) {
			return 0;
		} else if (o1.getCharindex().equals("@") || o2.getCharindex().equals("#")) {
			return -1;
		} else if (o1.getCharindex().equals("#") || o2.getCharindex().equals("@")) {
			return 1;
		} else {
			return o1.getCharindex().compareTo(o2.getCharindex());
		}
	}

}
