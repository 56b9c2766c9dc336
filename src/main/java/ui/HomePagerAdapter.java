/*
 * Hands MainActivity's fragment list to ViewPager2 by position. The adapter keeps no copy of its
 * own, so the page count and each page follow whatever the list holds when the pager asks.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvefen.sm.MainActivity;

/**
 * Pages of MainActivity's ViewPager2: page i is mainActivity.fragments.get(i).
 */
public class HomePagerAdapter extends FragmentStateAdapter {

    public final MainActivity mainActivity;

    /**
     * The FragmentActivity hosts the pages; mainActivity only supplies the list.
     */
    public HomePagerAdapter(FragmentActivity activity, MainActivity mainActivity) {
        super(activity);
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions run from 0 to getItemCount() - 1, so the list must be filled before the pager
        // first asks for a page.
        return mainActivity.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mainActivity.fragments.size();
    }
}
