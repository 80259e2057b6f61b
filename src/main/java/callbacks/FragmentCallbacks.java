package callbacks;

/**
 * ImagesAndVideoUploadFragment's name for the negotiate wizard's host; see
 * listeners.FragmentCallbacks.
 */
public interface FragmentCallbacks extends listeners.FragmentCallbacks {
}
