package com.quatato.trackoption;

import android.app.Activity;

/**
 * A track-option admin screen. The SDK only names it, so that its own screens are not tracked.
 */
public class TrackOptionActivity extends Activity {
}
