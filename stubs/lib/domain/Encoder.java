/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package domain;

/** The input side of a video encoder that frames are drawn into. */
public interface Encoder {
    RenderTarget getOutput();

    void prepare();

    void swapBuffers();

    void setPresentationTime(long timeNs);

    void makeCurrent();

    void setSize(int width, int height);

    void endStream();

    void release();
}
