/*
 * Shows the media files saved in the WSDownloader folder on external storage as a two-column grid,
 * or an empty view when none are found. loadMedia scans the folder, builds typed MediaItem
 * entries, inserts a null ad slot before every fourth item after the first, and installs a new
 * SavedMediaAdapter. It runs from onCreateView, from onResume and from the swipe-to-refresh
 * listener.
 */
package app.saver.actions;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import java.io.File;
import java.util.ArrayList;

public class SavedMediaFragment extends Fragment {


    public ArrayList<MediaItem> mediaItems;
    public ArrayList<MediaItem> gridItems;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SavedMediaAdapter adapter;
    public RelativeLayout emptyView;
    public GridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saved, container, false);

        // Refresh functionality
        refreshLayout = rootView.findViewById(R.id.swipe_refreshl_whatsapp_saver);
        recyclerView = rootView.findViewById(R.id.recyclersaved);
        emptyView = rootView.findViewById(R.id.videoEmpty_View);



        // The three views must be looked up before this call, because loadMedia writes to
        // emptyView, recyclerView and refreshLayout.
        loadMedia();


        return rootView;
    }


    /**
     * Reloads the folder each time onResume() runs, after the super call.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMedia();
    }

    public final void loadMedia() {

        mediaItems = new ArrayList<>();


        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty; the order of the returned files is not fixed.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/WSDownloader/");

        mediaItems.clear();

        // List of all the files in the folder
        File[] files = file.listFiles();

        if (files != null) {
            for (File f : files) {
                // Suffix checks are case-sensitive. A .mp4 file becomes type 0 (video), and .jpg
                // and .gif files become type 1 (image), matching the adapter's view types.
                if (f.getName().endsWith(".jpg") || f.getName().endsWith(".gif") || f.getName().endsWith(".mp4")){
                    if (!mediaItems.contains(f)){

                        if (f.getName().endsWith(".mp4")) {
                            // Video files as list
                            MediaItem item = new MediaItem();
                            item.file = f;
                            item.type = 0;
                            mediaItems.add(item);
                        } else {
                            // Images files as list
                            MediaItem item = new MediaItem();
                            item.file = f;
                            item.type = 1;
                            mediaItems.add(item);
                        }
                    }
                }
            }
        }

        // An empty scan only toggles visibility. The grid-building step below is skipped, so the
        // previous adapter stays attached but hidden.
        if (mediaItems.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        mediaItems = mediaItems;
        gridItems = new ArrayList<>();

        // Refresh listener for manual refresh
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
                loadMedia();
            }
        });

        // Adding to grid
        if (mediaItems.size() > 0) {

            // Example with 9 files: gridItems becomes m0 m1 m2 m3 null m4 m5 m6 m7 null m8, which
            // is 11 entries with ad slots at positions 4 and 9. With 4 files there is no ad slot.
            for (int i = 0; i < mediaItems.size(); i++) {

                // a null entry marks an ad slot
                if ((i % 4 == 0) && (i != 0)) {
                    gridItems.add(null);
                }
                gridItems.add(mediaItems.get(i));
            }

            if (gridItems != null && gridItems.size() > 0) {

                refreshLayout.setRefreshing(false);

                // A new layout manager and adapter replace the old ones on every non-empty load.
                layoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new SavedMediaAdapter(gridItems, getActivity());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
