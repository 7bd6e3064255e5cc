package com.quatato;

import android.app.Activity;

/**
 * The screen that shows a full-screen notification; the activity lifecycle tracking leaves it out.
 */
public class FullScreenNotificationScreen extends Activity {
}
