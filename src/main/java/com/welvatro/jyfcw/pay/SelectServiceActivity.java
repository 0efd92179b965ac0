/*
 * Lets the user buy a membership: it loads the service durations, shows one radio button per
 * service, places an order for the chosen one, hands the order id to WXPay.pay and then asks for
 * that order's paystatus. Data arrives through the base class's network callbacks, and every
 * success result is cast to a Service array, so for the order calls the first element carries the
 * order id or the pay status. The services list and the token are shared between the click handler
 * and these callbacks.
 */
package com.welvatro.jyfcw.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.WXPay;
import com.welvatro.config.BaseConfig;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Service;

import java.util.ArrayList;

/**
 * 开通会员：选择服务时长，下单后微信支付，再查询订单的支付结果
 */
public class SelectServiceActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText;
	private RadioGroup rgService;
	private ArrayList<Service> services = new ArrayList<Service>();
	private String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_select_service);
		super.onCreate(savedInstanceState);
		// The token is read once here and reused for both the order call and the status query.
		token = BaseApplication.getInstance().getCurrentUser().getToken();
		getNetWorker().getServiceType();
	}

	@Override
	protected void getExras() {
	}

	@Override
	protected void findView() {
		titleText = (TextView) findViewById(R.id.title_text);
		rgService = (RadioGroup) findViewById(R.id.rg_service);
	}

	@Override
	protected void setListener() {
		titleText.setText("开通会员");
		findViewById(R.id.title_btn_left).setOnClickListener(this);
		findViewById(R.id.tv_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.tv_button:
				int checked = rgService.getCheckedRadioButtonId();
				// getCheckedRadioButtonId returns -1 when no button is checked.
				if (checked < 0) {
					showTextDialog("请选择服务时长");
					break;
				}
				// Each radio button's id was set to its index in services, so the checked id
				// indexes the list directly; for example, id 2 picks the third service.
				getNetWorker().getPay(token, services.get(checked).getId());
				break;
		}
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
		if (netTask.getHttpInformation() == BaseHttpInformation.GET_PAY) {
			// Only the order call shows a progress dialog, but callAfterDataBack cancels the
			// dialog after every request.
			showProgressDialog("正在下单");
		}
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		cancelProgressDialog();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		ArrayList<Service> result = ((HemaArrayParse<Service>) baseResult).getObjects();
		switch (information) {
			case GET_SERVICE_TYPE:
				services = result;
				// One radio button is added per service, labelled with the name and the price in
				// yuan, and given its list index as its view id.
				for (int i = 0; i < services.size(); i++) {
					RadioButton rb = new RadioButton(mContext);
					rb.setId(i);
					rb.setText(services.get(i).getName() + "  ￥" + services.get(i).getPrice());
					rgService.addView(rb);
				}
				break;
			case GET_PAY:
				final String orderId = result.get(0).getId();
				// The Runnable handed to WXPay.pay requests the order's status using the same
				// token and order id.
				WXPay.pay(BaseConfig.APPID_WEIXIN, orderId, new Runnable() {
					@Override
					public void run() {
						getNetWorker().getPay2(token, orderId);
					}
				});
				break;
			case GET_PAY2:
				// "1" means paid and closes the screen; any other value keeps the screen open so
				// the user can try again.
				if ("1".equals(result.get(0).getPaystatus())) {
					showTextDialog("支付成功");
					finish();
				} else {
					showTextDialog("支付未完成");
				}
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		showTextDialog("获取信息失败");
	}
}
