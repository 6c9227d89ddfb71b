/*
 * Loads the native library megjb once when the application process starts.
 */
package qytx.runner;

import android.app.Application;

public class CmgameApplication extends Application{
	@Override
	public void onCreate(){
		System.loadLibrary("megjb");
	}
}
