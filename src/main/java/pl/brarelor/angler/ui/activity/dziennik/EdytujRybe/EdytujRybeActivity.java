/*
 * Edits one fish entry of a fishing log, or adds a new one, and manages that entry's photos.
 * onCreate reads the "id" and "position" extras, and a position of 0 or more selects edit mode. In
 * edit mode the log comes from the JSON cached in UserStorage when the cached id matches,
 * otherwise from getDzienniki, and load fills the form from it. Photos picked through ImagePicker
 * or taken with the camera go through onActivityResult, are compressed, written by saveImage and
 * sent by uploadImage, whose UploadCallback stores the returned ids in imgsmulti and images and
 * reopens the picker dialog. Saving calls edit() or save(), which send the form, refetch the log
 * through getSync and let get() cache it before returning to the caller or opening
 * PokazRybeActivity. UploadCallback reads and writes the fields pd, multi, uploadSize, canupload,
 * imgsmulti, images and dialog directly.
 */
package pl.brarelor.angler.ui.activity.dziennik.EdytujRybe;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.NetworkUtils;
import pl.brarelor.angler.api.pojo.fishes;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.FullScreenImage;
import pl.brarelor.angler.ui.activity.dziennik.GalleryPicker.GalleryPickerAdapter;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.details.AtlasAdapterDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EdytujRybeActivity extends AppCompatActivity {

    /**
     * Id of the log being edited, taken from the "id" extra; it is sent as params[id_fishing_log]
     * on save and used for every refetch.
     */
    String dziennik_id;
    @BindView(R.id.imageBtn)
    Button imageBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fish)
    EditText fish;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.length)
    EditText length;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fishButton)
    Button fishButton;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    /**
     * Holds whichever request was started last; each network method overwrites it.
     */
    Call<response> call;
    /**
     * Progress dialog shared with UploadCallback; whoever dismisses it sets it to null so that
     * later checks skip it.
     */
    ProgressDialog pd;
    @Inject
    API api;
    @Inject
    UserStorage userStorage;
    /**
     * True when the position extra parses to 0 or more. It chooses edit() over save(), picks the
     * exit path in get(), and decides whether uploads and a species pick set the reload flag.
     */
    boolean isEdit = false;
    /**
     * Fish entries copied from the first item of the loaded log; indexed by position.
     */
    List<fishes> fishes = new ArrayList<>();
    List<FullScreenImage> img = new ArrayList<>();
    /**
     * Lets a single-image upload response add its image only once. It is set true each time the
     * picker is opened or left towards a source, and UploadCallback clears it after adding one
     * image.
     */
    boolean canupload = true;
    String imgs = "";
    /**
     * Species id sent as params[id_fish]; it stays "0" until a log is loaded or a species is
     * chosen from the list.
     */
    String fishid = "0";
    @BindView(R.id.gallerycount)
    TextView gallerycount;
    Dialog dialog;
    @BindView(R.id.thumb)
    ImageView thumb;
    /**
     * Photos shown in the thumbnail and in the picker grid; the first entry is used as the
     * thumbnail.
     */
    List<FullScreenImage> images = new ArrayList<>();
    /**
     * Ids of the images uploaded on this screen. save() sends them as a JSON array of objects,
     * edit() as List.toString().
     */
    List<String> imgsmulti = new ArrayList<>();
    /**
     * Running total of images chosen through the picker. UploadCallback compares it with
     * imgsmulti.size() to find the last response of a batch.
     */
    int uploadSize = 0;
    /**
     * True while the latest picker batch had more than one image; one shared progress dialog then
     * replaces the per-upload dialogs.
     */
    boolean multi = false;
    /**
     * Recreated on every showDialog call; its atlaslist is copied back into images whenever the
     * dialog is left.
     */
    private GalleryPickerAdapter adapter;
    public static final int REQUEST_PERMISSION = 200;

    List<item> resp = new ArrayList<>();
    /**
     * The storage request and the camera request both use code 200, so onRequestPermissionsResult
     * cannot tell which one returned and reads only grantResults[0].
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * CAMERA is the request code both camera launches use and that onActivityResult matches.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Set by createImageFile before the camera starts. It is read back when the camera result
     * arrives, because the capture is written to EXTRA_OUTPUT and the result carries no image.
     */
    String imageFilePath;
    /**
     * Subfolder under the external storage root where saveImage writes its JPEG files.
     */
    private static final String IMAGE_DIRECTORY = "/pomocnikwedkarza";
    /**
     * False from onResume until onPause or onDestroy; showDialog does not show its dialog while it
     * is true. UploadCallback calls the Activity method isFinishing(), not this field.
     */
    private boolean isFinishing = false;

    /**
     * Form setup: the position extra must be absent or a decimal integer string, because it goes
     * through Integer.parseInt here and again in load and edit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_item_activity_catch_form);
        ButterKnife.bind(this);
        App.component.inject(this);
        Intent in = getIntent();

        String id = in.getStringExtra("id");
        in.getStringExtra("size");
        // A missing position becomes "-1", which marks a new fish. For example, "2" gives isEdit
        // true and later selects fishes.get(2).
        position = in.getStringExtra("position");
        if (Objects.equals(position, null)) {
            position = "-1";
        }
        dziennik_id = id;
        isEdit = Integer.parseInt(position) >= 0;
        // Storage write access is requested up front because Compressor and saveImage write into
        // public external folders.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);

        }
        // With no "id" extra, nothing is loaded and the title is left as the layout sets it.
        if (id != null) {
            if (isEdit) {
                title.setText("Edytuj rybe");
                // When the cached log has the same id, its JSON is reused and no network call is
                // made.
                if (userStorage.getDziennikid().equals(dziennik_id)) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type List<item>, so Gson
                    // builds item objects rather than maps.
                    Type listType = new TypeToken<List<item>>() {
                    }.getType();
                    load(gson.fromJson(userStorage.getDziennikjson(), listType));
                } else {
                    // Otherwise a cancelable progress dialog covers the fetch, and getDzienniki
                    // dismisses it when the fetch succeeds.
                    pd = new ProgressDialog(this);
                    pd.setMessage("Ładowaine");
                    pd.setCancelable(true);
                    pd.show();
                    getDzienniki(dziennik_id);
                }
            } else {
                title.setText("Nowa ryba");
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Registering here and unregistering in onPause means bus events reach fullscreenselect only
     * while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFinishing = false;
        EventBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinishing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFinishing = true;
        EventBus.get().unregister(this);
    }

    /**
     * Shows the photo count and loads the first photo's URL into the thumbnail, or the placeholder
     * drawable when the list is empty.
     */
    public void loadFirstImage() {
        int count = images.size();
        gallerycount.setText("Ilość zdjęć: " + count);
        if (count > 0) {
            Glide.with(this).load(images.get(0).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumb);
        } else {
            Glide.with(this).load(R.drawable.gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumb);
        }

    }

    /**
     * Loads the log and fills the form. If the log cannot be loaded, the user is told and the form
     * closes, as there is nothing to edit.
     */
    public void getDzienniki(String id) {
        // ANDROID_ID is sent as user[id_device] together with the user id and key on every form
        // request in this class.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLog")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[public]", "0")
                .addFormDataPart("params[id]", id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {

                if (response.isSuccessful()) {
                    // Only the item list of the body is used; load expects at least one item, with
                    // a fish at the current position.
                    load(response.body().item);
                    if (pd != null) {
                        pd.dismiss();
                        pd = null;
                    }
                } else {
                    error();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {
                error();
                finish();
            }
        });
    }


    public void onBackPressed() {
        super.onBackPressed();
        back.performClick();
    }


    /**
     * Opens a full-screen dialog for fullscreenimg_url. It picks one of two image views by aspect,
     * and a tap on either image or on the background closes it.
     */
    public void fullscreenimageDialog(final int width, final int height) {
        final String img = fullscreenimg_url;
        final Dialog dialog = new Dialog(this, R.style.AppTheme);
        dialog.setContentView(R.layout.fullscreen_image);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.cancelBtn);
        ImageView imageHorizontal = (ImageView) dialog.findViewById(R.id.imageHorizontal);
        ImageView imageVertical = (ImageView) dialog.findViewById(R.id.imageVertical);


        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int dzin = size.x;
        int wysok = size.y;

        // Landscape images (width greater than height) go to imageVertical. For example, 1600x900
        // shows imageVertical, and 0x0 from a failed download falls to imageHorizontal. Glide
        // caching is off for both.
        if (width > height) {
            imageVertical.setVisibility(View.VISIBLE);
            imageHorizontal.setVisibility(View.INVISIBLE);
            Glide.with(this)
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading)
                    .into(imageVertical);
        } else {
            imageVertical.setVisibility(View.INVISIBLE);
            imageHorizontal.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading)
                    .into(imageHorizontal);
        }
        imageVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imageHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Written by fullscreenimage and read by the background task, which is started without
     * arguments.
     */
    private String fullscreenimg_url;

    /**
     * Stores the URL, then runs the task that measures the image; the dialog opens only after the
     * measurement finishes.
     */
    public void fullscreenimage(String url) {
        fullscreenimg_url = url;
        new fullscreen().execute();
    }

    /**
     * Downloads the whole image only to learn its width and height. If the connection throws
     * IOException or the data is not an image, both stay 0 and the dialog still opens.
     */
    private class fullscreen extends AsyncTask<String, String, String> {
        /**
         * Both stay 0 unless a bitmap decodes, and onPostExecute passes them on as they are.
         */
        int width, height;

        @Override
        protected String doInBackground(String... f_url) {
            try {
                URL url = new URL(fullscreenimg_url);
                InputStream input = url.openConnection().getInputStream();
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                // decodeStream returns null for data that is not an image, in which case the size
                // is not set.
                if (myBitmap != null) {
                    width = myBitmap.getWidth();
                    height = myBitmap.getHeight();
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
            // onPostExecute runs on the main thread, which is where the dialog has to be created.
            fullscreenimageDialog(width, height);
        }
    }

    /**
     * Handles three request codes: the multi-image picker (55555), the camera (CAMERA), and 1123,
     * whose result may ask for the log to be reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera returns here without uploading
        // anything.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // 55555 is the code choosePhotoFromGallary passes to ImagePicker.
        if (requestCode == 55555) {
            if (data != null) {
                List<Image> selected = ImagePicker.getImages(data);
                // Added to, never reset, so it counts every image picked since the screen opened.
                uploadSize = uploadSize + selected.size();
                if (selected.size() > 1) {
                    multi = true;
                    // In batch mode a single progress dialog is posted 100 ms later on the main
                    // looper; uploadImage shows none of its own while multi is true.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd = new ProgressDialog(EdytujRybeActivity.this);
                            pd.setMessage("Ładowaine");
                            pd.setCancelable(true);
                            pd.show();
                        }
                    }, 100);
                } else {
                    multi = false;
                }
                // Every image is posted with the same 1000 ms delay, so all of them run one after
                // another on the main thread about a second later. finalI gives the Runnable an
                // effectively final copy of the index.
                for (int i = 0; i < selected.size(); i++) {
                    final int finalI = i;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final File file = new File(selected.get(finalI).getPath());
                            try {
                                // inJustDecodeBounds reads only the outWidth and outHeight; no
                                // pixels are decoded and the returned bitmap is null.
                                BitmapFactory.Options bounds = new BitmapFactory.Options();
                                bounds.inJustDecodeBounds = true;
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                                int maxHeight = bounds.outHeight;
                                int maxWidth = bounds.outWidth;
                                // The size limit follows the orientation. A 4000x3000 photo gets
                                // max width 2000 and max height 1125; a 3000x4000 or square photo
                                // gets 1125 by 2000.
                                int newHeight = 1125;
                                int newWidth = 2000;
                                if(maxWidth <= maxHeight){
                                    newHeight = 2000;
                                    newWidth = 1125;
                                }


                                Compressor compressor = new Compressor(EdytujRybeActivity.this)
                                        .setQuality(75)
                                        .setMaxHeight(newHeight)
                                        .setMaxWidth(newWidth)
                                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_PICTURES).getAbsolutePath());
                                // The compressed bitmap is written out again by saveImage as a
                                // JPEG at quality 90, and that file's path is what gets uploaded.
                                bitmap = compressor.compressToBitmap(file);
                                String newimg = saveImage(bitmap);
                                uploadImage(newimg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        } else if (requestCode == CAMERA) {
            multi = false;
            final File file = new File(imageFilePath);
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                int maxHeight = bounds.outHeight;
                int maxWidth = bounds.outWidth;
                int newHeight = 1125;
                int newWidth = 2000;
                if(maxWidth <= maxHeight){
                    newHeight = 2000;
                    newWidth = 1125;
                }
                Compressor compressor = new Compressor(this)
                        .setQuality(75)
                        .setMaxHeight(newHeight)
                        .setMaxWidth(newWidth)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath());
                bitmap = compressor.compressToBitmap(file);
                String newimg = saveImage(bitmap);
                uploadImage(newimg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1123 && resultCode == RESULT_OK) {
            String id = data.getStringExtra("dziennik_id");
            String action = data.getStringExtra("action");
            if (action.equals("refresh")) {
                getDzienniki(id);
            }
        }
    }

    /**
     * Returns the file path stored in the MediaStore DATA column for the first row of the content
     * URI query.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Compresses the file behind a content URI with no size limits, then saves and uploads it the
     * same way the picker results are handled.
     */
    public void initIMG(Uri selectedImage) {
        final File file = new File(getRealPathFromURI(selectedImage));
        try {
            Compressor compressor = new Compressor(this)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath());
            final Bitmap bitmap = compressor.compressToBitmap(file);
            String newimg = saveImage(bitmap);
            uploadImage(newimg);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 90 in memory and writes it to a new file named after
     * the current time in milliseconds. It returns that file's absolute path, or "" if the write
     * throws IOException.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // The media scanner is asked to index the new file so that it appears in gallery apps.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            return f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    String position;

    /**
     * Keeps the log for edit() and fills the form from the fish at position; position must be
     * below the number of fish in the first item.
     */
    private void load(List<item> resp) {
        this.resp = resp;

        // addAll appends, so calling this again adds to the entries already in the list.
        fishes.addAll(resp.get(0).fishes);
        fishid = fishes.get(Integer.parseInt(position)).id_fish;
        fish.setText(fishes.get(Integer.parseInt(position)).fish_name);
        weight.setText(String.valueOf(fishes.get(Integer.parseInt(position)).weight));
        // The length is cut at the first dot, so 45.0 is shown as "45".
        length.setText(String.valueOf(fishes.get(Integer.parseInt(position)).lenght).split(
                "\\.", 2)[0]);
        description.setText(fishes.get(Integer.parseInt(position)).description);
        // Each stored image becomes a FullScreenImage holding its URL, id and index; the thumbnail
        // is refreshed only when there is at least one.
        if (fishes.get(Integer.parseInt(position)).images.size() > 0) {
            for (int i = 0; i < fishes.get(Integer.parseInt(position)).images.size(); i++) {
                images.add(new FullScreenImage(fishes.get(Integer.parseInt(position)).images.get(i).image,
                        fishes.get(Integer.parseInt(position)).images.get(i).id, i));
            }
            loadFirstImage();
        }
    }

    /**
     * Otto calls this for every FullScreenImage posted on the bus while the activity is
     * registered, opening it full screen.
     */
    @Subscribe
    public void fullscreenselect(FullScreenImage fullscreenimage) {
        fullscreenimage(fullscreenimage.getUrl());
    }

    /**
     * Asks the server to delete one image by id. Both the success and the failure callbacks do
     * nothing, because the trash handler has already removed the image from the adapter.
     */
    public void remove(String id) {
        userStorage.removeFISHLATLNG();
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "deleteFishingLogImage")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id]", String.valueOf(id))
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {

                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the species list and shows it in a list dialog. A tap copies the name into the fish
     * field and the id into fishid; a network failure shows nothing.
     */
    public void getFishes() {
        call = api.getResponse("json", "getFishes", "YOUR_SK_KEY", "[]");
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {

                if (response.isSuccessful()) {

                    List<String> nazwa = new ArrayList<String>();
                    List<String> id = new ArrayList<String>();
                    List<String> obrazek = new ArrayList<String>();
                    List<String> dostepny = new ArrayList<String>();
                    final List<items> itemsList = response.body().items;


                    final Dialog dialog = new Dialog(EdytujRybeActivity.this, R.style.dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.preference_simple_list);
                    dialog.show();
                    ListView lv = (ListView) dialog.findViewById(R.id.listView1);
                    AtlasAdapterDetails adapter = new AtlasAdapterDetails(EdytujRybeActivity.this.getApplicationContext(), R.layout.atlas_item, itemsList);
                    lv.setAdapter(adapter);
                    // In edit mode a species change sets the reload flag, so edit() refetches the
                    // log before finishing instead of returning at once.
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                            fish.setText(itemsList.get(position).name);
                            fishid = itemsList.get(position).id;
                            if (isEdit) {
                                userStorage.setReload(true);
                            }
                            dialog.dismiss();
                        }
                    });
                    Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {

            }
        });
    }

    /**
     * Back and cancel only close the screen; save needs a network connection, and only a new fish
     * must have a name.
     */
    @OnClick({R.id.back, R.id.imageBtn, R.id.cancelBtn, R.id.fishButton, R.id.saveBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.imageBtn:
                canupload = true;
                showDialog();

                break;
            case R.id.cancelBtn:
                this.finish();
                break;
            case R.id.fishButton:
                getFishes();
                break;
            case R.id.saveBtn:
                if(NetworkUtils.isNetworkConnected(this)) {
                if (isEdit) {
                    edit();
                } else {
                    if (fish.getText().toString().length() == 0) {
                        Toast.makeText(this, getString(R.string
                                .podaj_nazwe_zlowionej_ryby), Toast
                                .LENGTH_LONG).show();
                    } else {
                        save();
                    }
                }
                }else{
                    noNetworkDialog();
                }
                break;
        }
    }

    /**
     * On API 21 and above the Material alert theme is used; the positive button only closes the
     * alert.
     */
    public void noNetworkDialog() {


        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Pomocnik Wędkarza")
                .setMessage("Brak dostepu do internetu!")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Checks only the camera permission, which is the only permission the camera button depends
     * on.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Anuluj", null)
                .create()
                .show();
    }

    /**
     * Builds a new picker dialog each time, the full screen width and 90% of its height. It cannot
     * be cancelled, so the cancel icon and the two source buttons are the ways out.
     */
    public void showDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.imagepicker);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        dialog.getWindow().setLayout(width, height);
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        final ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
        final ImageView trash = (ImageView) dialog.findViewById(R.id.trash);
        final TextView aparat = (TextView) dialog.findViewById(R.id.aparat);
        final TextView obrazy = (TextView) dialog.findViewById(R.id.obrazy);
        // Before the camera or the gallery opens, the adapter list is copied back into images so
        // that removals made in the grid are kept.
        aparat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission()) {
                    canupload = true;
                    images = adapter.atlaslist;
                    loadFirstImage();
                    dialog.dismiss();
                    openCameraIntent();
                } else {
                    requestPermission();
                }
            }
        });
        obrazy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                canupload = true;
                images = adapter.atlaslist;
                loadFirstImage();
                dialog.dismiss();
                choosePhotoFromGallary();
            }
        });

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GalleryPickerAdapter(this);
        recyclerView.setAdapter(adapter);
        // Columns: with 0 images, col becomes 0 and no layout manager is set; 1 to 3 images give
        // that many columns; more give 3. For example, 5 images give 3 columns.
        int col = 1;
        if (images.size() <= 3) {
            col = images.size();
        }
        if (images.size() > 3) {
            col = 3;
        }
        if (col > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, col));
        }
        adapter.setlist(images);
        // The dialog is not shown while the activity is paused or being destroyed.
        if (dialog != null && !isFinishing) {
            dialog.show();
        }

        // Each selected image is removed from the grid and deleted on the server, and the adapter
        // is refreshed after the last one. The reload flag makes a later edit() refetch the log.
        trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                userStorage.setReload(true);
                images = adapter.atlaslist;
                loadFirstImage();
                List<FullScreenImage> tmp = adapter.selected();
                for (int i = 0; i < tmp.size(); i++) {
                    adapter.remove(tmp.get(i).getId());
                    remove(tmp.get(i).getId());
                    if (i == tmp.size() - 1) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                images = adapter.atlaslist;
                loadFirstImage();
            }
        });

    }

    /**
     * Multi-select picker in folder mode, with no camera tile; its result comes back under 55555.
     */
    public void choosePhotoFromGallary() {
        ImagePicker.create(this)
                .returnAfterFirst(false)
                .folderMode(true)
                .multi()
                .showCamera(false)
                .enableLog(false)
                .start(55555);
    }

    private void takePhotoFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA);
    }

    /**
     * Uploads one saved file as the multipart part "images", together with text fields for format,
     * function, key, user id and watermark "1". UploadCallback receives the answer and keeps a
     * reference to this activity.
     */
    public void uploadImage(String filename) {

        if (isEdit) {
            userStorage.setReload(true);
        }
        // In batch mode the shared dialog posted in onActivityResult is used instead, so there is
        // one dialog for the whole batch.
        if (!multi) {
            pd = new ProgressDialog(this);
            pd.setMessage("Ładowaine");
            pd.setCancelable(true);
            pd.show();
        }
        String fsource = "";

        File file = new File(filename);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("images", file.getName(), requestFile);

        RequestBody format =
                RequestBody.create(
                        MediaType.parse("text/plain"), "json");

        RequestBody function =
                RequestBody.create(MediaType.parse("text/plain"), "uploadImages");

        RequestBody sk =
                RequestBody.create(MediaType.parse("text/plain"), "YOUR_SK_KEY");

        RequestBody userid =
                RequestBody.create(MediaType.parse("text/plain"), userStorage.getUser_id());

        RequestBody watermark =
                RequestBody.create(MediaType.parse("text/plain"), "1");

        api.uploadFile(body, format, function, sk, userid, watermark).enqueue(new UploadCallback(this));


    }

    /**
     * Writes the form into the cached log and stores its JSON locally before sending, so the local
     * copy changes even if the request fails. Until the log to edit has loaded there is nothing to
     * write, and a tap on save does nothing.
     */
    public void edit() {
        if (resp.isEmpty()) {
            return;
        }

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The form values are written into the cached log at position before the request is built,
        // so the stored JSON matches what is sent.
        resp.get(0).fishes.get(Integer.parseInt(position)).setId_fish(fishid);
        resp.get(0).fishes.get(Integer.parseInt(position)).setFish_name(fish.getText().toString());
        resp.get(0).fishes.get(Integer.parseInt(position)).setDescription(description.getText().toString());
        resp.get(0).fishes.get(Integer.parseInt(position)).setLenght(length.getText().toString());
        resp.get(0).fishes.get(Integer.parseInt(position)).setWeight(weight.getText().toString());

        Gson gson = new Gson();
        String json = gson.toJson(resp);
        userStorage.saveDziennikID(resp.get(0).id, json);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "updateFishingLogFish")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id]", fishes.get(Integer.parseInt(position)).id)
                .addFormDataPart("params[id_fishing_log]", fishes.get(Integer.parseInt(position)).id_fishing_log)
                .addFormDataPart("params[id_fish]", fishid)
                .addFormDataPart("params[fish_name]", fish.getText().toString())
                .addFormDataPart("params[description]", description.getText().toString())
                .addFormDataPart("params[lenght]", length.getText().toString())
                .addFormDataPart("params[weight]", weight.getText().toString())
                .addFormDataPart("params[images]", imgsmulti.toString())
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();

        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {
                // Any response, of any status, ends the edit. If a species change, an upload or a
                // deletion set the reload flag, the log is refetched and get() finishes the
                // screen; otherwise the result goes back at once.
                if (userStorage.getSetReload()) {
                    userStorage.setReload(false);
                    getSync(dziennik_id);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("dziennik_id", dziennik_id);
                    returnIntent.putExtra("position", position);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {
                error();
                finish();
            }
        });

    }

    /**
     * Dismisses the progress dialog if it is showing and shows a short error toast; the caller
     * decides whether to finish.
     */
    public void error() {
        if (pd != null && pd.isShowing()) pd.dismiss();
        Toast.makeText(this, "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    /**
     * One-shot guard: only save() sets it, to false, so later save taps do nothing even after a
     * failure.
     */
    private boolean cansave = true;

    /**
     * Sends the new fish to the log. The reload flag is cleared first, since get() refetches in
     * any case after a save.
     */
    public void save() {
        userStorage.setReload(false);
        if (!cansave) {
            return;
        }
        cansave = false;
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Null checks keep addFormDataPart from receiving null for the species id.
        if (imgs == null) {
            imgs = "";
        }
        if (fishid == null) {
            fishid = "0";
        }
        // Each uploaded id becomes one object; ids "12" and "15" give [{"id":"12"},{"id":"15"}].
        JSONArray imgss = new JSONArray();
        for (int i = 0; i < imgsmulti.size(); i++) {
            JSONObject res = new JSONObject();
            try {
                res.put("id", imgsmulti.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imgss.put(res);
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "saveFishingLogFish")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[id_fishing_log]", dziennik_id)
                .addFormDataPart("params[id_fish]", fishid)
                .addFormDataPart("params[fish_name]", fish.getText().toString())
                .addFormDataPart("params[description]", description.getText().toString())
                .addFormDataPart("params[lenght]", length.getText().toString())
                .addFormDataPart("params[weight]", weight.getText().toString())
                .addFormDataPart("params[images]", imgss.toString())
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();

        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {
                // Any response, successful or not, leads to re-fetching the log. A network failure
                // instead shows the error and returns to the caller with action "refresh".
                getSync(dziennik_id);
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {
                error();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("dziennik_id", dziennik_id);
                returnIntent.putExtra("position", position);
                returnIntent.putExtra("action", "refresh");
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

    }

    /**
     * Sends the same request as getDzienniki, but passes the log to get(), which caches it and
     * leaves the screen. A failure or a non-success status does nothing, and the screen stays
     * open.
     */
    public void getSync(String id) {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLog")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[public]", "0")
                .addFormDataPart("params[id]", id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {

                if (response.isSuccessful()) {
                    get(response.body().item);
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {

            }
        });
    }

    /**
     * Caches the log JSON under its id, then either returns the id and position to the caller or
     * opens the fish just added.
     */
    public void get(List<item> resp) {
        Gson gson = new Gson();
        String json = gson.toJson(resp);
        userStorage.saveDziennikID(resp.get(0).id, json);
        if (isEdit) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("dziennik_id", dziennik_id);
            returnIntent.putExtra("position", position);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            Intent in = new Intent(this, PokazRybeActivity.class);
            in.putExtra("id", resp.get(0).id);
            // The new fish is opened at the last index, so a log with 4 fish opens position "3".
            in.putExtra("position", String.valueOf(resp.get(0).fishes.size() - 1));
            startActivity(in);
            finish();
        }

    }

    /**
     * Refetches the log and opens PokazRybeActivity at its last fish; only a successful response
     * leaves this screen.
     */
    public void openLastFish() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getFishingLog")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[public]", "0")
                .addFormDataPart("params[id]", dziennik_id)
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", android_id)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(Call<response> call, Response<response> response) {

                if (response.isSuccessful()) {
                    int size = response.body().item.get(0).fishes.size();
                    Intent in = new Intent(EdytujRybeActivity.this, PokazRybeActivity.class);
                    in.putExtra("id", dziennik_id);
                    in.putExtra("position", String.valueOf(size - 1));
                    EdytujRybeActivity.this.startActivity(in);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {
            }
        });
    }

    /**
     * Launches the camera only when some app can handle the capture intent; the image goes to a
     * file from createImageFile.
     */
    private void openCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The authority is the package name plus ".provider", which has to match a
            // FileProvider declared for this app.
            Uri photoUri = FileProvider.getUriForFile(
                    this, this.getPackageName() + ".provider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, CAMERA);
        }
    }

    /**
     * A request interrupted with empty results, or any other code, reaches the else branch. There,
     * if the camera is still denied, the user is offered a new camera request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {

            // after requesting permissions we are showing
            // users a toast message of permission granted.
            boolean writeStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (writeStorage) {
                Toast.makeText(this, "Thanks for granting Permission", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                showMessageOKCancel("You need to allow access permissions",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermission();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Creates an empty JPEG file in the app's own external pictures folder and records its path in
     * imageFilePath for the camera result.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts generated characters between the prefix and ".jpg", so two shots
        // taken within the same second still get different files.
        File imgFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = imgFile.getAbsolutePath();
        return imgFile;
    }
}
