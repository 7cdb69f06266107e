/*
 * Shows a full-screen start screen with a start button, a privacy button and a two-row grid of app
 * thumbnails. onCreate fills the static data list, hands it to MoreAppAdapter, and sizes the grid
 * columns from its length. Tapping a cell opens that entry's text as a URL if a network is
 * connected, or shows a toast otherwise. The start button opens Splash and closes this activity.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class StartApps extends AppCompatActivity {
	ImageView iv_start,iv_privacy;
	/**
	 * Static, so MoreAppAdapter reads it directly; fill_with_data must run before the grid draws.
	 */
	public static List<Data> data;
	GridView grid;
	MoreAppAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this order cannot change.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startapp);
		MyCustomGCM.myGCM(this, "fagMPE", "Mirror Photo Editor (FAG)");

		iv_start=findViewById(R.id.iv_start);
		iv_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(),Splash.class);
				startActivity(i);
				// Finishing removes this screen from the back stack, so Back from Splash does not
				// return here.
				finish();

			}
		});

		iv_privacy=findViewById(R.id.iv_privacy);
		iv_privacy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://privacy.example/privacy-policy/"));
				startActivity(intent);

			}
		});

		// fill_with_data already assigns the field itself; this assignment stores the same list
		// again.
		data = fill_with_data();
		grid = findViewById(R.id.startappgrid);
		adapter = new MoreAppAdapter(this, data);
		grid.setAdapter(adapter);

		// Half the entries, rounded up, gives two rows; with 21 entries, 10.5 rounds up to 11
		// columns, so the rows hold 11 and 10 cells.
		int cols = (int) Math.ceil(data.size() / 2.0);
	    grid.setNumColumns(cols);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isonline()) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// The grid position indexes the same list the adapter draws, so each cell
					// opens its own entry's text as a URL.
					i.setData(Uri.parse(data.get(position).getTxt()));
					startActivity(i);
				} else {
					Toast.makeText(StartApps.this, "No Internet", Toast.LENGTH_SHORT).show();
				}
			}
		});



	}

	/**
	 * Replaces the static list with a new one of 21 entries, in the order they appear in the grid.
	 */
	public List<Data> fill_with_data() {
		data = new ArrayList<>();
		data.add(new Data(R.drawable.app1,"https://play.google.com/store/apps/details?id=com.example.moreapps.app1"));
		data.add(new Data(R.drawable.app2,"https://play.google.com/store/apps/details?id=com.example.moreapps.app2"));
		data.add(new Data(R.drawable.app3,"https://play.google.com/store/apps/details?id=com.example.moreapps.app3"));
		data.add(new Data(R.drawable.app4,"https://play.google.com/store/apps/details?id=com.example.moreapps.app4"));
		data.add(new Data(R.drawable.app5,"https://play.google.com/store/apps/details?id=com.example.moreapps.app5"));
		data.add(new Data(R.drawable.app6,"https://play.google.com/store/apps/details?id=com.example.moreapps.app6"));
		data.add(new Data(R.drawable.app7,"https://play.google.com/store/apps/details?id=com.example.moreapps.app7"));
		data.add(new Data(R.drawable.app8,"https://play.google.com/store/apps/details?id=com.example.moreapps.app8"));
		data.add(new Data(R.drawable.app9,"https://play.google.com/store/apps/details?id=com.example.moreapps.app9"));
		data.add(new Data(R.drawable.app10,"https://play.google.com/store/apps/details?id=com.example.moreapps.app10"));
		data.add(new Data(R.drawable.app11,"https://play.google.com/store/apps/details?id=com.example.moreapps.app11"));
		data.add(new Data(R.drawable.app12,"https://play.google.com/store/apps/details?id=com.example.moreapps.app12"));
		data.add(new Data(R.drawable.app13,"https://play.google.com/store/apps/details?id=com.example.moreapps.app13"));
		data.add(new Data(R.drawable.app14,"https://play.google.com/store/apps/details?id=com.example.moreapps.app14"));
		data.add(new Data(R.drawable.app15,"https://play.google.com/store/apps/details?id=com.example.moreapps.app15"));
		data.add(new Data(R.drawable.app16,"https://play.google.com/store/apps/details?id=com.example.moreapps.app16"));
		data.add(new Data(R.drawable.app17,"https://play.google.com/store/apps/details?id=com.example.moreapps.app17"));
		data.add(new Data(R.drawable.app18,"https://play.google.com/store/apps/details?id=com.example.moreapps.app18"));
		data.add(new Data(R.drawable.app19,"https://play.google.com/store/apps/details?id=com.example.moreapps.app19"));
		data.add(new Data(R.drawable.app20,"https://play.google.com/store/apps/details?id=com.example.moreapps.app20"));
		data.add(new Data(R.drawable.app21,"https://play.google.com/store/apps/details?id=com.example.moreapps.app21"));
		return data;
	}
	/**
	 * getActiveNetworkInfo returns null when there is no active network; the null check comes
	 * first so the later calls are only made when it is not null.
	 */
	private boolean isonline() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected())
		{
			return true;
		}
		else
			return false;
	}



}
