/*
 * A bottom popup for posting a review with text and a star rating. The submit button builds a
 * signed POST: key decides whether id is sent as a goods id or a brand id, and the current user's
 * id and the given nickname are added. The signature is an MD5 of a fixed key, the request time
 * and the action name. The server reply is shown as a toast, and the popup closes only on success.
 * Building the popup also dims the activity window.
 */
package com.welvatro.jyfcw.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.http_utils.ATHttpCallback;
import com.welvatro.jyfcw.http_utils.ATJsonSerializator;
import com.welvatro.jyfcw.model.LingQuanResultBean;
import com.welvatro.jyfcw.util.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

import xtom.frame.util.XtomToastUtil;

/**
 * 发表评价（商品 goods_id 或品牌 brand_id）
 */
public class PJPopWindow extends PopupWindow {
    public PJPopWindow(final Activity context, final String id, final String nickname, final String key) {
        super(context);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_pj, null);
        final EditText ed = (EditText) popupView.findViewById(R.id.ed_pop_pj);
        final RatingBar rb = (RatingBar) popupView.findViewById(R.id.rb_pop_pj);
        popupView.findViewById(R.id.bt_pop_pj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the request time in Unix seconds; the same value goes into both the
                // signature and the datetime field, so both must come from this one variable.
                String datetime = String.valueOf(System.currentTimeMillis() / 1000);
                String sign = null;
                try {
                    sign = MD5Utils.getMD5("YOUR_SIGN_KEY|" + datetime + "|add_comment");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                String url = "http://www.home-mall.example/jiaju/mobile/index.php?c=api&a=add_comment";
                // MD5Utils returns uppercase hex, which is lowercased for the sign field; rank
                // truncates the rating, so 3.5 stars is sent as 3.
                OkHttpUtils.post().url(url)
                        .addParams(key, id)
                        .addParams("user_id", BaseApplication.getInstance().getCurrentUser().getId())
                        .addParams("username", nickname)
                        .addParams("content", ed.getText().toString())
                        .addParams("rank", String.valueOf((int) rb.getRating()))
                        .addParams("datetime", datetime)
                        .addParams("sign", sign.toLowerCase())
                        .build()
                        .execute(new ATHttpCallback<LingQuanResultBean>(new ATJsonSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                XtomToastUtil.showLongToast(context, "网络异常");
                            }

                            @Override
                            public void onResponse(LingQuanResultBean response, int id) {
                                XtomToastUtil.showLongToast(context, response.getMsg());
                                // On failure the popup stays open with its text intact, so the
                                // user can send again.
                                if (response.isSuccess()) {
                                    dismiss();
                                }
                            }
                        });
            }
        });
        setContentView(popupView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The window is dimmed here in the constructor, before showAtBottom is ever called.
        backgroundAlpha(context, 0.8f);
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Sets the whole activity window to the given opacity and turns on dimming behind it; 0.8
        // leaves the window 80 percent opaque.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View view) {
        // Pins the popup to the bottom centre of the window that holds the given view.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
