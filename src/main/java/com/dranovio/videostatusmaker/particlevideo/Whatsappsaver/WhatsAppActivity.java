/*
 * Hosts two swipeable tabs, one holding a status fragment and one a saved-media fragment, on a
 * ViewPager linked to a TabLayout. The fragments are added to the adapter's list before the
 * adapter is set, and the tab views are customised only after setupWithViewPager has created the
 * tabs, because the customisation looks tabs up by index.
 */
package com.dranovio.videostatusmaker.particlevideo.Whatsappsaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.saver.actions.WhatsAppBackClick;
import app.saver.actions.SavedMediaFragment;
import app.saver.actions.StatusFragment;

import java.util.ArrayList;
import java.util.List;

public class WhatsAppActivity extends AppCompatActivity {

    /**
     * Index-aligned with tabIcons and with the order fragments are added to the adapter; the
     * leading space in " Status" is part of the displayed text.
     */
    public static final String[] tabTitles = new String[]{" Status", "Saved"};
    public static final Integer[] tabIcons = {R.drawable.ic_download, R.drawable.dow_complete};
    public TabLayout tabLayout;
    public RelativeLayout toolbar;
    public ImageView backButton;
    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app);
        toolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        backButton = (ImageView) findViewById(R.id.img_iconback);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        backButton.setOnClickListener(new WhatsAppBackClick(WhatsAppActivity.this));


        // Adding order fixes the pages: status at position 0, saved media at position 1.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        StatusFragment statusFragment = new StatusFragment();
        adapter.mFragmentList.add(statusFragment);

        SavedMediaFragment savedMediaFragment = new SavedMediaFragment();
        adapter.mFragmentList.add(savedMediaFragment);

        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page; customising tabs before this call would find no tabs.
        tabLayout.setupWithViewPager(viewPager);


        // Each tab gets a custom view with its title and icon
        for (int i = 0; i < tabTitles.length; i++) {
            View tabView = LayoutInflater.from(WhatsAppActivity.this).inflate(R.layout.whatsapp_tab, null);
            TextView tabTextView = tabView.findViewById(R.id.tabTextView);
            ImageView tabImageView = tabView.findViewById(R.id.cat_img);
            tabTextView.setText(tabTitles[i]);
            tabImageView.setImageResource(tabIcons[i]);
            // getTabAt returns null when there are fewer pages than titles, which the check skips.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabView);
            }
        }


    }

    /**
     * Only delegates, so back behaves as the default.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pager adapter backed by a public mutable list; the page count is the list size, and pages
     * must be added before the adapter is attached to the ViewPager.
     */
    public class TabsAdapter extends FragmentPagerAdapter {

        public final List<Fragment> mFragmentList = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

}
