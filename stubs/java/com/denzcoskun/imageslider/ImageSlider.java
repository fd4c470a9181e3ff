// Stand-in for the image slider library's ImageSlider: shows the slides and moves to the next one every period.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ImageView image;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<i.f.a.j.a> slides;
    private i.f.a.h.a scaleType;
    private int index;
    private long period;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((index + 1) % slides.size());
            handler.postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void a(List<i.f.a.j.a> slideModels, i.f.a.h.a type) {
        slides = slideModels;
        scaleType = type;
        show(0);
    }

    public void a(long periodMillis) {
        period = periodMillis;
        handler.removeCallbacks(next);
        handler.postDelayed(next, period);
    }

    public void setItemClickListener(final i.f.a.i.a listener) {
        setOnClickListener(v -> listener.a(index));
    }

    private void show(int position) {
        index = position;
        i.f.a.j.a slide = slides.get(position);
        image.setImageResource(slide.a);
        image.setScaleType((slide.b != null ? slide.b : scaleType).a);
    }
}
