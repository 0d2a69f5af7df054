/*
 * Shows a menu of four tappable entries, each with its own image, and opens a separate activity
 * for each one. onCreateView inflates the layout and fills the annotated fields through
 * ButterKnife. onViewCreated then loads the four drawables into their image views with Glide. A
 * single click handler, wired by ButterKnife, picks the screen to open from the id of the tapped
 * view.
 */
package pl.brarelor.angler.ui.fragments.Pozostale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.ui.activity.tapety.TapetyActivity;
import pl.brarelor.angler.ui.nav.Dragon.DragonActivity;
import pl.brarelor.angler.ui.nav.OAplikacji.OAplikacjiActivity;
import pl.brarelor.angler.ui.nav.PZW.PZWActivity;

public class PozostaleFragment extends Fragment {

    /**
     * ButterKnife fills each field from the view with the matching id; a missing id or a view of
     * another type makes the bind throw.
     */
    @BindView(R.id.niezb)
    TextView niezb;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.dragon)
    RelativeLayout dragon;
    @BindView(R.id.artimg)
    ImageView artimg;
    @BindView(R.id.pzw)
    LinearLayout pzw;
    @BindView(R.id.tapety)
    LinearLayout tapety;
    @BindView(R.id.oapimg)
    ImageView oapimg;
    @BindView(R.id.oaplikacji)
    LinearLayout oaplikacji;
    @BindView(R.id.men2)
    LinearLayout men2;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.idragon)
    ImageView idragon;
    @BindView(R.id.tapetyIMG)
    ImageView tapetyIMG;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs injection through the application's shared component before any view is created.
        App.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_pozostale, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Glide ties each load to the activity's lifecycle, so loads still running stop with it;
        // each drawable goes to the image view of its entry.
        Glide.with(getActivity()).load(R.drawable.dragon).into(idragon);
        Glide.with(getActivity()).load(R.drawable.pzw).into(artimg);
        Glide.with(getActivity()).load(R.drawable.tapety).into(tapetyIMG);
        Glide.with(getActivity()).load(R.drawable.oaplikacji).into(oapimg);
    }

    /**
     * One handler serves all four entries, and only these four ids are wired to it, so every tap
     * reaches one of the branches.
     */
    @OnClick({R.id.dragon, R.id.pzw, R.id.tapety, R.id.oaplikacji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dragon:
                // Each branch starts an explicit intent for its screen from the hosting activity.
                startActivity(new Intent(getActivity(), DragonActivity.class));
                break;
            case R.id.pzw:
                startActivity(new Intent(getActivity(), PZWActivity.class));
                break;
            case R.id.tapety:
                startActivity(new Intent(getActivity(), TapetyActivity.class));
                break;
            case R.id.oaplikacji:
                startActivity(new Intent(getActivity(), OAplikacjiActivity.class));
                break;
        }
    }
}
