/*
 * Shows one row per entry of the bean's infor list, displaying each entry's value and marking
 * selected entries with orange text and a circle background.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;

public class JJstypeAdapter extends BaseAdapter {
    Context context;
    GoodsStyleBean data;

    public JJstypeAdapter(JJGoodsActivity context, GoodsStyleBean stypedata) {
        this.context = context;
        this.data = stypedata;
    }

    @Override
    public int getCount() {
        return data.getInfor().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the list entry; callers index data.getInfor() to
        // get the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // A new row is inflated on every call and convertView is ignored, so unselected rows need
       // no reset: they keep the layout's default color and background.
       View view= View.inflate(context, R.layout.item_jjstyle,null);
        TextView  tv=view.findViewById(R.id.tv_stype_name);
        if(data.getInfor().get(position).isSelect()){
            //选中，改变背景和字体颜色
            tv.setTextColor(Color.parseColor("#FF9105"));
            tv.setBackgroundResource(R.drawable.tv_green_circle);
        }
        tv.setText(data.getInfor().get(position).getValue());
        return view;
    }
}
