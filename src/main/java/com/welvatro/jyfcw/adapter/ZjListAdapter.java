/*
 * Shows one row per entry of ZjListBean.getListItems(), giving the person's name, company, round
 * avatar, listing count and click count. Each row also gets two buttons. The phone button dials
 * the entry's number straight away, but only if the app already holds CALL_PHONE. The chat button
 * opens LoginActivity only while BaseApplication reports chat as off. The adapter keeps the bean
 * it was given and reads from its list on every call, so rows always reflect that list's current
 * contents.
 */
package com.welvatro.jyfcw.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.LoginActivity;
import com.welvatro.jyfcw.model.ZjListBean;

public class ZjListAdapter extends BaseAdapter {
    ZjListBean data;
    Context mContext;

    /**
     * Both arguments are stored as given; getCount dereferences data, so z must not be null.
     */
    public ZjListAdapter(Context c, ZjListBean z) {
        this.data = z;
        this.mContext = c;
    }

    @Override
    public int getCount() {
        return data.getListItems().size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getItemId, this returns the list entry itself rather than the position.
        return data.getListItems().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row, and the view parameter is not reused.
        View v = View.inflate(mContext, R.layout.item_zj, null);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_zj_name);
        TextView tv_from = (TextView) v.findViewById(R.id.tv_zj_from);
        TextView tv_num = (TextView) v.findViewById(R.id.tv_zj_num1);
        TextView tv_num2 = (TextView) v.findViewById(R.id.tv_zj_num2);
        RoundedImageView iv = (RoundedImageView) v.findViewById(R.id.iv_zj_item);
        Button bt_phone = (Button) v.findViewById(R.id.bt_zj_item_phone);
        Button bt_chat = (Button) v.findViewById(R.id.bt_zj_item_chat);
        tv_name.setText(data.getListItems().get(i).getRealname());
        tv_from.setText(data.getListItems().get(i).getCompany_name());
        // Glide loads the avatar without blocking, so the image may appear after the row is
        // already shown.
        Glide.with(mContext).load(data.getListItems().get(i).getAvatar()).into(iv);
        iv.setCornerRadius(100);
        // The label text comes first and the count is joined on as a string, for example a count
        // of 12 shows as the label followed by two spaces and 12.
        tv_num.setText("房源数  " + data.getListItems().get(i).getCount());
        tv_num2.setText("浏览数  " + data.getListItems().get(i).getClick_count());
        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read when the button is clicked, not when the row is built, using
                // the position i captured by the final parameter.
                String phone = data.getListItems().get(i).getFy_telphone();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL dials directly and needs CALL_PHONE. Without that permission the
                // click just returns, and no permission request is made.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);

            }
        });
        bt_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While chat is reported as on, this click does nothing. Only when it is off does
                // it send the user to the login screen.
                if (!BaseApplication.getInstance().isChatOn()) {
                    Intent it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                }

            }
        });

        return v;
    }


}
