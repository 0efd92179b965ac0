/*
 * Shows the current user's own house listings (Send records) in a RecyclerView, turning each
 * record's type, price, review status and end date into display text and tagging every action view
 * with its record. Clicks come back to the shared onClick, which reads the tagged record: view
 * actions open a detail screen chosen by type, edit opens SendHouseActivity, and refresh and
 * remove go through the shared BaseNetWorker with the user's token. show and hide switch a
 * selection mode in which a per-row checkbox writes each record's selected flag, which checkAll,
 * unCheckAll, hasSelected and getSelected read or reset.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import com.welvatro.hm_FrameWork.view.RoundedImageView;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.BaseNetWorker;
import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.BaseUtil;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.OldHouseInforActivity;
import com.welvatro.jyfcw.activity.RentHouseInforActivity;
import com.welvatro.jyfcw.activity.SendHouseActivity;
import com.welvatro.jyfcw.model.Send;
import com.welvatro.jyfcw.model.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import xtom.frame.util.XtomBaseUtil;

public class PubHouseGerenAdapter extends BaseRecycleAdapter<Send> implements View.OnClickListener {

    private Context mContext;
    /**
     * Record of the most recently tapped row or action view; each tap overwrites it, including
     * plain row taps that start nothing else.
     */
    public Send infor;
    private BaseNetWorker netWorker;
    /**
     * Read once in the constructor, so refresh and remove send the token of the user who was
     * current when the adapter was built.
     */
    private User user;

    public PubHouseGerenAdapter(Context mContext, List<Send> datas, BaseNetWorker netWorker) {
        super(datas);
        this.mContext = mContext;
        this.netWorker = netWorker;
        user = BaseApplication.getInstance().getCurrentUser();
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        Send blog = datas.get(position);
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_image);
        imageView.setCornerRadius(1);
        ImageLoader.getInstance().displayImage(blog.getImgurl(), imageView,
                BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
        // p stays 0 when the price does not parse, so such records fall into the plain yuan
        // branches below.
        double p = 0;
        try {
            p = Double.parseDouble(datas.get(position).getPrice());
        }catch (NumberFormatException e){}
        // Type codes: 1 sale, 2 rent, 3 shared rent, 4 wanted to buy; any other value is shown as
        // wanted to rent. getType must be non-null here.
        if(blog.getType().equals("1")){
            ((TextView) holder.getView(R.id.tv_type)).setText("【出售】");
            // Above 1000 the price is divided by 10000 to two places, so a price of 2500000 shows
            // as 250 with the 万元 suffix; a price of 800 shows as 800元.
            if(p>1000.0) {
                ((TextView) holder.getView(R.id.tv_price)).setText(BaseUtil.divide(blog.getPrice(), "10000", 2) + "万元");
            }else{
                ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元");
            }
        } else if (blog.getType().equals("2")) {
            ((TextView) holder.getView(R.id.tv_type)).setText("【出租】");
            ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元/月");
        } else if (blog.getType().equals("3")) {
            ((TextView) holder.getView(R.id.tv_type)).setText("【合租】");
            ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元/月");
        } else if (blog.getType().equals("4")) {
            ((TextView) holder.getView(R.id.tv_type)).setText("【求购】");
            if(p>1000.0) {
                ((TextView) holder.getView(R.id.tv_price)).setText(BaseUtil.divide(blog.getPrice(), "10000", 2) + "万元");
            }else{
                ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元");
            }
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setText("【求租】");
            ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元/月");
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(blog.getName());
        // isNull is checked first so a missing flag falls to the grey colour; only the value "1"
        // turns the name red.
        if(!XtomBaseUtil.isNull(blog.getUpdateflag()) && blog.getUpdateflag().equals("1")){
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(0xFFFF0000);
        }else{
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(0xFF272727);
        }
        // Checktype 1 is pending, 2 is approved, and any other value is shown as failed.
        if (blog.getChecktype().equals("1")) {
            ((TextView) holder.getView(R.id.tv_checktype)).setText("未审核");
        } else if (blog.getChecktype().equals("2")) {
            ((TextView) holder.getView(R.id.tv_checktype)).setText("审核通过");
        } else {
            ((TextView) holder.getView(R.id.tv_checktype)).setText("审核失败");
        }
        ((TextView) holder.getView(R.id.tv_area)).setText(blog.getArea() + "㎡");
        ((TextView) holder.getView(R.id.tv_regdate)).setText(blog.getValid_startdate());
        // Today's date in yyyy-MM-dd form is passed with the record's end date to BaseUtil.getDAY,
        // and its result fills the end-date text.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView) holder.getView(R.id.tv_enddate)).setText(BaseUtil.getDAY(sdf.format(d), blog.getValid_enddate()));

        ((TextView) holder.getView(R.id.tv_see)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_update)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_change)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_remove)).setTag(R.id.TAG, blog);

        ((TextView) holder.getView(R.id.tv_see)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_update)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_change)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_remove)).setOnClickListener(this);

        // The whole info block carries the same tag, so onClick handles it exactly like the view
        // button.
        holder.getView(R.id.lv_infor).setTag(R.id.TAG, blog);
        holder.getView(R.id.lv_infor).setOnClickListener(this);

        // A plain row tap only records the row's Send in infor; it does not navigate.
        holder.itemView.setTag(R.id.TAG, datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infor = (Send) v.getTag(R.id.TAG);
            }
        });
        // The else branch hides the checkbox again, so a recycled row bound after hide does not
        // keep a checkbox from selection mode.
        if (showSelect){
            final AppCompatCheckBox up = (AppCompatCheckBox) holder.getView(R.id.update);
            // The state comes from the model; setChecked does not trigger the click listener set
            // below.
            up.setChecked(blog.getSelected());
            up.setVisibility(View.VISIBLE);
            up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = up.isChecked();
                    // Writing the state back to the record keeps it across recycling and lets
                    // getSelected and hasSelected see it.
                    datas.get(position).setSelected(isSelect);
                    if (onClickListener!=null){
                        onClickListener.onSelectChange(isSelect);
                        // onUnChecked fires only on unchecking, after onSelectChange has already
                        // been told.
                        if (!isSelect){
                            onClickListener.onUnChecked();
                        }
                    }
                }
            });
        }else{
            holder.getView(R.id.update).setVisibility(View.GONE);
        }
    }

    private boolean showSelect = false;
    /**
     * notifyDataSetChanged rebinds every row so all checkboxes appear or disappear at once.
     */
    public void show(){
        showSelect = true;
        notifyDataSetChanged();
    }

    public void hide(){
        showSelect = false;
        notifyDataSetChanged();
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    /**
     * Sets every flag and rebinds; the external listener is not called for these changes.
     */
    public void checkAll(){
        for (int i = 0 ;i < datas.size();i++){
            datas.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unCheckAll(){
        for (int i = 0 ;i < datas.size();i++){
            datas.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first selected record; an empty list gives false.
     */
    public boolean hasSelected(){
        boolean ret = false;
        for (int i = 0 ;i < datas.size();i++){
            if (datas.get(i).getSelected()){
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Each selected record becomes "id,type", joined by "|": records 7 (type 1) and 9 (type 2)
     * give "7,1|9,2". With none selected the joined string is empty.
     */
    public String getSelected(){
        List<String> ids = new ArrayList<>();
        for (int i = 0 ;i < datas.size();i++){
            Send send = datas.get(i);
            if (datas.get(i).getSelected()){
                ids.add(send.getId() + "," + send.getType());
            }
        }
        return StringUtils.join(ids, "|");
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_pubhouse_geren;
    }


    @Override
    public void onClick(View view) {
        // Every view routed here must carry a Send under R.id.TAG, as set in bindData.
        infor = (Send) view.getTag(R.id.TAG);
        switch (view.getId()) {
            case R.id.tv_see:
            case R.id.lv_infor:
                // Sale and wanted-to-buy records open OldHouseInforActivity; all other types open
                // RentHouseInforActivity, each given only the id.
                if (infor.getType().equals("1") || infor.getType().equals("4")) {
                    Intent it = new Intent(mContext, OldHouseInforActivity.class);
                    it.putExtra("id", infor.getId());
                    mContext.startActivity(it);
                } else {
                    Intent it = new Intent(mContext, RentHouseInforActivity.class);
                    it.putExtra("id", infor.getId());
                    mContext.startActivity(it);
                }
                break;
            case R.id.tv_update:
                // Only sends token, type and id; the list itself is not changed here.
                netWorker.pubUpdatePubDate(user.getToken(), infor.getType(), infor.getId());
                break;
            case R.id.tv_change:
                // The edit screen receives both id and type.
                Intent it = new Intent(mContext, SendHouseActivity.class);
                it.putExtra("id", infor.getId());
                it.putExtra("type", infor.getType());
                mContext.startActivity(it);
                break;
            case R.id.tv_remove:
                // The record is not removed from datas here; the list stays as it is until rebound
                // from new data.
                netWorker.pubHouseRemove(user.getToken(), infor.getType(), infor.getId());
                break;
        }
    }

    /**
     * Inside this class the simple name OnClickListener means this interface, which is why the
     * adapter's own click handling is declared as View.OnClickListener.
     */
    public static interface OnClickListener {
        void onSelectChange(boolean isSelect);
        void onUnChecked();
    }
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
