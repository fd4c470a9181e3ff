/*
 * Binds the top-level category choices, each with a name and a Glide-loaded image and with the
 * divider hidden. It passes the whole Category_Model to CategoryClickListener. That listener
 * changes selectedPosition and rebinds rows through this adapter's public fields. The constructor
 * filters the given list in place, so the caller's list changes too.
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

public class CategorySelectAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts at 0, the first category; CategoryClickListener sets it to the tapped category's
     * index.
     */
    public int selectedPosition = 0;
    public ArrayList<Category_Model> categories;

    /**
     * Holds the image, title and divider views of one row, looked up once per row.
     */
    public class CategorySelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public View divider;

        public CategorySelectViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.cat_img);
            title = (TextView) view.findViewById(R.id.cat_title);
            divider = view.findViewById(R.id.view);
        }
    }

    public CategorySelectAdapter(Context context, ArrayList<Category_Model> c) {
        this.context = context;
        // Removes entries whose id is "1" from the list that was passed in, not from a copy.
        for (int i = 0; i < c.size(); i++) {
            if (c.get(i).getId().equals("1")) {
                c.remove(i);
            }
        }
        this.categories = c;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategorySelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategorySelectViewHolder categorySelectViewHolder = (CategorySelectViewHolder) holder;
        // The listener gets the model itself, not i, and later finds the index again with indexOf.
        Category_Model c = categories.get(i);
        categorySelectViewHolder.title.setText(c.getCatname());

        com.bumptech.glide.Glide.with(context).
                load(c.getCatimg()).
                into((ImageView) categorySelectViewHolder.image);

        // This layout is shared with CategoryListAdapter; here the divider is always hidden.
        categorySelectViewHolder.divider.setVisibility(View.GONE);
        categorySelectViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, c));
    }
}
