/*
 * Mortgage calculator using equal monthly instalments for a commercial loan, a housing-fund loan,
 * or both. The radio group sets type and shows only the input rows that type needs. The button
 * reads years, amounts in ten thousand yuan and annual rates in percent, adds the two monthly
 * payments and prints the monthly payment, total repayment and total interest. The network
 * callbacks are empty.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;

import xtom.frame.util.XtomToastUtil;

/**
 * 房贷计算器：商业贷款、公积金贷款、组合贷款，等额本息
 */
public class CalculatorActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private int type = 0;// 0商贷 1公积金 2组合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_calculator);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void getExras() {
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void setListener() {
		findViewById(R.id.title_btn_left).setOnClickListener(this);
		findViewById(R.id.tv_button).setOnClickListener(this);
		((RadioGroup) findViewById(R.id.rg_type)).setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the fund or group buttons falls back to 0, commercial.
		type = checkedId == R.id.rb_fund ? 1 : checkedId == R.id.rb_group ? 2 : 0;
		findViewById(R.id.ll_business).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
		findViewById(R.id.ll_fund).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_btn_left) {
			finish();
			return;
		}
		// The cast applies before the multiply, so 2.5 years becomes 2 × 12 = 24 months; empty or
		// non-numeric input gives 0 and is rejected below.
		int n = (int) num(R.id.ev_years) * 12;
		if (n <= 0) {
			XtomToastUtil.showShortToast(mContext, "请输入贷款年限");
			return;
		}
		// Amounts are entered in ten thousand yuan, so 100 becomes 1,000,000; the part the current
		// type does not use is forced to 0.
		double business = type == 1 ? 0 : num(R.id.ev_business) * 10000, fund = type == 0 ? 0 : num(R.id.ev_fund) * 10000;
		if (business + fund <= 0) {
			XtomToastUtil.showShortToast(mContext, "请输入贷款金额");
			return;
		}
		// An unused part adds nothing, because monthly returns 0 for a zero principal.
		double month = monthly(business, num(R.id.ev_business_rate), n) + monthly(fund, num(R.id.ev_fund_rate), n);
		((TextView) findViewById(R.id.tv_result)).setText(String.format("每月月供：%.2f元\n还款总额：%.2f万元\n支付利息：%.2f万元",
				month, month * n / 10000, (month * n - business - fund) / 10000));
	}

	private double num(int id) {
		// parseDouble throws NumberFormatException on empty text as well, so a blank field reads
		// as 0.
		try {
			return Double.parseDouble(((EditText) findViewById(id)).getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 等额本息月供 */
	private double monthly(double principal, double rate, int n) {
		// rate is an annual percentage, so dividing by 1200 gives the monthly fraction: 4.9
		// becomes about 0.0040833, and 1,000,000 over 360 months then comes to about 5307 per
		// month.
		double r = rate / 1200, p = Math.pow(1 + r, n);
		// With a zero rate p is 1 and the formula would divide by zero, so the principal is split
		// evenly: 120,000 over 120 months is 1000.
		return r == 0 ? principal / n : principal * r * p / (p - 1);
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
}
