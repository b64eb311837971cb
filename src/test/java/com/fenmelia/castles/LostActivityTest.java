/*
 * Runs under Robolectric and checks that the package's launch intent opens LostActivity, that its
 * two buttons carry the expected labels, and that Play again finishes the activity. The More apps
 * cases share one pattern: record an installer package in the package manager, launch, click More
 * apps, and read back the next started intent. The installer decides the store link, and for
 * Google Play so does whether a market details intent resolves.
 */
package com.fenmelia.castles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LostActivityTest {
	private static final String PACKAGE = "com.fenmelia.castles";
	private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

	private LostActivity startFromLauncher() {
		Intent launch = pm.getLaunchIntentForPackage(PACKAGE);
		// Fails if the manifest's launcher entry points at any other activity.
		assertEquals(LostActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so the buttons exist before
		// the tests look them up.
		return Robolectric.buildActivity(LostActivity.class, launch).setup().get();
	}

	@Test
	public void startsFromManifestAndPlayAgainFinishes() {
		LostActivity activity = startFromLauncher();
		Button more = activity.findViewById(R.id.btnMoreApps);
		Button again = activity.findViewById(R.id.btnPlayAgain);
		assertEquals("More apps", more.getText().toString());
		assertEquals("Play again", again.getText().toString());

		again.performClick();
		assertTrue(activity.isFinishing());
	}

	private String moreAppsUrl(String installer) {
		// Set before the activity is built, so the installer name is in place whenever the
		// activity reads it.
		pm.setInstallerPackageName(PACKAGE, installer);
		LostActivity activity = startFromLauncher();
		activity.findViewById(R.id.btnMoreApps).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// No intent was started; this is what the sideloaded case expects.
		if (started == null)
			return null;
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	@Test
	public void moreAppsFromGoogleWithMarketAppOpensPublisherSearch() {
		ResolveInfo market = new ResolveInfo();
		market.activityInfo = new ActivityInfo();
		market.activityInfo.packageName = "com.android.vending";
		market.activityInfo.name = "Market";
		// Makes a market details intent for this package resolve. Without it, as in the next test,
		// the Google installer gets the https details page instead of the publisher search.
		shadowOf(pm).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)), market);
		assertEquals("https://play.google.com/store/search?q=pub:\"Fenmelia\"", moreAppsUrl("com.android.vending"));
	}

	@Test
	public void moreAppsFromGoogleWithoutMarketAppOpensWebDetails() {
		assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, moreAppsUrl("com.google.android.feedback"));
	}

	@Test
	public void moreAppsFromAmazonShowsAll() {
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + PACKAGE + "&showAll=1", moreAppsUrl("com.amazon.venezia"));
	}

	@Test
	public void moreAppsSideloadedOpensNothing() {
		assertNull(moreAppsUrl(null));
	}
}
