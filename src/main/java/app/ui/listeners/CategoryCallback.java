/*
 * Handles the category request's reply by filling shared static state on the main activity: the
 * category list, the global base URL for videos, and the adapter of the category row. A missing
 * body, or a missing or empty category list, shows the no-data layout instead and leaves the
 * earlier categories and base URL as they were. A failed request shows its error message as a
 * short toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.AppConfig;
import app.gallery.adapter.CategorySelectAdapter;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.models.Category_Img_Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<Category_Img_Model> {
    private final Activity_Main activity;

    public CategoryCallback(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Category_Img_Model> call, Response<Category_Img_Model> response) {
        Category_Img_Model jsonObject = response.body();
        // The checks run left to right, so getReportData is only called on a non-null body; an
        // error status gives a null body and also ends here.
        if (jsonObject == null || jsonObject.getReportData() == null || jsonObject.getReportData().size() == 0) {
            Activity_Main.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            Activity_Main.categories = jsonObject.getReportData();
            AppConfig.baseUrl = jsonObject.getVideo_url();
            Activity_Main.noDataLayout.setVisibility(View.GONE);
            final CategorySelectAdapter cateAdapter = new CategorySelectAdapter(activity, jsonObject.getReportData());
            // One span with horizontal orientation lays the categories out as a single scrolling
            // row.
            Activity_Main.allCategoryList.setLayoutManager(new GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false));
            Activity_Main.allCategoryList.setItemAnimator(new DefaultItemAnimator());
            Activity_Main.allCategoryList.setAdapter(cateAdapter);
        }
    }

    @Override
    public void onFailure(Call<Category_Img_Model> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
