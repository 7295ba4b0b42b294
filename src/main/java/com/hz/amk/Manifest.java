/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class.
 */
package com.hz.amk;

public final class Manifest {
	
	public static final class permission {
		
		public static final String MIPUSH_RECEIVE = "com.hz.amk.permission.MIPUSH_RECEIVE";
		
		public static final String C2D_MESSAGE = "com.hz.amk.permission.C2D_MESSAGE";
		
		public static final String MESSAGE = "com.hz.amk.push.permission.MESSAGE";
	}
}
