/*
 * Same fields and constructor as PlaceItem; MapaViewModel posts it for the spot just selected.
 */
package ua.in.khol.oleh.touristweathercomparer.viewmodels.items;

/**
 * The stored place picked on the map, for its marker and info window.
 */
public class SelectedPlace extends PlaceItem {

    public SelectedPlace(long id, String name, double latitude, double longitude) {
        super(id, name, latitude, longitude);
    }
}
