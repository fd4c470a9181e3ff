/*
 * Receives the promoted-app list, stores it on the home activity, and, when there are at least
 * three entries, fills the three tiles. Each tile gets a name and a Glide-loaded image. The tile
 * click listeners read the same adModels field later.
 */
package app.ui.listeners;

import com.bumptech.glide.Glide;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;

import app.network.AdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that keeps the promoted apps and fills the home screen's three tiles from the
 * first three. A failure leaves the tiles empty.
 */
public class AdCallback implements Callback<AdResponse> {
    private final Activity_Home activity;

    public AdCallback(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AdResponse> call, Response<AdResponse> response) {
        // adModels is replaced on every response, and set to null when the body is missing, so the
        // tile listeners read the latest list.
        activity.adModels = response.body() != null ? response.body().ads : null;
        // Tiles are filled all or nothing: a list of two entries skips the block and leaves all
        // three tiles unset.
        if (activity.adModels != null && activity.adModels.size() >= 3) {
            activity.adName1.setText(activity.adModels.get(0).getName());
            activity.adName2.setText(activity.adModels.get(1).getName());
            activity.adName3.setText(activity.adModels.get(2).getName());
            // Glide loads asynchronously and is tied to the activity, so the images arrive after
            // this method returns.
            Glide.with(activity).load(activity.adModels.get(0).getImagelink()).into(activity.adImage1);
            Glide.with(activity).load(activity.adModels.get(1).getImagelink()).into(activity.adImage2);
            Glide.with(activity).load(activity.adModels.get(2).getImagelink()).into(activity.adImage3);
        }
    }

    @Override
    public void onFailure(Call<AdResponse> call, Throwable throwable) {

    }
}
