/*
 * Shows one article. onCreate requests it by the "id" extra, and a success reported as ARTICLE_GET
 * sets the title from the parsed Doctor. The same success points the WebView at a page built from
 * the server's web-service base URL and the article id. Until then the title reads "房博士", and
 * failures show a dialog.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Doctor;

/**
 * 房博士详情：标题来自ARTICLE_GET，正文为网页
 */
public class DoctorInforActivity extends BaseActivity {
	private String id;
	private TextView titleText;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_webview);
		super.onCreate(savedInstanceState);
		// id must already be set by getExras before this request is sent.
		getNetWorker().doctorGet(id);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void findView() {
		titleText = (TextView) findViewById(R.id.title_text);
		webView = (WebView) findViewById(R.id.webview);
	}

	@Override
	protected void setListener() {
		titleText.setText("房博士");
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			// Only a success tagged ARTICLE_GET updates the screen; any other type falls to the
			// default branch and is ignored.
			case ARTICLE_GET:
				Doctor doctor = ((HemaArrayParse<Doctor>) baseResult).getObjects().get(0);
				titleText.setText(doctor.getName());
				// The URL is the base plus "webview/parm/article_" and the parsed id, so id 12
				// gives base + "webview/parm/article_12"; the parsed Doctor's id is used, not the
				// extra.
				webView.loadUrl(getApplicationContext().getSysInitInfo().getSys_web_service() + "webview/parm/article_" + doctor.getId());
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("加载失败");
	}
}
