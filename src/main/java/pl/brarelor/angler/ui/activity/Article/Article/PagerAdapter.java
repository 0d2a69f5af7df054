/*
 * Supplies the ViewPager with a fixed number of pages, each a new WszystkieFragment with no
 * arguments. The pages therefore differ only by the category ids they later receive over the event
 * bus.
 */
package pl.brarelor.angler.ui.activity.Article.Article;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import pl.brarelor.angler.ui.activity.Article.Article.fragments.WszystkieFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set once in the constructor; getCount returns it unchanged.
     */
    int mNumOfTabs;
    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentStatePagerAdapter may destroy pages that are off screen and call this method
        // again to recreate them.
        return new WszystkieFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
