/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package domain;

/** The format of one track of a media file (video or audio). */
public abstract class MediaTrack {
}
