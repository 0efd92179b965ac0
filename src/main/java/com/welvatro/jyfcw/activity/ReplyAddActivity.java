package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;

import de.greenrobot.event.EventBus;

import xtom.frame.util.XtomToastUtil;

/**
 * 写点评（楼盘或户型）
 */
public class ReplyAddActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private EditText evContent;
	private String build_id;
	private String type_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_reply_add);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void getExras() {
		build_id = mIntent.getStringExtra("build_id");
		type_id = mIntent.getStringExtra("type_id");
	}

	@Override
	protected void findView() {
		titleText = (TextView) findViewById(R.id.title_text);
		evContent = (EditText) findViewById(R.id.ev_content);
	}

	@Override
	protected void setListener() {
		titleText.setText("写点评");
		findViewById(R.id.title_btn_left).setOnClickListener(this);
		findViewById(R.id.title_btn_right).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_btn_left) {
			finish();
			return;
		}
		String content = evContent.getText().toString().trim();
		if (isNull(content)) {
			XtomToastUtil.showShortToast(mContext, "请输入点评内容");
			return;
		}
		getNetWorker().buildReplyAdd(BaseApplication.getInstance().getCurrentUser().getToken(), build_id, type_id, content);
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		XtomToastUtil.showShortToast(mContext, "点评成功");
		EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_BLOG_INFOR));
		finish();
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("提交失败");
	}
}
