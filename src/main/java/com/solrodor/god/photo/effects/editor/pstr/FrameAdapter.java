/*
 * Reuses ShapeAdaper's item views and swaps in its own drawable ids through the inherited shape
 * field.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;

/**
 * Shows frame1 to frame9, in the order of the editor's frame positions 0 to 8, as ShapeAdaper
 * shows its shapes.
 */
public class FrameAdapter extends ShapeAdaper {

	public int framephoto[]={R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9};

	public FrameAdapter(Context c){
		super(c);
		// Assigned after super(c), so anything ShapeAdaper's constructor does still sees its own
		// array, not frames.
		shape=framephoto;
	}

}
