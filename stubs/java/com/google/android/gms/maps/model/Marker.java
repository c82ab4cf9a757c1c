/*
 * Stand-in for the Google Maps v2 marker (a map renderer that can't be had here): a marker the map
 * added, with its id and the options it was made from.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    public final MarkerOptions options;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }
}
