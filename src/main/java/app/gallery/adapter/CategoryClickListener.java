/*
 * Handles a tap on a category in the select list. It records the category id in Activity_Main. If
 * the device is connected, it asks the activity to load that category's videos. It hides the
 * sub-category list, refetches all categories through CategoryCallback, and moves the highlighted
 * position. adapter.context must be an Activity_Main, because it is cast to one.
 */
package app.gallery.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.models.Category_Model;

import app.network.ApiClient;

public class CategoryClickListener implements View.OnClickListener {

    public final CategorySelectAdapter adapter;
    public final Category_Model category;

    public CategoryClickListener(CategorySelectAdapter adapter, Category_Model category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {

        // The id is stored before the connectivity check, so it changes even when no videos can be
        // loaded.
        Activity_Main.defaultCategoryId = category.getId();
        ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo2 = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all; both cases lead to the toast instead
        // of a load.
        boolean isConnected = networkInfo2 != null && networkInfo2.isConnected();

        if (isConnected) {
            ((Activity_Main) adapter.context).
                    loadCategoryVideos(Activity_Main.defaultCategoryId);
        } else {
            Toast.makeText(adapter.context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
        }

        // The list is hidden before the refetch; CategoryCallback then replaces its adapter, or
        // shows the no-data layout instead.
        Activity_Main.subCategoryList.setVisibility(View.GONE);
        ApiClient.createUserService().get_all_Category().enqueue(new CategoryCallback(adapter));

        // Rebind the old row, then the new one. For example, with row 2 selected and a tap on the
        // category at index 5, rows 2 and 5 are both rebound. The >= 0 guard skips the old row
        // when indexOf gave -1 on an earlier click.
        if (this.adapter.selectedPosition >= 0)
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        this.adapter.selectedPosition = this.adapter.categories.indexOf(category);
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);

    }
}
