/*
 * Handles the category list response: on an empty or missing result it shows Activity_Main's
 * no-data layout. Otherwise it stores the categories and the video base URL in static fields and
 * puts a CategoryListAdapter into Activity_Main.subCategoryList. It reads only the calling
 * CategorySelectAdapter's context.
 */
package app.gallery.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.models.Category_Img_Model;

import app.config.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<Category_Img_Model> {
    public final CategorySelectAdapter adapter;

    public CategoryCallback(CategorySelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<Category_Img_Model> call, Response<Category_Img_Model> response) {
        Category_Img_Model resource = response.body();

        // A null body, null list or zero items all count as no data; the method returns before any
        // static state changes, so the previous categories and baseUrl stay in place.
        if (resource == null || resource.getReportData() == null || resource.getReportData().size() == 0) {
            Activity_Main.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }

        Activity_Main.categories = resource.getReportData();
        // AppConfig.baseUrl is global, so it changes the value seen by every later reader of it.
        AppConfig.baseUrl = resource.getVideo_url();
        CategoryListAdapter adapter = new CategoryListAdapter(this.adapter.context, resource.getReportData());
        // A span count of 1 with HORIZONTAL orientation lays the categories out as a single
        // scrolling row.
        Activity_Main.subCategoryList.setLayoutManager(new GridLayoutManager(this.adapter.context, 1, RecyclerView.HORIZONTAL, false));
        Activity_Main.subCategoryList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        Activity_Main.subCategoryList.setAdapter(adapter);
    }

    @Override
    public void onFailure(Call<Category_Img_Model> call, Throwable th) {
        // A network or parsing failure only shows the throwable's message; the sub-category list
        // keeps whatever visibility it had.
        Toast.makeText(this.adapter.context, th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
