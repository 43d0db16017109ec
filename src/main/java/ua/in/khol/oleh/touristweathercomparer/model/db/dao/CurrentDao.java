/*
 * Data-access interface that declares no queries at all.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

public interface CurrentDao {
}
