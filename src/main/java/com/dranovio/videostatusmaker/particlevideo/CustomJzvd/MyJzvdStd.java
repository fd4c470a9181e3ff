/*
 * A JzvdStd subclass that adds no behaviour; its two constructors only pass through, so it can be
 * built in code or inflated from XML.
 */
package com.dranovio.videostatusmaker.particlevideo.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The template player of the preview and the editor.
 */
public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
