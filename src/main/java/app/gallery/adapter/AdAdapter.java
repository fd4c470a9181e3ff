/*
 * Shows a list of ads, each with an image loaded by Glide and a name, and opens the ad's link when
 * its row is tapped. AdAdapter inflates one row per AdModel and binds it. It gives each row an
 * AdClickListener that holds the adapter and the row's position. That listener reads the adapter's
 * public context and ads fields, so both must stay set for as long as rows can be clicked.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.models.AdModel;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import java.util.List;

public class AdAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AdModel> ads;

    public AdAdapter(Context context, List<AdModel> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve.
        View itemView = LayoutInflater.from(context).inflate(R.layout.ad_item, parent, false);
        return new AdViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every bind reloads the image and makes a new click listener, so a recycled row always
        // shows and opens the ad at its current position.
        com.bumptech.glide.Glide.with(context).
                load(ads.get(position).getImagelink()).
                into((ImageView) ((AdViewHolder) holder).image);

        ((AdViewHolder) holder).name.setText(ads.get(position).getName());
        ((AdViewHolder) holder).itemView.setOnClickListener(new AdClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return ads.size();
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;


        public AdViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            image = (ImageView) itemView.findViewById(R.id.iv);
            // A TextView runs a marquee only while it is selected, so this lets a long name scroll
            // if the layout enables marquee.
            name.setSelected(true);
        }
    }
}
