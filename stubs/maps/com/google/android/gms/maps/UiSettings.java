// Google Maps SDK stand-in: toggles of the map controls, only stored.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean a, b, c, d;

    UiSettings() {}
    public void a(boolean on) { a = on; }
    public void b(boolean on) { b = on; }
    public void c(boolean on) { c = on; }
    public void d(boolean on) { d = on; }
}
