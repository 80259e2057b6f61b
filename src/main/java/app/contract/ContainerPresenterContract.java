/*
 * A single method asking the presenter to fetch container sizes.
 */
package app.contract;

public interface ContainerPresenterContract {
    void getContainerSize();
}
