/*
 * Robolectric tests drive the screens in-process: registration at launch reaches a local HTTP
 * server and a preference counter, taps are checked via the next started activity, and stored
 * images are told apart by bitmap width.
 */
package com.zalmeza.pip.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.*;
import backend.RegistrationServer;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * Vector because the server's handler thread adds to it while the test thread reads it.
	 */
	private final List<String> received = new Vector<>();

	// SendDeviceId runs in place, through the registration stand-in as HTTP proxy
	private Start_app launch() throws Exception {
		HttpServer server = RegistrationServer.start(0, received);
		// Plain-HTTP URL requests then go to the local server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// AsyncTask background work then runs at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Start_app activity = Robolectric.buildActivity(Start_app.class).setup().get();
		// Runs whatever the launch posted to the main thread before the server is stopped.
		shadowOf(Looper.getMainLooper()).idle();
		server.stop(0);
		return activity;
	}

	private static My_Album album() {
		return Robolectric.buildActivity(My_Album.class).setup().get();
	}

	private static String started(Activity activity) {
		return shadowOf(activity).peekNextStartedActivity().getComponent().getShortClassName();
	}

	// names the image by its width
	private static String shown(Object view) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth() + ".png";
	}

	@Test
	public void launchSendsDeviceIdWhileCountIsBelowThreeAndOpensMainActivity() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "id42");
		Start_app activity = launch();
		assertEquals(List.of("&regID=id42&app_id=PIP_Camera"), received);
		assertEquals(1, preferences.getInt("PIP_Camera", 0));
		assertEquals(".MainActivity", started(activity));
		assertEquals(true, activity.isFinishing());

		// At count 3 a second launch sends nothing: the count stays 3 and received holds only the
		// first query.
		preferences.edit().putInt("PIP_Camera", 3).commit();
		launch();
		assertEquals(3, preferences.getInt("PIP_Camera", 0));
		assertEquals(1, received.size());
	}

	@Test
	public void mainActivityButtonOpensAlbum() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.my_album).performClick();
		assertEquals(".My_Album", started(activity));
	}

	@Test
	public void gridShowsImagesInReverseListedOrderAndTapOpensFullScreen() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "PIP Camera");
		folder.mkdirs();
		// Widths 10 and 20 make the two files distinguishable through shown().
		for (int width : new int[] {10, 20})
			Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(folder, width + ".png")));
		// File listing order is not fixed, so expectations index this array rather than naming
		// files.
		String[] listed = folder.list();
		My_Album album = album();
		GridView grid = album.findViewById(R.id.grid);
		assertEquals(2, grid.getCount());
		for (int i = 0; i < 2; i++)
			assertEquals(listed[1 - i], shown(grid.getAdapter().getView(i, null, grid)));

		grid.performItemClick(null, 1, 1);
		assertEquals(".FullScreenViewActivity", started(album));
		// Building from the captured intent carries the tapped position, so position 1 must show
		// listed[0].
		Activity full = Robolectric.buildActivity(FullScreenViewActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
		assertEquals(listed[0], shown(shadowOf(full).getContentView()));
	}

	@Test
	public void missingFolderGivesEmptyGrid() {
		// No folder is created here, so the grid is empty.
		assertEquals(0, ((GridView) album().findViewById(R.id.grid)).getCount());
	}

	@Test
	public void leavingAlbumShowsInterstitialOnceLoaded() {
		My_Album album = album();
		album.onBackPressed();
		assertEquals(true, album.isFinishing());
		// Idling delivers the stub ad's posted load callback, after which a show is expected to be
		// logged with the fullscrid id.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("shown: " + album.getString(R.string.fullscrid), ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}
}
