/*
 * Binds sub-categories into rows that show a name and an image, each image loaded by Glide. Taps
 * on the image go to CategoryItemClickListener. That listener reads this adapter's public context
 * and categories. CategoryCallback creates this adapter and installs it in
 * Activity_Main.subCategoryList.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.models.Category_Model;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Category_Model> categories;

    /**
     * Holds the image and title views of one row, looked up once when the row is created, so bind
     * only sets their content.
     */
    public class CategoryListViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public CategoryListViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.cat_img);
            title = (TextView) view.findViewById(R.id.cat_title);
        }
    }

    public CategoryListAdapter(Context context, ArrayList<Category_Model> c) {
        this.context = context;
        this.categories = c;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context, while Glide in onBindViewHolder uses the
        // context passed to the constructor.
        return new CategoryListViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adapter_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryListViewHolder categorySelectViewHolder = (CategoryListViewHolder) holder;
        // Each bind reads the category at i again, so a recycled row shows the item at its new
        // position.
        categorySelectViewHolder.title.setText(categories.get(i).getCatname());

        com.bumptech.glide.Glide.with(context).
                load(categories.get(i).getCatimg()).
                into((ImageView) categorySelectViewHolder.image);

        // Only the image is clickable, not the whole row; the listener keeps the position given
        // here.
        categorySelectViewHolder.image.setOnClickListener(new CategoryItemClickListener(this, i));
    }


}
