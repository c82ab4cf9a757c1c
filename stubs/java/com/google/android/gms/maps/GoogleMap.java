/*
 * Stand-in for the Google Maps v2 map object (a map renderer that can't be had here). It keeps the
 * markers in a list and shows each as a clickable label with its title in the fragment's
 * FrameLayout; a click on a label is the info-window click. Camera moves keep the last position.
 */
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private OnInfoWindowClickListener infoWindowClickListener;
    private FrameLayout view;
    private int nextId;

    GoogleMap() {
    }

    void attach(FrameLayout view) {
        this.view = view;
        for (Marker marker : markers) {
            showLabel(marker);
        }
    }

    /**
     * These three setters do nothing in this stub. The real GoogleMap changes its tiles, location
     * dot and traffic layer, and its setMyLocationEnabled throws SecurityException without
     * location permission.
     */
    public final void setMapType(int type) {
    }

    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final void setTrafficEnabled(boolean enabled) {
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options);
        markers.add(marker);
        showLabel(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        return new Circle(options);
    }

    public final void clear() {
        markers.clear();
        if (view != null) {
            view.removeAllViews();
        }
    }

    /**
     * This stub sets the position at once. The real map animates, and during the move its
     * getCameraPosition reports in-between positions.
     */
    public final void animateCamera(CameraUpdate update) {
        camera = update.position;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    private void showLabel(final Marker marker) {
        if (view == null) {
            return;
        }
        TextView label = new TextView(view.getContext());
        label.setText(marker.options.title);
        label.setTextColor(0xFF212121);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = view.getChildCount() * 48;
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.addView(label, params);
    }
}
