/*
 * Reads the device's Android ID at launch, starts MainActivity and finishes itself at once. When a
 * network is up and a stored counter is at most 2, it also sends the ID and app id to a server in
 * the background. The counter is kept in default shared preferences under the app_id key and rises
 * by one after each background call returns.
 */
package com.zalmeza.pip.photo.effect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

/**
 * Launcher activity that registers the device id and opens MainActivity.
 *
 */
public class Start_app extends Activity {
	SharedPreferences preferences;
	/**
	 * app_id is both the query value sent to the server and the preferences key for the send
	 * counter.
	 */
	String deviceId, app_id = "PIP_Camera";
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_app);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		deviceId = Settings.Secure.getString(
				getContentResolver(),
				Settings.Secure.ANDROID_ID);

		Intent intent = new Intent(Start_app.this, MainActivity.class);
		// The check reads the counter before any increment, so the counts 0, 1 and 2 each allow a
		// send.
		if (isOnline() && preferences.getInt(app_id, 0) <= 2)
			new SendDeviceId().execute();
		startActivity(intent);
		finish();
	}

	/**
	 * @return true if a network connection is available or being established
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null result means there is no active network, so it counts as offline.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Async class send device id to server
	 */
	private class SendDeviceId extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			WebRequest webreq = new WebRequest();
			String url = "http://backend.example/GCM/gcm.php?&regID="
					+ deviceId + "&app_id=" + app_id;
			webreq.makeWebServiceCall(url, 1);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Stored 2 becomes 3 here, which stops later sends.
			count = preferences.getInt(app_id, 0) + 1;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(app_id, count);
			editor.apply();
		}
	}
}
