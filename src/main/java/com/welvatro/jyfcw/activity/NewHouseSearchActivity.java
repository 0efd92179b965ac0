package com.welvatro.jyfcw.activity;

/**
 * 新房搜索：新房列表按"keyword"筛选
 */
public class NewHouseSearchActivity extends NewHouseListActivity {
}
