/*
 * Resets a forgotten password in three requests. The send button asks for a code by phone number,
 * and its success disables the button for a 60-second countdown. The confirm button validates the
 * form and verifies the code, and that success returns a temporary token. The token is used at
 * once to send the hashed new password, and the final success shows a message and closes. The
 * password field carries the typed value from the confirm tap to the verify response.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Token;
import com.welvatro.jyfcw.view.ClearEditText;

import xtom.frame.XtomConfig;
import xtom.frame.util.Md5Util;

/**
 * 找回密码：获取验证码，验证后设置新密码
 */
public class GetPassword0Activity extends BaseActivity {
	ImageButton titleBtnLeft;
	Button titleBtnRight;
	TextView titleText;
	ClearEditText tvUsername;
	EditText evCode;
	TextView second;
	Button sendcode;
	ClearEditText evPassword;
	ClearEditText evRepassword;
	TextView tvButton;
	/**
	 * Captured on the confirm tap and read later in the CODE_VERIFY callback; editing the box
	 * after the tap does not change what is sent.
	 */
	private String password;
	/**
	 * Kept so onDestroy can stop the countdown.
	 */
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_getpassword0);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops later ticks and the finish callback from touching the send button after
		// the screen is gone.
		if (timer != null)
			timer.cancel();
	}

	@Override
	protected void getExras() {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void setListener() {
		titleText.setText("找回密码");
		titleBtnRight.setVisibility(View.GONE);
		tvButton.setText("确定");
	}

	public void onViewClicked(View view) {
		// Read before the switch, so even the back button reads the phone field; it is trimmed,
		// while the passwords are not.
		String username = tvUsername.getText().toString().trim();
		switch (view.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.sendcode:
				if (isNull(username)) {
					showTextDialog("请输入手机号");
					break;
				}
				getNetWorker().codeGet(username);
				break;
			case R.id.tv_button:
				String code = evCode.getText().toString().trim();
				password = evPassword.getText().toString();
				// Checks run in order and only the first failure is shown: missing phone or code,
				// then empty password, then mismatch.
				if (isNull(username) || isNull(code)) {
					showTextDialog("请输入手机号和验证码");
				} else if (isNull(password)) {
					showTextDialog("请输入新密码");
				} else if (!password.equals(evRepassword.getText().toString())) {
					showTextDialog("两次输入的密码不一致");
				} else {
					getNetWorker().codeVerify(username, code);
				}
				break;
		}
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
			case CODE_GET:
				sendcode.setEnabled(false);
				// Ticks every second for 60 s; millisUntilFinished / 1000 is integer division, so
				// 59,400 ms shows 59. When the countdown ends the button is enabled again.
				timer = new CountDownTimer(60000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						sendcode.setText("重新发送" + millisUntilFinished / 1000 + "\"");
					}

					@Override
					public void onFinish() {
						sendcode.setText("重新发送");
						sendcode.setEnabled(true);
					}
				}.start();
				break;
			case CODE_VERIFY:
				@SuppressWarnings("unchecked")
				HemaArrayParse<Token> result = (HemaArrayParse<Token>) baseResult;
				// The token from the first parsed object goes with the reset; the password is sent
				// as the MD5 of XtomConfig.DATAKEY followed by the MD5 of the plain text.
				getNetWorker().passwordReset(result.getObjects().get(0).getTemp_token(),
						Md5Util.getMd5(XtomConfig.DATAKEY + Md5Util.getMd5(password)));
				break;
			case PASSWORD_RESET:
				showTextDialog("密码重置成功，请重新登录");
				finish();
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
		showTextDialog("网络连接失败，请稍后重试");
	}
}
