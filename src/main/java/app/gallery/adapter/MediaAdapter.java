/*
 * Shows saved media as a grid of thumbnails with native ad slots mixed in. A null entry in paths
 * marks an ad slot and any other entry is a file path. Ad slots start a fresh native ad load on
 * every bind, and NativeAdLoadListener puts the result into that row's container. Media rows get
 * click, delete and share listeners keyed by position. Those listeners, along with
 * DeleteClickListener and NativeAdLoadListener, work through the public context, paths and
 * nativeAd fields.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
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
import i.g.b.a.f.a.r02;
import i.g.b.a.f.a.x02;

import java.util.ArrayList;

import app.util.Utils;

public class MediaAdapter extends RecyclerView.Adapter {
    /**
     * View type 0 is an ad slot and 1 is a media item; onBindViewHolder compares with these
     * literal values.
     */
    private static final int ITEM_VIEW_TYPE_ADS = 0;
    private static final int ITEM_VIEW_TYPE_VIDEO = 1;
    public Context context;
    public UnifiedNativeAd nativeAd;
    /**
     * Null entries are ad slots; DeleteClickListener removes entries from this same list.
     */
    public ArrayList<String> paths ;

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public FrameLayout adContainer;
        public ImageView image;
        public ImageView shareButton;

        public MediaViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.c_myImage);
            deleteButton = (ImageView) view.findViewById(R.id.delete);
            adContainer = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
            shareButton = (ImageView) view.findViewById(R.id.cut_imgShare);
        }
    }

    public MediaAdapter(Context context, ArrayList<String> dataList) {
        this.paths = dataList;
        this.context = context;

        // Runs once per adapter, before any row is bound, ahead of the Utils.showInterstitial call
        // in ShareClickListener.
        Utils.loadInterstitial(context);

    }


    @Override
    public int getItemViewType(int i) {
        // A null path means an ad row; for example, [a, null, b] gives types 1, 0, 1.
        return paths.get(i) != null ? ITEM_VIEW_TYPE_VIDEO : ITEM_VIEW_TYPE_ADS;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View inflate;
        // Ad rows use a separate layout that holds the ad placeholder; MediaViewHolder's lookups
        // then find only the views that layout contains.
        if (i == ITEM_VIEW_TYPE_ADS) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_view, viewGroup, false);
            return new MediaViewHolder(inflate);
        } else if (i != ITEM_VIEW_TYPE_VIDEO) {
            return new MediaViewHolder(null);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_album, viewGroup, false);
            return new MediaViewHolder(inflate);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        if (mediaViewHolder.getItemViewType() == 0) {

            // Each bind of an ad row builds a new loader and sends a new request, so scrolling an
            // ad row back into view loads another ad.
            String unitId = context.getResources().getString(R.string.admob_native);

            // Build a native ad loader for this slot
            Utils.checkNotNull(context, "context cannot be null");
            r02 adClientFactory = c12.a.a_6;
            d9 mediationAdapterCreator = new d9();
            AdLoader adLoader = null;
            // loaderBuilder collects the ad listener, the options and the failure listener; each
            // call is wrapped because it can throw RemoteException.
            j12 loaderBuilder = new x02(adClientFactory, context, unitId, mediationAdapterCreator).a(context, false);
            // The listener keeps this holder, so the loaded ad goes into the row that requested
            // it.
            NativeAdLoadListener loadListener = new NativeAdLoadListener(this, mediaViewHolder);
            try {
                loaderBuilder.a(new l3(loadListener));
            } catch (RemoteException e) {
                // A failure here is only logged; the build still goes on without this listener.
                Utils.logWarning("Failed to add google native ad listener", e);
            }

            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();

            // Native video ads start muted.
            videoOptionsBuilder.setStartMuted(true);

            nativeOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
            NativeAdOptions nativeOptions = nativeOptionsBuilder.build();

            try {
                loaderBuilder.a(new zzaby(nativeOptions));
            } catch (RemoteException e) {
                Utils.logWarning("Failed to specify native ad options", e);
            }

            // MediaAdFailureListener is given the adapter and is called when the load fails.
            MediaAdFailureListener adListener = new MediaAdFailureListener(this);
            try {
                loaderBuilder.a(new i02(adListener));
            } catch (RemoteException e) {
                Utils.logWarning("Failed to set AdListener.", e);
            }
            try {
                // If building fails, adLoader stays null and the null check below skips the
                // request.
                adLoader = new AdLoader(context, loaderBuilder.a());
            } catch (RemoteException e) {
                Utils.logError("Failed to build AdLoader.", e);
            }

            // These device ids are registered on every request built here.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("FC89D0556A808B849F75330345B4C6BE");
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            requestBuilder.addTestDevice("BAD63A84256754A423AF219D5F1415A9");
            requestBuilder.addTestDevice("9BC8AE73CB938C0FAE7460DED79CA836");

            if (adLoader != null) adLoader.loadAd(requestBuilder.build());

        } else if (mediaViewHolder.getItemViewType() == 1) {

            // The image is set to half the screen width; on a 1080-pixel-wide screen lp.width
            // becomes 540. The context must be an Activity for the metrics lookup.
            ViewGroup.LayoutParams lp = mediaViewHolder.image.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().
                    getDefaultDisplay()
                    .getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;

            lp.width = width / 2;

            // Glide loads the file at the stored path straight into the thumbnail.
            com.bumptech.glide.Glide.with(context).
                    load(paths.get(i)).
                    into((ImageView) mediaViewHolder.image);

            // Tapping the row, the delete button and the share button each get their own listener
            // with the same bind-time position.
            mediaViewHolder.itemView.setOnClickListener(new ShareClickListener(this, i));
            mediaViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
            mediaViewHolder.shareButton.setOnClickListener(new ShareButtonClickListener(this, i));
        }
    }

}
