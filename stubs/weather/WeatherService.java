/*
 * Stand-in for the weather web service the app calls, which can't be reached here: answers
 * GET /forecast?lat=&lon=&lang= with a 7-day forecast computed from the request (each day dated at
 * the place's noon; Ukrainian texts for lang=uk), or 400 to a bad lat/lon.
 */
package weather;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;

public class WeatherService {
    private static final String[] EN = {"clear sky", "clouds", "rain", "snow"};
    private static final String[] UK = {"ясно", "хмарно", "дощ", "сніг"};
    private static final String[] IMAGES = {"01d", "03d", "10d", "13d"};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast", WeatherService::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        double lat = Double.NaN, lon = Double.NaN;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            // missing or not a number: fails the range check below
        }
        boolean valid = Math.abs(lat) <= 90 && Math.abs(lon) <= 180;
        byte[] body = (valid ? forecast(lat, lon, "uk".equals(query.get("lang"))) : "bad lat/lon")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", valid ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(valid ? 200 : 400, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // A repeatable value in [0, 1) for the place, the day and a channel
    private static double noise(double lat, double lon, long day, int channel) {
        double x = Math.sin(lat * 12.9898 + lon * 78.233 + day * 0.37719 + channel * 4.1) * 43758.5453;
        return x - Math.floor(x);
    }

    static String forecast(double lat, double lon, boolean uk) {
        int offset = (int) Math.round(lon / 15) * 3600;
        StringBuilder json = new StringBuilder(String.format(Locale.ROOT,
                "{\"name\":\"%s %.2f, %.2f\",\"offset\":%d,\"daily\":[", uk ? "Місце" : "Place", lat, lon, offset));
        LocalDate today = LocalDate.now(ZoneOffset.ofTotalSeconds(offset));
        for (int i = 0; i < 7; i++) {
            LocalDate date = today.plusDays(i);
            long day = date.toEpochDay();
            // Warmest in July in the north and in January in the south, wider swings far from the equator
            double season = Math.signum(lat) * Math.cos(2 * Math.PI * (date.getDayOfYear() - 200) / 365.25);
            double low = 23 - 0.4 * Math.abs(lat) + Math.abs(lat) / 4 * season + 6 * noise(lat, lon, day, 0);
            double high = low + 3 + 6 * noise(lat, lon, day, 1);
            int humidity = 30 + (int) (70 * noise(lat, lon, day, 5));
            int weather = humidity > 75 ? (high < 1 ? 3 : 2) : humidity > 55 ? 1 : 0;
            json.append(i > 0 ? "," : "").append(String.format(Locale.ROOT, "{\"date\":%d,\"low\":%.1f,"
                            + "\"high\":%.1f,\"pressure\":%.1f,\"speed\":%.1f,\"degree\":%d,\"humidity\":%d,"
                            + "\"text\":\"%s\",\"image\":\"%s\"}", day * 86400 + 43200 - offset, low, high,
                    990 + 40 * noise(lat, lon, day, 2), 0.5 + 12 * noise(lat, lon, day, 3),
                    (int) (360 * noise(lat, lon, day, 4)), humidity, (uk ? UK : EN)[weather], IMAGES[weather]));
        }
        return json.append("]}").toString();
    }
}
