/*
 * On a tap, opens the app link of the ad at a fixed position through an ACTION_VIEW intent, using
 * the adapter's ads list and context.
 */
package app.gallery.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final AdAdapter adapter;
    public final int position;

    public AdClickListener(AdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(adapter.ads.get(position).getApplink());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed when the adapter's context is not an Activity; without it
        // startActivity from such a context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        adapter.context.startActivity(intent);
    }
}
