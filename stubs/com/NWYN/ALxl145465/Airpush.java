// Stand-in for the Airpush ad SDK, an ad service that is not rebuilt here: it has only the members
// that the app calls, and shows no ad.
package com.NWYN.ALxl145465;

import android.content.Context;

public class Airpush {
	public Airpush(Context context) {
	}

	public void startSmartWallAd() {
	}
}
