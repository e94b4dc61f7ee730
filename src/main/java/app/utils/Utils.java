/*
 * Static helpers for building strings, logging, and writing ad-library parcels. Most string
 * helpers append their arguments in order to a new or given StringBuilder, and any capacity
 * argument only presizes the buffer. The parcel helpers get a parcel from a zzfn, write one value
 * through zzfp.zza and send it with a transaction code. No state is kept between calls.
 */
package app.utils;

import android.graphics.Color;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzaxi;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzdwh;
import com.google.android.gms.internal.ads.zzfn;
import com.google.android.gms.internal.ads.zzfp;

import java.util.HashSet;
import java.util.concurrent.Executor;

public class Utils {

    /**
     * Adds offset to the length of text's string form. A null text counts as "null" with length 4,
     * so an offset of 2 gives 6.
     */
    public static int lengthWithOffset(Object text, int offset) {
        return offset + String.valueOf(text).length();
    }

    /**
     * Passes message and throwable to zzaxi.zzc, then returns a new RemoteException without
     * message or cause; the caller has to throw it.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable throwable) {
        zzaxi.zzc(message, throwable);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it after this
     * call.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Builds a zzbqs from result and executor and passes it with name to zzdwh.zza, then returns
     * that same object.
     */
    public static zzbqs createAndRegisterFuture(Object result, Executor executor, String name) {
        zzbqs future = new zzbqs(result, executor);
        zzdwh.zza(future, name);
        return future;
    }

    public static String buildStringWithCapacity(int size, String prefix, int id) {
        // The result is prefix followed by id. For example, size 16, "id=" and 7 give "id=7".
        return new StringBuilder(size).append(prefix).append(id).toString();
    }

    public static String buildStringFiveWithCapacity(int size, String p1, int i1, String s1, int i2) {
        // Concatenates p1, i1, s1 and i2 in order. For example, "a", 1, "-" and 2 give "a1-2".
        return new StringBuilder(size).append(p1).append(i1).append(s1).append(i2).toString();
    }

    public static String buildStringThreeWithCapacity(int size, String p1, String p2) {
        return new StringBuilder(size).append(p1).append(p2).toString();
    }

    public static String buildStringFourWithCapacity(int size, String p1, String p2, String p3) {
        return new StringBuilder(size).append(p1).append(p2).append(p3).toString();
    }

    public static String labelWithValue(String label, Object value) {
        // A null value appears as the text "null".
        return label + value;
    }

    public static String labelWithValueAndColon(String label, Object value, String colon) {
        // The colon argument is appended last. For example, "x=", 5 and ";" give "x=5;".
        return label + value + colon;
    }

    public static String prependToString(String text, String prefix) {
        // The prefix parameter is appended after text. For example, "a" and "b" give "ab".
        return text + prefix;
    }

    /**
     * Appends to the given builder, so any earlier content stays in front and the builder keeps
     * the result. For example, a builder holding "x" with 4, "ff", a constant named RED and ':'
     * returns "x4ffRED:".
     */
    public static String formatValueWithSuffix(StringBuilder builder, int length, String hex, Enum type, char suffix) {
        builder.append(length);
        builder.append(hex);
        builder.append(type.name());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The builder is changed in place and also returns its full contents, including anything
     * already in it.
     */
    public static String messageWithSuffix(StringBuilder builder, String flags, String message) {
        builder.append(flags);
        builder.append(message);
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than a string, so callers can keep appending.
     */
    public static StringBuilder createStringBuilderWithCapacity(int size, String p1, String p2, String p3, String p4) {
        return new StringBuilder(size).append(p1).append(p2).append(p3).append(p4);
    }

    public static StringBuilder createStringBuilder(String label) {
        return new StringBuilder().append(label);
    }

    /**
     * The parcel comes back with the interface token already written; value is written next and
     * the parcel is sent with code. Any RemoteException passes to the caller.
     */
    public static void sendParcelWithBinder(zzfn remote, IInterface value, int code) throws RemoteException {
        Parcel parcel = remote.obtainAndWriteInterfaceToken();
        zzfp.zza(parcel, value);
        remote.zza(code, parcel);
    }

    /**
     * This follows the same steps as sendParcelWithBinder, but writes a Parcelable instead of an
     * interface.
     */
    public static void sendParcelWithParcelable(zzfn remote, Parcelable parcelable, int code) throws RemoteException {
        Parcel parcel = remote.obtainAndWriteInterfaceToken();
        zzfp.zza(parcel, parcelable);
        remote.zza(code, parcel);
    }

    /**
     * Builds text shaped like Object.toString(). For example, class app.Foo with '@' and identity
     * hash 255 appends "app.Foo@ff" plus suffix. The hash ignores any overridden hashCode, and
     * clazz need not be obj's class.
     */
    public static void appendClassHash(Class clazz, StringBuilder builder, char ch, Object obj, String suffix) {
        builder.append(clazz.getName());
        builder.append(ch);
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
        builder.append(suffix);
    }

    public static void addParsedColor(String colorString, HashSet set) {
        // Color.parseColor throws IllegalArgumentException on an unknown string, and then nothing
        // is added. For example, "#FF0000" adds the int -65536.
        set.add(Color.parseColor(colorString));
    }

    public static void logVerboseWithPrefix(String prefix, Object value, String tag) {
        // Logs prefix plus value at verbose level under tag, which comes last in the parameter
        // list.
        Log.v(tag, prefix + value);
    }
}
