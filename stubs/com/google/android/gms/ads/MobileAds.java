// Stand-in for the ads SDK: no ad server, nothing loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String applicationCode) {
	}
}
