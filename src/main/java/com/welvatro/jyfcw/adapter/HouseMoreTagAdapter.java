package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.welvatro.jyfcw.BaseRecycleAdapter;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.model.Normal;

import java.util.List;

public class HouseMoreTagAdapter extends BaseRecycleAdapter<Normal> implements View.OnClickListener {
    private Context mContext;
    public Normal infor;

    public HouseMoreTagAdapter(Context mContext, List<Normal> datas) {
        super(datas);
        this.mContext = mContext;

    }



    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // Both branches set the text colour and the background together, so a recycled row never
        // keeps the previous item's look.
        if(datas.get(position).isCheck()){
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(0xFF2EC29E);
            ((TextView)holder.getView(R.id.tv_name)).setBackgroundResource(R.mipmap.bg_hasselect);
        }else{
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(0xFF747474);
            ((TextView)holder.getView(R.id.tv_name)).setBackgroundResource(R.mipmap.bg_noselect);
        }

        ((TextView)holder.getView(R.id.tv_name)).setText(datas.get(position).getName());
    }


    @Override
    public int getLayoutId() {
        return R.layout.listitem_house_more;
    }

    @Override
    public void onClick(View v) {
        infor = (Normal) v.getTag(R.id.TAG);
        switch (v.getId()) {
            case R.id.tv_apply:
                break;

            default:
                break;
        }

    }
    /**
     * Returns true when the text, measured on one line with the view's own paint, is wider than
     * the width inside the padding. For example, width 300 minus padding 20 and 20 leaves 260, so
     * text measuring 270 gives true. Before layout the width is 0, so any non-empty text counts as
     * overflowed. Wrapping is not considered.
     */
    public static boolean isOverFlowed(TextView textView) {
        // Paint obj : it provides methods to measure string width based on given font size and style

        int boundedWidth = textView.getWidth()  - textView.getPaddingLeft() - textView.getPaddingRight();

        // this is the bounded width where in our single line is restricted to display

        Paint textViewPaint = textView.getPaint();

        // use existing paint which is applied to our text view i.e. font family, style and size etc

        String text = textView.getText().toString();

        // this is the actual content of text view

        float textWidth = textViewPaint.measureText(text);

        // this is total width taken by the string based on above paint

        return (textWidth > boundedWidth) ;
    }
}
