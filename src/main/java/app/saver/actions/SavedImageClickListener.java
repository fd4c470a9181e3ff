package app.saver.actions;

import android.view.View;

import app.ads.ClickAttribute;

/**
 * Keeps the adapter and the position bound at click-listener creation, and reads the item only
 * later.
 */
public class SavedImageClickListener implements View.OnClickListener {

    public final SavedMediaAdapter adapter;
    public final int position;

    public SavedImageClickListener(SavedMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // On dismissal, the SavedImageOpenListener opens the image.
        g.b.k.r.a(adapter.activity, ClickAttribute.ATTR_ON_WA_STATUS_CLICKS,
                new SavedImageOpenListener(this)

        );
    }
}
