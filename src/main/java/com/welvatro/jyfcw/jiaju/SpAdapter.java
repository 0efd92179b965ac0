/*
 * Forwards its arguments to JJTypeAdapter and overrides nothing, so its rows come from that
 * class's getView.
 */
package com.welvatro.jyfcw.jiaju;

import android.content.Context;

import java.util.ArrayList;

/**
 * 分类（一级），选中项同二级分类一样高亮
 */
public class SpAdapter extends JJTypeAdapter {

    public SpAdapter(Context context, ArrayList<GoodsTypeBean.InforBean> data) {
        super(context, data);
    }
}
