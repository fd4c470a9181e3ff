/*
 * Single callback run once an interstitial ad is dismissed, as InterstitialDismissListener does.
 */
package app.ads;

public interface DismissCallback {
    void onDismissed();
}
