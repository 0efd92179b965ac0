/*
 * Stand-in for the xtom.frame library (XtomListView), which no registry serves: a ListView used from layouts.
 */
package xtom.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XtomListView extends ListView {
	public XtomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
