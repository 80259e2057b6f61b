/*
 * Declares one call that asks for the port groups and returns nothing.
 */
package contract;

public interface PortGroupContract {
    void getPortGroups();
}
