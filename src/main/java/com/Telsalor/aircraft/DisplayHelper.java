package com.Telsalor.aircraft;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayHelper {

    private DisplayHelper() {
    }

    /** The screen's size class, one of Configuration.SCREENLAYOUT_SIZE_SMALL to _XLARGE. */
    public static int getScreenType(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
