/*
 * Robolectric tests that open Effect_PhotoActivity with the same extras Splash sends and check its
 * screen pixels, panels, saved files, started intents and ads. A synthetic photo, red on the left
 * and blue on the right, lets each pixel check tell the picture from its flipped mirror by colour
 * alone. Most steps click a view and then idle the main looper, so work posted by the click or by
 * the stub ads' load callbacks has run before anything is asserted. CC's static counters outlive
 * each activity, so they are reset before every test.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Without this reset, an earlier test's opening would already count as the first start, and
     * the interstitial checks would depend on test order.
     */
    @Before
    public void firstStart() {
        CC.counter = 0;
        CC.startAd = 0;
    }

    /** A camera photo: red on the left half, blue on the right. */
    private static Bitmap photo(int w, int h) {
        // ARGB_8888 so setPixel stores the exact colours; for w = 40, columns 0 to 19 stay red and
        // columns 20 to 39 become blue.
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        return photo;
    }

    private static Effect_PhotoActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Effect_PhotoActivity.class)
                .putExtras(extras);
        // setup() runs create, start and resume; visible() attaches the window so views are
        // measured and laid out before any pixel or size is read.
        Effect_PhotoActivity editor = Robolectric.buildActivity(Effect_PhotoActivity.class, intent)
                .setup().visible().get();
        // Runs what startup posted to the main looper, such as a stub ad's onAdLoaded, before the
        // caller looks at the editor.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static Effect_PhotoActivity openCamera() {
        // The camera path: index 0 and a 40 by 40 bitmap in data, as Splash passes the camera's
        // result on.
        return open(new Intent().putExtra("index", 0).putExtra("data", photo(40, 40)));
    }

    private static Bitmap capture(Effect_PhotoActivity editor) {
        // An ARGB_8888 copy, so getPixel reads one known format whatever config takeScreenshot
        // returns.
        return editor.takeScreenshot().copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Clicks a button, checks that its panel shows a strip of count items, taps the item at position. */
    private static void pick(Effect_PhotoActivity editor, int button, int panel, int strip, int count, int position) {
        editor.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.findViewById(panel).getVisibility());
        Gallery gallery = editor.findViewById(strip);
        assertEquals(count, gallery.getAdapter().getCount());
        // A null view is enough to reach the gallery's item click listener; the position and the
        // id are both the tapped index.
        gallery.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isRed(int pixel) {
        // Loose thresholds rather than exact values, because scaling, JPEG and drawing soften the
        // pure colours.
        return Color.red(pixel) > 150 && Color.blue(pixel) < 100;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 150 && Color.red(pixel) < 100;
    }

    @Test
    public void opensOnThePhotoBesideItsMirror() {
        // Reads a row halfway down, two pixels in from each edge and on either side of the centre.
        // Red then blue is the photo and blue then red is its mirror, so the seam is blue on both
        // sides.
        Bitmap screen = capture(openCamera());
        int w = screen.getWidth();
        int y = screen.getHeight() / 2;
        assertTrue(isRed(screen.getPixel(1, y)));
        assertTrue(isBlue(screen.getPixel(w / 2 - 2, y)));
        assertTrue(isBlue(screen.getPixel(w / 2 + 2, y)));
        assertTrue(isRed(screen.getPixel(w - 2, y)));
    }

    @Test
    public void galleryPhotoIsQuarterSizeAndTurnedByExif() throws Exception {
        // {orientation, width, height, is the top-left corner red}
        int[][] cases = { { 1, 20, 10, 1 }, { 6, 10, 20, 1 }, { 3, 20, 10, 0 }, { 8, 10, 20, 0 } };
        // Orientations 6 and 8 turn the photo a quarter, so width and height swap; 3 and 8 bring a
        // pixel of the blue right half to the top-left. The 80 by 40 photo comes out 20 by 10 or
        // 10 by 20, a quarter of each side.
        for (int[] c : cases) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exif" + c[0] + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 keeps JPEG bleed small, so pixels away from the seam keep their
                // colour.
                photo(80, 40).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            ExifInterface exif = new ExifInterface(file.getPath());
            // Only the orientation tag changes; saveAttributes rewrites the file with the same
            // pixel data.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(c[0]));
            exif.saveAttributes();

            Effect_PhotoActivity editor = open(new Intent().putExtra("index", 1).putExtra("pic", file.getPath()));
            assertEquals("width, orientation " + c[0], c[1], editor.bmpWidth);
            assertEquals("height, orientation " + c[0], c[2], editor.bmpHeight);
            // photo is the turned bitmap itself, so the colour of its corner shows which way it
            // was turned.
            assertEquals("corner, orientation " + c[0], c[3] == 1, isRed(editor.photo.getPixel(1, 1)));
        }
    }

    @Test
    public void layoutPickShowsThatLayoutAloneWithTheMirror() {
        Effect_PhotoActivity editor = openCamera();
        // The layout button opens panel ln with nine layouts in gallery1; position 3 picks the
        // fourth.
        pick(editor, R.id.mirror_Effect, R.id.ln, R.id.gallery1, 9, 3);
        int[] layouts = { R.id.mirrorImage, R.id.mirrImg, R.id.mirrore, R.id.mirrorIm, R.id.mirror,
                R.id.morre1, R.id.moimg, R.id.mo, R.id.mreg };
        // Exactly one of the nine layout containers is visible, the one at the picked index; all
        // the others are GONE, not INVISIBLE.
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, editor.findViewById(layouts[i]).getVisibility());
        }
        // myI holds the mirror: the 40 by 40 photo flipped left to right, so its column 0 is blue
        // and column 39 is red.
        Bitmap mirror = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.myI)).getDrawable()).getBitmap();
        assertTrue(isBlue(mirror.getPixel(0, 0)));
        assertTrue(isRed(mirror.getPixel(39, 0)));
    }

    @Test
    public void effectFiltersTheCaptureIntoTheBackground() {
        Effect_PhotoActivity editor = openCamera();
        // Eleven effects, positions 0 to 10; position 6 is the one checked here to invert colours.
        pick(editor, R.id.color_button, R.id.liy, R.id.galle01, 11, 6);
        Bitmap captured = editor.myBitmap;
        // The effect is applied to myBitmap, the capture the editor keeps, and the result becomes
        // screen's background at the same width.
        Bitmap inverted = ((BitmapDrawable) editor.findViewById(R.id.screen).getBackground()).getBitmap();
        assertEquals(captured.getWidth(), inverted.getWidth());
        for (int[] p : new int[][] { { 1, 50 }, { captured.getWidth() / 2 - 2, 50 } }) {
            // XOR with 0x00FFFFFF flips red, green and blue and keeps alpha: red 0xFFFF0000
            // becomes cyan 0xFF00FFFF. The two points lie in the red and blue halves of the left
            // picture.
            assertEquals(captured.getPixel(p[0], p[1]) ^ 0x00FFFFFF, inverted.getPixel(p[0], p[1]));
        }

        Bitmap any = photo(4, 4);
        // 11 is one past the strip's last position; for it the method hands back its argument, the
        // very same object.
        assertSame(any, editor.giveEffectToBitmap(any, 11));
    }

    @Test
    public void frameAndShapeLieOverThePicture() {
        Effect_PhotoActivity editor = openCamera();
        // The frame strip has nine frames; position 4 shows frame5, since FrameAdapter's array
        // starts at frame1.
        pick(editor, R.id.frame_button, R.id.li1, R.id.gall1, 9, 4);
        // getCreatedFromResId gives the resource id the background drawable was loaded from.
        assertEquals(R.drawable.frame5,
                shadowOf(editor.findViewById(R.id.hii).getBackground()).getCreatedFromResId());

        // The shape strip has seven shapes; position 6, the last, is mirror3d_7.
        pick(editor, R.id.btn_shape, R.id.linyerlayout, R.id.galle2, 7, 6);
        assertEquals(R.drawable.mirror3d_7,
                shadowOf(editor.findViewById(R.id.shapeimg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void saveWritesAPngOfTheScreen() {
        Effect_PhotoActivity editor = openCamera();
        View screen = editor.findViewById(R.id.screen);
        editor.findViewById(R.id.save_button).performClick();
        // A static field set by each save, so right after this click it names the file just
        // written.
        File file = Effect_PhotoActivity.file;
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Mirror Photo Editor"),
                file.getParentFile());
        assertTrue(file.getName().matches("background\\d{14}\\.png"));
        BitmapFactory.Options png = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(file.getPath(), png);
        // outMimeType comes from decoding the bytes, so it proves PNG content, not just a .png
        // name.
        assertEquals("image/png", png.outMimeType);
        // The saved image is the screen view at its laid-out size, not the 40 by 40 source photo.
        assertEquals(screen.getWidth(), saved.getWidth());
        assertEquals(screen.getHeight(), saved.getHeight());
        assertTrue(isRed(saved.getPixel(1, saved.getHeight() / 2)));
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // The new file's path is handed to the media scanner so it shows up in gallery apps.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.toString()));

        // An hour later, at the same minute and second: a second file, and the kept capture stays whole.
        Bitmap first = editor.myBitmap;
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        editor.findViewById(R.id.save_button).performClick();
        assertTrue(file.exists());
        // Two files in the folder show the second save did not overwrite the first, and the first
        // capture must survive it unrecycled.
        assertEquals(2, file.getParentFile().list().length);
        assertFalse(first.isRecycled());
    }

    @Test
    public void failedSaveIsNotShownAsSavedOrShared() throws Exception {
        Effect_PhotoActivity editor = openCamera();
        // A file where the folder should be: nothing can be written there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Mirror Photo Editor").createNewFile());
        // Share saves before offering the file; when the save fails it shows Save Failed and
        // starts no chooser.
        editor.findViewById(R.id.btn_share).performClick();
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareSavesThenOffersTheFile() {
        Effect_PhotoActivity editor = openCamera();
        editor.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser wrapping an ACTION_SEND intent whose stream is the file this
        // click saved.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(Effect_PhotoActivity.file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty file shows the save had finished before the chooser was started.
        assertTrue(Effect_PhotoActivity.file.length() > 0);
    }

    @Test
    public void backOpensMoreAppsWithTheOtherApps() {
        Effect_PhotoActivity editor = openCamera();
        // Back finishes the editor and starts MoreApps, which builds the same 21-app grid as the
        // start screen.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), next.getComponent().getClassName());
        MoreApps more = Robolectric.buildActivity(MoreApps.class, next).setup().get();
        assertEquals(21, ((GridView) more.findViewById(R.id.startappgrid)).getAdapter().getCount());
    }

    @Test
    public void bannerShowsWhenLoadedAndIsRequestedAgainOnEachTap() {
        Effect_PhotoActivity editor = openCamera();
        FrameLayout adBar = editor.findViewById(R.id.adBar);
        // open's idle has already run the stub banner's load, so the bar is shown with the AdView
        // as its first child.
        assertEquals(View.VISIBLE, adBar.getVisibility());
        assertTrue(adBar.getChildAt(0) instanceof AdView);
        // A tap hides the bar and requests a new banner; one child afterwards means the old view
        // is replaced, not stacked.
        editor.findViewById(R.id.frame_button).performClick();
        assertEquals(View.GONE, adBar.getVisibility());
        assertEquals(1, adBar.getChildCount());
        // Running the newly posted load shows the bar again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adBar.getVisibility());
    }

    @Test
    public void offlineNoBannerIsRequested() {
        // With no active network the editor requests no banner at all, so the bar stays empty and
        // hidden even after a tap.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Effect_PhotoActivity editor = openCamera();
        FrameLayout adBar = editor.findViewById(R.id.adBar);
        editor.findViewById(R.id.save_button).performClick();
        assertEquals(0, adBar.getChildCount());
        assertEquals(View.GONE, adBar.getVisibility());
    }

    @Test
    public void interstitialOnFirstStartThenAfterEnoughTaps() {
        // The first opening (counter 0) builds an interstitial and sets counter to 1; the second
        // finds counter set and builds none.
        assertNotNull(openCamera().interstitialAd);
        assertEquals(1, CC.counter);
        Effect_PhotoActivity second = openCamera();
        assertNull(second.interstitialAd);

        // One below maxBig, the largest gap randInt can draw, so this tap reaches the threshold
        // whatever gap was drawn; the tap then resets startAd to 0 and builds the ad.
        CC.startAd = CC.maxBig - 1;
        second.findViewById(R.id.mirror_Effect).performClick();
        assertEquals(0, CC.startAd);
        assertNotNull(second.interstitialAd);
    }

    @Test
    public void randIntStaysWithinBothBounds() {
        // Indexed by value, hence maxBig + 1 slots; with four possible values and 500 draws, the
        // chance of missing one end is (3/4)^500.
        boolean[] seen = new boolean[CC.maxBig + 1];
        for (int i = 0; i < 500; i++) {
            int n = CC.randInt(CC.minBig, CC.maxBig);
            assertTrue(n >= CC.minBig && n <= CC.maxBig);
            seen[n] = true;
        }
        assertTrue(seen[CC.minBig] && seen[CC.maxBig]);
    }

    @Test
    public void menuHoldsSettings() {
        Effect_PhotoActivity editor = openCamera();
        // RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real window.
        Menu menu = new RoboMenu(editor);
        assertTrue(editor.onCreateOptionsMenu(menu));
        assertTrue(editor.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
