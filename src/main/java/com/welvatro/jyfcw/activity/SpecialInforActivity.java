package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Special;

/**
 * 特价房详情
 */
@Route(path = "/app/special/info")
public class SpecialInforActivity extends BaseActivity {
	@Autowired
	String id;
	private Special special;
	private ImageView ivImage;
	private TextView tvName;
	private TextView tvContent;
	private Button titleBtnRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_infor);
		super.onCreate(savedInstanceState);
		getNetWorker().specialGet(id);
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
	}

	@Override
	protected void findView() {
		ivImage = (ImageView) findViewById(R.id.iv_image);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvContent = (TextView) findViewById(R.id.tv_content);
		titleBtnRight = (Button) findViewById(R.id.title_btn_right);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("特价房");
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBtnRight.setText("查看楼盘");
		titleBtnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (special != null) {
					Intent it = new Intent(mContext, NewHouseInforActivity.class);
					it.putExtra("id", special.getBuild_id());
					startActivity(it);
				}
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
			case SPECIAL_GET:
				special = ((HemaArrayParse<Special>) baseResult).getObjects().get(0);
				ImageLoader.getInstance().displayImage(special.getImgurlbig(), ivImage,
						BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
				tvName.setText(special.getName());
				tvContent.setText("特价" + special.getPrice() + "元  原价" + special.getOld_price() + "元\n" + special.getRoom_num() + "  "
						+ special.getArea() + "㎡  " + special.getLevel() + "/" + special.getTotal_level() + "层\n"
						+ special.getDistrict_namepath() + "  楼盘均价" + special.getBuild_price() + "元/㎡\n学校: "
						+ special.getSchools() + "\n电话: " + special.getTelphone());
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
