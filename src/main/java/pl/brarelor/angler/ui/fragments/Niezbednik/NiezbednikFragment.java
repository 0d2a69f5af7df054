package pl.brarelor.angler.ui.fragments.Niezbednik;

import android.support.v4.app.Fragment;

/**
 * Named only by AppComponent, whose inject(NiezbednikFragment) sets nothing.
 */
public class NiezbednikFragment extends Fragment {
}
