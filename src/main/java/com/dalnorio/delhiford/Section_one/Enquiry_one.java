/*
 * Hosts a tabbed pager for service booking, test-drive booking and insurance, passing one vehicle
 * name to each of the three child fragments. The constructors store the tab index and vehicle name
 * in the arguments Bundle. onCreateView reads them back, builds the pager and opens the requested
 * tab. Storing them in arguments means a fragment recreated through the no-arg constructor still
 * gets its values.
 */
package com.dalnorio.delhiford.Section_one;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class Enquiry_one extends Fragment {
    int tabIndex=0;
    String vehicleName="";
    private ViewPager viewPager;
    private TabLayout tabLayout;
    public Enquiry_one() {
    }
    /**
     * Delegates with an empty vehicle name, so the child pages get "" rather than null.
     */
    public Enquiry_one(int tabIndex) {
        this(tabIndex, "");
    }
    public Enquiry_one(int tabIndex,String vehicleName) {
        Bundle arguments = new Bundle();
        arguments.putInt("tabIndex", tabIndex);
        arguments.putString("vehicleName", vehicleName);
        setArguments(arguments);
    }
    private void setupviewPager(ViewPager viewPager){
        // Child fragment manager, so the pages live inside this fragment's lifecycle.
        ViewPagerAdapter adapter =new ViewPagerAdapter(getChildFragmentManager());
        // vehicleName has to be read from the arguments before this runs, because each page gets
        // it in its constructor. The order of the addfragment calls is the tab order: Service,
        // Test Drive, Insurance.
        adapter.addfragment(new Book_A_Service(vehicleName)," Service");
        adapter.addfragment(new Book_Test_Drive(vehicleName),"Test Drive");
        adapter.addfragment(new Insurance(vehicleName),"Insurance");
        viewPager.setAdapter(adapter);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.enquiry_one_new,container,false);

        Log.e("Frag two","on create view");
        // With no arguments the pager opens on the first tab and the pages get an empty vehicle
        // name.
        tabIndex = getArguments() != null ? getArguments().getInt("tabIndex") : 0;
        vehicleName = getArguments() != null ? getArguments().getString("vehicleName", "") : "";
        viewPager =root.findViewById(R.id.pager12345);
        setupviewPager(viewPager);

        tabLayout =root.findViewById(R.id.tab_layout12345);
        // Tab titles come from the adapter's getPageTitle, so this must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(tabIndex);
        return root;
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The two lists are parallel: addfragment adds to both, so a fragment and its title share
         * one index.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public void addfragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public ViewPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed; the other pages stay no further than STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addfragment rather than creating a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
