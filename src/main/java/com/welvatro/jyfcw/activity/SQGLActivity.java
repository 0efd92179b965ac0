package com.welvatro.jyfcw.activity;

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
import com.welvatro.jyfcw.adapter.SQGLAdapter;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.model.SQGLBean;
import com.welvatro.jyfcw.util.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

/**
 * 商品管理：当前用户（商家）品牌下的商品
 */
@Route(path = "/app/jiaju/sqgl")
public class SQGLActivity extends BaseActivity {
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhqgl);
        ((TextView) findViewById(R.id.title_text)).setText("商品管理");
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
        if (getCurrentUser() == null) {
            ToLogin.showLogin(mContext);
            finish();
            return;
        }
        String url = "http://www.house-app.example/jiaju/mobile/index.php?c=api&a=goods_manage";
        String datetime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = null;
        try {
            sign = MD5Utils.getMD5("YOUR_SIGN_KEY|" + datetime + "|goods_manage");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .post()
                .url(url)
                .addParams("user_id", BaseApplication.getInstance().getCurrentUser().getId())
                .addParams("datetime", datetime)
                .addParams("sign", sign.toLowerCase())
                .build()
                .execute(new ATHttpCallback<SQGLBean>(new ATJsonSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        showTextDialog("加载失败");
                    }

                    @Override
                    public void onResponse(SQGLBean response, int id) {
                        dialog.dismiss();
                        lv.setAdapter(new SQGLAdapter(SQGLActivity.this, response));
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
