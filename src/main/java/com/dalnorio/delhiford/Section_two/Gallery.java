/*
 * Builds a three-page tabbed pager for one model's gallery. Every page gets the same position, and
 * a TabLayout takes its labels from the pager's titles. The position survives recreation by
 * travelling in the fragment's arguments.
 */
package com.dalnorio.delhiford.Section_two;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnorio.delhiford.R;

/**
 * Gallery of one model, picked by position (0 FreeStyle to 5 Aspire): exterior, interior and
 * colour tabs.
 */
@SuppressLint("ValidFragment")
public class Gallery extends Fragment {
    /**
     * Defaults to 0 until the constructor or the arguments set it.
     */
    int position;

    public Gallery(int position) {
        this.position = position;
        // Saving position in the arguments lets onCreateView read it back after the system
        // rebuilds the fragment with the empty constructor, which would otherwise leave the field
        // at 0.
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }

    /** The system's way to recreate the gallery: position comes back from the arguments. */
    public Gallery() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_tabs_new, container, false);
        // With no arguments the field keeps whatever the constructor gave it.
        if (getArguments() != null) position = getArguments().getInt("position");
        // pages and titles are parallel arrays: index 0 is exterior, 1 interior and 2 colours.
        // getItem and getPageTitle share the index, so a new page needs its title at the same
        // spot.
        final Fragment[] pages = {new Gallery_exterior(position), new Gallery_interior(position), new Gallary_color_varient(position)};
        final int[] titles = {R.string.gallery_exterior, R.string.gallery_interior, R.string.gallery_colours};
        ViewPager viewPager = view.findViewById(R.id.gallery_pager);
        // The child fragment manager ties the pages to this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int index) {
                return pages[index];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int index) {
                return getString(titles[index]);
            }
        });
        TabLayout tabLayout = view.findViewById(R.id.gallery_tabs);
        // Creates one tab per adapter page, labelled with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
