package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for the billing SDK, which can't be had here. It keeps the activity it was
 * initialised with and sells nothing.
 */
public class GameInterface {
    public static Activity activity;

    public static void initializeApp(Activity activity) {
        GameInterface.activity = activity;
    }
}
