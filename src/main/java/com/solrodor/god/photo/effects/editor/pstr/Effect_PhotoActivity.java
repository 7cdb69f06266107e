/*
 * Shows one photo, taken either from a bitmap extra or from a decoded gallery file, and lets the
 * user place it in mirrored layouts, lay shape and frame overlays on top, filter a capture of the
 * screen container, and save or share that capture as a PNG. onCreate loads the photo and fixes
 * bmpWidth and bmpHeight, then sets the unmirrored image views; choosing a layout calls
 * initMirrorMatrix and then drawMatrix, which fill the mirrored views with a flipped copy.
 * myBitmap holds the latest capture from takeScreenshot, which the effect gallery filters and the
 * save and share buttons write out through save_image. The static file field carries the saved
 * file from save_image to the share handler. Banner and interstitial ads are requested from the
 * toolbar handlers, gated by network state and by counters in CC.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jabistudio.androidjhlabs.filter.BumpFilter;
import com.jabistudio.androidjhlabs.filter.ContourFilter;
import com.jabistudio.androidjhlabs.filter.ContrastFilter;
import com.jabistudio.androidjhlabs.filter.ExposureFilter;
import com.jabistudio.androidjhlabs.filter.GlowFilter;
import com.jabistudio.androidjhlabs.filter.GrayscaleFilter;
import com.jabistudio.androidjhlabs.filter.InvertFilter;
import com.jabistudio.androidjhlabs.filter.NoiseFilter;
import com.jabistudio.androidjhlabs.filter.SolarizeFilter;
import com.jabistudio.androidjhlabs.filter.TritoneFilter;
import com.jabistudio.androidjhlabs.filter.WeaveFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Effect_PhotoActivity extends Activity {

	/**
	 * Supplies the shape thumbnails; its shape array is indexed by the position tapped in the
	 * shape gallery.
	 */
	ShapeAdaper shapeAdapter;
	ImageView imagrv1, chosenItem, img, img1, myImg1, shapeimg, frameOverlay;
	FrameAdapter frameAdapter;
	FrameLayout hello;
	AdView adView;
	FrameLayout adBar;
	LinearLayout frame, frame1, frame2, frame3, frame4, frame5, frame6, frame7,
			frame8, linyer;
	int bmpWidth, bmpHeight, w, h;
	LinearLayout im, im1, abc, abc1, liny1, screen;
	EffectAdapter effectAdapter;
	/**
	 * myBitmap holds the latest capture of the screen container. The effect gallery filters it,
	 * and save and share replace it with a new capture just before writing.
	 */
	Bitmap effectBitmap;
	Bitmap img_effect;
	LinearLayout layoutPanel, framePanel, effectPanel;
	Bitmap myBitmap;
	/**
	 * Holds the last filtered capture, which becomes the screen container's background.
	 */
	Bitmap tempBitmap;
	ContextThemeWrapper context;
	ImageView btn_Effect, btn_color, btn_frame, btn_Save, btn_share, btn_shape;
	ProgressDialog progressDialog;
	String path;
	int index = 0;
	Bitmap image, bitmapFrame;
	Bitmap setphoto;
	ImageAdapter imageAdapter;
	Bitmap photo;
	BitmapDrawable background;
	/**
	 * Set to the layout gallery position plus one (1 to 9) when a layout is picked, and reset to 0
	 * in onCreate.
	 */
	private int chosenLayout = 0;

	/**
	 * Static, so it outlives the save call. save_image points it at the newest PNG, and the share
	 * handler builds its Uri from it.
	 */
	public static File file;
	/**
	 * Built by initMirrorMatrix and read by drawMatrix, so it must be set before any drawMatrix
	 * call.
	 */
	Matrix matrixMirrorY;
	ImageView myImgmr, myImgmr1, myImgmr2, myImgmr3, myImg;
	ImageView myI, myI1, my, my1;
	ImageView mer, mer1, mer2, mer3;
	ImageView mg, mg1, mig, mig1;
	ImageView ig, ig1, ig2, ig3;
	/**
	 * The horizontally flipped copy of photo, made anew on every layout choice. It has the same
	 * size as photo.
	 */
	Bitmap mirrorBitmap;

	InterstitialAd interstitialAd;
	LinearLayout shapePanel;
	Gallery layoutGallery, frameGallery,effectGallery,shapeGallery;
	/**
	 * Created on each banner load and passed to the ad listener. It shows adBar when a message
	 * with what 121 arrives.
	 */
	Handler bannerHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag is set before setContentView, so the first layout pass already runs
		// without the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_effect__photo);
		
		adBar = findViewById(R.id.adBar);

		// With no connection the banner is not requested at all, and adBar stays as the layout
		// declares it.
		if (isNetworkAvailable()) {
			this.LoadBannerAd(adBar);
		}

		// The interstitial at launch is requested only while CC.counter is 0. Setting it to 1
		// first keeps later launches from requesting another one through this path.
		if (CC.counter == 0) {
			CC.counter = 1;
			loadFullScreenAdBySingle();
		}
		
		layoutGallery = findViewById(R.id.gallery1);
		frameGallery = findViewById(R.id.gall1);
		effectGallery=findViewById(R.id.galle01);
		shapeGallery=findViewById(R.id.galle2);
		imagrv1 = findViewById(R.id.imagrv1);
		chosenItem = findViewById(R.id.imagrview1);
		frame = findViewById(R.id.mirrorImage);
		frame1 = findViewById(R.id.mirrImg);
		frame2 = findViewById(R.id.mirrore);
		frame3 = findViewById(R.id.mirrorIm);
		frame4 = findViewById(R.id.mirror);
		frame5 = findViewById(R.id.morre1);
		frame6 = findViewById(R.id.moimg);
		frame7 = findViewById(R.id.mo);
		frame8 = findViewById(R.id.mreg);
		linyer = findViewById(R.id.linyer);
		liny1 = findViewById(R.id.liny1);
		im = findViewById(R.id.im);
		im1 = findViewById(R.id.im1);
		abc = findViewById(R.id.abc);
		framePanel = findViewById(R.id.li1);
		layoutPanel = findViewById(R.id.ln);
		effectPanel = findViewById(R.id.liy);
		shapePanel = findViewById(R.id.linyerlayout);
		screen = findViewById(R.id.screen);

		hello = findViewById(R.id.hello);
		btn_Effect = findViewById(R.id.mirror_Effect);
		btn_Save = findViewById(R.id.save_button);
		btn_share = findViewById(R.id.btn_share);
		btn_frame = findViewById(R.id.frame_button);
		btn_color = findViewById(R.id.color_button);
		btn_shape = findViewById(R.id.btn_shape);
		img = findViewById(R.id.myImage);
		img1 = findViewById(R.id.myImage1);
		myImg = findViewById(R.id.myImg);
		myImg1 = findViewById(R.id.myImg1);
		myImgmr = findViewById(R.id.myImgmr);
		myImgmr1 = findViewById(R.id.myImgmr1);
		myImgmr2 = findViewById(R.id.myImgmr2);
		myImgmr3 = findViewById(R.id.myImgmr3);
		myI = findViewById(R.id.myI);
		myI1 = findViewById(R.id.myI1);
		my = findViewById(R.id.my);
		my1 = findViewById(R.id.my1);
		mer = findViewById(R.id.mer);
		mer1 = findViewById(R.id.mer1);
		mer2 = findViewById(R.id.mer2);
		mer3 = findViewById(R.id.mer3);
		mg=findViewById(R.id.mg);
		mg1=findViewById(R.id.mg1);
		mig=findViewById(R.id.mig);
		mig1=findViewById(R.id.mig1);
		ig=findViewById(R.id.ig);
		ig1=findViewById(R.id.ig1);
		ig2=findViewById(R.id.ig2);
		ig3=findViewById(R.id.ig3);
		frameOverlay = findViewById(R.id.hii);
		shapeimg = findViewById(R.id.shapeimg);
		imageAdapter = new ImageAdapter(this);
		layoutGallery.setAdapter(imageAdapter);
		frameAdapter = new FrameAdapter(this);
		shapeAdapter = new ShapeAdaper(this);
		// The tapped position picks one of seven mirror3d backgrounds for shapeimg, and chosenItem
		// shows the matching thumbnail. A position with no case changes the thumbnail but leaves
		// the overlay as it was.
		shapeGallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				chosenItem.setImageResource(shapeAdapter.shape[position]);
				loadFullScreenAd();

				switch (position) {
				case 0: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_1);
					break;
				}
				case 1: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_2);
					break;
				}
				case 2: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_3);
					break;
				}
				case 3: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_4);
					break;
				}
				case 4: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_5);
					break;
				}
				case 5: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_6);
					break;
				}
				case 6: {
					shapeimg.setBackgroundResource(R.drawable.mirror3d_7);
					break;
				}
				}
			}
		});
		
		// The capture is taken before the visibility changes, so myBitmap shows the layout that
		// was on screen before the tap. For position 2, frame2 becomes visible, the other eight
		// containers go, and chosenLayout becomes 3.
		layoutGallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				chosenItem.setImageResource(imageAdapter.images[position]);
				loadFullScreenAd();
				myBitmap = takeScreenshot();
				switch (position) {

				case 0: {
					frame.setVisibility(View.VISIBLE);
					frame1.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 1;
					// initMirrorMatrix has to run before drawMatrix, because drawMatrix
					// concatenates matrixMirrorY, which is null until the first layout choice.
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 1: {
					frame1.setVisibility(View.VISIBLE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 2;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 2: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.VISIBLE);
				
					frame3.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 3;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 3: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.VISIBLE);
					frame4.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 4;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 4: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame4.setVisibility(View.VISIBLE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 5;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 5: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame5.setVisibility(View.VISIBLE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 6;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 6: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.VISIBLE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 7;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 7: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.VISIBLE);
					frame8.setVisibility(View.GONE);
					chosenLayout = 8;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				case 8: {
					frame1.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
					frame2.setVisibility(View.GONE);
					frame3.setVisibility(View.GONE);
					frame4.setVisibility(View.GONE);
					frame5.setVisibility(View.GONE);
					frame6.setVisibility(View.GONE);
					frame7.setVisibility(View.GONE);
					frame8.setVisibility(View.VISIBLE);
					chosenLayout = 9;
					initMirrorMatrix();
					drawMatrix();
					break;
				}

				}

			}
		});
		
		// All nine layout containers are hidden, and the filtered capture is set as the screen
		// background in their place. This makes the result look like the former layout with the
		// effect applied. The position selects the filter case in giveEffectToBitmap.
		effectGallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
						frame1.setVisibility(View.GONE);
						frame.setVisibility(View.GONE);
						frame2.setVisibility(View.GONE);
						frame3.setVisibility(View.GONE);
						frame4.setVisibility(View.GONE);
						frame5.setVisibility(View.GONE);
						frame6.setVisibility(View.GONE);
						frame7.setVisibility(View.GONE);
						frame8.setVisibility(View.GONE);
						tempBitmap = giveEffectToBitmap(myBitmap, position);
						loadFullScreenAd();
						
					screen.setBackgroundDrawable(new BitmapDrawable(tempBitmap));
				}
			});
		
		// Positions 0 to 8 map to the drawables frame1 to frame9 on frameOverlay, which sits over
		// the layout. Other positions change only the thumbnail.
		frameGallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				chosenItem.setImageResource(frameAdapter.framephoto[position]);
				loadFullScreenAd();

				switch (position) {
				case 0: {
					frameOverlay.setBackgroundResource(R.drawable.frame1);
					break;
				}
				case 1: {
					frameOverlay.setBackgroundResource(R.drawable.frame2);
					break;
				}
				case 2: {
					frameOverlay.setBackgroundResource(R.drawable.frame3);
					break;
				}
				case 3: {
					frameOverlay.setBackgroundResource(R.drawable.frame4);
					break;
				}
				case 4: {
					frameOverlay.setBackgroundResource(R.drawable.frame5);
					break;
				}
				case 5: {
					frameOverlay.setBackgroundResource(R.drawable.frame6);
					break;
				}
				case 6: {
					frameOverlay.setBackgroundResource(R.drawable.frame7);
					break;
				}
				case 7: {
					frameOverlay.setBackgroundResource(R.drawable.frame8);
					break;
				}
				case 8: {
					frameOverlay.setBackgroundResource(R.drawable.frame9);
					break;
				}
				}
			}
		});

		Intent i = getIntent();
		// The launching intent must carry extras. An index of 0 reads a bitmap from the "data"
		// extra, and an index of 1 reads a file path from "pic".
		index = i.getExtras().getInt("index");
		chosenLayout = 0;
		if (index == 0) {
			photo = (Bitmap) i.getExtras().get("data");

		}

		else if (index == 1) {
			path = i.getExtras().getString("pic");

			Options o = new Options();
			// A sample size of 4 decodes every fourth pixel in each direction, which gives a
			// sixteenth of the pixels. A 4000 by 3000 file becomes 1000 by 750.
			o.inSampleSize = 4;
			o.inDither = false;
			o.inPurgeable = true;
			Bitmap thumbnail = BitmapFactory.decodeFile(path, o);

			try {

				ExifInterface exif = new ExifInterface(path);
				// A file with no orientation tag reads as ORIENTATION_NORMAL, which leaves the
				// matrix as identity, so the bitmap is copied without rotation.
				int orientation = exif.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				Matrix matrix = new Matrix();
				if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
					matrix.postRotate(90);
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
					matrix.postRotate(180);
				} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
					matrix.postRotate(270);
				}
				// Apart from the bitmap matrix, this turns four containers half a turn on screen,
				// whatever the EXIF orientation.
				rotate(180f);
				// A 90 or 270 degree rotation swaps the dimensions, so 1000 by 750 becomes 750 by
				// 1000. That is why bmpWidth and bmpHeight are read from photo only after this
				// step.
				photo = Bitmap.createBitmap(thumbnail, 0, 0,
						thumbnail.getWidth(), thumbnail.getHeight(), matrix,
						true); // rotating bitmap
			} catch (IOException e) {
				e.printStackTrace();
				// Without its orientation the photo is shown as decoded.
				photo = thumbnail;
			}

		}
		
		// photo must have been set by one of the branches above. If index is neither 0 nor 1, or
		// the gallery file cannot be decoded, photo is null and these calls throw.
		bmpWidth = photo.getWidth();
		bmpHeight = photo.getHeight();

		// These thirteen views show the photo as it is. Their mirrored partners are filled by
		// drawMatrix once a layout is chosen.
		img.setImageBitmap(photo);
		img1.setImageBitmap(photo);
		myImg.setImageBitmap(photo);
		myImgmr.setImageBitmap(photo);
		myImgmr1.setImageBitmap(photo);
		myI1.setImageBitmap(photo);
		my1.setImageBitmap(photo);
		mer2.setImageBitmap(photo);
		mer3.setImageBitmap(photo);
		mig.setImageBitmap(photo);
		mg.setImageBitmap(photo);
		ig.setImageBitmap(photo);
		ig3.setImageBitmap(photo);

		// Each toolbar button reloads the banner, counts one interstitial step, shows its own
		// panel and hides the other three. The shape adapter is attached only when this button is
		// tapped.
		btn_shape.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideAndShowBanner();
				loadFullScreenAd();
				layoutPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.GONE);
				shapePanel.setVisibility(View.VISIBLE);
				shapeGallery.setAdapter(shapeAdapter);

			}
		});

		// The layout panel is shown here, and the layout adapter is set again even though onCreate
		// already set it.
		btn_Effect.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideAndShowBanner();
				loadFullScreenAd();
				layoutPanel.setVisibility(View.VISIBLE);

				framePanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.GONE);
				shapePanel.setVisibility(View.GONE);
				layoutGallery.setAdapter(imageAdapter);
			}
		});

		btn_color.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				hideAndShowBanner();
				loadFullScreenAd();

				layoutPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.VISIBLE);
				shapePanel.setVisibility(View.GONE);
				// The adapter is given myBitmap before the new capture below. The effect gallery
				// later filters whatever myBitmap holds when an item is tapped, which is this new
				// capture.
				effectGallery.setAdapter(new EffectAdapter(getApplicationContext(),
						myBitmap));
				myBitmap = takeScreenshot();

				// tempBitmap refers to the same capture until an effect is applied.
				tempBitmap = myBitmap;
			}
		});

		btn_frame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideAndShowBanner();
				loadFullScreenAd();

				layoutPanel.setVisibility(View.GONE);
				framePanel.setVisibility(View.VISIBLE);
				effectPanel.setVisibility(View.GONE);
				shapePanel.setVisibility(View.GONE);
				frameGallery.setAdapter(frameAdapter);
			}
		});

		btn_Save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideAndShowBanner();
				loadFullScreenAd();

				// The current screen is captured at the moment of saving, so overlays and any
				// applied effect are included.
				myBitmap = takeScreenshot();

				save_image(getApplicationContext(), myBitmap);
			}
		});

		btn_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideAndShowBanner();
				loadFullScreenAd();

				myBitmap = takeScreenshot();
				// Sharing stops when saving fails, because file would otherwise point to an older
				// file or be null.
				if (!save_image(getApplicationContext(), myBitmap)) {
					return;
				}

				// The file is handed to the share sheet as a file Uri built from the static path.
				Uri uri = Uri.fromFile(file);
				Intent it = new Intent();
				it.setAction(Intent.ACTION_SEND);
				it.setType("image/*");
				it.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				it.putExtra(Intent.EXTRA_TEXT, "");
				it.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(it, "Share Photo "));

			}
		});

	}



	/**
	 * Only the screen container is captured, so the toolbars and the ad bar are left out of saved
	 * images.
	 */
	protected Bitmap takeScreenshot() {

		screen.destroyDrawingCache();
		screen.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(screen.getDrawingCache());
		// This returns a copy, since the next capture recycles the view's drawing cache.
		// Destroying the cache first forces a new capture of the current screen instead of
		// reusing an older one.
		return bitmap;
	}

	public static Context scanContext;

	/**
	 * Returns true only after the PNG is written, a success toast is shown and a media scan is
	 * requested. Any exception while writing, including a null bitmap, shows a failure toast and
	 * returns false.
	 */
	protected boolean save_image(Context context, Bitmap myBitmap) {
		// scanContext keeps the context that the media scan in addToMediaStore
		// uses.
		scanContext = context;
		// The folder is made under the external storage root. The result of mkdirs is not checked;
		// if the folder is missing, opening the stream throws and ends in the failure branch.
		File filepath = Environment.getExternalStorageDirectory();

		File dir = new File(filepath.getAbsolutePath() + "/Mirror Photo Editor/");

		dir.mkdirs();

		Time t = new Time(Time.getCurrentTimezone());
		t.setToNow();

		// The name holds the date and time to the second, zero padded: 2026-12-16 12:05:09 gives
		// "background20261216120509.png". FileOutputStream replaces an existing file of the same name.
		String fileName = "background" + t.format("%Y%m%d%H%M%S") + ".png";

		file = new File(dir, fileName);

		// try-with-resources closes the stream on both success and failure.
		try (OutputStream output = new FileOutputStream(file)) {
			// PNG is lossless, so Android ignores the quality value of 100 for this format.
			myBitmap.compress(Bitmap.CompressFormat.PNG, 100, output); // Compression of bitmap

			output.flush();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Save Failed",
					Toast.LENGTH_LONG).show();
			return false;
		}
		Toast.makeText(getApplicationContext(), "Save Successfully",
				Toast.LENGTH_LONG).show();

		// The scan runs only once the file is written. It registers the path with the media
		// store so gallery apps can list the file.
		addToMediaStore(file);
		return true;
	}

	/**
	 * Passing null as the MIME types lets the scanner infer the type from the .png extension. The
	 * completion callback does nothing, so the scan runs in the background and nothing waits for
	 * it.
	 */
	private void addToMediaStore(File file) {
		MediaScannerConnection.scanFile(scanContext, new String[] { file
				.toString() }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {

					}
				});

	}

	/**
	 * The row-major values negate x and leave y alone, so the point (10, 5) maps to (-10, 5). This
	 * is a horizontal flip.
	 */
	private void initMirrorMatrix() {
		matrixMirrorY = new Matrix();
		matrixMirrorY.setValues(new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 });
	}

	/**
	 * The mirror matrix is applied to a fresh identity matrix, and createBitmap moves the flipped
	 * result back to the origin. The output therefore keeps photo's size, for example 750 by 1000.
	 * The same flipped bitmap is set on eleven views.
	 */
	private void drawMatrix() {
		Matrix matrixY = new Matrix();
		matrixY.postConcat(matrixMirrorY);
		// bmpWidth and bmpHeight come from photo in onCreate, so the whole photo is copied.
		mirrorBitmap = Bitmap.createBitmap(photo, 0, 0, bmpWidth, bmpHeight,
				matrixY, true);
		myImg1.setImageBitmap(mirrorBitmap);
		myImgmr2.setImageBitmap(mirrorBitmap);
		myImgmr3.setImageBitmap(mirrorBitmap);
		myI.setImageBitmap(mirrorBitmap);
		my.setImageBitmap(mirrorBitmap);
		mer.setImageBitmap(mirrorBitmap);
		mer1.setImageBitmap(mirrorBitmap);
		mig1.setImageBitmap(mirrorBitmap);
		mg1.setImageBitmap(mirrorBitmap);
		ig1.setImageBitmap(mirrorBitmap);
		ig2.setImageBitmap(mirrorBitmap);
	}

	/**
	 * A zero duration with fillAfter applies the end state at once and keeps it. The pivot at 0.5,
	 * 0.5 relative to each view turns it about its centre. A view animation changes only how the
	 * view is drawn; its layout bounds and touch area stay where they were.
	 */
	private void rotate(float degree) {

		RotateAnimation rotateAnim = new RotateAnimation(0, degree,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnim.setDuration(0);
		rotateAnim.setFillAfter(true);
		im1.startAnimation(rotateAnim);
		liny1.startAnimation(rotateAnim);
		abc.startAnimation(rotateAnim);
		linyer.startAnimation(rotateAnim);

	}

	/**
	 * Places two bitmaps side by side on a canvas twice as wide as bm1. Two 300 by 200 inputs give
	 * 600 by 200. bm2 is drawn at x = w0 at its own size, so any part that extends past the canvas
	 * is clipped. A null bm1 returns null.
	 */
	private Bitmap mergeBitmap(Bitmap bm1, Bitmap bm2) {
		Bitmap bitmap;
		if (bm1 == null)
			return null;
		int w0 = bm1.getWidth();
		int h0 = bm1.getHeight();
		bitmap = Bitmap.createBitmap(w0 * 2, h0, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(bm1, 0, 0, null);
		canvas.drawBitmap(bm2, w0, 0, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return bitmap;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflates the activity's menu resource. Returning true shows the menu.
		getMenuInflater().inflate(R.menu.effect__photo, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed with no action. Other items go to the default handling.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Lists eleven thumbnails. Position n of the gallery matches filter case n in
	 * giveEffectToBitmap.
	 */
	public class EffectAdapter extends BaseAdapter {
		int imageBackground;
		Bitmap initBitmap = null;
		Context ctx;
		int effects[] = { R.drawable.effect0, R.drawable.effect1,
				R.drawable.effect2, R.drawable.effect3, R.drawable.effect4,
				R.drawable.effect5, R.drawable.effect6, R.drawable.effect7,
				R.drawable.effect8, R.drawable.effect9, R.drawable.effect10 };

		public EffectAdapter(Context c, Bitmap b) {
			ctx = c;
			initBitmap = b;

			// Reads the gallery item background from the styleable, with 1 as the fallback id. The
			// TypedArray is recycled after use, as the API requires.
			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			ta.recycle();
		}

		@Override
		public int getCount() {
			return effects.length;
		}

		/**
		 * The position itself serves as both the item and its id.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(ctx);
			imageView.setImageResource(effects[position]);
			return imageView;
		}

	}

	
	/**
	 * Converts the bitmap to ARGB ints and runs one filter with its default settings. The result
	 * becomes a new ARGB_8888 bitmap. Width and height are read from myBitmap, which matches src
	 * because the shown caller passes myBitmap itself. Positions outside 0 to 10 return the input
	 * bitmap unchanged.
	 */
	public Bitmap giveEffectToBitmap(Bitmap bitmapForEffect, int position) {
		Bitmap result = bitmapForEffect;
		int[] src = AndroidUtils.bitmapToIntArray(bitmapForEffect);
		switch (position) {
		case 0: {
			ContrastFilter cFilter = new ContrastFilter();
			int[] dest = cFilter.filter(src, myBitmap.getWidth(),
					myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;
		}
		case 1:

		{
			GrayscaleFilter gFilter = new GrayscaleFilter();
			int[] dest = gFilter.filter(src, myBitmap.getWidth(),
					myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;
		}
		case 2:

		{
			SolarizeFilter solarizeFilter = new SolarizeFilter();
			int[] dest = solarizeFilter.filter(src, myBitmap.getWidth(),
					myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;
		}
		case 3: {
			BumpFilter bumpFilter = new BumpFilter();
			int[] dest = bumpFilter.filter(src, myBitmap.getWidth(),
					myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;
		}
		case 4: {
			GlowFilter glFilter = new GlowFilter();
			int[] dest = glFilter.filter(src, myBitmap.getWidth(),myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;
		}

		case 5: {
			TritoneFilter ttFilter = new TritoneFilter();
			int[] dest = ttFilter.filter(src, myBitmap.getWidth(), myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;
		}
		case 6: {
			InvertFilter invertFilter = new InvertFilter();
			int[] dest = invertFilter.filter(src, myBitmap.getWidth(), myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;

		}
		case 7: {
			NoiseFilter noiseFilter = new NoiseFilter();
			int[] dest = noiseFilter.filter(src, myBitmap.getWidth(), myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;

		}

		case 8: {
			ContourFilter contourFilter = new ContourFilter();
			int[] dest = contourFilter.filter(src, myBitmap.getWidth(), myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;

		}

		case 9: {
			WeaveFilter weaveFilter = new WeaveFilter();
			int[] dest = weaveFilter.filter(src, myBitmap.getWidth(),myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;

		}

		case 10: {
			ExposureFilter exposureFilter = new ExposureFilter();
			int[] dest = exposureFilter.filter(src, myBitmap.getWidth(),
					myBitmap.getHeight());
			result = Bitmap.createBitmap(dest, myBitmap.getWidth(),
					myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			break;

		}

		}
		return result;
	}



	/**
	 * After the default back handling, the MoreApps activity is started and this one is finished.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Intent intent = new Intent(Effect_PhotoActivity.this, MoreApps.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Returning false from the callback lets the Handler's own handleMessage run as well. Only
	 * what 121 changes anything here: it makes adBar visible.
	 */
	private void LoadBannerAd(FrameLayout frame) {

		bannerHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				if (msg.what == 121) {

					adBar.setVisibility(View.VISIBLE);
				}

				return false;

			}
		});

		// The previous banner, if any, is taken out of the bar and destroyed before the next one.
		if (adView != null) {
			frame.removeView(adView);
			adView.destroy();
		}
		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		// A smart banner sizes itself to the screen width. The wrap-content parameters keep it
		// centred horizontally in the bar.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListner(this, bannerHandler));
		LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL);

		frame.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Logs each banner request to standard output and to the error log.
		System.out.println("admob called");
		Log.e("error", "admob called");
	}
	
	/**
	 * Requests one interstitial and shows it as soon as it loads. The isLoaded check guards the
	 * show call inside the callback.
	 */
	private void loadFullScreenAdBySingle() {
		
		 interstitialAd = new InterstitialAd(Effect_PhotoActivity.this);
		  interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
		  AdRequest adRequest = new AdRequest.Builder().build();
		  interstitialAd.loadAd(adRequest);
		  interstitialAd.setAdListener(new FullAdListener(this)
		  {
		   @Override
		   public void onAdLoaded() {
		    super.onAdLoaded();
		    if(interstitialAd.isLoaded())
		    {
		     interstitialAd.show();   
		    }
		   }
		   @Override
		   public void onAdFailedToLoad(int errorCode) {
		   
		    super.onAdFailedToLoad(errorCode);
		   }
		  });
		
	}
	
	private void loadFullScreenAd() {

		 
		  	// Each call adds one to CC.startAd. An ad is requested only when the count equals
		  	// CC.maxBig or equals the value returned by CC.randInt(CC.minBig, CC.maxBig) on that
		  	// call. Either hit resets the count to 0, so counting starts again from 1.
		  	CC.startAd = CC.startAd + 1;
		  	if(CC.startAd == CC.maxBig || CC.startAd ==CC.randInt(CC.minBig, CC.maxBig))
		  	{
		  		CC.startAd = 0;
		    
		  		 // A new InterstitialAd replaces the field each time, and it shows itself once its
		  		 // load completes.
		  		 interstitialAd = new InterstitialAd(Effect_PhotoActivity.this);
		  		 interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
		  		 AdRequest adRequest = new AdRequest.Builder().build();
		  		 interstitialAd.loadAd(adRequest);
		  		 interstitialAd.setAdListener(new FullAdListener(this)
		  		 {
		  			@Override
		  			public void onAdLoaded() {
		   				super.onAdLoaded();
		   				if(interstitialAd.isLoaded())
		   				{
		   					interstitialAd.show();   
		   				}
		  			}
		  			@Override
		  			public void onAdFailedToLoad(int errorCode) {
		   
		   			super.onAdFailedToLoad(errorCode);
		  			}
		  		 });
		 }
		
	}
	
	
	// Network
	private boolean isNetworkAvailable() {
		// getActiveNetworkInfo is called three times, and null means there is no default network.
		// All three checks must pass, so a network that is available but not connected counts as
		// offline. The call needs the network state permission.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected();
	}
	
	/**
	 * The bar is hidden first and made visible again only through the handler's 121 message, so a
	 * failed load leaves it hidden. Offline, the bar and the current banner are left as they are.
	 */
	public void hideAndShowBanner() {
		if (isNetworkAvailable()) {
			// Hide
			adBar.setVisibility(View.GONE);

			LoadBannerAd(adBar);

		}
	}


}
