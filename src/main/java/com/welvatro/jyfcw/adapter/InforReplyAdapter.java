/*
 * Lists replies with a rounded avatar, a nickname and the content. Tapping a row only stores its
 * Reply in infor.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Reply;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InforReplyAdapter extends BaseRecycleAdapter<Reply> implements
        View.OnClickListener {
    private Context mContext;
    public Reply infor;

    public InforReplyAdapter(Context mContext, List<Reply> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        RoundedImageView imageView = ((RoundedImageView) holder
                .getView(R.id.iv_image));
        // Sets a large corner radius on the avatar. The image options are built from
        // default_avatar instead of the blog image that the other adapters use.
        imageView.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(datas.get(position).getAvatar(),
                imageView,
                BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
        ((TextView) holder.getView(R.id.tv_name)).setText(datas.get(position)
                .getNickname());
        ((TextView) holder.getView(R.id.tv_content)).setText(datas.get(position)
                .getContent());

        // The tap handler reads this tag back into infor; nothing else happens on a tap.
        holder.itemView.setTag(R.id.TAG, datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infor = (Reply) v.getTag(R.id.TAG);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // allview and default both just break after infor is set.
        infor = (Reply) view.getTag(R.id.TAG);
        switch (view.getId()) {
            case R.id.allview:
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_infor_reply;
    }
}
