/*
 * Full-screen wallpaper viewer. onCreate reads the image address from the "link" extra and shows
 * it with Glide. The button runs applyWallpaper, which loads the same address again as a Bitmap
 * and passes it to WallpaperManager. A toast reports whether setting the wallpaper succeeded; a
 * failed load or a failed setBitmap both show the error text.
 */
package pl.brarelor.angler.ui.activity.tapety.FullScreen;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;

/**
 * Shows the wallpaper named by the "link" extra full screen. Its button loads the picture at its
 * own size and sets it as the device wallpaper.
 */
public class FullScreenActivity extends AppCompatActivity {
    /**
     * The image address from the starting intent, shared by the preview and applyWallpaper.
     */
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is laid out without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen);
        App.component.inject(this);
        getSupportActionBar().hide();

        link = getIntent().getStringExtra("link");
        ImageView image = findViewById(R.id.fullscreen_wallpaper);
        Glide.with(this)
                .load(link)
                .placeholder(R.drawable.place)
                .into(image);

        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWallpaper();
            }
        });
    }

    public void applyWallpaper() {
        // The image is requested again as a Bitmap, because the ImageView's drawable cannot be
        // handed to WallpaperManager. A SimpleTarget with no size asks Glide for the image at its
        // own size.
        Glide.with(this)
                .load(link)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        try {
                            // setBitmap declares IOException, caught below to show the error
                            // toast.
                            WallpaperManager.getInstance(FullScreenActivity.this).setBitmap(resource);
                            Toast.makeText(FullScreenActivity.this, R.string.tapety_ustawiono, Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(FullScreenActivity.this, R.string.tapety_blad, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Runs when Glide cannot load the image for the wallpaper; nothing is set.
                        Toast.makeText(FullScreenActivity.this, R.string.tapety_blad, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
