/*
 * Lists video entries with native ad slots mixed in: a null entry in videos marks an ad row (view
 * type 0) and a non-null entry a video row (view type 1). Ad rows build and start a native ad load
 * every time they are bound, with video creatives muted. Video rows show the name, a Glide
 * thumbnail over a colored placeholder, a background shape cycling through six drawables and a
 * click listener carrying the position. The constructor also calls Utils.loadInterstitial, ahead
 * of VideoItemClickListener showing an interstitial.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BackgroundColors;
import app.util.Utils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzaby;
import com.dranovio.videostatusmaker.particlevideo.models.Video_Model;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import i.g.b.a.f.a.c12;
import i.g.b.a.f.a.d9;
import i.g.b.a.f.a.i02;
import i.g.b.a.f.a.j12;
import i.g.b.a.f.a.l3;
import i.g.b.a.f.a.r02;
import i.g.b.a.f.a.x02;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this empty default with the caller's list reference.
     */
    public ArrayList<Video_Model> videos = new ArrayList<>();
    public UnifiedNativeAd nativeAd;

    public static class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public FrameLayout adPlaceholder;
        public TextView nameText;
        public CardView cardBg;
        public RelativeLayout backLayout;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_thumb);
            nameText = itemView.findViewById(R.id.video_name);
            cardBg = itemView.findViewById(R.id.card_bg);
            CardView card = itemView.findViewById(R.id.card);
            adPlaceholder = itemView.findViewById(R.id.fl_adplaceholder);
            backLayout = itemView.findViewById(R.id.video_back);
        }
    }

    public VideoAdapter(Context c, ArrayList<Video_Model> videos) {
        this.context = c;
        this.videos = videos;
        Utils.loadInterstitial(c);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: videos = [v1, null, v2] gives types 1, 0, 1, so the middle row becomes an ad
        // slot.
        return videos.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Despite its name this parameter receives the view type from getItemViewType: 0 inflates
        // ad_view and 1 adapter_video, both wrapped in the same holder class.
        if (position == 0) {
            return new VideoAdapter.VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false));
        } else if (position == 1) {
            return new VideoAdapter.VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video, parent, false));
        } else {
            return new VideoAdapter.VideoHolder(null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branching on the holder's type matches videos.get(position) because both come from
        // getItemViewType.
        int type = holder.getItemViewType();
        if (type == 0) {

            // A fresh ad load starts on every bind, including when a recycled ad row scrolls back
            // into view; the loaded-ad listener is given this holder.
            Context mContext = context;
            String adUnitId = mContext.getResources().getString(R.string.admob_native);
            Utils.checkNotNull(mContext, "context cannot be null");
            r02 adManager = c12.a.a_6;
            d9 adapterCreator = new d9();
            AdLoader adLoader = null;
            j12 loaderBuilder = new x02(adManager, mContext, adUnitId, adapterCreator).a(mContext, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, (VideoHolder) holder);
            // Each setup step sits in its own try, so a RemoteException is logged and later steps
            // still run; if building fails, adLoader stays null and the load at the end is
            // skipped.
            try {
                loaderBuilder.a(new l3(loadedListener));
            } catch (RemoteException e) {
                Utils.logWarning("Failed to add google native ad listener", e);
            }
            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(true);
            nativeOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
            NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
            try {
                loaderBuilder.a(new zzaby(nativeOptions));
            } catch (RemoteException e) {
                Utils.logWarning("Failed to specify native ad options", e);
            }
            AdFailureListener adFailureListener = new AdFailureListener(this);
            try {
                loaderBuilder.a(new i02(adFailureListener));
            } catch (RemoteException e) {
                Utils.logWarning("Failed to set AdListener.", e);
            }
            try {
                adLoader = new AdLoader(mContext, loaderBuilder.a());
            } catch (RemoteException e) {
                Utils.logError("Failed to build AdLoader.", e);
            }
            // Requests from the listed test devices are served test ads instead of live ones.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("FC89D0556A808B849F75330345B4C6BE");
            requestBuilder.addTestDevice("E6E3747E6B8DB1A1DBBA154477F1714A");
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            requestBuilder.addTestDevice("BAD63A84256754A423AF219D5F1415A9");
            requestBuilder.addTestDevice("9BC8AE73CB938C0FAE7460DED79CA836");
            if (adLoader != null) adLoader.loadAd(requestBuilder.build());

        } else if (type == 1) {
            ((VideoAdapter.VideoHolder) holder).cardBg.setBackgroundResource(R.drawable.gradiant);

            ((VideoAdapter.VideoHolder) holder).nameText.setText(videos.get(position).getVname());
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
            // The shared color drawables are built from colorCodes on the first video bind, or
            // rebuilt if the list was emptied, and reused on later binds.
            if (BackgroundColors.drawables == null || BackgroundColors.drawables.size() == 0) {
                BackgroundColors.drawables = new ArrayList<>(BackgroundColors.colorCodes.length);
                for (String colorCode : BackgroundColors.colorCodes)
                    BackgroundColors.drawables.add(new ColorDrawable(Color.parseColor(colorCode)));
            }
            // The placeholder color cycles with position: if colorCodes had 5 entries, position 7
            // would use drawables[2].
            requestOptions = requestOptions.placeholder(BackgroundColors.drawables.get(position % BackgroundColors.colorCodes.length));
            // A null thumbnail URL is loaded as an empty string; with no context the load is
            // skipped, leaving whatever image a recycled holder last had.
            if (context != null)
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(videos.get(position).getVthumb() != null ? videos.get(position).getVthumb() : "")
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .apply(requestOptions)
                        .into(((VideoAdapter.VideoHolder) holder).thumbnail);
            // Position counts ad rows too, so the cycle includes them: position 8 gives 8 % 6 = 2,
            // buttonshapefour.
            switch (position % 6) {
                case 0:
                    ((VideoAdapter.VideoHolder) holder).backLayout.setBackgroundResource(R.drawable.buttonshapeone);
                    break;
                case 1:
                    ((VideoAdapter.VideoHolder) holder).backLayout.setBackgroundResource(R.drawable.buttonshapetwo);
                    break;
                case 2:
                    ((VideoAdapter.VideoHolder) holder).backLayout.setBackgroundResource(R.drawable.buttonshapefour);
                    break;
                case 3:
                    ((VideoAdapter.VideoHolder) holder).backLayout.setBackgroundResource(R.drawable.buttonshapefive);
                    break;
                case 4:
                    ((VideoAdapter.VideoHolder) holder).backLayout.setBackgroundResource(R.drawable.buttonshapesix);
                    break;
                case 5:
                    ((VideoAdapter.VideoHolder) holder).backLayout.setBackgroundResource(R.drawable.buttonshapeseven);
                    break;
            }
            ((VideoAdapter.VideoHolder) holder).thumbnail.setOnClickListener(new VideoItemClickListener(this, position));
        }
    }
}
