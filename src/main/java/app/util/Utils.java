/*
 * Static helpers used across screens. The interstitial gate keeps one shared InterstitialAd:
 * loadInterstitial creates and loads it once, and showInterstitial attaches a listener carrying
 * the caller's callback before showing it. When no ad is loaded, showInterstitial runs the
 * callback directly. The other helpers bind native ad text, map picked Uris to file paths, test or
 * read process output, and log under one tag.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ads.ClickAttribute;
import app.ads.DismissCallback;
import app.ads.InterstitialDismissListener;

/**
 * Shared helpers: the interstitial gate used before navigation, native ad binding, picked-file
 * paths, process and stream utilities, and logging.
 */
public class Utils {
    /**
     * Every log helper writes under this tag, so one logcat filter catches all of them.
     */
    public static final String TAG = "VideoStatusMaker";

    /**
     * The shared interstitial, prepared by loadInterstitial.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Prepares the shared interstitial once.
     */
    public static void loadInterstitial(Context context) {
        // Once set, the field is never reset in this class, so later calls do nothing and the same
        // ad object is reused.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_inter));
            // The first listener carries no callback; showInterstitial replaces it with one that
            // does.
            interstitialAd.setAdListener(new InterstitialDismissListener(context, null));
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the shared interstitial if one is loaded and runs the callback once it is closed;
     * without a loaded ad the callback runs at once.
     */
    public static void showInterstitial(Context context, ClickAttribute attribute, DismissCallback callback) {
        // Both checks are needed: the field is null until loadInterstitial runs, and a created ad
        // may still be loading. The attribute argument is not used.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.setAdListener(new InterstitialDismissListener(context, callback));
            interstitialAd.show();
        } else {
            // Example: a tap before the ad has finished loading goes straight to onDismissed, so
            // navigation is not held up.
            callback.onDismissed();
        }
    }

    /**
     * Puts the ad's headline and body into the ad view and hands the ad to it.
     */
    public static void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Both ids must exist in the inflated layout; otherwise findViewById returns null and the
        // setText lines below fail.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        // The ad is attached after its headline and body views are registered and filled.
        adView.setNativeAd(ad);
    }

    /**
     * The file path behind a picked Uri: the path of a file Uri, else the media store's data
     * column, or null.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor on every path, including the early return, and
        // skips closing when the query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // An empty result, a missing DATA column (getColumnIndexOrThrow throws a
            // RuntimeException that is caught below) or a provider error all end in null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            logDebug("Cannot read the picked file's path", e);
        }
        return null;
    }

    /**
     * Whether the process has finished.
     */
    public static boolean isProcessCompleted(Process process) {
        try {
            // exitValue throws IllegalThreadStateException while the process is still running, so
            // the exception means not finished; this check never blocks.
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    /**
     * Reads the whole stream as text, one line after another.
     */
    public static String streamToString(InputStream inputStream) {
        StringBuilder text = new StringBuilder();
        // Decodes with the default charset, and every line, including the last, ends in \n. For
        // example, "a\r\nb" gives "a\nb\n".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned instead of an exception.
            logError("Cannot read the stream", e);
        }
        return text.toString();
    }

    /**
     * Throws a NullPointerException with the message when the value is null.
     */
    public static void checkNotNull(Object value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * The three log helpers differ only in level; a null throwable just logs the message with no
     * stack trace.
     */
    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logDebug(String message, Throwable t) {
        Log.d(TAG, message, t);
    }
}
