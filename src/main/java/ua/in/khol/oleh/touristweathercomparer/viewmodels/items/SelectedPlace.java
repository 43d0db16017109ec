package ua.in.khol.oleh.touristweathercomparer.viewmodels.items;

/**
 * The place picked on the map, for its marker and info window.
 */
public class SelectedPlace {
    private final String name;
    private final double latitude;
    private final double longitude;

    public SelectedPlace(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
