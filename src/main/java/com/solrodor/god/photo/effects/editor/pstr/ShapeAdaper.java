/*
 * Feeds a grid or list with seven fixed drawables, one per position, each shown in a new
 * ImageView.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ShapeAdaper extends BaseAdapter {

	int shape[]={R.drawable.mirror3d_1,R.drawable.mirror3d_2,R.drawable.mirror3d_3,R.drawable.mirror3d_4,R.drawable.mirror3d_5,R.drawable.mirror3d_6
			, R.drawable.mirror3d_7};
	Context context;
	public ShapeAdaper(Context c){
		context=c;
	}
	@Override
	public int getCount() {
		return shape.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a new view; position must be 0 to 6, or the
		// array access throws.
		ImageView imageView=new ImageView(context);
		imageView.setImageResource(shape[position]);
		return imageView;
	}

}
