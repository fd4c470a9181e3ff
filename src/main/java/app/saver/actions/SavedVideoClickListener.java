/*
 * Click handler for a saved video thumbnail. It shows an interstitial through Utils and passes a
 * SavedVideoOpenListener, which opens the video when its onDismissed runs.
 */
package app.saver.actions;

import android.view.View;

import app.ads.ClickAttribute;
import app.util.Utils;

public class SavedVideoClickListener implements View.OnClickListener {

    public final SavedMediaAdapter adapter;
    public final int position;

    public SavedVideoClickListener(SavedMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Utils.showInterstitial(adapter.activity, ClickAttribute.ATTR_ON_WA_STATUS_CLICKS,
                new SavedVideoOpenListener(this)
                );
    }
}
