/*
 * Shows the System Info screen: a banner ad, a back button in the shared header, and a three-tab
 * pager whose pages are SystemUsageFragment instances for RAM, Storage and Battery. The activity
 * builds the pager adapter and links the tab strip to the pager. The nested adapter maps each page
 * position to a fragment and to a tab title from one title array.
 */
package com.easy.apps.collection.find_my_lost_phone.mobiletools;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.zalritor.BackPressClickListener;
import com.google.android.material.tabs.TabLayout;


public class System_usage_activity extends AppCompatActivity {

    public ViewPager viewPager;
    public RelativeLayout backbutton;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage_activity);

        AdManager adManager = new AdManager(this);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        adManager.loadBanner(
                AdPrefs.getGoogleAdId(this,"fb_banner2"),
                AdPrefs.getGoogleAdId(this,"third_a_banner"),
                AdPrefs.getGoogleAdId(this,"third_banner"),bannerContainer,findViewById(R.id.adView));

        TextView titleTextView = findViewById(R.id.counter_text);
        titleTextView.setText("System Info");
        this.backbutton = findViewById(R.id.imgBack);
        this.backbutton.setVisibility(View.VISIBLE);
        this.backbutton.setOnClickListener(new BackPressClickListener(this,2));

        this.viewPager = findViewById(R.id.viewpager_system);
        TabLayout tabLayout = findViewById(R.id.tabs_main1);
        SystemPagerAdapter adapter = new SystemPagerAdapter(getSupportFragmentManager());
        // With three pages, keeping two on each side of the current one means every page stays
        // alive once created, so swiping back does not rebuild it.
        this.viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager listens for adapter changes, so the tabs are filled when the adapter
        // is set on the next line.
        tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.setAdapter(adapter);
    }

    /**
     * The three System Info pages: RAM, Storage and Battery, each read when it is made.
     */
    public static final class SystemPagerAdapter extends FragmentPagerAdapter {
        /**
         * Array order is page order: index 0 is RAM, 1 is Storage and 2 is Battery. Its length is
         * the page count.
         */
        private static final String[] TITLES = {"RAM", "Storage", "Battery"};

        public SystemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // and the position is passed to the fragment factory unchanged.
            return SystemUsageFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position stays within 0..2 because getCount bounds it.
            return TITLES[position];
        }
    }
}
