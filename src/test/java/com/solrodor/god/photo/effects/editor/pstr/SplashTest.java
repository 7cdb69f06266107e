/*
 * Robolectric tests of Splash's result handling. Each test clicks a button, checks the system
 * action it asked for, feeds a result back through the shadow and inspects the editor Intent
 * Splash started, if any. The gallery case registers a cursor for a content Uri, so the path
 * lookup has a row to read.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Clicks the button and answers its request with the given result. */
    private static Intent answer(Splash splash, int button, String action, int resultCode, Intent result) {
        splash.findViewById(button).performClick();
        // The first started activity is the request; after receiveResult, the next one, if there
        // is one, is the editor.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(action, request.getAction());
        // receiveResult matches the request Intent to the request code it was started with and
        // calls onActivityResult.
        shadowOf(splash).receiveResult(request, resultCode, result);
        // Null when Splash started nothing in answer to the result.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void cameraPictureOpensEditorWithIndexZeroAndData() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        Intent editor = answer(splash, R.id.btn_camera, MediaStore.ACTION_IMAGE_CAPTURE,
                Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertEquals(Effect_PhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(0, editor.getIntExtra("index", -1));
        assertSame(picture, editor.getParcelableExtra("data"));
    }

    @Test
    public void galleryPickOpensEditorWithThePickedFilePath() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        Uri picked = Uri.parse("content://picked/images/7");
        // Answers only the cursor calls Splash makes: moveToFirst succeeds, DATA is column 0,
        // every getString gives the path, and close does nothing.
        shadowOf(splash.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                // Any column other than DATA gives -1, so a lookup of the wrong column would not
                // find the path.
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return "/sdcard/DCIM/seven.jpg";
            }

            @Override
            public void close() {
            }
        });
        Intent editor = answer(splash, R.id.btn_gallery, Intent.ACTION_PICK, Activity.RESULT_OK,
                new Intent().setData(picked));
        assertEquals(1, editor.getIntExtra("index", -1));
        assertEquals("/sdcard/DCIM/seven.jpg", editor.getStringExtra("pic"));
    }

    @Test
    public void cancelledPickOpensNothing() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // A cancelled result with null data must start nothing and must not read data.
        assertNull(answer(splash, R.id.btn_gallery, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null));
    }
}
