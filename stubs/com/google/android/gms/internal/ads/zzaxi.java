// Stand-in for an internal type of the Google Mobile Ads SDK, which no registry here serves:
// only the members that app/utils/Utils.java calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzaxi {
    public static void zzc(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
