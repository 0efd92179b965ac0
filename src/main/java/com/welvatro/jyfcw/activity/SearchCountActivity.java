/*
 * Shows how many results the keyword from the intent has in each of five categories, and lets the
 * user open any category's own search with that keyword. A single indexSearchList request sent in
 * onCreate supplies the counts. Its reply fills the five count labels, and a failure shows a
 * dialog. Clicks on the five rows, handled in onViewClicked, each start a different search screen.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayParse;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseFragmentActivity;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.SearchCount;
import com.welvatro.jyfcw.model.User;

public class SearchCountActivity extends BaseFragmentActivity {
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;
    @BindView(R.id.ev_search)
    EditText evSearch;
    @BindView(R.id.tv_new_count)
    TextView tvNewCount;
    @BindView(R.id.lv_newhouse)
    LinearLayout lvNewhouse;
    @BindView(R.id.tv_old_count)
    TextView tvOldCount;
    @BindView(R.id.lv_old)
    LinearLayout lvOld;
    @BindView(R.id.tv_rent_count)
    TextView tvRentCount;
    @BindView(R.id.lv_rent)
    LinearLayout lvRent;
    @BindView(R.id.tv_ask_count)
    TextView tvAskCount;
    @BindView(R.id.lv_ask)
    LinearLayout lvAsk;
    @BindView(R.id.tv_blog_count)
    TextView tvBlogCount;
    @BindView(R.id.lv_blog)
    LinearLayout lvBlog;

    private User user; // 账户

    /**
     * Starts as "" and is replaced in getExras; a missing or empty extra leaves "", so the request
     * and the extras never carry null.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_searchcount);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        user = BaseApplication.getInstance().getCurrentUser();
        // Sends the keyword read from the intent; the reply arrives in callBackForServerSuccess or
        // in one of the failure callbacks.
        getNetWorker().indexSearchList(keyword);
    }

    @Override
    protected boolean onKeyBack() {
        // Back just closes this screen.
        finish();
        return true;
    }

    @Override
    protected void getExras() {
        keyword = mIntent.getStringExtra("keyword");
        if (isNull(keyword)) {
            keyword = "";
        }
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
        // Shows the incoming keyword in the search box; editing the box doesn't change keyword, so
        // the rows still search the original word.
        evSearch.setText(keyword);
    }

    @OnClick({R.id.title_btn_left,  R.id.lv_newhouse, R.id.lv_old, R.id.lv_rent, R.id.lv_ask, R.id.lv_blog})
    public void onViewClicked(View view) {
        // title_btn_right is not in the click list, so only back and the five category rows reach
        // this switch.
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.lv_newhouse:
                // Each row passes the same keyword, unchanged, to its category's search screen.
                Intent it = new Intent(mContext, NewHouseSearchActivity.class);
                it.putExtra("keyword", keyword);
                startActivity(it);
                break;
            case R.id.lv_old:
                Intent it1 = new Intent(mContext, OldHouseSearchActivity.class);
                it1.putExtra("keyword", keyword);
                startActivity(it1);
                break;
            case R.id.lv_rent:
                Intent it2 = new Intent(mContext, RentHouseSearchActivity.class);
                it2.putExtra("keyword", keyword);
                startActivity(it2);
                break;
            case R.id.lv_ask:
                Intent it3 = new Intent(mContext, AskSearchActivity.class);
                it3.putExtra("keyword", keyword);
                startActivity(it3);
                break;
            case R.id.lv_blog:
                Intent it4 = new Intent(mContext, InformationSearchActivity.class);
                it4.putExtra("keyword", keyword);
                startActivity(it4);
                break;
        }
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            default:
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case INDEX_SEARCH_LIST:
                // 处理列表数据
                HemaArrayParse<SearchCount> gResult = (HemaArrayParse<SearchCount>) baseResult;
                // Only the first object of the reply is used, and it holds all five counts; a
                // build count of 12 shows as "约12条".
                SearchCount count=gResult.getObjects().get(0);
                tvNewCount.setText("约"+count.getBuild_count()+"条");
                tvOldCount.setText("约"+count.getSecond_count()+"条");
                tvRentCount.setText("约"+count.getRenting_count()+"条");
                tvAskCount.setText("约"+count.getAsk_count()+"条");
                tvBlogCount.setText("约"+count.getBlog_count()+"条");

                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case INDEX_SEARCH_LIST:
                // A failure reported by the server shows the server's message; a transport
                // failure, handled below, shows fixed text.
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask
                .getHttpInformation();
        switch (information) {
            case INDEX_SEARCH_LIST:
                showTextDialog("搜索失败");
                break;
            default:
                break;
        }
    }


}
