/*
 * Lists agents, with text search and two sortable columns, and opens an agent's shop page when a
 * row is tapped. search_type holds the current sort code and is sent with every zjList request,
 * together with the token and the search text. Pressing enter in the search box or tapping either
 * column header sends a new request. Each server success rebuilds the adapter from JSON. The
 * CALL_PHONE permission is requested at start if missing.
 */
package com.welvatro.jyfcw.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welvatro.config.BaseConfig;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.ZjListAdapter;
import com.welvatro.jyfcw.model.ZjListBean;

/**
 * 中介列表
 */
@Route(path = "/app/agentList")
public class ZJActivity extends BaseActivity {

	ZjListAdapter adapter;
	ListView lv;
	EditText ed;
	ZjListBean data;
	/**
	 * Current sort code, starting at "4", which matches the up arrow tv_update is given at start.
	 */
	String search_type = "4";
	TextView tv_see,tv_update;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zj);
		if (!hasCallPermission()) {
			// The request uses request code 1 and does not block the list load that follows.
			ActivityCompat.requestPermissions(mContext,new String[]{Manifest.permission.CALL_PHONE},1);
		}
		initData();
	}

	private boolean hasCallPermission() {
		// Before Android M, permissions are granted at install time, so no runtime check is
		// needed.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
		{
			return true;
		}
		return ContextCompat.checkSelfPermission(mContext,
				Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
	}

	private void initData() {
		lv = (ListView) findViewById(R.id.lv_zj);
		ed = (EditText) findViewById(R.id.ed_zj_search);
		tv_see = (TextView) findViewById(R.id.tv_zj_see);
		tv_update = (TextView) findViewById(R.id.tv_zj_update);
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Initial load uses an empty keyword and the starting sort code.
		getNetWorker().zjList(BaseConfig.token,"",search_type);

		ed.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter runs a search with the current text and the active sort code, then hides
				// the soft keyboard; returning true consumes the key.
				if(keyCode == KeyEvent.KEYCODE_ENTER){
					//执行搜索代码
					getNetWorker().zjList(BaseConfig.token,ed.getText().toString(),search_type);
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						//强制隐藏键盘
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					return true;
				}

				return false;
			}
		});

		//设置图标
		final Drawable drawable_up = getResources().getDrawable(R.mipmap.left_up);
		// An up arrow marks the active sort column; down arrows mark the others.
		Drawable drawable_down = getResources().getDrawable(R.mipmap.left_down);
		tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);

		// toggles sort type between 2 and 1
		tv_see.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trace: from "4", a tap sets "2" with tv_see up; a second tap sets "1" with both
				// arrows down; a third tap goes back to "2".
				if(!search_type.equals("2")){
					search_type = "2";
					tv_see.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
					tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
				}else{
					search_type = "1";
					tv_see.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
					tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
				}
				getNetWorker().zjList(BaseConfig.token,ed.getText().toString(),search_type);
			}
		});
		// toggles sort type between 4 and 3
		tv_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the tv_see toggle: from "2" or "1", a tap sets "4" with tv_update up;
				// tapping again sets "3" with both arrows down.
				if(!search_type.equals("4")){
					search_type = "4";
					tv_see.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
					tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
				}else{
					search_type = "3";
					tv_see.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
					tv_update.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
				}
				getNetWorker().zjList(BaseConfig.token,ed.getText().toString(),search_type);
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
		// Each successful response is parsed as a ZjListBean; zjList is the only request this
		// screen sends.
		data = new Gson().fromJson(baseResult.getData(), ZjListBean.class);
		lv.setAdapter(new ZjListAdapter(ZJActivity.this,data));
		// The click handler reads the data field when a row is tapped, so it always indexes the
		// most recently loaded list.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped agent's id is passed as the "id" extra to the shop route.
				ARouter.getInstance().build(Uri.parse("/app/agent/shop"))
						.withString("id",data.getListItems().get(position).getId())
						.navigation(ZJActivity.this, new NavigationCallback() {
							// The navigation callbacks have empty bodies, so route lookup outcomes
							// cause no further action here.
							@Override
							public void onFound(Postcard postcard) {}

							@Override
							public void onLost(Postcard postcard) {}

							@Override
							public void onArrival(Postcard postcard) {}

							@Override
							public void onInterrupt(Postcard postcard) {}
						});
			}
		});
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void getExras() {

	}

	@Override
	protected void setListener() {

	}
}
