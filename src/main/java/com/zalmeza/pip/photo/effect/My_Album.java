package com.zalmeza.pip.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

/**
 * myAlbum class hold grid view with image data
 *
 */
public class My_Album extends Activity {
	/**
	 * Static so another activity can read the same paths by the position passed in the intent; it
	 * is rebuilt each time the album opens.
	 */
	public static String[] imageId;
	private int columnIndex;
	private Cursor cursor;
	ArrayList<String> imagePaths = new ArrayList<>();
	GridView grid;
	InterstitialAd interstitial;
	String[] fileNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.my_album);
		// MAKE PATH FROM STRING
		File path = new File(Environment.getExternalStorageDirectory(),
				"/PIP Camera/");
		// LIST FILES IF DIRECTORY EXISTS
		if (path.exists())
			fileNames = path.list();
		// ADD FILE PATHS, NEWEST LISTED LAST FIRST
		try {
			// fileNames stays null when the folder is missing, so this loop then throws and the
			// catch leaves the list empty, giving an empty grid rather than a crash.
			for (int i = fileNames.length - 1; i >= 0; i--) {
				// TO DISPLAY PATH
				Log.e("path=", path.getPath() + "/" + fileNames[i]);
				imagePaths.add(path.getPath() + "/" + fileNames[i]);
			}
		} catch (Exception e) {

		}

		// CONVERT ARRAY LIST TO STRING ARRAY
		imageId = imagePaths.toArray(new String[imagePaths.size()]);

		grid = findViewById(R.id.grid);
		My_Album_Adapter adapter = new My_Album_Adapter(My_Album.this, imageId);
		// SET ADPATER TO GRID VIEW
		grid.setAdapter(adapter);
		// SET LISTNER TO GRID VIEW
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i,
					long id) {

				Intent intent = new Intent(getApplicationContext(),
						FullScreenViewActivity.class);
				// The grid position is also the index into imageId, so its order must not change
				// after the adapter is set.
				intent.putExtra("position", i);

				startActivity(intent);
			}
		});

	}

	/**
	 * Function shows fullsreen ad
	 */

	public void setAdMobInterstitial() {

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.fullscrid));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set Ad Listener to use the callbacks below
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Shown as soon as it loads, so the ad appears without a further user action.
				interstitial.show();
			}

		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed(), which has already started finishing the activity, so
		// the ad shows over whatever screen comes next.
		setAdMobInterstitial();
	}

}
