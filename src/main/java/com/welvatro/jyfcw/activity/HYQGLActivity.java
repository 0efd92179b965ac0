/*
 * Shows a list loaded by one signed POST to the bonus_manage action, sent directly with
 * OkHttpUtils. onCreate connects the back button and the ListView, then initData checks that a
 * user is logged in and builds a sign from a key, the current time in seconds and the action name.
 * It posts the user id, that time and the sign. The response goes whole to YHQGLAdapter, and
 * tapping a row opens UserYHQActivity with that row's type_id.
 */
package com.welvatro.jyfcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.YHQGLAdapter;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.model.YHQGLBean;
import com.welvatro.jyfcw.util.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

@Route(path = "/app/jiaju/yhqgl")
public class HYQGLActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initData runs, because the response callback sets its adapter.
     */
    ListView lv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhqgl);
        findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lv = (ListView) findViewById(R.id.lv_yhqgl);
        initData();
    }

    private void initData() {
        // Without a logged-in user the login screen is shown and this page closes; the return
        // keeps the code below from reading a null user.
        if (getCurrentUser() == null) {
            ToLogin.showLogin(mContext);
            finish();
            return;
        }
        String url = "http://www.house-app.example/jiaju/mobile/index.php?c=api&a=bonus_manage";
        // Seconds since the epoch, used both in the signature and as the datetime parameter so
        // that the two match.
        long time = System.currentTimeMillis() / 1000;
        // The signature input is three fields joined by "|": a fixed key, the seconds value and
        // the action name, which matches the a= parameter in the URL.
        String s = "YOUR_SIGN_KEY|" + String.valueOf(time) + "|" + "bonus_manage";
        String sign = null;
        try {
            // MD5Utils.getMD5 digests the joined string, and the result is lower-cased before it
            // is sent as sign.
            sign = MD5Utils.getMD5(s);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String datetime = String.valueOf(time);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("user_id", BaseApplication.getInstance().getCurrentUser().getId())
                .addParams("datetime", datetime)
                .addParams("sign", sign.toLowerCase())
                .build()
                .execute(new ATHttpCallback<YHQGLBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks dismiss dialog first, so it closes whether the request
                        // failed or succeeded.
                        dialog.dismiss();
                        showTextDialog("加载失败");
                    }
                    @Override
                    public void onResponse( final YHQGLBean response, int id) {
                        dialog.dismiss();
                        // The adapter gets the whole response, and the click handler indexes
                        // response.getInfor() by row position, so the rows must follow that list's
                        // order.
                        lv.setAdapter(new YHQGLAdapter(HYQGLActivity.this, response));
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                Intent intent = new Intent(HYQGLActivity.this,UserYHQActivity.class);
                                // The tapped row's type_id is passed under the "id" extra.
                                intent.putExtra("id",response.getInfor().get(position).getType_id());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
    @Override
    protected void getExras() {

    }
    @Override
    protected void findView() {

    }
    @Override
    protected void setListener() {

    }
    /**
     * The Hema request hooks stay empty because this page sends its request with OkHttpUtils
     * rather than getNetWorker.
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
}
