// Stand-in for the ads SDK: nothing loads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Ignores the device ID, while the ads SDK's builder adds it to the request.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
