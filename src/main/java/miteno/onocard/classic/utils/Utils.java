/*
 * Shared helpers: a SharedPreferences handle set by init, the keys under which games played and
 * won are counted per difficulty, a dark toast in the custom font, and a font swap over a view
 * tree.
 */
package miteno.onocard.classic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;

public class Utils {

	public static final String CUSTOM_FONT = "DejaVuSans.ttf";
	public static final String NORMAL_GAMES_COUNT = "normal games count";
	public static final String NORMAL_GAMES_WON = "normal games won";
	public static final String MEDIUM_GAMES_COUNT = "medium games count";
	public static final String MEDIUM_GAMES_WON = "medium games won";
	public static final String HARD_GAMES_COUNT = "hard games count";
	public static final String HARD_GAMES_WON = "hard games won";
	/**
	 * Null until init runs; isMusicOn calls init itself, but other readers need init to have run
	 * first.
	 */
	public static SharedPreferences sharedPrefs;

	public static void init(Context context) {
		sharedPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	public static boolean isMusicOn(Context context) {
		init(context);
		// Music is on unless the preference was saved as false.
		return sharedPrefs.getBoolean("music on", true);
	}

	public static void showToast(Context context, int messageId) {
		SuperToast.createDarkSuperToast(context, context.getString(messageId), 2000, android.R.style.Animation_Translucent, CUSTOM_FONT, SuperToast.BACKGROUND_UNO, 18).show();
	}

	public static void overrideFonts(Context context, View view) {
		// Recurses through groups and sets the asset font on every TextView leaf, which includes
		// buttons; a new Typeface is made for each view.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				overrideFonts(context, ((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView) {
			((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), CUSTOM_FONT));
		}
	}
}
