/* Stand-in (stubs/): the PickImage library (com.vansuita.pickimage) is not served by any registry.
   Only what the app calls. */
package com.vansuita.pickimage.bundle;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.io.Serializable;

/**
 * The texts and layout of the pick dialog.
 */
public class PickSetup implements Serializable {
    private String title = "Choose";
    private String cameraButtonText = "Camera";
    private String galleryButtonText = "Gallery";
    private String cancelText = "Cancel";
    private int buttonOrientation = LinearLayout.VERTICAL;
    private int iconGravity = Gravity.LEFT;
    /**
     * Like iconGravity above, this is stored but has no getter, so PickImageDialog always shows
     * its own buttons, whereas in the library a true value opens the system's chooser instead.
     */
    private boolean systemDialog;

    public PickSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickSetup setCameraButtonText(String text) {
        this.cameraButtonText = text;
        return this;
    }

    public PickSetup setGalleryButtonText(String text) {
        this.galleryButtonText = text;
        return this;
    }

    public PickSetup setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public PickSetup setButtonOrientation(int orientation) {
        this.buttonOrientation = orientation;
        return this;
    }

    public PickSetup setIconGravity(int gravity) {
        this.iconGravity = gravity;
        return this;
    }

    public PickSetup setSystemDialog(boolean systemDialog) {
        this.systemDialog = systemDialog;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getCameraButtonText() {
        return cameraButtonText;
    }

    public String getGalleryButtonText() {
        return galleryButtonText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public int getButtonOrientation() {
        return buttonOrientation;
    }
}
