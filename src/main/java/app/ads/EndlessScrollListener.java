package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;

import app.network.ApiClient;
import app.ui.listeners.VideoListCallback;

import com.google.gson.JsonObject;

/**
 * Requests the next page when the last visible item comes within visibleThreshold of the end. A
 * load counts as finished only once the item count grows past previousTotal.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The current offset index of data you have loaded
    public int currentPage = 0;
    // The total number of items in the dataset after the last load
    public int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    // Sets the starting page index
    public int startingPageIndex = 0;

    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold scales with the column count. For example, 3 spans gives 5 * 3 = 15 items.
        visibleThreshold = 5 * layoutManager.getSpanCount();
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // There is one last-visible position per span. Passing null lets the layout manager
            // allocate the array.
            int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            // get maximum element within the list
            for (int i = 0; i < lastVisibleItemPositions.length; i++) {
                if (i == 0) {
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
                } else if (lastVisibleItemPositions[i] > lastVisibleItemPosition) {
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
                }
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        }
        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPageIndex;
            this.previousTotal = totalItemCount;
            // A list that shrinks but is not empty keeps its loading flag. Only an emptied list
            // waits for the next growth.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do, the next page of the category's videos is requested.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            // the list is shown by Activity_Main
            Activity_Main main = (Activity_Main) recyclerView.getContext();
            // If nextPage is "0" (in any case) or null, no request is sent. currentPage still
            // advances and loading is still set, so nothing more triggers until the item count
            // changes.
            if (!"0".equalsIgnoreCase(main.nextPage)) {
                if (main.nextPage != null) {
                    String categoryId = Activity_Main.defaultCategoryId;
                    JsonObject body = new JsonObject();
                    body.addProperty("cid", categoryId);
                    body.addProperty("nextpage", main.nextPage);
                    ApiClient.createUserService().getCat_Video(body).enqueue(new VideoListCallback(main));
                }
            }
            // Setting loading here stops later scroll events from sending duplicate requests
            // before the response arrives.
            loading = true;
        }
    }
}
