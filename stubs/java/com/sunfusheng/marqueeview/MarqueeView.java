/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: a ViewFlipper cycling through one
 * TextView per line of text; a click on a line reports its position.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
	private OnItemClickListener onItemClickListener;

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
		// Lines fade in and out here, while MarqueeView by default slides each new line up from
		// below.
		setInAnimation(context, android.R.anim.fade_in);
		setOutAnimation(context, android.R.anim.fade_out);
	}

	public void startWithList(List<String> texts) {
		removeAllViews();
		for (int i = 0; i < texts.size(); i++) {
			final int position = i;
			final TextView textView = new TextView(getContext());
			textView.setText(texts.get(i));
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setOnClickListener(v -> {
				if (onItemClickListener != null)
					onItemClickListener.onItemClick(position, textView);
			});
			addView(textView);
		}
		startFlipping();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, TextView textView);
	}
}
