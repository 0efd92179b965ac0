/*
 * Lists the current user's coupons. onCreate sets up the title bar and calls initData. initData
 * sends a user who is not logged in to the login screen and closes this screen. Otherwise it posts
 * user_id, a timestamp in seconds and an MD5 sign to the bonus_list endpoint, and fills the list
 * with a YHQAdapter when the response parses. The overridden framework hooks are empty; the
 * request goes through OkHttpUtils directly.
 */
package com.welvatro.jyfcw.jiaju;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.ToLogin;
import com.welvatro.jyfcw.adapter.YHQAdapter;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.model.YHQListBean;
import com.welvatro.jyfcw.util.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

/**
 * The Route annotation lets ARouter open this screen by this path.
 */
@Route(path = "/app/jiaju/yhq")
public class YHQActivity extends BaseActivity {
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq);
        lv = (ListView) findViewById(R.id.lv_yhq);
        // initData runs before the title bar setup. If it calls finish for a missing login, the
        // rest of onCreate still runs on the closing activity.
        initData();
        findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_text)).setText("我的优惠券");
        findViewById(R.id.title_btn_right).setVisibility(View.INVISIBLE);
    }

    private void initData() {
        if (getCurrentUser() == null) {
            ToLogin.showLogin(mContext);
            finish();
            // Returning here stops the request from being built after finish.
            return;
        }
        String url = "http://www.home-shop.example/jiaju/mobile/index.php?c=api&a=bonus_list";
        // The time is in seconds since the epoch. The sign and the datetime parameter both use
        // this one value, so they always match.
        long time = System.currentTimeMillis() / 1000;
        // The signed text is a fixed prefix, the timestamp and the action name joined by "|". For
        // example, time 12345 gives prefix|12345|bonus_list.
        String s = "YOUR_SIGN_KEY|" + String.valueOf(time) + "|bonus_list";
        String sign = null;
        try {
            sign = MD5Utils.getMD5(s);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String datetime = String.valueOf(time);
        // The sign is sent in lower case. user_id is read from BaseApplication, not from the
        // getCurrentUser result checked above.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("user_id", BaseApplication.getInstance().getCurrentUser().getId())
                .addParams("datetime", datetime)
                .addParams("sign", sign.toLowerCase())
                .build()
                .execute(new ATHttpCallback<YHQListBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is closed, and the list is left without an
                        // adapter.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(YHQListBean response, int id) {
                        dialog.dismiss();
                        // Each successful response sets a new adapter built from the parsed bean.
                        lv.setAdapter(new YHQAdapter(YHQActivity.this, response));
                    }
                });
    }

    /**
     * This hook and the ones below are empty because nothing in this class uses HemaNetTask.
     */
    @Override
    protected void findView() {

    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void setListener() {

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
