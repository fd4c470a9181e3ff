/*
 * Grid adapter for the saved-media folder that mixes video thumbnails, image thumbnails and native
 * ad slots in one list. getItemViewType maps a null entry to type 2 and a MediaItem to its type
 * field, and onCreateViewHolder inflates the matching holder. onBindViewHolder either loads the
 * file into a thumbnail with Glide and attaches a click listener, or starts a native ad load for
 * the slot. The click listeners and NativeAdBinder keep a reference to this adapter and read its
 * items, activity and nativeAd fields.
 */
package app.saver.actions;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzaby;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import i.g.b.a.f.a.c12;
import i.g.b.a.f.a.d9;
import i.g.b.a.f.a.i02;
import i.g.b.a.f.a.j12;
import i.g.b.a.f.a.l3;
import i.g.b.a.f.a.x02;

import java.util.ArrayList;

import app.util.Utils;

public class SavedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null entries are ad slots. getItemViewType(int) checks for null before it reads type.
     */
    public ArrayList<MediaItem> items;
    /**
     * Context for Glide, for ad loading, for inflation in NativeAdBinder and for starting the
     * full-screen activities.
     */
    public Activity activity;
    /**
     * Latest loaded native ad, one field shared by every ad slot of this adapter. NativeAdBinder
     * destroys it before storing a newer one.
     */
    public UnifiedNativeAd nativeAd;

    public SavedMediaAdapter(ArrayList<MediaItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // An interstitial load starts each time an adapter is built, and SavedMediaFragment builds
        // a new adapter on every non-empty reload.
        Utils.loadInterstitial(activity);
    }

    // יצירת Holders בתוך ה-Adapter
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageViewImageMedia);
        }
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageViewImageMedia);
        }
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container that NativeAdBinder empties and then refills with the inflated ad layout.
         */
        public FrameLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.fl_adplaceholder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types are 0 for video, 1 for image and 2 for ad. Layouts are inflated with a null
        // root, so their root layout attributes are not applied, and any other type returns null.
        switch (viewType) {
            case 0://video holder
                View video = inflater.inflate(R.layout.item_whatsapp_video, null);
                return new VideoViewHolder(video);
            case 1://image holder
                View image = inflater.inflate(R.layout.item_whatsapp_image, null);
                return new ImageViewHolder(image);

            case 2:
                View ad = inflater.inflate(R.layout.ad_view, null);
                return new AdViewHolder(ad);


        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case 0://video holder
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // Glide is given the File itself. The placeholder shows while loading and on
                // error, and RESOURCE caches only the decoded, transformed result on disk.
                com.bumptech.glide.Glide.with(activity)
                        .load(items.get(position).file)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .into(videoHolder.thumbnail);

                // The listener captures this position at bind time and reads it again only after
                // the interstitial is dismissed.
                videoHolder.thumbnail.setOnClickListener(new SavedVideoClickListener(this, position));

                break;
            case 1://image holder
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                com.bumptech.glide.Glide.with(activity)
                        .load(items.get(position).file)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .into(imageHolder.thumbnail);

                imageHolder.thumbnail.setOnClickListener(new SavedImageClickListener(this, position));
                break;


            case 2:
                final AdViewHolder adHolder = (AdViewHolder) holder;
                // Every bind of an ad slot, including a rebind after scrolling, builds a new
                // loader and sends a new request.
                String admobNativeID = activity.getResources().getString(R.string.admob_native);
                Utils.checkNotNull(activity, "context cannot be null");
                j12 loaderBuilder = new x02(c12.a.a_6, activity, admobNativeID,
                        new d9()).a(activity, false);
                // The binder receives this adapter and this holder, so the loaded ad lands in this
                // holder's container.
                NativeAdBinder nativeAdBinder = new NativeAdBinder(SavedMediaAdapter.this, adHolder);
                try {
                    // Each registration step catches RemoteException and logs a warning, so a
                    // failed step leaves the loader built without that piece.
                    loaderBuilder.a(new l3(nativeAdBinder));

                } catch (RemoteException e) {
                    Utils.logWarning("Failed to add google native ad listener", e);
                }



                NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                videoOptionsBuilder.setStartMuted(true);
                nativeOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
                NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                try {
                    loaderBuilder.a(new zzaby(
                            nativeOptions));
                } catch (RemoteException e) {
                    Utils.logWarning("Failed to specify native ad options", e);
                }
                // Load failures go to AdLoadErrorListener, whose callback does nothing, so a
                // failed slot keeps whatever its container last showed.
                AdLoadErrorListener loadErrorListener = new AdLoadErrorListener(SavedMediaAdapter.this);

                try {

                    loaderBuilder.a(new i02(loadErrorListener));
                } catch (RemoteException e) {
                    Utils.logWarning("Failed to set AdListener.", e);
                }

                // adLoader stays null when building fails, and then no request is sent.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(activity, loaderBuilder.a());
                } catch (RemoteException e) {
                    Utils.logError("Failed to build AdLoader.", e);
                }



                // The request marks four devices as test devices.
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.addTestDevice("FC89D0556A808B849F75330345B4C6BE");
                adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                adRequestBuilder.addTestDevice("BAD63A84256754A423AF219D5F1415A9");
                adRequestBuilder.addTestDevice("9BC8AE73CB938C0FAE7460DED79CA836");
                AdRequest adRequest = adRequestBuilder.build();
                if (adLoader != null) adLoader.loadAd(adRequest);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The return values must match the cases of onCreateViewHolder and onBindViewHolder; a
        // MediaItem type outside 0 and 1 reaches neither.
        if (items.get(position) == null)
            return 2;
        else
            return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        // The count includes ad slots, since they are null entries in the same list.
        return items.size();
    }
}
