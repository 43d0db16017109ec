/*
 * Plain data holder for one reading, keyed by provider and place ids; CurrentDao declares no
 * queries over it.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.data;

/**
 * A provider's current weather at a place.
 */
public class Current {
    public long id;
    public int providerId;
    public long placeId;
    public long time;
    public double temp;
    public double pressure;
    public double speed;
    public int degree;
    public int humidity;
    public String text;
    public String image;
}
