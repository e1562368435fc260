/*
 * Inflates activity_main and wires its my_album view so a click starts My_Album; this activity is
 * not finished, so Back returns here.
 */
package com.zalmeza.pip.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/** Main screen; its button opens the album. */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.my_album).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// MainActivity.this is needed here, since bare this is the listener.
				startActivity(new Intent(MainActivity.this, My_Album.class));
			}
		});
	}
}
