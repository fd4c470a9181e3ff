/*
 * Handles a tap on a sub-category image. It stores that category's id in Activity_Main and, when a
 * network is connected, calls loadCategoryVideos on the adapter's context, which must be an
 * Activity_Main.
 */
package app.gallery.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;

public class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryListAdapter adapter;
    public final int position;

    public CategoryItemClickListener(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured at bind time, so the id comes from whatever sits at
        // that index in categories when the tap happens.
        Activity_Main.defaultCategoryId = adapter.categories.get(position).getId();
        ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo2 = connectivityManager.getActiveNetworkInfo();
        // Both a null network and a connected flag of false lead to the toast instead of a load.
        boolean isConnected = networkInfo2 != null && networkInfo2.isConnected();

        if (isConnected) {
            ((Activity_Main) adapter.context).
                    loadCategoryVideos(Activity_Main.defaultCategoryId);
        } else {
            Toast.makeText(adapter.context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }
    }
}
