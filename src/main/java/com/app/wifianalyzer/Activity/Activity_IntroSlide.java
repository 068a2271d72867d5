/*
 * Fills a ViewPager with the layouts in slides through an inline PagerAdapter that inflates each
 * page on demand and removes it when the pager drops it. Next advances one page; on the last page
 * it calls launchHomeScreen, which Skip calls directly. launchHomeScreen clears the first-launch
 * flag, then routes to the main screen or the policy screen depending on the saved acceptance.
 */
package com.app.wifianalyzer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;

/**
 * Three intro slides. Next moves on and leaves after the last one; Skip leaves at once. Leaving
 * marks the first launch done.
 */
public class Activity_IntroSlide extends BaseActivity {
    /**
     * The array order is the page order, and its length bounds both getCount and the Next check.
     */
    private final int[] slides = {R.layout.layout_introslide_one, R.layout.layout_introslide_two,
            R.layout.layout_introslide_three};
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_intro_slides);
        viewPager = findViewById(R.id.acIntroSlide_viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflating without attaching and then adding the view by hand lets the method
                // return the exact view it added. isViewFromObject compares that view by identity.
                View view = LayoutInflater.from(container.getContext()).inflate(slides[position], container, false);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object here is the same view instantiateItem returned, so it can be cast and
                // removed directly.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return slides.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        Button btnNext = findViewById(R.id.acIntroSlides_btnNext);
        Button btnSkip = findViewById(R.id.acIntroSlides_btnSkip);
        btnNext.setOnClickListener(v -> {
            // On the last page, index 2, next is 3, which is not below the length, so the tap
            // leaves instead of moving.
            int next = viewPager.getCurrentItem() + 1;
            if (next < slides.length) {
                viewPager.setCurrentItem(next);
            } else {
                launchHomeScreen();
            }
        });
        btnSkip.setOnClickListener(v -> launchHomeScreen());
    }

    private void launchHomeScreen() {
        // The flag is cleared on both routes, including when the policy screen follows and is then
        // declined.
        myPreferences.setFirstTimeLaunch(false);
        // Someone who accepted earlier goes straight to the main screen. Otherwise ActivityTerms
        // opens, and its Accept leads to the main screen.
        if (myPreferences.isPrivacyPolicyAccepted()) {
            startActivity(new Intent(this, Activity_Main.class));
        } else {
            startActivity(new Intent(this, ActivityTerms.class));
        }
        finish();
    }
}
