/*
 * Same search screen, but results open in MyHouse1ListActivity.
 */
package com.welvatro.jyfcw.activity;

/**
 * 搜索中介自己的房源
 */
public class PubHouseZhongjieSearchActivity extends PubHouseGerenSearchActivity {

	@Override
	protected Class<?> listClass() {
		return MyHouse1ListActivity.class;
	}
}
