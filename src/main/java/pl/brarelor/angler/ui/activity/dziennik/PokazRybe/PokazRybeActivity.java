/*
 * Shows one caught fish from a fishing log entry, picked by the log id and a fish position taken
 * from the launch intent. onResume fills the screen with load, using the log JSON cached in
 * UserStorage when the cached id matches, or else a getFishingLog request. Otto events reach
 * fullscreenAdapter only between onResume and onPause; each one downloads the image to measure it
 * and then opens a fullscreen dialog. Delete sends a request and then re-fetches the log through
 * getSync, caches it with get and finishes with a result. Edit opens EdytujRybeActivity for
 * request code 1, and a successful result restarts this screen with the returned id and position.
 */
package pl.brarelor.angler.ui.activity.dziennik.PokazRybe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.fishes;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.FullScreenImage;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.GalleryAdapter;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;
import pl.brarelor.angler.ui.activity.dziennik.details.FullScreenImages;

import retrofit2.Call;
import retrofit2.Callback;

public class PokazRybeActivity extends AppCompatActivity {
    @Inject
    UserStorage userStorage;
    @Inject
    API api;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editBtn)
    ImageView editBtn;
    @BindView(R.id.deleteBtn)
    ImageView deleteBtn;
    @BindView(R.id.showevents)
    RelativeLayout showevents;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.gallery)
    RecyclerView gallery;
    Call<response> call;
    ProgressDialog pd;
    @BindView(R.id.image)
    ImageView image;
    String id;
    @BindView(R.id.fishname)
    TextView fishname;
    /**
     * Fishes of the first log item. load appends to this list, so onResume empties it before each
     * reload.
     */
    List<fishes> fishes = new ArrayList<>();
    String dziennik_id;
    private GalleryAdapter adapter;
    /**
     * The gallery data is kept twice: images pairs each URL with its image id and index, while
     * imagess holds only the URLs handed to GalleryAdapter.
     */
    final List<FullScreenImage> images = new ArrayList<>();
    final List<String> imagess = new ArrayList<>();
    private String fullscreenimg_url;
    /**
     * Index of the shown fish, kept as text. Each use parses it with Integer.parseInt, so it must
     * stay a numeric string.
     */
    private String position;
    int currentimage = 0;
    List<item> resp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_item_activity_catch);
        ButterKnife.bind(this);
        App.component.inject(this);
        Intent i = getIntent();
        String item_id = i.getStringExtra("id");
        // When the caller gives no position, the first fish is shown. For example, a missing extra
        // becomes "0", so load reads fishes.get(0).
        position = i.getStringExtra("position");
        if (Objects.equals(position, null)) {
            position = "0";
        }
        dziennik_id = item_id;
    }

    @Subscribe
    public void fullscreenAdapter(FullScreenImages page) {
        fullscreenimage(page.getUrl());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // load only appends to these lists, so they are emptied here. Without this, coming back to
        // the screen would add every image a second time.
        images.clear();
        imagess.clear();
        fishes.clear();
        EventBus.get().register(this);
        // The cached log is used only when UserStorage's stored log id equals this screen's log.
        // Any other log is fetched from the server.
        if (userStorage.getDziennikid().equals(dziennik_id)) {
            // The reload flag is cleared before leaving, so it triggers only once. This screen is
            // then replaced by DziennikDetails for the same log instead of showing the cached
            // data.
            if (userStorage.getSetReload()) {
                //zeruj reload
                userStorage.setReload(false);
                //powrót do Activity
                Intent intent = new Intent(this, DziennikDetails.class);
                intent.putExtra("id", dziennik_id);
                startActivity(intent);
                finish();
            } else {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type List<item>, so Gson
                // builds item objects and not untyped maps.
                Type type = new TypeToken<List<item>>() {
                }.getType();
                List<item> listItem = gson.fromJson(userStorage.getDziennikjson(), type);
                load(listItem);
            }
        } else {
            getDzienniki(dziennik_id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.get().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The back button's click sets the result first; finishing takes the result set by then.
        back.performClick();
        super.onBackPressed();
    }

    public void getDzienniki(String id) {
        // The dialog is cancelable and is dismissed only in the successful-response branch below.
        pd = new ProgressDialog(this);
        pd.setMessage("Ładowaine");
        pd.setCancelable(true);
        pd.show();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        MultipartBody finalBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLog")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[public]", "0")
                .addFormDataPart("params[id]", id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", androidId)
                .build();
        // All three requests in this class go through api.request. The "function" form field
        // selects the operation.
        call = api.request(finalBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, retrofit2.Response<response> response) {
                if (response.isSuccessful()) {
                    load(response.body().item);
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {
            }
        });
    }

    /**
     * Expects at least one log item. When the first item has no fishes list, it returns early and
     * leaves the views as they were.
     */
    private void load(List<item> resp) {
        if (resp.get(0).fishes == null){
            return;
        }
        this.resp = resp;
        fishes.addAll(resp.get(0).fishes);
        // Copies the chosen fish's images in order. For example, with position "1" and a fish with
        // three images, imagess gets three URLs and images gets entries indexed 0, 1 and 2.
        for (int i = 0; i < fishes.get(Integer.parseInt(position)).images.size(); i++) {
        imagess.add(fishes.get(Integer.parseInt(position)).images.get(i).image);
        images.add(new FullScreenImage(fishes.get(Integer.parseInt(position)).images.get(i).image,
                fishes.get(Integer.parseInt(position)).images.get(i).id, i));
        }
        if (fishes.size() > 0) {
            fishname.setText(fishes.get(Integer.parseInt(position)).fish_name);
            length.setVisibility(View.VISIBLE);
            // Shows only the whole part of the length. For example, "45.50" is split at the first
            // dot to "45", and the unit string from resources is appended.
            length.setText(fishes.get(Integer.parseInt(position)).lenght.split("\\.", 2)[0] + getString(R.string.jednostka_miary));
        }else {
            length.setVisibility(View.GONE);
        }
        // Weight and description are hidden when the server sends empty strings.
        if (fishes.get(Integer.parseInt(position)).weight.length() > 0) {
            weight.setVisibility(View.VISIBLE);
            weight.setText(fishes.get(Integer.parseInt(position)).weight + getString(R.string.jednostka_wagi));
        }else {
            weight.setVisibility(View.GONE);
        }
        if (fishes.get(Integer.parseInt(position)).description.length() > 0) {
            description.setVisibility(View.VISIBLE);
            description.setText(fishes.get(Integer.parseInt(position)).description);
        }else {
            description.setVisibility(View.GONE);
        }
        // With images, the horizontal gallery is shown and the single image view is hidden. With
        // none, the reverse.
        if (images.size() > 0) {
            loadImage();
            gallery.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        } else {
            gallery.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses a layout from the measured size: when width is greater than height the picture goes
     * into imageVertical, and otherwise into the imageHorizontal view. If measuring failed, both
     * sizes are 0, so the imageHorizontal branch is used.
     */
    public void fullscreenimageDialog(int width, int height) {
        String url = fullscreenimg_url;
        final Dialog dialog = new Dialog(this, R.style.AppTheme);
        dialog.setContentView(R.layout.fullscreen_image);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog is shown only while the activity is not finishing. Its views are still looked
        // up and wired either way.
        if (!isFinishing())
            dialog.show();
        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.cancelBtn);
        ImageView image = (ImageView) dialog.findViewById(R.id.imageHorizontal);
        ImageView imageVertical = (ImageView) dialog.findViewById(R.id.imageVertical);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        if (width > height) {
            imageVertical.setVisibility(View.VISIBLE);
            image.setVisibility(View.INVISIBLE);
            // Both Glide caches are skipped, so every opening downloads the image again.
            Glide
                    .with(getApplicationContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading)
                    .into(imageVertical);
        } else {
            imageVertical.setVisibility(View.INVISIBLE);
            image.setVisibility(View.VISIBLE);
            Glide
                    .with(getApplicationContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading)
                    .into(image);
        }
        // Tapping either image or the surrounding layout closes the dialog.
        imageVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout rel = (RelativeLayout) dialog.findViewById(R.id.rel);
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void fullscreenimage(String url) {
        // The URL is passed through the field and not as a task argument, because doInBackground
        // reads fullscreenimg_url. A second call before the task finishes replaces the URL it will
        // use.
        this.fullscreenimg_url = url;
        new fullscreen().execute();
    }

    // Downloads the image to measure it, then opens the fullscreen dialog
    private class fullscreen extends AsyncTask<String, String, String> {
        int height;
        int width;

        @Override
        protected String doInBackground(String... strings) {
            try {
                // If the URL is null, the data is not an image, or MalformedURLException/IOException
                // is thrown, width and height stay 0. onPostExecute still opens the dialog.
                if (fullscreenimg_url != null) {
                    URL url = new URL(fullscreenimg_url);
                    // The whole bitmap is decoded only to learn its width and height. The dialog
                    // later loads the same URL again through Glide.
                    Bitmap image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    if (image != null) {
                        width = image.getWidth();
                        height = image.getHeight();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the download, so creating and showing the dialog here
            // is allowed.
            fullscreenimageDialog(width, height);
        }
    }

    /**
     * Builds a new GalleryAdapter and a horizontal LinearLayoutManager on each call, then hands
     * the adapter the URL list.
     */
    public void loadImage() {
        if (images.size() == 0) {
            return;
        }
        adapter = new GalleryAdapter(this);
        RecyclerView recyclerView = this.gallery;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // When there is more than one image, the list gets a 50-pixel left margin and a 10-pixel
        // bottom margin, and the layout is requested again so they take effect.
        if (images.size() > 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            params.setMargins(50, 0, 0, 10);
            recyclerView.setLayoutParams(params);
            recyclerView.requestLayout();
        }
        adapter.setArticlelist(imagess);
    }

    @OnClick({R.id.editBtn, R.id.back, R.id.deleteBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editBtn:
                // Request code 1 is the value onActivityResult checks to handle the edit result.
                Intent i = new Intent(this, EdytujRybeActivity.class);
                i.putExtra("id", dziennik_id);
                i.putExtra("position", String.valueOf(position));
                startActivityForResult(i, 1);
                break;
            case R.id.deleteBtn:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle("DZIENNIK POŁOWÓW");
                dialogBuilder.setMessage("CZY NA PEWNO CHCESZ USUNĄĆ WYBRANY WPIS?");
                dialogBuilder.setPositiveButton("TAK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deletes by the fish's own id, not the log id. position is read when the
                        // user confirms; until the fish has loaded there is nothing to delete.
                        if (fishes.isEmpty()) {
                            return;
                        }
                        deletefish(fishes.get(Integer.parseInt(position)).id);
                    }
                });
                dialogBuilder.setNegativeButton("ANULUJ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                dialogBuilder.show();
                break;
            case R.id.back:
                // Returns the log id to the caller and closes this screen. onBackPressed goes
                // through this branch as well.
                Intent intent = new Intent();
                intent.putExtra("dziennik_id", dziennik_id);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public void deletefish(String id) {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        MultipartBody finalBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "deleteFishingLogFish")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id]", id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", androidId)
                .build();
        // Both the success and the failure callback go on to getSync. The log is therefore
        // re-fetched and the screen finished whatever the delete outcome was.
        call = api.request(finalBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull retrofit2.Response<response> response) {
                getSync(dziennik_id);
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                getSync(dziennik_id);
            }
        });
    }

    /**
     * Sends the same getFishingLog form as getDzienniki but shows no progress dialog. A successful
     * answer goes to get, which caches it and finishes, not to load.
     */
    public void getSync(String id) {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        MultipartBody finalBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLog")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[public]", "0")
                .addFormDataPart("params[id]", id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", androidId).build();
        call = api.request(finalBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull retrofit2.Response<response> response) {
                if (response.isSuccessful()) {
                    get(Objects.requireNonNull(response.body()).item);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Saves the fresh log as JSON under the first item's id. A later onResume for that id then
     * reads it from UserStorage instead of the network. The caller gets the log id and position
     * back as the result.
     */
    public void get(List<item> item) {
        Gson gson = new Gson();
        String json = gson.toJson(item);
        userStorage.saveDziennikID(item.get(0).id, json);
        Intent intent = new Intent();
        intent.putExtra("dziennik_id", dziennik_id);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the edit request (code 1) with RESULT_OK. This screen is replaced by a new
        // instance so onCreate reads the returned id and position.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String s = data.getStringExtra("dziennik_id");
                // This local variable shadows the field. The returned position reaches only the
                // new activity, not this one.
                String position = data.getStringExtra("position");
                Intent i = new Intent(this, PokazRybeActivity.class);
                i.putExtra("id", s);
                i.putExtra("position", String.valueOf(position));
                startActivity(i);
                finish();
            }
        }
    }
}
