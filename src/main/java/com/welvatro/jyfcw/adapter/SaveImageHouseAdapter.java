/*
 * Image grid adapter for editing a listing: it reuses SendImageHouseAdapter's cells, with network
 * URLs and local paths in one list, but sends add and remove taps to a SaveHouse0Fragment.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.View;

import com.welvatro.jyfcw.fragment.SaveHouse0Fragment;

import java.util.ArrayList;

/**
 * 编辑房源的图片：已上传的（网址）与新选的（本地路径）
 */
public class SaveImageHouseAdapter extends SendImageHouseAdapter {
    private SaveHouse0Fragment fragment;

    public SaveImageHouseAdapter(Context mContext, View rootView, ArrayList<String> images, SaveHouse0Fragment fragment) {
        super(mContext, images);
        this.fragment = fragment;
    }

    @Override
    protected void add() {
        fragment.showImageWay();
    }

    @Override
    protected void remove(String path) {
        fragment.removeImg(path);
    }

    /**
     * Returns the same list the grid edits, so it reflects removals made there.
     */
    public ArrayList<String> getData() {
        return images;
    }
}
