package pl.brarelor.angler.ui.fragments.navFragment;

import android.support.v4.app.Fragment;

/**
 * Named only by AppComponent, whose inject(NavFragment) sets nothing.
 */
public class NavFragment extends Fragment {
}
