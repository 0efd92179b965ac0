/*
 * Endpoint description; HemaNetWorker posts to getUrlPath and logs getDescription on failure.
 */
package com.welvatro.hm_FrameWork;

/**
 * 网络请求接口信息
 */
public interface HemaHttpInfomation {
	int getId();

	String getUrlPath();

	String getDescription();

	boolean isRootPath();
}
