package callbacks;

/**
 * The home screen, told when a list tab opens or closes its filter panel.
 */
public interface PostsResultListener {
    void onFiltersOpened();

    void onFiltersClosed();
}
