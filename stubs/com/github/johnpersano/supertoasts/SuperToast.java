// Stand-in for the SuperToast library: a plain Android toast.
package com.github.johnpersano.supertoasts;

import android.content.Context;
import android.widget.Toast;

public class SuperToast {

	public static final int BACKGROUND_UNO = 0;

	public static Toast createDarkSuperToast(Context context, String text, int duration, int animation, String font, int background, int textSize) {
		return Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
	}
}
