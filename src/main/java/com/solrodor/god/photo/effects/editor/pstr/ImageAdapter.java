/*
 * Reuses ShapeAdaper's item views and swaps in the layout thumbnails through the inherited shape
 * field.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;

/**
 * Shows the nine mirror layouts, in the order of the editor's layouts 0 to 8, as ShapeAdaper shows its shapes.
 */
public class ImageAdapter extends ShapeAdaper {

	public int images[]={R.drawable.layout1, R.drawable.layout2, R.drawable.layout3, R.drawable.layout4, R.drawable.layout5, R.drawable.layout6, R.drawable.layout7, R.drawable.layout8, R.drawable.layout9};

	public ImageAdapter(Context c){
		super(c);
		// Assigned after super(c), so ShapeAdaper's constructor still runs with its own array, not
		// these.
		shape=images;
	}

}
