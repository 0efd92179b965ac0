/*
 * Binds each Agent in the list to a row showing the avatar, name and company, online state with
 * view count, service area and phone, plus two click actions. ButterKnife injects the row views
 * into the adapter's own fields in bindView, and bindData then writes into those fields for the
 * given position. Tapping the call button dials the agent's number, and tapping the row opens the
 * "/app/agent/shop" route through ARouter with the agent id.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Agent;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import xtom.frame.util.XtomBaseUtil;

/*
功能描述：经纪人列表
 */
public class AgentAdapter extends BaseRecycleAdapter<Agent> {
    private Context mContext;
    /**
     * Set to the Agent read from the tapped row's tag just before the shop route is opened.
     */
    public Agent agent;
    @BindView(R.id.photo)
    CircleImageView photo; //头像
    @BindView(R.id.info)
    AutofitTextView info;  //信息
    @BindView(R.id.path)
    AppCompatTextView path;  //标签
    @BindView(R.id.phone)
    AppCompatTextView phone; //联系方式
    @BindView(R.id.info_ext)
    AppCompatTextView infoExt; //状态
    @BindView(R.id.btn_call)
    AppCompatTextView btnCall; // 拨打电话

    /**
     * The context is used both to start the phone-call activity and as the navigation context
     * passed to ARouter.
     */
    public AgentAdapter(Context mContext, List<Agent> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        Log.e("AgentAdapter", "bindData: "+position+datas.get(position).getRealname());
        // Universal Image Loader fetches the avatar URL asynchronously, with display options built
        // around default_avatar.
        ImageLoader.getInstance().displayImage(datas.get(position).getAvatar(), photo, BaseApplication.getInstance().getOptions(R.mipmap.default_avatar));
        //display设置头像
        info.setText(datas.get(position).getRealname() + " / " + datas.get(position).getCompany());
        String online;
        // Only the string "1", compared ignoring case, counts as online, and any other value shows
        // 离线; for example online "1" with click count 12 gives "在线 被浏览次数 12".
        if (datas.get(position).getOnline().equalsIgnoreCase("1")) {
            online = "在线";
        } else
            online = "离线";
        infoExt.setText(online + " 被浏览次数 " + datas.get(position).getClickCount());
        // The area label is written only when XtomBaseUtil.isNull reports that the region has
        // content.
        if (!XtomBaseUtil.isNull(datas.get(position).getRegion())) {
            path.setText("主营区域：" + datas.get(position).getRegion());
        }
        phone.setText("电话：" + datas.get(position).getPhone());
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly rather than opening the dialer, so Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.get(position).getPhone()));
                mContext.startActivity(intent);
            }
        });
        // The row keeps its Agent under R.id.TAG, so the row click handler reads the item bound to
        // this view rather than the captured position.
        holder.itemView.setTag(R.id.TAG, datas.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agent = (Agent) view.getTag(R.id.TAG);
                Log.e("AgentAdapter", "onClick: "+agent.getRealname() );
                // The agent id is passed to the route as the string extra "id"; the four callback
                // methods below do nothing.
                ARouter.getInstance().build(Uri.parse("/app/agent/shop")).withString("id", agent.getId()).navigation(mContext, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {

                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_agent;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // ButterKnife.bind fills the @BindView fields from the inflated row view, and it must run
        // before bindData touches those fields.
        ButterKnife.bind(this, view);
    }

}
