/*
 * Stand-in for StyledDialog (com.hss01248.dialog), which no registry serves: the answers to an alert's buttons.
 */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
	public abstract void onFirst();

	public abstract void onSecond();

	public void onThird() {
	}
}
