/*
 * Keeps eight placeholder colour codes as hex strings; the static drawables list has no
 * initializer, so it stays null until assigned.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Placeholder colours for the video thumbnails while they load; VideoAdapter builds the drawables
 * once from the codes.
 */
public class BackgroundColors {
    public static final String[] colorCodes = {"#F44336", "#3F51B5", "#009688", "#FF9800", "#9C27B0", "#4CAF50", "#795548", "#607D8B"};
    public static List<Drawable> drawables;
}
