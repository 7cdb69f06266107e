/*
 * Supplies the pulsing thumbnail cells for a grid with one cell per list entry. getView inflates
 * row_grid, caches its ImageView in a ViewHolder stored as the view tag, and starts the fade loop
 * only on new rows. Recycled rows keep their running animation and only get a new image.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

@SuppressLint("InflateParams")
public class MoreAppAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Starts empty so getCount returns 0 until the constructor replaces it.
	 */
	List<Data> data = Collections.emptyList();

	public MoreAppAdapter(Context c, List<Data> data) {
		mContext = c;
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * For example, with 21 entries, position 20 loads the image of the last entry.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;
		if (row == null) {
			LayoutInflater li = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = li.inflate(R.layout.row_grid, null);
			holder = new ViewHolder();
			holder.moreAppThumbnail = row.findViewById(R.id.more_app_thumbnail);
			// Fades alpha from 0.3 to 1.0 over 2000 ms and back, forever, because of REVERSE with
			// INFINITE.
			Animation a = new AlphaAnimation(0.3f, 1.0f);
			a.setDuration(2000);
			a.setInterpolator(new LinearInterpolator());
			a.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
			a.setRepeatMode(Animation.REVERSE);
			holder.moreAppThumbnail.startAnimation(a);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		// The image comes from the static StartApps.data, which StartApps sets to the same list it
		// passes into this adapter.
		holder.moreAppThumbnail.setImageResource(StartApps.data
				.get(position).imageId);
		row.setTag(holder);
		return row;
	}

	static class ViewHolder {
		ImageView moreAppThumbnail;
	}

}
