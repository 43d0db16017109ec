/*
 * Fetches one forecast over HTTP and turns the JSON answer into entities ready for the database.
 * fetch builds a query from coordinates and language, fails on any status other than 200, and
 * reads the whole body. It maps the top-level fields to a Place and each element of daily to a
 * Daily tagged with PROVIDER_ID. The Place id and each Daily placeId stay 0; PlaceDao's insert
 * binds an id of 0 as NULL, so the database assigns one.
 */
package ua.in.khol.oleh.touristweathercomparer.model;

import androidx.core.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.in.khol.oleh.touristweathercomparer.App;
import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;

/**
 * Client of the weather service that weather_url names.
 */
@Singleton
public class WeatherClient {

    // The provider id of the days this service gives
    public static final int PROVIDER_ID = 1;

    /**
     * Base address read once from resources at construction; fetch appends the query string to it.
     */
    private final String url;

    @Inject
    public WeatherClient(App app) {
        url = app.getString(R.string.weather_url);
    }

    /**
     * The forecast at a spot: the place, not stored yet, and its days. Blocks.
     */
    public Pair<Place, List<Daily>> fetch(double latitude, double longitude, String language)
            throws IOException, JSONException {
        // Values are appended without encoding, and doubles print in Java's default form: 50.45,
        // 30.52 and en give ?lat=50.45&lon=30.52&lang=en.
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?lat=" + latitude
                + "&lon=" + longitude + "&lang=" + language).openConnection();
        try {
            // getResponseCode sends the request; any answer but 200 becomes an IOException that
            // carries the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("The weather service answered " + connection.getResponseCode());
            }
            JSONObject answer;
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token. An empty body makes next throw NoSuchElementException.
                answer = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name())
                        .useDelimiter("\\A").next());
            }
            // The coordinates and language come from the arguments, not the answer, so the stored
            // place matches exactly what was asked.
            Place place = new Place();
            place.latitude = latitude;
            place.longitude = longitude;
            place.language = language;
            place.name = answer.getString("name");
            place.offset = answer.getInt("offset");

            // A missing key or wrong type in any get call throws JSONException, so a partial
            // answer yields no result at all. An empty daily array yields the place with an empty
            // list.
            JSONArray daily = answer.getJSONArray("daily");
            List<Daily> days = new ArrayList<>(daily.length());
            for (int i = 0; i < daily.length(); i++) {
                JSONObject item = daily.getJSONObject(i);
                Daily day = new Daily();
                day.providerId = PROVIDER_ID;
                day.date = item.getLong("date");
                day.low = item.getDouble("low");
                day.high = item.getDouble("high");
                day.pressure = item.getDouble("pressure");
                day.speed = item.getDouble("speed");
                day.degree = item.getInt("degree");
                day.humidity = item.getInt("humidity");
                day.text = item.getString("text");
                day.image = item.getString("image");
                days.add(day);
            }
            return new Pair<>(place, days);
        } finally {
            // Runs on every path, including the thrown IOException and JSONException, so the
            // connection is always released.
            connection.disconnect();
        }
    }
}
