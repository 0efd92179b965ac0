/*
 * Stand-in for the xtom.frame library (XtomAdapter), which no registry serves: the base of the list adapters.
 */
package xtom.frame;

import android.widget.BaseAdapter;

public abstract class XtomAdapter extends BaseAdapter {
}
