/*
 * Logs a user in from a username and password form. A login click checks both fields, shows a
 * progress dialog and sends the password as the MD5 of XtomConfig.DATAKEY joined with the MD5 of
 * the typed password. callAfterDataBack closes the dialog whatever the outcome. On success the
 * user is stored in BaseApplication, and the username, the sent hash and an auto-login flag are
 * saved to shared preferences. A REFRESH_USER event is then posted and the screen closes, first
 * starting MainActivity when the home extra is set.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;

import de.greenrobot.event.EventBus;

import xtom.frame.XtomConfig;
import xtom.frame.util.Md5Util;
import xtom.frame.util.XtomSharedPreferencesUtil;
import xtom.frame.util.XtomToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton titleBtnLeft;
	private TextView titleText;
	private EditText evUsername;
	private EditText evPassword;
	private View btLogin;
	/**
	 * Username as last submitted. It is saved on success, so it is read again when the response
	 * arrives.
	 */
	private String username;
	private String password;
	private boolean home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void getExras() {
		home = mIntent.getBooleanExtra("home", false); // opened after every screen was closed (login expired)
	}

	@Override
	protected void findView() {
		titleBtnLeft = (ImageButton) findViewById(R.id.title_btn_left);
		titleText = (TextView) findViewById(R.id.title_text);
		evUsername = (EditText) findViewById(R.id.ev_username);
		evPassword = (EditText) findViewById(R.id.ev_password);
		btLogin = findViewById(R.id.bt_login);
	}

	@Override
	protected void setListener() {
		titleText.setText("登录");
		titleBtnLeft.setOnClickListener(this);
		btLogin.setOnClickListener(this);
		findViewById(R.id.tv_forget).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.tv_forget:
				startActivity(new Intent(mContext, GetPassword0Activity.class));
				break;
			case R.id.bt_login:
				// The username is trimmed but the password is not, so spaces in a password count.
				username = evUsername.getText().toString().trim();
				if (isNull(username)) {
					XtomToastUtil.showShortToast(mContext, "请输入用户名");
					break;
				}
				password = evPassword.getText().toString();
				if (isNull(password)) {
					XtomToastUtil.showShortToast(mContext, "请输入密码");
					break;
				}
				showProgressDialog("正在登录");
				// The password is hashed twice: first MD5 of the password itself, then MD5 of
				// DATAKEY joined with that inner MD5 string.
				getNetWorker().clientLogin(username,
						Md5Util.getMd5(XtomConfig.DATAKEY + Md5Util.getMd5(password)));
				break;
		}
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		cancelProgressDialog();
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case CLIENT_LOGIN:
				@SuppressWarnings("unchecked")
				HemaArrayParse<User> result = (HemaArrayParse<User>) baseResult;
				BaseApplication.getInstance().setUser(result.getObjects().get(0));
				XtomSharedPreferencesUtil.save(mContext, "username", username);
				// Stores the hashed value from the request params, not the typed password.
				// MainActivity later sends it back unchanged for auto-login.
				XtomSharedPreferencesUtil.save(mContext, "password", netTask.getParams().get("password"));
				XtomSharedPreferencesUtil.save(mContext, "isAutoLogin", "true");
				// Posted on the default EventBus so that listening screens can reload user data.
				EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_USER));
				// With home set, MainActivity is started before finish so a screen stays open
				// after login.
				if (home)
					startActivity(new Intent(mContext, MainActivity.class));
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
		showTextDialog("登录失败");
	}
}
