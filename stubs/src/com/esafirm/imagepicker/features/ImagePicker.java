// Stand-in for com.esafirm.imagepicker.features.ImagePicker (esafirm ImagePicker library, served by
// no registry). It hands on to the platform's picker (ACTION_GET_CONTENT for images) and reads the
// pictures back from the result intent.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    /** Kept to turn content URIs of the result into files. */
    private static Context context;

    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        context = activity.getApplicationContext();
        return new ImagePicker(activity);
    }

    /** The platform picker returns when the user confirms the choice, so this changes nothing. */
    public ImagePicker returnAfterFirst(boolean returnAfterFirst) {
        return this;
    }

    /** The platform picker shows its own folders, so this changes nothing. */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    /** The app always picks many, which start asks for. */
    public ImagePicker multi() {
        return this;
    }

    /** The platform picker offers no camera, so this changes nothing. */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker enableLog(boolean enableLog) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The pictures of a picker result: every URI of its clip data, or its data URI when there is
     * no clip data.
     */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addImage(images, clip.getItemAt(i).getUri());
            }
        } else {
            addImage(images, data.getData());
        }
        return images;
    }

    private static void addImage(List<Image> images, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = toPath(uri);
        if (path != null) {
            images.add(new Image(path));
        }
    }

    /** A file URI is its path; a content URI is copied into the cache directory. */
    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = File.createTempFile("picked_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
