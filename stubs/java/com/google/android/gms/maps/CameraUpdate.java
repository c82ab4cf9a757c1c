/*
 * Stand-in for the Google Maps v2 camera update (a map renderer that can't be had here): the
 * position the camera is to move to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
