/*
 * Shows a list of images from a path array in a RecyclerView, loading each path with Glide and
 * giving every row a PickImageClickListener that carries the row position, so tapping a slot
 * starts picking a replacement image for that index. The row count comes from itemCount, not from
 * imagePaths.length, and onBindViewHolder indexes the array by position, so itemCount must not
 * exceed the array length.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int itemCount;
    public String[] imagePaths;
    public Activity_VideoEditor.ImageSelectListener listener;

    public GalleryAdapter(Context context, int itemCount, String[] imagePaths, Activity_VideoEditor.ImageSelectListener listener) {
        this.context = context;
        this.itemCount = itemCount;
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_imglist_, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast relies on onCreateViewHolder returning an ImageHolder for every view type; a
        // new listener is created on each bind so a recycled row gets its current position.
        com.bumptech.glide.Glide.with(context).load(imagePaths[position]).into(((GalleryAdapter.ImageHolder) holder).imageView);
        ((GalleryAdapter.ImageHolder) holder).imageView.setOnClickListener(new PickImageClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused across every bind of that
            // holder.
            imageView = (ImageView) itemView.findViewById(R.id.gallery);
        }
    }
}
