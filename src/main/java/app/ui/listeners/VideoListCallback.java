/*
 * Appends a page of videos from the category video request to the main activity's list and
 * adapter, and stores the next-page value from the reply for the following request. A network
 * failure shows its error message as a toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.dranovio.videostatusmaker.particlevideo.models.Cat_Video_Model;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListCallback implements Callback<Cat_Video_Model> {
    private final Activity_Main activity;

    public VideoListCallback(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<Cat_Video_Model> call, final Response<Cat_Video_Model> response) {
        final Cat_Video_Model jsonObject = response.body();
        // An error status has no body: nothing is added, as after a failed request.
        if (jsonObject == null) return;
        // The next page is stored before the data check, so even a reply without data updates it.
        activity.nextPage = jsonObject.nextpage;
        if (jsonObject.getData() == null) {
            Toast.makeText(activity, "No more data available",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Each page is reversed in place before it is appended, so a page of a, b, c is added
            // as c, b, a after the items already shown.
            Collections.reverse(jsonObject.getData());
            for (int i = 0; i < jsonObject.getData().size(); ++i) {
                activity.videoList.add(jsonObject.getData().get(i));
            }
            activity.videoAdapter.notifyItemRangeChanged(0, activity.videoList.size());
        }
    }

    @Override
    public void onFailure(Call<Cat_Video_Model> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
