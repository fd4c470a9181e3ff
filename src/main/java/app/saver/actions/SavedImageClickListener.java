/*
 * Click handler for a saved image thumbnail. It shows an interstitial through Utils and passes a
 * SavedImageOpenListener, which opens the image when its onDismissed runs.
 */
package app.saver.actions;

import android.view.View;

import app.ads.ClickAttribute;
import app.util.Utils;

public class SavedImageClickListener implements View.OnClickListener {

    public final SavedMediaAdapter adapter;
    public final int position;

    public SavedImageClickListener(SavedMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Utils.showInterstitial(adapter.activity, ClickAttribute.ATTR_ON_WA_STATUS_CLICKS,
                new SavedImageOpenListener(this)

        );
    }
}
