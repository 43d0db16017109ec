// Google Maps SDK stand-in: toggles of the map controls, ignored.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {}
    public void a(boolean on) {}
    public void b(boolean on) {}
    public void c(boolean on) {}
    public void d(boolean on) {}
}
