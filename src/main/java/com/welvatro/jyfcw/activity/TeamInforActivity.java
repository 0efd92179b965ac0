/*
 * Detail screen for one house-viewing tour: onCreate builds the house list and requests the tour
 * by id, and callBackForServerSuccess fills the header and the list when the TEAM_GET reply
 * arrives. The id comes from the launching intent or ARouter injection, and team stays null until
 * that reply, which the phone button checks. Tapping a house opens TeamHouseInforActivity with
 * both the house id and this tour's id.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.House;
import com.welvatro.jyfcw.model.Team;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

/**
 * 看房团详情：参团楼盘，点击楼盘报名
 */
@Route(path = "/app/team/info")
public class TeamInforActivity extends BaseActivity {
	@Autowired
	String id;
	private Team team;
	private ImageView ivImage;
	private TextView tvName;
	private TextView tvContent;
	private Button titleBtnRight;
	private RecyclerView rvList;
	private BaseRecycleAdapter<House> adapter;
	/**
	 * Backing list handed to the adapter once; it is refilled in place, so the adapter never needs
	 * replacing.
	 */
	private ArrayList<House> houses = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// rvList is assigned only in findView yet used right after super.onCreate, so the layout
		// is set first for the base setup to find its views.
		setContentView(R.layout.activity_infor);
		super.onCreate(savedInstanceState);
		adapter = new BaseRecycleAdapter<House>(houses) {
			@Override
			protected void bindData(BaseViewHolder holder, int position) {
				((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position).getName() + "  "
						+ datas.get(position).getPrice() + "元/㎡");
			}

			@Override
			public int getLayoutId() {
				return R.layout.listitem_doctor;
			}
		};
		adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				Intent it = new Intent(mContext, TeamHouseInforActivity.class);
				// Passes the tapped house id plus this tour's id, so the next screen knows which
				// tour the signup belongs to.
				it.putExtra("id", houses.get(position).getId());
				it.putExtra("team_id", id);
				startActivity(it);
			}
		});
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		// Starts the fetch; the reply is handled in callBackForServerSuccess or one of the failure
		// callbacks.
		getNetWorker().teamGet(id);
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
		rvList = (RecyclerView) findViewById(R.id.rv_list);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("看房团");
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
				// Does nothing until the tour has loaded, since the phone number comes from team.
				if (team != null)
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + team.getTelphone())));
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
			case TEAM_GET:
				// Only the first parsed object is used as the tour.
				team = ((HemaArrayParse<Team>) baseResult).getObjects().get(0);
				ImageLoader.getInstance().displayImage(team.getImgurlbig(), ivImage,
						BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
				tvName.setText(team.getName());
				tvContent.setText(team.getDistrict_namepath() + "\n看房时间: " + team.getStartdate() + " 至 " + team.getEnddate()
						+ "\n优惠: " + team.getDiscount_content() + "\n已报名" + team.getApplycount() + "人\n\n参团楼盘（点击报名）");
				// Clearing and refilling the list the adapter already holds, then notifying it,
				// updates the rows without building a new adapter.
				houses.clear();
				houses.addAll(team.getHouses());
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		// Shows the server's own message when it rejects the request.
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		// Covers a request that got no usable reply, so only a generic load-failed text is shown.
		showTextDialog("加载失败");
	}
}
