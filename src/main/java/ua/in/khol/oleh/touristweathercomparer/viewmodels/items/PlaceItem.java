/*
 * Immutable id, name and coordinates of a stored place. ForecastViewModel builds it from each
 * Place row, and MapaViewModel builds it as SelectedPlace; views read it through the getters.
 */
package ua.in.khol.oleh.touristweathercomparer.viewmodels.items;

public class PlaceItem {
    private final long id;
    private final String name;
    private final double latitude;
    private final double longitude;

    public PlaceItem(long id, String name, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getId() {
        return id;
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
