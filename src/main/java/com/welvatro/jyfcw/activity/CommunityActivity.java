/*
 * Picks a residential community and hands it back through EventBus rather than an activity result.
 * On open it requests the full list with an empty filter, and the search button repeats the
 * request with the typed text. Each success replaces both communities and names, and the
 * ArrayAdapter displays names. Tapping a row, or choosing "other" with the typed name, posts a
 * GET_COMMUNITY event carrying the DistrictInfor and closes the screen. A progress dialog is shown
 * while each request is running.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.DistrictInfor;
import com.welvatro.jyfcw.util.EventBusConfig;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.view.ClearEditText;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 选择小区：可按名称搜索；列表中没有时选“其他”(id为0)，由发布页填写地址。结果以GET_COMMUNITY事件返回
 */
public class CommunityActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton titleBtnLeft;
	private TextView titleText;
	private ClearEditText evSearch;
	private TextView tvSearch;
	private TextView tvOther;
	private ListView listView;
	/**
	 * Parallel to names: entry i in one matches entry i in the other, so a tapped list position
	 * indexes straight into communities. Both are refilled together in the success callback to
	 * keep them aligned.
	 */
	private ArrayList<DistrictInfor> communities = new ArrayList<DistrictInfor>();
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_community);
		super.onCreate(savedInstanceState);
		getNetWorker().communityAllList("");
	}

	@Override
	protected void getExras() {
	}

	@Override
	protected void findView() {
		titleBtnLeft = (ImageButton) findViewById(R.id.title_btn_left);
		titleText = (TextView) findViewById(R.id.title_text);
		evSearch = (ClearEditText) findViewById(R.id.ev_search);
		tvSearch = (TextView) findViewById(R.id.tv_search);
		tvOther = (TextView) findViewById(R.id.tv_other);
		listView = (ListView) findViewById(R.id.listview);
	}

	@Override
	protected void setListener() {
		titleText.setText("选择小区");
		titleBtnLeft.setOnClickListener(this);
		tvSearch.setOnClickListener(this);
		tvOther.setOnClickListener(this);
		adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position comes from the names list and maps onto communities only while the two
				// lists stay aligned.
				select(communities.get(position));
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.tv_search:
				// An empty search box sends the same request as onCreate.
				getNetWorker().communityAllList(evSearch.getText().toString());
				break;
			case R.id.tv_other:
				// The typed text is not trimmed; an empty box makes the name "其他小区".
				String name = evSearch.getText().toString();
				// JSONObject.put declares JSONException; any exception here is only logged,
				// nothing is posted and the screen stays open.
				try {
					JSONObject other = new JSONObject();
					other.put("id", "0");
					other.put("name", isNull(name) ? "其他小区" : name);
					select(new DistrictInfor(other));
				} catch (Exception e) {
					log_e(e.toString());
				}
				break;
		}
	}

	private void select(DistrictInfor infor) {
		// Subscribers to EventBusModel receive the choice; no activity result is set.
		EventBus.getDefault().post(new EventBusModel(EventBusConfig.GET_COMMUNITY, infor));
		finish();
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
		showProgressDialog("正在加载");
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		cancelProgressDialog();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case COMMUNITY_ALL_LIST:
				communities.clear();
				communities.addAll(((HemaArrayParse<DistrictInfor>) baseResult).getObjects());
				names.clear();
				// Rebuilds names in the same order as communities, one name per entry.
				for (DistrictInfor infor : communities) {
					names.add(infor.getName());
				}
				adapter.notifyDataSetChanged();
				// The lists are already emptied and the adapter notified before this, so a search
				// with no hits also clears the previous results.
				if (communities.size() == 0) {
					showTextDialog("没有找到该小区");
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
		showTextDialog("加载失败");
	}
}
