/*
 * Binds Loan records into listitem_loan rows, each showing the loan's terms and a consultation
 * phone number. Tapping a row opens LoanInforActivity with the loan id. Tapping the apply label
 * goes through this adapter's own onClick, which reads the loan's phone number and either shows a
 * toast when it is empty or opens a full-screen popup offering to call it. Each view carries its
 * Loan as a tag under R.id.TAG, so the handlers recover the loan from the clicked view rather than
 * from a position.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.activity.LoanInforActivity;
import com.welvatro.jyfcw.model.Loan;

import java.util.List;

import xtom.frame.util.XtomBaseUtil;
import xtom.frame.util.XtomToastUtil;

public class LoanAdapter extends BaseRecycleAdapter<Loan> implements
        View.OnClickListener {
    private Context mContext;
    /**
     * The loan from the most recent click; each row or apply click overwrites it.
     */
    public Loan infor;
    /**
     * Set in onClick before alertDialog runs; the popup's call button reads it when pressed, not
     * when the popup is built.
     */
    private String phone;
    /**
     * Only one popup is kept; alertDialog dismisses the previous one before replacing it.
     */
    private PopupWindow mWindow_exit;
    private ViewGroup mViewGroup_exit;
    public LoanAdapter(Context mContext, List<Loan> datas) {
        super(datas);
        this.mContext = mContext;
    }
    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // The rate and the maximum are wrapped in fixed text, e.g. a rate of 0.05 shows as
        // "日息0.05%起" and a max_fee of 50 as "最高50万".
        Loan loan=datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(loan.getName());
        ((TextView) holder.getView(R.id.tv_type)).setText(loan.getType_name());
        ((TextView) holder.getView(R.id.tv_rate)).setText("日息" + loan.getRate() + "%起");
        ((TextView) holder.getView(R.id.tv_max_fee)).setText("最高" + loan.getMax_fee() + "万");
        ((TextView) holder.getView(R.id.tv_loan_date)).setText("贷款周期: " + loan.getLoan_date());
        ((TextView) holder.getView(R.id.tv_discount_content)).setText("优惠政策: " + loan.getDiscount_content());
        ((TextView) holder.getView(R.id.tv_tel)).setText("咨询电话: " + loan.getTelphone());
        ((TextView) holder.getView(R.id.tv_apply)).setTag(R.id.TAG,
                datas.get(position));
        ((TextView) holder.getView(R.id.tv_apply)).setOnClickListener(this);

        // The row click is handled by its own listener, so it opens the detail screen and never
        // reaches the apply branch in onClick.
        holder.itemView.setTag(R.id.TAG, datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infor = (Loan) v.getTag(R.id.TAG);
                Intent it = new Intent(mContext, LoanInforActivity.class);
                // Only the id is passed; the detail screen gets nothing else from this row.
                it.putExtra("id", infor.getId());
                mContext.startActivity(it);
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.listitem_loan;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the clicked view carries a Loan tag, which bindData sets on tv_apply.
        infor = (Loan) v.getTag(R.id.TAG);
        switch (v.getId()) {
            case R.id.tv_apply:
                phone=infor.getTelphone();
                // A null or empty number ends here with a toast, and no popup is shown.
                if(XtomBaseUtil.isNull(phone)){
                    XtomToastUtil.showLongToast(mContext,"暂无电话");
                    return;
                }
                alertDialog(v);
                break;
            default:
                break;
        }
    }
    private void alertDialog(View parent) {
        // Dismisses any earlier popup so that two of them never stack.
        if (mWindow_exit != null) {
            mWindow_exit.dismiss();
        }
        mWindow_exit = new PopupWindow(mContext);
        mWindow_exit.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow_exit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the popup a background; together with focusable, this lets outside touches and the
        // back key dismiss it.
        mWindow_exit.setBackgroundDrawable(new BitmapDrawable());
        mWindow_exit.setFocusable(true);
        mViewGroup_exit = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.pop_content, null);
        TextView bt_ok = (TextView) mViewGroup_exit.findViewById(R.id.tv_ok);
        TextView bt_cancel = (TextView) mViewGroup_exit.findViewById(R.id.tv_cancel);
        TextView content = (TextView) mViewGroup_exit.findViewById(R.id.tv_title);
        // The title line shows the number that will be dialled, and the confirm button is
        // relabelled "拨打".
        content.setText(phone);
        bt_ok.setText("拨打");
        mWindow_exit.setContentView(mViewGroup_exit);
        mWindow_exit.showAtLocation(parent, Gravity.CENTER, 0, 0);
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWindow_exit.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_CALL places the call directly rather than opening the dialer, which needs
                // the CALL_PHONE permission; the popup is dismissed after the activity starts.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                mContext.startActivity(intent);
                mWindow_exit.dismiss();
            }
        });
    }

}
