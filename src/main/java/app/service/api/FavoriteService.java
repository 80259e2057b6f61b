/*
 * Declares removeFavorite, a void operation keyed by a single int id.
 */
package app.service.api;

public interface FavoriteService {
    void removeFavorite(int tripId);
}
