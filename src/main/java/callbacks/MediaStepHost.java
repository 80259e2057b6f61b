package callbacks;

import java.util.ArrayList;

/**
 * The activity that hosts the media step (ImagesAndVideoUploadFragment): NegotiateActivity and
 * SingleStepNegotiateActivity. It keeps the selection that the step restores when an existing post
 * is edited, and the list position of its video.
 */
public interface MediaStepHost {
    ArrayList<Object> getSelectedItems();

    ArrayList<Integer> getSelectedIds();

    /** List position of the video, or -1 when there is none. */
    int getVideoIndex();

    void setVideoIndex(int index);
}
