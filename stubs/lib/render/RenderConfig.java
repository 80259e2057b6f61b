/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package render;

/** How decoded frames are drawn into an encoder: the output size. */
public class RenderConfig {
    private final int width;
    private final int height;

    public RenderConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
