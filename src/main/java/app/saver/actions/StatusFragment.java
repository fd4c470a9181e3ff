/*
 * Shows the media in the WhatsApp statuses folder on external storage in a two-column staggered
 * grid. loadStatuses lists that folder and keeps files ending in .jpg, .gif or .mp4 as MediaItems.
 * It shows the empty view when nothing is found, builds a grid list with null entries inserted
 * between items, and binds that list to a new StatusMediaAdapter. The method runs on view
 * creation, on every resume and on each swipe refresh. It needs the three views that onCreateView
 * looks up.
 */
package app.saver.actions;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import java.io.File;
import java.util.ArrayList;

public class StatusFragment extends Fragment {
    public StaggeredGridLayoutManager layoutManager;
    public StatusMediaAdapter adapter;
    public ArrayList<MediaItem> mediaItems;
    public RecyclerView recyclerView;
    /**
     * The mediaItems list with null entries inserted; this list, not mediaItems, is handed to the
     * adapter.
     */
    public ArrayList<MediaItem> gridItems;
    public RelativeLayout emptyView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_status, container, false);

        refreshLayout =  (SwipeRefreshLayout) view.findViewById(R.id.swipe_refreshl_whatsapp_saver);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewMedia);
        emptyView = (RelativeLayout) view.findViewById(R.id.videoEmpty_View);

        // The three views must be assigned before this call, because loadStatuses uses emptyView,
        // recyclerView and refreshLayout.
        loadStatuses();
        return view;
    }

    // Fragment lifecycle callback; reloads the statuses
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes the grid match the folder's contents each time the fragment
        // resumes.
        loadStatuses();
    }

    public final void loadStatuses() {
        mediaItems = new ArrayList<>();
        File statusFile = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses");
        mediaItems.clear();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty view is shown.
        File[] files = statusFile.listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix match is case-sensitive, so a name ending in ".JPG" or ".MP4" is
                // skipped.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".gif") || file.getName().endsWith(".mp4")) {
                    if (!mediaItems.contains(file)) {
                        // Videos are type 0, images type 1
                        if (file.getName().endsWith(".mp4")) {
                            MediaItem item = new MediaItem();
                            item.file = file;
                            item.type = 0;
                            mediaItems.add(item);
                        } else {
                            MediaItem item = new MediaItem();
                            item.file = file;
                            item.type = 1;
                            mediaItems.add(item);
                        }
                    }
                }
            }
        }


        boolean isVideoEmpty = mediaItems.isEmpty();
        if (isVideoEmpty) {
            this.emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        this.mediaItems = this.mediaItems;
        gridItems = new ArrayList<>();

        // The listener is replaced on every load; it stops the spinner at once and then reloads.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
                loadStatuses();
            }
        });


        if (mediaItems.size() > 0) {
            // Insert a placeholder before every fourth item
            for (int i = 0; i < mediaItems.size(); i++) {
                // For 9 items, nulls go in before indexes 4 and 8, which gives m0 m1 m2 m3 null m4
                // m5 m6 m7 null m8, 11 entries in all.
                if (i % 4 == 0 && i != 0) {
                    gridItems.add(null);
                }
                gridItems.add(mediaItems.get(i));
            }
        }

        // When nothing was found, the adapter from an earlier load stays attached, but the
        // recycler view was already hidden above.
        if (this.gridItems != null && this.gridItems.size() > 0) {

            refreshLayout.setRefreshing(false);

            // Each load builds a new layout manager and adapter, so the grid is rebuilt from the
            // fresh list instead of being updated in place.
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            adapter = new StatusMediaAdapter(gridItems, getActivity());
            adapter.notifyDataSetChanged();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }
}
