/*
 * Holds one string constant naming a permission under this app's package.
 */
package com.zalmeza.pip.photo.effect;

/**
 * Manifest Class
 *
 */
public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.zalmeza.pip.photo.effect.permission.C2D_MESSAGE";
	}
}
