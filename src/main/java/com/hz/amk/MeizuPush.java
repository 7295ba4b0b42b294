/*
 * Receives Meizu push messages using only behavior inherited from the library receiver.
 */
package com.hz.amk;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuPush extends MeizuPushReceiver{
	 
}
