/*
 * Handles a tap on a video thumbnail. When the device reports a connected active network, the
 * tapped Video_Model is stored in AppConfig.videoModel; if that model has a URL, an interstitial
 * is shown and Activity_VideoPreview is opened once the ad is dismissed. With no connection
 * nothing happens, and a missing model or URL shows a retry toast. Any exception thrown in the
 * handler is caught and printed.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.ads.ClickAttribute;
import app.ads.DismissCallback;
import app.config.AppConfig;
import app.util.Utils;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoPreview;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means no active network and is treated as disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                Video_Model videoModel = adapter.videos.get(position);
                // Assigned before the URL check, so the shared model is replaced even when no
                // preview opens.
                AppConfig.videoModel = videoModel;
                if (videoModel != null && videoModel.getVurl() != null) {
                    Utils.showInterstitial(adapter.context, ClickAttribute.ATTR_ON_STATUS_CLICKS, new DismissCallback() {
                        @Override
                        public void onDismissed() {
                            try {
                                Intent intent = new Intent(adapter.context, Activity_VideoPreview.class);
                                adapter.context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else Toast.makeText(adapter.context, "Slow Network Connection. Try Again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
