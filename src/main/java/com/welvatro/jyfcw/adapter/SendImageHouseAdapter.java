/*
 * Image grid for a new listing: it shows each selected image with a delete mark and, while fewer
 * than nine are chosen, a trailing add cell. Add taps and removals go through add and remove,
 * which call SendHouse0Fragment here and are overridden by SaveImageHouseAdapter; a removal edits
 * the shared images list before that hook runs.
 */
package com.welvatro.jyfcw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welvatro.jyfcw.BaseApplication;
import com.welvatro.jyfcw.R;
import com.welvatro.jyfcw.fragment.SendHouse0Fragment;

import java.util.ArrayList;

/**
 * 发布房源的图片：已选图片（可删除），不足9张时末尾为添加按钮
 */
public class SendImageHouseAdapter extends BaseAdapter {
    private Context mContext;
    protected ArrayList<String> images;
    private SendHouse0Fragment fragment;

    public SendImageHouseAdapter(Context mContext, View rootView, ArrayList<String> images, SendHouse0Fragment fragment) {
        this(mContext, images);
        this.fragment = fragment;
    }

    /**
     * Leaves fragment null, so a subclass using this constructor replaces add and remove, whose
     * base versions call fragment.
     */
    protected SendImageHouseAdapter(Context mContext, ArrayList<String> images) {
        this.mContext = mContext;
        this.images = images;
    }

    protected void add() {
        fragment.showImageWay();
    }

    protected void remove(String path) {
        fragment.removeImg(path);
    }

    @Override
    public int getCount() {
        // One add cell below nine images: 0 images give 1 cell, 5 give 6, and 9 or more give
        // exactly 9 with no add cell.
        return images.size() < 9 ? images.size() + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, ignoring convertView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_sendimage, parent, false);
        ImageView image = (ImageView) view.findViewById(R.id.iv_image);
        View delete = view.findViewById(R.id.iv_delete);
        // The cell just past the last image is the add cell, which exists only while fewer than
        // nine images are held.
        if (position == images.size()) {
            image.setImageResource(android.R.drawable.ic_input_add);
            delete.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add();
                }
            });
        } else {
            String path = images.get(position);
            ImageLoader.getInstance().displayImage(path.startsWith("http") ? path : "file://" + path, image,
                    BaseApplication.getInstance().getOptions(R.mipmap.default_blog_img));
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured when the cell was bound; notifyDataSetChanged rebuilds
                    // the cells, so later taps use fresh positions.
                    String path = images.remove(position);
                    notifyDataSetChanged();
                    remove(path);
                }
            });
        }
        return view;
    }
}
