package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Every callback is empty, so no ad event, including failure, triggers any action.
 */
public class FullAdListener extends AdListener {
   private Context mContext;

   public FullAdListener(Context con) {
       mContext = con;
   }

   @Override
   public void onAdLoaded() {
      
   }

   @Override
   public void onAdFailedToLoad(int error) {
       // No error code gets its own handling.
       switch (error) {
		default:
			break;
		}
   }

   @Override
   public void onAdOpened() {
       // Code to be executed when the ad is displayed.
   }

   @Override
   public void onAdLeftApplication() {
       // Code to be executed when the user has left the app.
   }

   @Override
   public void onAdClosed() {
    
   }
}
