package ua.in.khol.oleh.touristweathercomparer.model.marker;

/**
 * Handed to the marker's info window binding; the window binds nothing of it yet.
 */
public class MarkerViewModel {
}
