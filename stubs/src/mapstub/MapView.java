/*
 * Stand-in for the map renderer (the Google Maps map view of play-services-maps, which needs Google
 * Play services and a key and is not served here). It keeps the markers and the camera position and
 * draws them plainly: each marker is a dot with its title, placed around the camera centre on a
 * Mercator scale that doubles with each zoom step; a tap near a marker goes to the click listener.
 */
package mapstub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {

    /** One point on the map; tag is whatever the caller attached (e.g. a fishery id). */
    public static class Marker {
        private final double latitude;
        private final double longitude;
        private final String title;
        private final Object tag;

        Marker(double latitude, double longitude, String title, Object tag) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.title = title;
            this.tag = tag;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }

        public Object getTag() {
            return tag;
        }
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private double cameraLatitude;
    private double cameraLongitude;
    private float zoom = 6;
    private OnMarkerClickListener onMarkerClickListener;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
        setClickable(true);
    }

    public Marker addMarker(double latitude, double longitude, String title, Object tag) {
        Marker marker = new Marker(latitude, longitude, title, tag);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void moveCamera(double latitude, double longitude, float zoom) {
        cameraLatitude = latitude;
        cameraLongitude = longitude;
        this.zoom = zoom;
        invalidate();
    }

    public double getCameraLatitude() {
        return cameraLatitude;
    }

    public double getCameraLongitude() {
        return cameraLongitude;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    /** Where a position falls on this view for the current camera. */
    public PointF toScreen(double latitude, double longitude) {
        double pixelsPerDegree = 256 * Math.pow(2, zoom) / 360.0 * density;
        float x = (float) (getWidth() / 2.0 + (longitude - cameraLongitude) * pixelsPerDegree);
        float y = (float) (getHeight() / 2.0 - (mercator(latitude) - mercator(cameraLatitude)) * pixelsPerDegree);
        return new PointF(x, y);
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xF1, 0xE4));
        for (Marker marker : markers) {
            PointF p = toScreen(marker.latitude, marker.longitude);
            canvas.drawCircle(p.x, p.y, 6 * density, dotPaint);
            if (marker.title != null) {
                canvas.drawText(marker.title, p.x + 8 * density, p.y + 4 * density, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker nearest = null;
            double best = 24 * density;
            for (Marker marker : markers) {
                PointF p = toScreen(marker.latitude, marker.longitude);
                double d = Math.hypot(p.x - event.getX(), p.y - event.getY());
                if (d <= best) {
                    best = d;
                    nearest = marker;
                }
            }
            if (nearest != null && onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(nearest);
            }
            performClick();
        }
        return true;
    }
}
