/*
 * Checks Common's Bitmap and Drawable asset loaders. Each should keep the asset's own pixel size
 * (3 by 2 for tile.png) and fall back to a 48-pixel-wide launcher icon when the asset is missing.
 * Neither should leave an asset stream open.
 */
package com.fenmelia.castles.utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void loadsAssetAtItsOwnSize() {
		Bitmap bm = Common.loadImageFromAsset(ctx, "tile.png");
		assertEquals(3, bm.getWidth());
		assertEquals(2, bm.getHeight());

		Drawable d = Common.loadImageFromAsset1(ctx, "tile.png");
		assertEquals(3, d.getIntrinsicWidth());
		assertEquals(2, d.getIntrinsicHeight());
	}

	@Test
	public void missingAssetGivesLauncherIcon() {
		Bitmap bm = Common.loadImageFromAsset(ctx, "missing.png");
		assertEquals(48, bm.getWidth());

		Drawable d = Common.loadImageFromAsset1(ctx, "missing.png");
		assertEquals(48, d.getIntrinsicWidth());
	}

	@Test
	public void closesTheAssetStream() {
		// mNumRefs goes up for each stream the AssetManager opens and down when it is closed, so
		// an unclosed stream would leave it higher than this baseline.
		int open = ReflectionHelpers.getField(ctx.getAssets(), "mNumRefs");
		Common.loadImageFromAsset(ctx, "tile.png");
		Common.loadImageFromAsset1(ctx, "tile.png");
		assertEquals(open, (int) ReflectionHelpers.getField(ctx.getAssets(), "mNumRefs"));
	}
}
