/*
 * Stand-in for the Google Maps v2 circle (a map renderer that can't be had here): a circle the map
 * added, with the options it was made from.
 */
package com.google.android.gms.maps.model;

public final class Circle {
    public final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
