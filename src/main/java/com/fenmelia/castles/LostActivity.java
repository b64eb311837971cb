/*
 * Shows the losing screen, starts a smart-wall ad when the screen is created, and wires two
 * buttons: one closes the screen and the other opens a store page. The store link depends on which
 * installer put the app on the device. An app from an unrecognised source gets an empty link, so
 * the button then does nothing.
 */
package com.fenmelia.castles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.NWYN.ALxl145465.Airpush;

public class LostActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lost);

		// This runs on every creation, including re-creation after a configuration change.
		Airpush airpush = new Airpush(getApplicationContext());
		airpush.startSmartWallAd();

		Button playAgain = findViewById(R.id.btnPlayAgain);
		playAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing returns to the activity underneath on the back stack.
				finish();
			}
		});

		Button more = findViewById(R.id.btnMoreApps);
		more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				openMoreApps(LostActivity.this, getResources().getString(R.string.dev_name));

			}
		});
	}

	public void openMoreApps(Context mContext, String devName) {
		String url = getMarketURI(devName);

		// An empty URL means the installer was not recognised, so nothing is launched.
		if (url.length() > 0)
			mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private String getMarketURI(String devName) {
		String returnURL = "";

		PackageManager packageManager = getApplication().getPackageManager();
		String installerPackageName = packageManager.getInstallerPackageName(getPackageName());

		// A null installer name, as for an unknown install source, becomes empty so that the
		// startsWith checks below cannot throw.
		if (installerPackageName == null)
			installerPackageName = "";

		if (installerPackageName.startsWith("com.android") || installerPackageName.startsWith("com.google")) {
			returnURL = "market://details?id=" + getPackageName();

			Uri uri = Uri.parse(returnURL);

			Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
			boolean marketFound = intent.resolveActivity(packageManager) != null;

			if (devName.length() > 0)
				if (!marketFound)
					returnURL = "https://play.google.com/store/apps/details?id=" + getPackageName();
				else
					returnURL = "https://play.google.com/store/search?q=pub:\"" + devName + "\"";

		} else if (installerPackageName.startsWith("com.amazon")) {
			returnURL = "http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName();
		
			// A non-empty developer name only appends showAll=1 to the app's own page link.
			if (devName.length() > 0)
				returnURL += "&showAll=1";
		}

		return returnURL;
	}
}
