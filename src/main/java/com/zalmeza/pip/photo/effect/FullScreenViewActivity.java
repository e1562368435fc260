/*
 * Shows one album image full screen, picked by the launching intent's "position" extra.
 */
package com.zalmeza.pip.photo.effect;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the album image at the "position" extra. */
public class FullScreenViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		// No extra means index 0; a file that fails to decode gives a null bitmap and an empty
		// view.
		image.setImageBitmap(BitmapFactory.decodeFile(My_Album.imageId[getIntent().getIntExtra("position", 0)]));
		setContentView(image);
	}
}
