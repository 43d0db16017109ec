/*
 * A plain row of one day from one provider for one stored place; placeId holds the id of that
 * Place row.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.data;

/**
 * One day of a provider's forecast for a place.
 */
public class Daily {
    public long id;
    public int providerId;
    public long placeId;
    // Epoch seconds
    public long date;
    public double low;
    public double high;
    public double pressure;
    public double speed;
    public int degree;
    public int humidity;
    public String text;
    public String image;
}
