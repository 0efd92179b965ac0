/*
 * Adapter for a list view that shows one row per entry in name_list. Each row holds the name plus
 * the values of every parameter entry in data that has that name, one value per line. The row
 * count comes from name_list, not from data.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvatro.jyfcw.R;

import java.util.ArrayList;
import java.util.List;

public class CanshuAdapter extends BaseAdapter{
    Context mContext;
    List<GoodsCanShuBean.InforBean.ProBean> data;
    ArrayList<String> name_list;
    @Override
    public int getCount() {
        return name_list.size();
    }

    public CanshuAdapter(Context c,List<GoodsCanShuBean.InforBean.ProBean> pro, ArrayList<String> l){
        mContext = c;
        data = pro;
        name_list = l;
    }

    @Override
    public Object getItem(int i) {
        return name_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = View.inflate(mContext, R.layout.item_canshu,null);
        TextView tv_name = (TextView)v.findViewById(R.id.tv_name);
        TextView tv_content = (TextView)v.findViewById(R.id.tv_content);
        tv_name.setText(name_list.get(i));
        String content = "";
        try{
            for(int j=0;j<data.size();j++){
                if(data.get(j).getName().equals(name_list.get(i))){
                    // Only the first value of each matching entry is taken, followed by a newline.
                    // For example, matches with first values "A" and "B" give "A\nB\n", and the
                    // substring below trims this to "A\nB". With no match, content is empty,
                    // substring(0,-1) throws, and the empty catch leaves the row blank.
                    content+=data.get(j).getValue().get(0)+"\n";
                }
            }
            content = content.substring(0,content.length()-1);
        }catch (Exception e){}

        tv_content.setText(content);
        return v;
    }
}
