/*
 * Lets the logged-in user view and edit their profile. onCreate fetches the current profile to
 * fill the form. Tapping the avatar opens a single-image picker whose result is uploaded, and the
 * returned URL is kept in avatarUrl. Saving sends the form fields with that URL. avatarUrl is the
 * state shared across the fetch, upload and save responses, which all arrive in
 * callBackForServerSuccess and are told apart by request type.
 */
package com.welvatro.jyfcw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.model.FileUploadResult;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;

import de.greenrobot.event.EventBus;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 我的资料：头像、昵称、真实姓名、房源电话、QQ
 */
@Route(path = "/app/myinfor")
public class MyInforActivity extends BaseActivity {
	ImageButton titleBtnLeft;
	Button titleBtnRight;
	TextView titleText;
	RoundedImageView avatar;
	TextView tvAvatar;
	EditText evNickname;
	EditText tvRealname;
	EditText tvFyTelphone;
	EditText tvQq;
	TextView tvButton;
	private User user;
	/**
	 * Starts as the server's avatar from the profile fetch and is replaced by each upload result.
	 * A save always sends its current value, so an unchanged avatar is kept.
	 */
	private String avatarUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myinfor);
		// Binding happens before super.onCreate so the view fields are set before any base-class
		// setup uses them.
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		user = getCurrentUser();
		if (user == null) {
			// Without a logged-in user the screen sends the user to login and closes; the return
			// keeps user.getToken below from running on null.
			ToLogin.showLogin(mContext);
			finish();
			return;
		}
		getNetWorker().clientGet(user.getToken(), user.getId());
	}

	@Override
	protected void getExras() {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void setListener() {
		titleText.setText("我的资料");
		titleBtnRight.setVisibility(View.GONE);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.avatar:
				// Asks for one picture with a camera option under request code 1. onActivityResult
				// does not check the code, so any OK result is treated as this pick.
				MultiImageSelector.create(mContext).showCamera(true).single().start(this, 1);
				break;
			case R.id.tv_button:
				String nickname = evNickname.getText().toString().trim();
				// Only the nickname is required; the other fields may be sent as empty strings.
				if (isNull(nickname)) {
					showTextDialog("请输入昵称");
					break;
				}
				getNetWorker().clientSave(user.getToken(), nickname, tvRealname.getText().toString().trim(),
						tvFyTelphone.getText().toString().trim(), tvQq.getText().toString().trim(), avatarUrl);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Only the first path in the picker's "select_result" list is uploaded.
			getNetWorker().fileUpload(user.getToken(), "1", data.getStringArrayListExtra("select_result").get(0));
		}
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {

	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case CLIENT_GET:
				// Each success response is read as a list, and only its first object is used.
				User u = ((HemaArrayParse<User>) baseResult).getObjects().get(0);
				avatarUrl = u.getAvatar();
				ImageLoader.getInstance().displayImage(avatarUrl, avatar,
						BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
				evNickname.setText(u.getNickname());
				tvRealname.setText(u.getRealname());
				tvFyTelphone.setText(u.getFy_telphone());
				tvQq.setText(u.getQq());
				break;
			case FILE_UPLOAD:
				avatarUrl = ((HemaArrayParse<FileUploadResult>) baseResult).getObjects().get(0).getItem1();
				tvAvatar.setText("头像已上传，保存后生效");
				ImageLoader.getInstance().displayImage(avatarUrl, avatar,
						BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
				break;
			case CLIENT_SAVE:
				// The user in the response replaces the app-wide user, and the REFRESH_USER event
				// lets listening screens reload it before this screen closes.
				BaseApplication.getInstance().setUser(((HemaArrayParse<User>) baseResult).getObjects().get(0));
				showTextDialog("保存成功");
				EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_USER));
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		super.callBackForServerFailed(netTask, baseResult);
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("网络连接失败，请稍后重试");
	}
}
