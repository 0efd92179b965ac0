/*
 * A plain holder for a selectable entry: an int type, an id, a name and a checked flag, all public
 * and mutable after construction.
 */
package com.welvatro.jyfcw.model;

import xtom.frame.XtomObject;

public class PopItem extends XtomObject {
    public int type;
    public String id;
    public String name;
    public boolean checked;

    public PopItem(int type, String id, String name, boolean checked) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.checked = checked;
    }
}
