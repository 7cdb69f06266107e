/*
 * Turns a banner's load callback into a message on the given Handler, so whatever the load
 * triggers runs on that Handler's thread, after messages already queued there.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Sends message 121 to the handler once the banner has loaded; the other callbacks do nothing.
 */
public class BannerAdListner extends AdListener {
	private Context mContext;
	private Handler mHandler;

	public BannerAdListner(Context con, Handler handler) {
		mContext = con;
		mHandler = handler;
	}

	@Override
	public void onAdLoaded() {
		// 121 is the only code this listener sends, so the handler receiving it must test for
		// exactly that value.
		mHandler.sendEmptyMessage(121);
	}
}
