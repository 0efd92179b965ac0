/*
 * Stand-in for the xtom.frame library (XtomConfig), which no registry serves: the key mixed into the password digest.
 */
package xtom.frame;

public class XtomConfig {
	public static String DATAKEY = "xtom_datakey";
}
