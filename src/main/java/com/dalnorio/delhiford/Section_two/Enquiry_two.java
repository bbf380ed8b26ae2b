/*
 * Shows three enquiry screens, Service, Test Drive and Insurance, as swipeable pages with a tab
 * strip above them. onCreateView inflates the layout, gives the pager an adapter holding the three
 * fragment instances, then links the tabs to the pager. The inner adapter keeps fragments and
 * titles in two lists at matching indexes, and the tab strip reads its labels from them.
 */
package com.dalnorio.delhiford.Section_two;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnorio.delhiford.R;

import java.util.ArrayList;
import java.util.List;

public class Enquiry_two extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.enquiry_two_new, container, false);
        Log.e("Frag two", "on crtae view");
        // The adapter is set before setupWithViewPager, so the tab layout builds its tabs from the
        // page titles already present.
        viewPager = (ViewPager) v.findViewById(R.id.pager_2);
        setupviewPager(viewPager);
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout_2);
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    private void setupviewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Add order sets page and tab order: Service at 0, Test Drive at 1, Insurance at 2;
        // Test_Drive_Details gets 0 through setArgument.
        viewPagerAdapter.addfragment(new Service_details(), "Service");
        viewPagerAdapter.addfragment(new Test_Drive_Details().setArgument(0), "Test Drive");
        viewPagerAdapter.addfragment(new Insurance_Details(), "Insurance");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Fragment and title lists grow together in addfragment, so index i in one always matches
     * index i in the other.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page on screen reaches the resumed state; off-screen
            // pages stop at started.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the stored instance; an index outside 0 to size minus one throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addfragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from this list, in the order addfragment was called.
            return mFragmentTitleList.get(position);
        }
    }
}
