/* Stand-in (stubs/): the transcoder's listener (the transcoding library is not served); called by
   com.solvavex.core.utils.StreamPublisher from its own thread. */
package transcoder;

public interface TranscodeListener {
    void onConversionStarted();

    void onConversionProgress(float progress);

    void onConversionFinished();

    void onConversionEnded();

    void onConversionFailed(Exception e);

    void onConversionPaused();
}
