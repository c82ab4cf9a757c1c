/*
 * Stand-in for the Google Maps v2 map fragment (a map renderer that can't be had here). A support
 * Fragment whose view is a plain FrameLayout; its GoogleMap shows each marker as a label in it.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        getMap().attach(view);
        return view;
    }

    /**
     * Never null here, unlike the Maps getMap, which can return null.
     */
    public final GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap();
        }
        return map;
    }
}
