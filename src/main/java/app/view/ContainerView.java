/*
 * Callbacks driving the container size picker: a loading indicator, known or message errors, and
 * loaded sizes.
 */
package app.view;

import app.model.ContainerSizeResponse;

/**
 * The container size picker.
 */
public interface ContainerView {
    void showLoading();

    void hideLoading();

    void onKnownError();

    void showError(String message);

    void showContainerSizes(ContainerSizeResponse response);
}
