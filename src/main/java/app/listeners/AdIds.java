/*
 * Shared static ad identifiers; the ad listeners here read testDeviceId whenever they request the
 * next interstitial.
 */
package app.listeners;

public class AdIds {
    public static String appId = "YOUR_ADMOB_APP_ID";
    public static String primaryAdUnitId = "YOUR_PRIMARY_AD_UNIT_ID";
    public static String secondaryAdUnitId = "YOUR_SECONDARY_AD_UNIT_ID";
    public static String testDeviceId = "YOUR_TEST_DEVICE_ID";
}
