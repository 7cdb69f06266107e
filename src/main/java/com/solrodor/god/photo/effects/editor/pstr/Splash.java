/*
 * Each button starts a system activity for a result under its own request code. onActivityResult
 * then turns the answer into the extras Effect_PhotoActivity reads and starts it. No finish() is
 * called, so this screen stays open behind the editor.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * The photo chooser: the camera's picture or a gallery photo opens the editor.
 */
public class Splash extends Activity {
	/**
	 * Request codes; onActivityResult treats every code other than CAMERA as a gallery pick.
	 */
	static final int CAMERA = 0;
	static final int GALLERY = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without EXTRA_OUTPUT, the camera hands back only a small thumbnail bitmap in the
				// result's data extra.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
			}
		});
		findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
			}
		});
	}

	/**
	 * Opens the editor with the extras it reads: "index" 0 and the camera's "data" bitmap, or
	 * "index" 1 and the picked image's file path in "pic". Any other result opens nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled request comes back with RESULT_CANCELED and often a null Intent, so
		// returning first keeps data from being read.
		if (resultCode != RESULT_OK) {
			return;
		}
		Intent i = new Intent(this, Effect_PhotoActivity.class);
		if (requestCode == CAMERA) {
			i.putExtra("index", 0);
			i.putExtra("data", (Bitmap) data.getExtras().get("data"));
		} else {
			String[] column = { MediaStore.Images.Media.DATA };
			// Looks up the DATA column, the file path, for the picked content Uri; only the first
			// row is read.
			Cursor cursor = getContentResolver().query(data.getData(), column, null, null, null);
			cursor.moveToFirst();
			i.putExtra("index", 1);
			i.putExtra("pic", cursor.getString(cursor.getColumnIndex(column[0])));
			cursor.close();
		}
		startActivity(i);
	}
}
