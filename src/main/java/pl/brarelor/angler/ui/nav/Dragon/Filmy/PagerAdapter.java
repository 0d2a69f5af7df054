/*
 * Supplies a tabbed pager with FilmyFragment pages: the page count is the tab number given to the
 * constructor, and getItem creates a fresh FilmyFragment for every position.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments.FilmyFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {

        super(fm);

        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        return new FilmyFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
