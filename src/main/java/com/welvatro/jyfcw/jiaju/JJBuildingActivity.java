/*
 * Shows a grid of goods for one category and reloads it whenever the keyword, price bounds, style
 * or category changes. The category is 326 unless getExras takes an id from the intent. loadData
 * posts every current filter field to the goods-list endpoint. A non-empty reply rebuilds the grid
 * through init; an empty reply hides the grid and shows a toast. loadTypeData stores the category
 * list in JJGoodsActivity's static type_data field and only then makes tv_type1 open the category
 * pop-up. Choices come back through reFresh and reFresh2, which update the label and call loadData
 * again.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.view.GoodsSelectPriceBuildingPopWindow;
import com.welvatro.jyfcw.view.SelectTypeBuildingPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import xtom.frame.util.XtomToastUtil;

/**
 * 建材商城
 */
@Route(path = "/app/jiaju/jiancai")
public class JJBuildingActivity extends BaseActivity{
    GridView gv;
    EditText ed_search;
    String keywords = "";
    JiaJuGoodsListBean data;
    JJGoodsAdapter adapter;
    TextView tv_price,tv_type1;
    /**
     * Public so code outside this class can set the price bounds before calling loadData. Empty
     * strings are sent when no bound is set.
     */
    public String minPrice = "";
    public String maxPrice= "";
    String parent_id = "326";
    String style = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jj_building);
        gv = (GridView)findViewById(R.id.gv_jiaju_goods);
        ed_search = (EditText)findViewById(R.id.ed_goodslist_search);
        tv_type1 = (TextView) findViewById(R.id.tv_jiaju_goods_type1);
        tv_price = (TextView) findViewById(R.id.tv_jiaju_goods_type3);
        // parent_id starts as 326, so this label change happens only if parent_id was reassigned
        // to 580 before this point.
        if(parent_id.equals("580")){
            tv_type1.setText("设计分类");
        }
        loadData();
        initSearch();
    }

    private void initSearch() {
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this matches the keyboard's search action or any
                // key event with KEYCODE_UNKNOWN. Returning true consumes the action so no other
                // handler sees it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH|| event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
                    keywords = ed_search.getText().toString();
                    loadData();
                    return true;
                }
                return false;
            }
        });
        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsSelectPriceBuildingPopWindow popWindow = new GoodsSelectPriceBuildingPopWindow(JJBuildingActivity.this);
                popWindow.showAtBottom(findViewById(R.id.ll_top));
            }
        });
        // The category request starts after the goods request from onCreate is already under way,
        // and the two may finish in either order.
        loadTypeData();
        findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void loadTypeData(){
        String url = "http://www.shop-api.example/jiaju/mobile/index.php?c=api&a=cat_list";
        OkHttpUtils.post().url(url).addParams("cat_id",parent_id).build().execute(new ATHttpCallback<GoodsTypeBean>(new ATJsonSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(GoodsTypeBean response, int id) {
                dialog.dismiss();
                // On an empty category reply, type_data keeps whatever it held before, and
                // tv_type1 never gets its click listener.
                if(response.getInfor() == null || response.getInfor().size() <= 0){
                    return;
                }
                // type_data is static on JJGoodsActivity, so whichever of the two activities gets
                // a category reply last overwrites it for both.
                JJGoodsActivity.type_data = response;
                // Marks only the first level-1 entry as selected, and the break stops the search
                // there. For example, levels [0,1,1] select index 1 only.
                for(int i=0;i<JJGoodsActivity.type_data.getInfor().size();i++){
                    if(JJGoodsActivity.type_data.getInfor().get(i).getLevel() == 1){
                        JJGoodsActivity.type_data.getInfor().get(i).setSelcet(true);
                        break;
                    }
                }
                // The listener is attached only after type_data is filled, so the pop-up cannot
                // open while type_data is still unset.
                tv_type1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSelectTypePop();
                    }
                });
            }
        });
    }

    private void showSelectTypePop() {
        SelectTypeBuildingPopWindow selectTylePopWindow = new SelectTypeBuildingPopWindow(this);
        selectTylePopWindow.showAtBottom(findViewById(R.id.tv_jiaju_goods_type1));
    }
    /**
     * 获取列表
     */
    public void loadData(){
        String url = "http://www.shop-api.example/jiaju/mobile/index.php?c=api&a=goods_list";
        // All five filters are sent on every call, so a new search keeps the current price, style
        // and category.
        OkHttpUtils.post().url(url).addParams("cat_id",parent_id).addParams("keyword",keywords).addParams("value_small",minPrice).addParams("style",style)
                .addParams("value_big",maxPrice).build().
                execute(new ATHttpCallback<JiaJuGoodsListBean>(new ATJsonSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(JiaJuGoodsListBean response, int id) {
                // The grid is shown first so that a grid hidden by an earlier empty reply
                // reappears. The branch below hides it again if this reply is empty too.
                gv.setVisibility(View.VISIBLE);
                dialog.dismiss();
                // Kept in a field so the click handler set in init reads the list that is on
                // screen now.
                data = response;

                // The checks run in this order so getGoods is never called when getInfor returned
                // null.
                if(data.getInfor() ==null || data.getInfor().getGoods() == null || data.getInfor().getGoods().size() <= 0){
                    XtomToastUtil.showLongToast(JJBuildingActivity.this,"暂无数据");
                    gv.setVisibility(View.INVISIBLE);
                    return;
                }else{
                    init();
                }
            }
        });
    }

    private void init() {
        // A new adapter is built on each successful load instead of updating the old one.
        adapter = new JJGoodsAdapter(JJBuildingActivity.this,data.getInfor().getGoods());
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(JJBuildingActivity.this,JJGoodsDetialActivity.class);
                // Position i indexes the same goods list that the adapter shows, so the tapped
                // cell and the id match.
                intent.putExtra("id",data.getInfor().getGoods().get(i).getId());
                // parent_id is read when the cell is clicked, so it is the current category, not
                // the one the grid was loaded with.
                intent.putExtra("cat_id",parent_id);
                startActivity(intent);
            }
        });
    }

    /**
     * These HemaNetTask callbacks are empty because every request in this class goes through
     * OkHttpUtils callbacks instead.
     */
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

    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {
        // The 326 default is replaced only when the intent carries a string extra named "id".
        if (mIntent.getStringExtra("id") != null)
            parent_id = mIntent.getStringExtra("id");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Uses the style at index i: its id becomes the style filter and its value becomes tv_type1's
     * label. In this activity tv_type1 also shows the category, so the most recent choice of
     * either kind wins the label.
     */
    public void reFresh(GoodsStyleBean data, int i) {
        style = data.getInfor().get(i).getId();
        tv_type1.setText(data.getInfor().get(i).getValue());
        loadData();
    }

    /**
     * Changing the category keeps the keyword, price bounds and style that are already set.
     */
    public void reFresh2(GoodsTypeBean.InforBean inforBean) {
        parent_id = inforBean.getId();
        tv_type1.setText(inforBean.getName());
        loadData();
    }

}
