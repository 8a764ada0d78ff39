/*
 * Stands in for the instrumentation hook of a third-party touch-analytics library, which its build
 * step weaves into an app's activities: here a plain class that does nothing with the touch.
 */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public final class DetectTouchUtils {

    private DetectTouchUtils() {
    }

    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
    }
}
