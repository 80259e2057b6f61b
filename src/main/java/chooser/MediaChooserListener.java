package chooser;

/**
 * Told which source the user picked in MediaChooserDialogFragment.
 */
public interface MediaChooserListener {
    void onCameraSelected();

    void onGallerySelected();

    void onVideoSelected();
}
