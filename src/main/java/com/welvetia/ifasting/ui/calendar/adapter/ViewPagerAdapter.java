/*
 * Keeps three parallel lists that addFragment fills together, so one position indexes the same
 * tab's fragment, title and display type in each. The pager reads pages through getItem, getCount
 * and getPageTitle, and getPosition maps a display type back to its tab.
 */
package com.welvetia.ifasting.ui.calendar.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvetia.ifasting.data.enums.CalendarDisplayType;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the calendar tabs in the order they are added; each page keeps its title and display type.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<CalendarDisplayType> displayTypes = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state, while the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title, CalendarDisplayType displayType) {
        fragments.add(fragment);
        titles.add(title);
        displayTypes.add(displayType);
    }

    /**
     * A type with no page, null included, gives the first page.
     */
    public int getPosition(CalendarDisplayType displayType) {
        // indexOf returns the first match, so a display type added twice always maps to its first
        // tab.
        return Math.max(displayTypes.indexOf(displayType), 0);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
