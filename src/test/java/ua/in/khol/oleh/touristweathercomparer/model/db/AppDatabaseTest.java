/*
 * Checks the database's rules on the real weather.db file under Robolectric: for the same
 * coordinates the first place is kept, and a later day for the same place replaces the earlier
 * one. The helpers set only a few fields, so every inserted place shares coordinates 0,0 and every
 * inserted day shares date and providerId 0. The second test reads days through LiveData and uses
 * MainActivityTest.await to let Room's background query deliver.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.MainActivityTest;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Each call opens a new Room instance on the same file; main-thread queries are allowed
     * because the test runs on the main thread.
     */
    private static AppDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "weather.db")
                .allowMainThreadQueries().build();
    }

    private static long insertPlace(AppDatabase database, String name) {
        // Only the name is set, so latitude and longitude stay 0.0 and every place from this
        // helper has the same coordinates.
        Place place = new Place();
        place.name = name;
        return database.placeDao().insert(place);
    }

    private static void insertDay(AppDatabase database, long placeId, double high) {
        // date and providerId stay 0, so two days for one place count as the same day.
        Daily day = new Daily();
        day.placeId = placeId;
        day.high = high;
        database.dailyDao().insert(Collections.singletonList(day));
    }

    @Test
    public void aReopenedFileKeepsOnePlaceForTheSameCoordinates() {
        AppDatabase database = open();
        long id = insertPlace(database, "first");
        // -1 from insert means no row was added, and the first place is kept.
        assertEquals(-1, insertPlace(database, "second"));
        // Closing and reopening shows the kept row is in the file, not only in this instance.
        database.close();

        assertEquals("first", open().placeDao().getPlace(0, 0).name);
        assertEquals(id, open().placeDao().getPlace(0, 0).id);
        // count opens its own instance, so it checks the file as well.
        assertEquals(1, MainActivityTest.count("Place"));
    }

    @Test
    public void aNewerAnswerForTheSameDayReplacesIt() throws Exception {
        AppDatabase database = open();
        long id = insertPlace(database, "first");
        insertDay(database, id, 5);
        insertDay(database, id, 9);

        LiveData<List<Daily>> days = database.dailyDao().getDays(id);
        // An empty observer makes the LiveData active, which starts its query.
        days.observeForever(loaded -> { });
        MainActivityTest.await(() -> days.getValue() != null);
        assertEquals(1, days.getValue().size());
        // Only the later high, 9, remains.
        assertEquals(9, days.getValue().get(0).high, 0);
    }
}
