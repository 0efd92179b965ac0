/*
 * Tabbed screen that hosts four fragment classes in one container. ButterKnife binds the views,
 * and the radio group listener turns the checked button's position into an index into TABS. Each
 * switch replaces the container with a newly instantiated fragment of that class. Checking rbt0 at
 * the end of onCreate selects the first tab. The network callbacks are empty.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.fragment.DoctorBanFragment;
import com.welvatro.jyfcw.fragment.DoctorDaiFragment;
import com.welvatro.jyfcw.fragment.DoctorErFragment;
import com.welvatro.jyfcw.fragment.DoctorKaiFragment;

/**
 * 房博士：贷款、办证、开发、二手房四个选项卡
 */
@Route(path = "/app/doctor")
public class DoctorActivity extends BaseActivity {
	@BindView(R.id.title_btn_left)
	ImageButton titleBtnLeft;
	@BindView(R.id.title_btn_right)
	Button titleBtnRight;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.rbt0)
	RadioButton rbt0;
	@BindView(R.id.rbt1)
	RadioButton rbt1;
	@BindView(R.id.type)
	RadioGroup type;
	@BindView(R.id.fragment_contentview)
	FrameLayout fragmentContentview;
	@BindView(R.id.rbt2)
	RadioButton rbt2;
	@BindView(R.id.rbt3)
	RadioButton rbt3;

	/**
	 * Order must match the order of the radio buttons inside the group: the Nth child selects the
	 * Nth class here.
	 */
	private static final Class<?>[] TABS = {DoctorDaiFragment.class, DoctorBanFragment.class, DoctorKaiFragment.class,
			DoctorErFragment.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_doctor);
		// Binding happens before super.onCreate, so every @BindView field is set before any
		// base-class setup runs.
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		// When the group listener is already attached, this change makes it load TABS[0]; if rbt0
		// is already checked in the layout, no change fires.
		rbt0.setChecked(true);
	}

	@Override
	protected void getExras() {
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void setListener() {
		titleText.setText("房博士");
		titleBtnRight.setVisibility(View.GONE);
		type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// findViewById then indexOfChild gives the button's position, e.g. the third child
				// gives index 2 and DoctorKaiFragment; a new fragment is created on every switch,
				// so the tab's earlier fragment state is not kept.
				Fragment fragment = Fragment.instantiate(mContext, TABS[group.indexOfChild(group.findViewById(checkedId))].getName());
				// replace removes whatever fragment the container held before adding the new one.
				getSupportFragmentManager().beginTransaction().replace(R.id.fragment_contentview, fragment).commit();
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
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
	}

	@OnClick(R.id.title_btn_left)
	public void onViewClicked() {
		finish();
	}
}
