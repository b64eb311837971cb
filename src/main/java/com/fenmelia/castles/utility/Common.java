/*
 * Loads images from the app's assets by path, as a Drawable or a Bitmap. When the asset cannot be
 * read, it returns the launcher icon instead, so callers get the icon rather than an exception.
 */
package com.fenmelia.castles.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.fenmelia.castles.R;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	public static Drawable loadImageFromAsset1(Context ctx, String image) {
		Drawable d;
		try (InputStream ims = ctx.getAssets().open(image)) {
			d = Drawable.createFromStream(ims, null);
		} catch (IOException e) {
			// A missing or unreadable asset falls back to the launcher icon.
			d = ctx.getResources().getDrawable(R.drawable.ic_launcher);
		}

		return d;
	}

	public static Bitmap loadImageFromAsset(Context ctx, String image) {
		Bitmap bm;
		try (InputStream ims = ctx.getAssets().open(image)) {
			bm = BitmapFactory.decodeStream(ims);
		}
		catch(OutOfMemoryError e) {
			bm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);
		}
		catch (IOException e) {
			bm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);
		}

		return bm;
	}
}
