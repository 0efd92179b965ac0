/*
 * Binds a list of comments to list rows, each showing the commenter's name, text, time, avatar,
 * star rating and, when present, a reply. The list given to the constructor is read directly on
 * every call, so getCount and getView see whatever it holds at that moment.
 */
package com.welvatro.jyfcw.jiaju.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatro.jyfcw.R;

import java.util.List;

public class PJListadapter extends BaseAdapter {
	/**
	 * Kept by reference, not copied; a null list makes getCount throw.
	 */
	List<CommentListBean.InforBean.CommentsBean> data;

	
	Context mContext;
	public PJListadapter(Context c, List<CommentListBean.InforBean.CommentsBean> comments) {
		this.mContext = c;
		this.data = comments;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A new row is inflated on every call and convertView is never reused, so no state from an
	    // earlier row carries over.
	    View v = View.inflate(mContext, R.layout.item_pj, null);
		ImageView iv = (ImageView) v.findViewById(R.id.iv_item_pj);
		TextView tv_name = (TextView) v.findViewById(R.id.tv_item_pj_name);
		TextView tv_content = (TextView) v.findViewById(R.id.tv_item_pj_content);
		TextView tv_date = (TextView) v.findViewById(R.id.tv_item_pj_date);
		TextView tv_s_content = (TextView) v.findViewById(R.id.tv_item_pj_s);
		RatingBar rb = (RatingBar) v.findViewById(R.id.rb_item_pj);
		LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_item_pj_s);
		tv_name.setText(data.get(position).getUsername());
		tv_content.setText(data.get(position).getContent());
		tv_date.setText(data.get(position).getAdd_time());
		// A null or empty reply hides the whole reply block.
		if(data.get(position).getRe_content() == null || data.get(position).getRe_content().equals("")){
			ll.setVisibility(View.GONE);
		}else{
			tv_s_content.setText(data.get(position).getRe_content());
		}
        // Shows the default avatar if loading the image fails.
        Glide.with(mContext).load(data.get(position).getImg_url()).error(R.mipmap.default_avatar).into(iv);
		rb.setRating(Integer.valueOf(data.get(position).getRank()));
		return v;
	}

}
