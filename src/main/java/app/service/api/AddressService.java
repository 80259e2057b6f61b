/*
 * Declares a single void operation, deleteAddress, which takes one int argument.
 */
package app.service.api;

public interface AddressService {
    void deleteAddress(int removableItem);
}
