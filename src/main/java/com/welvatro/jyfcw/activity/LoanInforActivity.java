/*
 * Shows one loan product. After the layout and base setup it requests the loan by id, and a
 * successful LOAN_GET response fills the name and a multi-line summary and keeps the Loan for the
 * phone button. The right title button opens the dialer with the loan's phone number, and it does
 * nothing until that response has arrived.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Loan;

/**
 * 金融贷款详情
 */
@Route(path = "/app/loan/info")
public class LoanInforActivity extends BaseActivity {
	/**
	 * Marked for ARouter injection, and also set from the "id" extra in getExras.
	 */
	@Autowired
	String id;
	/**
	 * Stays null until LOAN_GET succeeds, which is why the dial button checks it.
	 */
	private Loan loan;
	private TextView tvName;
	private TextView tvContent;
	private Button titleBtnRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_infor);
		super.onCreate(savedInstanceState);
		getNetWorker().loanGet(id);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void findView() {
		tvName = (TextView) findViewById(R.id.tv_name);
		tvContent = (TextView) findViewById(R.id.tv_content);
		titleBtnRight = (Button) findViewById(R.id.title_btn_right);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("贷款详情");
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBtnRight.setText("电话咨询");
		titleBtnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				if (loan != null)
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + loan.getTelphone())));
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
			case LOAN_GET:
				loan = ((HemaArrayParse<Loan>) baseResult).getObjects().get(0);
				tvName.setText(loan.getName());
				// Fields are joined as they are, so a rate of 0.05 reads "日息0.05%起" and a max fee
				// of 50 reads "最高50万". A null field prints as "null".
				tvContent.setText(loan.getType_name() + "\n日息" + loan.getRate() + "%起\n最高" + loan.getMax_fee() + "万\n贷款周期: "
						+ loan.getLoan_date() + "\n优惠政策: " + loan.getDiscount_content() + "\n咨询电话: " + loan.getTelphone());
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
