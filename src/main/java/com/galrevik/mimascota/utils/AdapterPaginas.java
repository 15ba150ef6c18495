package com.galrevik.mimascota.utils;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.galrevik.mimascota.R;

/**
 * Pager adapter over a fixed list of fragments, one tab each, for the activity_principal layout.
 */
public class AdapterPaginas extends FragmentPagerAdapter {
    Fragment[] fragments;
    String[] titulos;

    public AdapterPaginas(FragmentManager fm, Fragment[] fragments, String[] titulos) {
        super(fm);
        this.fragments = fragments;
        this.titulos = titulos;
    }

    /**
     * Shows the fragments in the activity's pager, with tab titles from the given string array.
     */
    public static void mostrar(AppCompatActivity activity, Fragment[] fragments, int arrayTitulos) {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        viewPager.setAdapter(new AdapterPaginas(activity.getSupportFragmentManager(), fragments,
                activity.getResources().getStringArray(arrayTitulos)));
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titulos[position];
    }
}
