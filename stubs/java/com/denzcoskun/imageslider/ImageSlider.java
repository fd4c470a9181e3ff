// Stand-in for the image slider library's ImageSlider: shows the slides and moves to the next one every period.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/**
 * Shows one slide at a time in a single ImageView with no page swiping or dot indicator, unlike
 * the library's slider, which pages through a ViewPager.
 */
public class ImageSlider extends FrameLayout {
    private final ImageView image;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<SlideModel> slides;
    private ScaleTypes scaleType;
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

    public void setImageList(List<SlideModel> slideModels, ScaleTypes type) {
        slides = slideModels;
        scaleType = type;
        show(0);
    }

    public void startSliding(long periodMillis) {
        period = periodMillis;
        handler.removeCallbacks(next);
        handler.postDelayed(next, period);
    }

    public void setItemClickListener(final ItemClickListener listener) {
        setOnClickListener(v -> listener.onItemSelected(index));
    }

    private void show(int position) {
        index = position;
        SlideModel slide = slides.get(position);
        image.setImageResource(slide.imagePath);
        image.setScaleType((slide.scaleType != null ? slide.scaleType : scaleType).scaleType);
    }
}
