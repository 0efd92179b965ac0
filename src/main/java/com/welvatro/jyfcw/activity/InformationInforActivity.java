/*
 * Shows one news item. The body loads in a WebView from an address built from the system web
 * service base and the id extra, the title and source line come from a newsGet request, and the
 * comments below page through replyList requests. currentPage tracks the last requested comment
 * page. Refresh and a successful new comment reset it to 0, load-more increments it, and a failed
 * page request steps it back when pageFailed returns true. A page "0" response replaces the list,
 * later pages append to it, and load-more stays enabled only while pages come back full.
 */
package com.welvatro.jyfcw.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.hm_FrameWork.view.RefreshLoadmoreLayout;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.InforReplyAdapter;
import com.welvatro.jyfcw.jiaju.ShareUtils;
import com.welvatro.jyfcw.model.Infor;
import com.welvatro.jyfcw.model.Reply;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.RecycleUtils;

import java.util.ArrayList;

import xtom.frame.view.XtomRefreshLoadmoreLayout;

/**
 * 资讯详情：正文为网页，评论列表（上拉加载更多）与写评论，分享
 */
@Route(path = "/app/news/info")
public class InformationInforActivity extends BaseActivity {
	/**
	 * News id from the extra. It is used for the body address, the detail request, and both
	 * listing and adding comments.
	 */
	private String id;
	/**
	 * Image address from the extra, passed only to the share view.
	 */
	private String imgurl;
	/**
	 * Address of the web body, which is also what the share button sends.
	 */
	private String path;
	private TextView tvName;
	private TextView tvSource;
	private WebView webView;
	private RecyclerView rvList;
	private RefreshLoadmoreLayout refreshLoadmoreLayout;
	/**
	 * Zero-based comment page last requested, sent to the server as a string; "0" is the first
	 * page.
	 */
	private int currentPage = 0;
	private EditText evContent;
	private InforReplyAdapter adapter;
	private ArrayList<Reply> replies = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_information_infor);
		super.onCreate(savedInstanceState);
		adapter = new InforReplyAdapter(mContext, replies);
		RecycleUtils.initVerticalRecyle(rvList);
		rvList.setAdapter(adapter);
		// id and rvList are set only in getExras and findView, so these lines rely on those having
		// run during super.onCreate. The address is the web service base followed by
		// "webview/parm/blog_" and the id, so id 12 ends in webview/parm/blog_12.
		path = getApplicationContext().getSysInitInfo().getSys_web_service() + "webview/parm/blog_" + id;
		webView.loadUrl(path);
		getNetWorker().newsGet(id);
		// The first comment page is requested together with the detail, and both responses arrive
		// through callBackForServerSuccess.
		getNetWorker().replyList(id, "0");
	}

	@Override
	protected void getExras() {
		id = mIntent.getStringExtra("id");
		imgurl = mIntent.getStringExtra("imgurl");
	}

	@Override
	protected void findView() {
		tvName = (TextView) findViewById(R.id.tv_name);
		tvSource = (TextView) findViewById(R.id.tv_source);
		webView = (WebView) findViewById(R.id.webview);
		rvList = (RecyclerView) findViewById(R.id.rv_list);
		refreshLoadmoreLayout = (RefreshLoadmoreLayout) findViewById(R.id.refreshLoadmoreLayout);
		evContent = (EditText) findViewById(R.id.ev_content);
	}

	@Override
	protected void setListener() {
		((TextView) findViewById(R.id.title_text)).setText("资讯详情");
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.title_btn_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the title as it is currently displayed. Before the BLOG_GET response
				// arrives, that is whatever tvName holds from the layout.
				ShareUtils.showShareView_url(mContext, path, tvName.getText().toString(), imgurl);
			}
		});
		refreshLoadmoreLayout.setOnStartListener(new XtomRefreshLoadmoreLayout.OnStartListener() {
			@Override
			public void onStartRefresh(XtomRefreshLoadmoreLayout v) {
				currentPage = 0;
				getNetWorker().replyList(id, "0");
			}

			@Override
			public void onStartLoadmore(XtomRefreshLoadmoreLayout v) {
				// Incremented before the request, so the page sent is one past the last loaded.
				// The failure callbacks roll it back.
				currentPage++;
				getNetWorker().replyList(id, String.valueOf(currentPage));
			}
		});
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				User user = getCurrentUser();
				String content = evContent.getText().toString().trim();
				// Login is checked first, then content. Content is trimmed, so a comment of only
				// spaces counts as empty.
				if (user == null) {
					ToLogin.showLogin(mContext);
				} else if (isNull(content)) {
					showTextDialog("请输入评论内容");
				} else {
					getNetWorker().replyAdd(user.getToken(), id, content);
				}
			}
		});
	}

	@Override
	protected void callBeforeDataBack(HemaNetTask netTask) {
		// Only posting a comment shows a progress dialog, while callAfterDataBack cancels the
		// dialog after every task.
		if (netTask.getHttpInformation() == BaseHttpInformation.REPLY_ADD)
			showProgressDialog("请稍后");
	}

	@Override
	protected void callAfterDataBack(HemaNetTask netTask) {
		cancelProgressDialog();
	}

	@Override
	protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
		BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
		switch (information) {
			case BLOG_GET:
				// Only the first object of the parsed array is used.
				Infor infor = ((HemaArrayParse<Infor>) baseResult).getObjects().get(0);
				tvName.setText(infor.getName());
				tvSource.setText(infor.getSource() + "  " + BaseUtil.transTimeChat(infor.getRegdate()) + "  阅读"
						+ infor.getClickcount());
				break;
			case REPLY_LIST:
				ArrayList<Reply> got = ((HemaArrayParse<Reply>) baseResult).getObjects();
				// The page parameter that was sent with the request, not currentPage, decides
				// between replacing and appending. Each response is therefore handled by the page
				// it asked for, whatever currentPage holds by then.
				if (netTask.getParams().get("page").equals("0")) {
					refreshLoadmoreLayout.refreshSuccess();
					replies.clear();
				} else
					refreshLoadmoreLayout.loadmoreSuccess();
				// With a page size of 10, a page of 10 keeps load-more on and a page of 7 turns it
				// off. An exactly full last page leaves it on, and the next load-more then returns
				// an empty page.
				refreshLoadmoreLayout.setLoadmoreable(got.size() >= getApplicationContext().getSysInitInfo().getSys_pagesize());
				replies.addAll(got);
				adapter.notifyDataSetChanged();
				break;
			case REPLY_ADD:
				evContent.setText("");
				showTextDialog("评论成功");
				// Resets to the first page and reloads, so the new comment shows up in a fresh
				// list.
				currentPage = 0;
				getNetWorker().replyList(id, "0");
				break;
			default:
				break;
		}
	}

	@Override
	protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
		// pageFailed is given the failed page. When it returns true, currentPage is stepped back
		// so the next load-more asks for that same page again.
		if (netTask.getHttpInformation() == BaseHttpInformation.REPLY_LIST && refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
			currentPage--;
		showTextDialog(baseResult.getMsg());
	}

	@Override
	protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
		if (netTask.getHttpInformation() == BaseHttpInformation.REPLY_LIST && refreshLoadmoreLayout.pageFailed(netTask.getParams().get("page")))
			currentPage--;
		// Same rollback as for server failures. The message depends on whether the failed task was
		// posting a comment.
		showTextDialog(netTask.getHttpInformation() == BaseHttpInformation.REPLY_ADD ? "评论失败" : "加载失败");
	}
}
