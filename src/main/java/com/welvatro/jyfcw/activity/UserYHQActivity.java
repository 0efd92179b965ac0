/*
 * Loads the coupon-claim records for the id passed in the intent and shows them in a ListView.
 * initData posts a request through OkHttpUtils with the id, a seconds timestamp and an MD5 sign,
 * then builds a new UserYHQAdapter from the parsed UserYHQListBean. The framework network
 * callbacks have empty bodies because the request does not go through the base network worker.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.UserYHQAdapter;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.model.UserYHQListBean;
import com.welvatro.jyfcw.util.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

public class UserYHQActivity extends BaseActivity {

	ListView lv;
	/**
	 * Read from the "id" intent extra and sent as the bonus_id parameter.
	 */
	String id;
	/**
	 * The framework callbacks have empty bodies; the list request goes through OkHttpUtils in
	 * initData instead of the base network worker.
	 */
	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask,
	                                        HemaBaseResult baseResult) {

	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void getExras() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yhqgl);
		((TextView)findViewById(R.id.title_text)).setText("领券列表");
		// The id must be read before initData, which sends it.
		id = getIntent().getStringExtra("id");
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv = (ListView) findViewById(R.id.lv_yhqgl);
		initData();
	}

	private void initData() {
		//领券列表
		final String url = "http://www.api-host.example/jiaju/mobile/index.php?c=api&a=bonus_record_manage";

		// Seconds since the epoch; the one string is used both in the signed text and as the
		// datetime parameter, so the two always agree.
		long stamp = System.currentTimeMillis() / 1000;
		String time = String.valueOf(stamp);//当前时间戳
		// sign: lowercase md5 of "secret|timestamp|bonus_record_manage"
		String s = "YOUR_SIGN_SECRET|" + time + "|bonus_record_manage";
		String sign = null;
		try {
			sign = MD5Utils.getMD5(s);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// The sign is sent lowercased, matching the lowercase MD5 the signing comment describes.
		OkHttpUtils.post().url(url)
				.addParams("bonus_id", id)
				.addParams("datetime", time)
				.addParams("sign", sign.toLowerCase())
				.build().execute(new ATHttpCallback<UserYHQListBean>(new ATJsonSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				// Both outcomes dismiss the callback's dialog; on error the list is left as it
				// was.
				dialog.dismiss();
			}

			@Override
			public void onResponse(UserYHQListBean response, int id) {
				dialog.dismiss();
				// Each successful response gets a fresh adapter over the whole response.
				lv.setAdapter(new UserYHQAdapter(UserYHQActivity.this,response));
			}
		});
	}

}
