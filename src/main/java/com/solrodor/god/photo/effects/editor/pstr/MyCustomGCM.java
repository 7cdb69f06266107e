/*
 * Push registration that is skipped once a regId is stored, checked on the calling thread. The
 * registration itself runs on a new thread, and the id is saved only when register succeeds.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers the install for push messages once and keeps the registration id with the app's code
 * and name.
 */
public class MyCustomGCM {
	static final String PREFS = "gcm";

	public static void myGCM(Context context, final String appCode, final String appName) {
		// Keeps only the application context, so the thread never holds the caller's activity.
		final Context app = context.getApplicationContext();
		final SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (prefs.contains("regId")) {
			return;
		}
		// Registration talks to the push service, so it runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String regId = GoogleCloudMessaging.getInstance(app).register(appCode);
					// All three keys go in one edit, so regId never appears without appCode and
					// appName.
					prefs.edit().putString("regId", regId).putString("appCode", appCode)
							.putString("appName", appName).apply();
				} catch (IOException e) {
					// Nothing is saved on failure, so the next call tries again.
					Log.e("MyCustomGCM", "push registration failed", e);
				}
			}
		}).start();
	}
}
