/*
 * Turns a stored day into display strings once, at construction: a short weekday, day and month
 * date in the place's zone, a rounded low-to-high Celsius range, and the provider's text. Both
 * view models build their lists through of, passing the place's offset in seconds.
 */
package ua.in.khol.oleh.touristweathercomparer.viewmodels.items;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;

/**
 * One day of a place's forecast as a row shows it, dated in the place's own time zone.
 */
public class ForecastEntry {
    private final String date;
    private final String temperature;
    private final String text;

    public ForecastEntry(Daily day, int offset) {
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        // The offset is in seconds and SimpleTimeZone takes milliseconds. For example, 7200 gives
        // a zone 7,200,000 ms ahead of UTC, so a day stamped 23:00 UTC shows as the next date.
        format.setTimeZone(new SimpleTimeZone(offset * 1000, ""));
        // day.date is in epoch seconds, and the multiplication is done in long.
        date = format.format(new Date(day.date * 1000));
        // %.0f rounds, so a low of 4.6 and a high of 11.2 show as 5…11°C.
        temperature = String.format(Locale.getDefault(), "%.0f…%.0f°C", day.low, day.high);
        text = day.text;
    }

    public static List<ForecastEntry> of(List<Daily> days, int offset) {
        List<ForecastEntry> entries = new ArrayList<>(days.size());
        for (Daily day : days) {
            entries.add(new ForecastEntry(day, offset));
        }
        return entries;
    }

    public String getDate() {
        return date;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getText() {
        return text;
    }
}
