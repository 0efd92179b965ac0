/*
 * Stand-in for FancyButtons (mehdi.sakout.fancybuttons), which no registry serves: a button declared in the layouts
 * (style it with the usual android: attributes).
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button that reads only android: attributes; the library's FancyButton is a LinearLayout
 * styled through its own fb_ attributes.
 */
public class FancyButton extends Button {
	public FancyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
