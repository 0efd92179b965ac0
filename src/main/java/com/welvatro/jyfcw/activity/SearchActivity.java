/*
 * Lets the user pick or type a search keyword and opens the result screen chosen by the keytype
 * extra. Past keywords are read from SearchDBClient on a background task each time the screen
 * resumes. They appear in a list, or a placeholder background shows when there are none. Hot
 * keywords and typing suggestions come from network requests whose replies arrive in
 * callBackForServerSuccess. Hot items, confirmed typing and any public caller all search through
 * select_search_str, which records new keywords at the head of the history before calling
 * gotofenleiactivity.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaArrayResult;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseHttpInformation;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.adapter.HotSearchAdapter;
import com.welvatro.jyfcw.adapter.SearchHistoryAdapter;
import com.welvatro.jyfcw.adapter.SuggestAdapter;
import com.welvatro.jyfcw.db.SearchDBClient;
import com.welvatro.jyfcw.model.Keyword;
import com.welvatro.jyfcw.model.Normal;
import com.welvatro.jyfcw.model.User;
import com.welvatro.jyfcw.util.EventBusModel;
import com.welvatro.jyfcw.util.RecycleUtils;
import com.welvatro.jyfcw.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    private String keyword;
    /**
     * Chooses the result screen in gotofenleiactivity (1 to 8); getExras reads it with a default
     * of 1.
     */
    private int keytype;
    private String id;
    private String build_id;
    /**
     * Empty string when no user is logged in, otherwise the current user's token, set in onCreate.
     */
    private String token = "";
    @BindView(R.id.ev_search)
    ClearEditText evSearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.title_btn_left)
    ImageButton titleBtnLeft;
    @BindView(R.id.title_btn_right)
    TextView titleBtnRight;

    private SearchDBClient mClient;
    /**
     * In-memory copy of the history. LoadDBTask replaces it wholesale, and it can still be null
     * before the first load finishes, so select_search_str creates it when needed.
     */
    private ArrayList<String> search_strs;
    private SearchHistoryAdapter search_adapter;
    private User user;
    private HotSearchAdapter hotSearchAdapter;

    /**
     * HotSearchAdapter is given this same list instance, so replies refill it with clear/addAll
     * instead of assigning a new list.
     */
    private ArrayList<Normal> hots = new ArrayList<>();
    private ArrayList<Keyword> keywords = new ArrayList<>();
    /**
     * Set just before the popup writes a chosen suggestion into the box, so that text change
     * doesn't send another suggestion request.
     */
    private boolean isSuggest = false;
    private SuggestAdapter suggestAdapter;
    private ListPopupWindow listPopupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mClient = SearchDBClient.get(this);
        // 为了可以接收EventBus，必须这么写
        EventBus.getDefault().register(this);
        user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            token = "";
        } else {
            token = user.getToken();
        }
        // Tapping a hot keyword searches it at once and adds it to history; the list itself fills
        // when the hotList reply arrives.
        hotSearchAdapter = new HotSearchAdapter(mContext, hots);
        RecycleUtils.initHorizontalRecyle(rvHot);
        rvHot.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                select_search_str(hots.get(position).getName(), true);
            }
        });
        // Sends the hot keyword request; the callBack methods below handle its result or failure.
        getNetWorker().hotList();
        suggestAdapter = new SuggestAdapter(this, keywords);
        // Suggestion popup anchored under the title bar; it is shown only when a suggest reply
        // arrives.
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(title);
        listPopupWindow.setAdapter(suggestAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before setText, because setText calls afterTextChanged before it
                // returns.
                isSuggest = true;
                String key = keywords.get(position).getName();
                evSearch.setText(key);
                if(!isNull(key)){
                    // Puts the cursor after the inserted word; for "abc" the cursor goes to index
                    // 3.
                    evSearch.setSelection(key.length());
                }
                listPopupWindow.dismiss();
            }
        });
        evSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting down to an empty box, sends the whole current
                // text as a suggest query, unless the change came from picking a suggestion. The
                // flag is then cleared so the next typed change queries again.
                if(!isSuggest)
                    getNetWorker().searchSuggestList(evSearch.getText().toString());
                isSuggest = false;
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloads history on every resume, so keywords inserted by select_search_str before
        // leaving for a result screen show up when the user comes back.
        getHistoryList();
        super.onResume();
    }

    private void getHistoryList() {
        new LoadDBTask().execute();
    }

    /**
     * 搜索历史获取后处理
     */
    private void getHistoryList_done() {
        // Null covers the time before any load; an empty list shows the bg placeholder instead of
        // the list.
        if (null != search_strs && search_strs.size() != 0) {
            listview.setVisibility(View.VISIBLE);
            bg.setVisibility(View.INVISIBLE);
            // Each load builds a new adapter around the freshly loaded list.
            search_adapter = new SearchHistoryAdapter(SearchActivity.this, search_strs);
            listview.setAdapter(search_adapter);
        } else {
            listview.setVisibility(View.INVISIBLE);
            bg.setVisibility(View.VISIBLE);
        }
    }

    //数据库加载任务
    private class LoadDBTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread. The list is assigned here and read for display only in
            // onPostExecute, which runs on the main thread.
            search_strs = mClient.select();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            getHistoryList_done();
        }
    }

    /**
     * 清空历史记录
     */
    public void Clear_HistoryList() {
        // Clears the stored history and the in-memory list together, then swaps the list for the
        // placeholder.
        mClient.clear();
        search_strs.clear();
        search_adapter.notifyDataSetChanged();
        listview.setVisibility(View.INVISIBLE);
        bg.setVisibility(View.VISIBLE);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {
        // Defaults to 1, which routes to NewHouseSearchActivity.
        keytype = mIntent.getIntExtra("keytype", 1);
        id = mIntent.getStringExtra("id");
        build_id = mIntent.getStringExtra("build_id");
        // Turned into "" when missing, since keytype 8 passes it on as an extra.
        if (isNull(build_id)) {
            build_id = "";

        }
    }

    @Override
    protected void setListener() {
        evSearch.setOnEditorActionListener(this);
    }

    /**
     * 选中search_strs中的某项【选中后进行搜索】
     */
    public void select_search_str(String str, boolean addhistory) {
        // With addhistory false, nothing is recorded and the method only navigates.
        if (addhistory) {
            //（1）历史记录中已经存在
            boolean match_tag = false;
            // Exact, case-sensitive comparison against each stored keyword; a match leaves the
            // history order alone, e.g. ["b","a"] searched with "a" stays ["b","a"].
            if (null != search_strs && search_strs.size() > 0) {
                for (String hstr : search_strs) {
                    if (hstr.equals(str)) {
                        match_tag = true;
                        break;
                    }
                }
            }

            //（2）历史记录不存在则添加到历史记录中
            if (!match_tag) {
                if (null == search_strs) {
                    search_strs = new ArrayList<String>();
                }
                // New keywords go to the front, both in memory and in the database, e.g. ["a"]
                // plus "b" becomes ["b","a"].
                search_strs.add(0, str);
                mClient.insert(str);
            }
        }

        //（3）跳转到搜索结果页
        gotofenleiactivity(str);
    }

    /**
     * 删除历史记录中的某个项
     */
    public void delete(String name) {
        // Removes the first equal entry from memory and from the database, then refreshes; when
        // nothing is left the placeholder replaces the list.
        search_strs.remove(name);
        mClient.delete(name);
        search_adapter.notifyDataSetChanged();
        if (search_strs.size() == 0) {
            listview.setVisibility(View.INVISIBLE);
            bg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search and go IME actions are handled here; returning false for anything else
        // lets the default handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO) {
            //（1）获取搜索关键字
            keyword = v.getText().toString();
            // An empty keyword still returns true, so the action is consumed without searching or
            // hiding the keyboard.
            if (isNull(keyword)) {
                return true;
            }
            //（2）隐藏键盘
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            select_search_str(keyword, true);
            return true;
        }
        return false;
    }

    /**
     * 搜索后进行页面跳转【按keytype跳到对应的搜索结果页】
     */
    private void gotofenleiactivity(String keyword) {
        // Each keytype from 1 to 8 opens its own result screen with the keyword; 7 also forwards
        // id and 8 forwards build_id. Any other value opens nothing, though select_search_str has
        // already recorded the keyword.
        if (keytype == 1) {
            Intent it = new Intent(mContext, NewHouseSearchActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        } else if (keytype == 2) {
            Intent it = new Intent(mContext, OldHouseSearchActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        } else if (keytype == 3) {
            Intent it = new Intent(mContext, RentHouseSearchActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        } else if (keytype == 4) {
            Intent it = new Intent(mContext, TeamHouseSearchActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        } else if (keytype == 5) {
            Intent it = new Intent(mContext, SearchCountActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        } else if (keytype == 6) {
            Intent it = new Intent(mContext, SeasSearchActivity.class);
            it.putExtra("keyword", keyword);
            startActivity(it);
        } else if (keytype == 7) {
            Intent it = new Intent(mContext, SeaHouseSearchActivity.class);
            it.putExtra("keyword", keyword);
            it.putExtra("id", id);
            startActivity(it);
        } else if (keytype == 8) {
            Intent it = new Intent(mContext, SpecialSearchActivity.class);
            it.putExtra("keyword", keyword);
            it.putExtra("build_id", build_id);
            startActivity(it);
        }
    }

    @OnClick({R.id.title_btn_left, R.id.title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.title_btn_right:
                // Same path as the keyboard search action: empty text is ignored, otherwise the
                // keyboard is hidden and the keyword is searched and recorded.
                keyword = evSearch.getText().toString();
                if (isNull(keyword)) {
                    return;
                }
                //（2）隐藏键盘
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                select_search_str(keyword, true);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus
     *
     * @param event
     */
    public void onEventMainThread(EventBusModel event) {
        // Registered in onCreate and unregistered in onDestroy; no event type has its own case, so
        // every event falls through to default.
        switch (event.getType()) {
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 为了可以接收EventBus，必须这么写
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            default:
                break;
        }
    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case HOT_KEYWORD_LIST:
                // Replaces the hot keywords in place and refreshes the horizontal list.
                HemaArrayResult<Normal> uResult = (HemaArrayResult<Normal>) baseResult;
                ArrayList<Normal> blog = uResult.getObjects();
                hots.clear();
                hots.addAll(blog);
                hotSearchAdapter.notifyDataSetChanged();
                break;
            case INDEX_SEARCH_SUGGEST_LIST:
                // Each suggest reply replaces the suggestion list and reopens the popup, even when
                // the reply has no entries.
                HemaArrayResult<Keyword> keywordResult = (HemaArrayResult<Keyword>) baseResult;
                keywords.clear();
                keywords.addAll(keywordResult.getObjects());
                suggestAdapter.notifyDataSetChanged();
                listPopupWindow.show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForServerFailed(HemaNetTask netTask, HemaBaseResult baseResult) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            // Only hot keyword failures show a dialog, using the server's message; suggest
            // failures make no sound.
            case HOT_KEYWORD_LIST:
                showTextDialog(baseResult.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {
        BaseHttpInformation information = (BaseHttpInformation) netTask.getHttpInformation();
        switch (information) {
            case HOT_KEYWORD_LIST:
                // A transport failure of the hot list shows a fixed message instead of a server
                // text.
                showTextDialog("加载失败");
                break;
            default:
                break;
        }
    }


}
