/*
 * Stand-in for TagView (com.cunoraz.tagview), which no registry serves: one tag's text and look (sizes in sp and dp).
 */
package com.cunoraz.tagview;

public class Tag {
	public final String text;
	public float tagTextSize;
	public float radius;
	public int layoutColor;
	public int tagTextColor;

	public Tag(String text) {
		this.text = text;
	}
}
