// Stand-in for an internal type of the Google Mobile Ads SDK, which no registry here serves:
// only the members that app/utils/Utils.java calls.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** Keeps results by name. */
public class zzdwh {
    public static final Map<String, zzbqs> registered = new HashMap<>();

    public static void zza(zzbqs future, String name) {
        registered.put(name, future);
    }
}
