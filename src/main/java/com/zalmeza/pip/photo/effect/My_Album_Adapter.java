/*
 * Backs a grid with image file paths: each position's path is decoded into a new ImageView whose
 * bounds follow the bitmap's aspect ratio.
 */
package com.zalmeza.pip.photo.effect;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/** Grid adapter showing the image file at each path. */
public class My_Album_Adapter extends ArrayAdapter<String> {

	public My_Album_Adapter(Context context, String[] imageId) {
		// Resource 0 is never inflated, because getView is overridden.
		super(context, 0, imageId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(getContext());
		imageView.setAdjustViewBounds(true);
		imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position)));
		return imageView;
	}
}
