/*
 * Stand-in for the Google Maps v2 map UI settings (a map renderer that can't be had here). The
 * callers only fetch it from the map.
 */
package com.google.android.gms.maps;

/**
 * Has none of the Maps setters.
 */
public final class UiSettings {
    UiSettings() {
    }
}
