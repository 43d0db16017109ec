package ua.in.khol.oleh.touristweathercomparer.viewmodels.items;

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
