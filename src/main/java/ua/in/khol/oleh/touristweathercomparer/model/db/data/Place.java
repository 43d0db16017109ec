/*
 * A plain row that MapaViewModel stores and reads back for its id, and whose offset
 * ForecastViewModel keeps for dating days.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.data;

/**
 * A place picked on the map, kept once per latitude/longitude.
 */
public class Place {
    public long id;
    public double latitude;
    public double longitude;
    public String language;
    public String name;
    // Seconds east of UTC, for showing the place's own dates
    public int offset;
}
