// Stand-in for an internal type of the Google Mobile Ads SDK, which no registry here serves:
// only the members that app/utils/Utils.java calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** A result together with the executor that its listeners run on. */
public class zzbqs {
    public final Object result;
    public final Executor executor;

    public zzbqs(Object result, Executor executor) {
        this.result = result;
        this.executor = executor;
    }
}
