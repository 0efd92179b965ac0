/*
 * Binds the user's posted property listings (Send records) into rows, with a type label, a price
 * formatted by type, a review status and up to five action buttons. The buttons' labels and
 * visibility depend on keytype and select_type. Each button and the lv_infor area use the adapter
 * itself as click handler. The handler recovers the bound Send from the view's R.id.TAG tag, then
 * either sends a BaseNetWorker request with the user's token, type and id, or opens a detail or
 * edit activity. show/hide switches a selection mode whose checkbox state lives on each Send's
 * selected flag, which checkAll, unCheckAll, hasSelected and getSelected also use.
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
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import xtom.frame.util.XtomBaseUtil;

/**
 * 发布列表
 */
public class PubHouseZhongjieAdapter extends BaseRecycleAdapter<Send> implements View.OnClickListener {
    /**
     * Read once in the constructor, so every request in onClick carries the token of the user who
     * was current when the adapter was built.
     */
    private User user;
    /**
     * The Send behind the most recent click, set by onClick and by the row click listener; the
     * copy dialog's callbacks read this field when a dialog button is pressed.
     */
    public Send infor;
    private Context mContext;
    /**
     * Supplied by the caller; onClick only fires its requests.
     */
    private BaseNetWorker netWorker;

    public PubHouseZhongjieAdapter(Context mContext, List<Send> datas,BaseNetWorker netWorker) {
        super(datas);
        this.mContext = mContext;
        this.netWorker = netWorker;
        user = BaseApplication.getInstance().getCurrentUser();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // The same Send is tagged onto every clickable view below, so click handling never needs
        // the position.
        final Send blog = datas.get(position);
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_image);
        imageView.setCornerRadius(1);
        ImageLoader.getInstance().displayImage(blog.getImgurl(), imageView, BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));

        // An unparseable price leaves p at 0, so sale and wanted-to-buy rows then take the plain 元
        // branch and show the raw string.
        double p = 0d;
        try {
            p = Double.parseDouble(datas.get(position).getPrice());
        } catch (NumberFormatException e) {
        }
        // Type codes: 1 sale, 2 rent, 3 shared rent, 4 wanted-to-buy, and any other value
        // wanted-to-rent. Only 1 and 4 switch units: a price of 2500000 exceeds 1000, so it is
        // divided by 10000 at scale 2 (250) and shown with 万元, while 800 stays as 800元.
        if (blog.getType().equals("1")) {
            ((TextView) holder.getView(R.id.tv_type)).setText("【出售】");
            if (p > 1000) {
                ((TextView) holder.getView(R.id.tv_price)).setText(BaseUtil.divide(blog.getPrice(), "10000", 2) + "万元");
            } else {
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
            if (p > 1000) {
                ((TextView) holder.getView(R.id.tv_price)).setText(BaseUtil.divide(blog.getPrice(), "10000", 2) + "万元");
            } else {
                ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元");
            }
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setText("【求租】");
            ((TextView) holder.getView(R.id.tv_price)).setText(blog.getPrice() + "元/月");
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(blog.getName());
        // isNull is checked first so a null updateflag falls through to the default dark grey
        // instead of reaching equals.
        if (!XtomBaseUtil.isNull(blog.getUpdateflag()) && blog.getUpdateflag().equals("1")) {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(0xFFFF0000);

        } else {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(0xFF272727);
        }
        // keytype 1 with select_type 0, 1 or 2 shows all five buttons. keytype 1 with select_type
        // 3 shows only view and copy on buttons 3 and 4. keytype 2, 3 or 4 shows view, publish and
        // delete on buttons 2 to 4. onClick repeats these same checks to decide what a button
        // does.
        if (blog.getKeytype().equals("1")) {

            if (blog.getSelect_type().equals("0") || blog.getSelect_type().equals("1") || blog.getSelect_type().equals("2")){
                // checktype 1 is pending review, 2 approved, and any other value failed.
                if (blog.getChecktype().equals("1")) {
                    ((TextView) holder.getView(R.id.tv_checktype)).setText("未审核");
                } else if (blog.getChecktype().equals("2")) {
                    ((TextView) holder.getView(R.id.tv_checktype)).setText("审核通过");
                } else {
                    ((TextView) holder.getView(R.id.tv_checktype)).setText("审核失败");
                }
                // A recommended listing shows 推荐 in place of its review status.
                if (blog.getRecflag().equals("1")) {
                    ((TextView) holder.getView(R.id.tv_checktype)).setText("推荐");
                }
                ((TextView) holder.getView(R.id.tv_button0)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_button0)).setText("查看");
                ((TextView) holder.getView(R.id.tv_button0)).setTextColor(0xFF2EC29E);

                ((TextView) holder.getView(R.id.tv_button1)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_button1)).setText("更新");
                ((TextView) holder.getView(R.id.tv_button1)).setTextColor(0xFF747474);

                ((TextView) holder.getView(R.id.tv_button2)).setVisibility(View.VISIBLE);
                // This label mirrors the branch in onClick: recflag 1 sends the un-recommend
                // request and anything else sends the recommend request.
                if (blog.getRecflag().equals("1")) {
                    ((TextView) holder.getView(R.id.tv_button2)).setText("取消推荐");
                } else {
                    ((TextView) holder.getView(R.id.tv_button2)).setText("推荐");
                }
                ((TextView) holder.getView(R.id.tv_button2)).setTextColor(0xFF2EC29E);

                ((TextView) holder.getView(R.id.tv_button3)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_button3)).setText("修改");
                ((TextView) holder.getView(R.id.tv_button3)).setTextColor(0xFF2EC29E);

                ((TextView) holder.getView(R.id.tv_button4)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_button4)).setText("删除");
                ((TextView) holder.getView(R.id.tv_button4)).setTextColor(0xFF747474);
            } else if (blog.getSelect_type().equals("3"))
            {
                ((TextView) holder.getView(R.id.tv_checktype)).setText("");
                ((TextView) holder.getView(R.id.tv_button0)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_button1)).setVisibility(View.GONE);

                ((TextView) holder.getView(R.id.tv_button2)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_button3)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_button4)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_button3)).setText("查看");
                ((TextView) holder.getView(R.id.tv_button3)).setTextColor(0xFF2EC29E);
                ((TextView) holder.getView(R.id.tv_button4)).setText("复制");
                ((TextView) holder.getView(R.id.tv_button4)).setTextColor(0xFF2EC29E);
            }
        } else if (blog.getKeytype().equals("2") || blog.getKeytype().equals("3") || blog.getKeytype().equals("4")) {
            ((TextView) holder.getView(R.id.tv_checktype)).setText("");
            ((TextView) holder.getView(R.id.tv_button0)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_button1)).setVisibility(View.GONE);

            ((TextView) holder.getView(R.id.tv_button2)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_button3)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_button4)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_button2)).setText("查看");
            ((TextView) holder.getView(R.id.tv_button2)).setTextColor(0xFF2EC29E);
            ((TextView) holder.getView(R.id.tv_button3)).setText("发布");
            ((TextView) holder.getView(R.id.tv_button3)).setTextColor(0xFF2EC29E);
            ((TextView) holder.getView(R.id.tv_button4)).setText("删除");
            ((TextView) holder.getView(R.id.tv_button4)).setTextColor(0xFF747474);
        }
        ((TextView) holder.getView(R.id.tv_area)).setText(blog.getArea() + "㎡");
        ((TextView) holder.getView(R.id.tv_regdate)).setText(blog.getValid_startdate());
        // Today's date, formatted yyyy-MM-dd, and the listing's valid end date are handed to
        // BaseUtil.getDAY, and its result fills tv_enddate.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView) holder.getView(R.id.tv_enddate)).setText(BaseUtil.getDAY(sdf.format(d), blog.getValid_enddate()));

        ((TextView) holder.getView(R.id.tv_button0)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_button1)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_button2)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_button3)).setTag(R.id.TAG, blog);
        ((TextView) holder.getView(R.id.tv_button4)).setTag(R.id.TAG, blog);

        ((TextView) holder.getView(R.id.tv_button0)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_button1)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_button2)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_button3)).setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_button4)).setOnClickListener(this);

        // The info area shares the adapter's handler and is routed like button 0, to the detail
        // screen.
        holder.getView(R.id.lv_infor).setOnClickListener(this);
        holder.getView(R.id.lv_infor).setTag(R.id.TAG, blog);
        // A tap elsewhere on the row only records infor and opens nothing.
        holder.itemView.setTag(R.id.TAG, datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infor = (Send) v.getTag(R.id.TAG);

            }
        });

        // Checkbox state is restored from the Send on every bind so a recycled row does not keep
        // the previous item's tick.
        if (showSelect){
            final AppCompatCheckBox up = (AppCompatCheckBox) holder.getView(R.id.update);
            up.setChecked(blog.getSelected());
            up.setVisibility(View.VISIBLE);
            up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = up.isChecked();
                    // Writes through the position captured at bind time, so the flag lands on the
                    // Send this row was bound to.
                    datas.get(position).setSelected(isSelect);
                    // onSelectChange fires on every toggle; onUnChecked fires as well, after it,
                    // only when the box was cleared. Both are skipped when no listener is set.
                    if (onClickListener != null)
                        onClickListener.onSelectChange(isSelect);
                    if (!isSelect){
                        if (onClickListener != null)

                            onClickListener.onUnChecked();
                    }
                }
            });

        }
        else{
            // Hidden outside selection mode so the row layout drops the checkbox entirely.
            holder.getView(R.id.update).setVisibility(View.GONE);
        }
    }
    /**
     * Toggled only by show and hide; each call rebinds all rows so every checkbox appears or
     * disappears together.
     */
    private boolean showSelect = false;

    public void show() {
        showSelect = true;
        notifyDataSetChanged();
    }

    public void hide() {
        showSelect = false;
        notifyDataSetChanged();
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    /**
     * Sets the flag on every item and rebinds so ticks appear; the listener is not notified.
     */
    public void checkAll() {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Mirror of checkAll, clearing every flag without notifying the listener.
     */
    public void unCheckAll() {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first selected item; an empty list returns false.
     */
    public boolean hasSelected() {
        boolean ret = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getSelected()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Each selected item contributes id,type and the pairs are joined with a bar: ids 5 (type 1)
     * and 9 (type 2) give 5,1|9,2. With nothing selected the join yields an empty string.
     */
    public String getSelected() {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < datas.size(); i++) {
            Send send = datas.get(i);
            if (datas.get(i).getSelected())
                ids.add(send.getId()+","+send.getType());
        }
        return StringUtils.join(ids, "|");
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_pubhouse_zhongjie;
    }

    /**
     * Optional; every call site checks it for null.
     */
    private OnClickListener onClickListener;

    @Override
    public void onClick(View view) {
        // Every view that reaches this handler was tagged with its Send in bindData.
        infor = (Send) view.getTag(R.id.TAG);
        switch (view.getId()) {
            // Button 1 (更新) is only shown for keytype 1 with select_type 0 to 2; it asks the
            // server to refresh the listing's publish date.
            case R.id.tv_button1:
                netWorker.pubUpdatePubDate(user.getToken(),infor.getType(),infor.getId());
                break;
            // For keytype 1 this button toggles recommendation; for other keytypes it is the view
            // button and opens the detail screen.
            case R.id.tv_button2:
                if (infor.getKeytype().equals("1")){
                    if (infor.getRecflag().equals("1")){
                        netWorker.pubUnRecHouse(user.getToken(),infor.getType(),infor.getId());
                    }else{
                        netWorker.pubRecHouse(user.getToken(),infor.getType(),infor.getId());
                    }
                }else {
                    // Types 1 and 4 (sale, wanted-to-buy) open OldHouseInforActivity; every other
                    // type opens RentHouseInforActivity.
                    if (infor.getType().equals("1") || infor.getType().equals("4")) {
                        Intent it = new Intent(mContext, OldHouseInforActivity.class);
                        it.putExtra("id", infor.getId());
                        mContext.startActivity(it);
                    } else {
                        Intent it = new Intent(mContext, RentHouseInforActivity.class);
                        it.putExtra("id", infor.getId());
                        mContext.startActivity(it);
                    }
                }
                break;
            case R.id.tv_button0:
            case R.id.lv_infor:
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
            // keytype 1 with select_type 3 views, other keytype 1 rows open the editor with id and
            // type, and all other keytypes send the publish request.
            case R.id.tv_button3:
                if (infor.getKeytype().equals("1")){
                    if (infor.getSelect_type().equals("3")) {//查看
                        if (infor.getType().equals("1") || infor.getType().equals("4")) {
                            Intent it = new Intent(mContext, OldHouseInforActivity.class);
                            it.putExtra("id", infor.getId());
                            mContext.startActivity(it);
                        } else {
                            Intent it = new Intent(mContext, RentHouseInforActivity.class);
                            it.putExtra("id", infor.getId());
                            mContext.startActivity(it);
                        }

                    } else {//修改
                        Intent it = new Intent(mContext, SendHouseActivity.class);
                        it.putExtra("id", infor.getId());
                        it.putExtra("type", infor.getType());
                        mContext.startActivity(it);
                    }

                }else {
                    netWorker.pubHousePub(user.getToken(),infor.getType(),infor.getId());
                }
                break;
            // Only keytype 1 with select_type 3 (labelled 复制) gets the three-way dialog; every
            // other row sends the remove request at once, with no confirmation.
            case R.id.tv_button4:
                if (infor.getKeytype().equals("1") && infor.getSelect_type().equals("3")){
                    // Buttons map in order: edit opens the editor with isNew set to 1, copy sends
                    // pubHouseCopy, and cancel dismisses the dialog.
                    StyledDialog.buildMdAlert("复制", "是否编辑？", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            Intent it = new Intent(mContext, SendHouseActivity.class);
                            it.putExtra("id",infor.getId());
                            it.putExtra("type",infor.getType());
                            it.putExtra("isNew","1");
                            mContext.startActivity(it);
                        }
                        @Override
                        public void onSecond() {
                            netWorker.pubHouseCopy(user.getToken(),infor.getType(),infor.getId());
                        }
                        @Override
                        public void onThird() {
                            super.onThird();
                            StyledDialog.dismiss();
                        }
                    }).setMsgSize(20).setBtnText("编辑","复制","取消")
                            .setCancelable(true, true).show();
                }else {
                    netWorker.pubHouseRemove(user.getToken(),infor.getType(),infor.getId());
                }
                break;
        }
    }

    /**
     * 选择状态监听回调接口
     */
    public interface OnClickListener {

        /**
         * 选择
         */
        public void onSelectChange(boolean isSelect);
        /**
         * Called only when a checkbox is cleared, after onSelectChange(false).
         */
        public void onUnChecked();

    }

    /**
     * May be replaced at any time; the row checkbox handlers read the field on each click, so the
     * latest listener receives events.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
