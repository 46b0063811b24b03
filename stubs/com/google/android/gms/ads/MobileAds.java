// Stand-in for the ads SDK: nothing loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Does nothing here, unlike the SDK, which initializes itself.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}
