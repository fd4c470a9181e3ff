/*
 * Lists promoted apps fetched from the ad API in a three-column grid, with a back icon that acts
 * like the back key. The list is requested once in onCreate. Until the answer arrives the grid and
 * the no-network view keep their layout state, and afterwards exactly one of them is visible.
 */
package com.dranovio.videostatusmaker.particlevideo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovio.videostatusmaker.particlevideo.AdMoreapp.AdApiInterface;
import com.dranovio.videostatusmaker.particlevideo.models.AdModel;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.adapter.AdAdapter;
import app.network.AdResponse;
import app.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_MoreApp extends AppCompatActivity {
    public RecyclerView appsList;
    public ImageView backIcon;
    public RelativeLayout noNetworkLayout;
    public List<AdModel> adModels;
    public AdAdapter appsAdapter;
    /**
     * The back key and the back icon both run super.onBackPressed(), so they behave the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);
        // This starts empty and is replaced by the response's list, or by null, once the request
        // returns.
        adModels = new ArrayList<>();
        appsList = findViewById(R.id.recycleview);
        backIcon = findViewById(R.id.img_iconback);
        noNetworkLayout = findViewById(R.id.no_network);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The callback runs after onCreate returns, so the views it changes have already been
        // found.
        RetrofitClient.getClient().create(AdApiInterface.class).getData().enqueue(new Callback<AdResponse>() {
            @Override
            public void onResponse(Call<AdResponse> call, Response<AdResponse> response) {
                // A missing body or a null or empty ads list shows the no-network layout, exactly
                // as a failed request does.
                adModels = response.body() != null ? response.body().ads : null;
                if (adModels != null && adModels.size() > 0) {
                    noNetworkLayout.setVisibility(View.GONE);
                    appsList.setVisibility(View.VISIBLE);
                    // Three columns, so 7 apps fill rows of 3, 3 and 1.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(Activity_MoreApp.this, 3);
                    appsList.setLayoutManager(gridLayoutManager);
                    // The adapter gets the application context, not this activity.
                    appsAdapter = new AdAdapter(getApplicationContext(), adModels);
                    appsList.setAdapter(appsAdapter);
                } else {
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    appsList.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<AdResponse> call, Throwable t) {
                noNetworkLayout.setVisibility(View.VISIBLE);
                appsList.setVisibility(View.GONE);
            }
        });
    }
}
