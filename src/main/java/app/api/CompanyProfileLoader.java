/*
 * Declares a company profile request by item id, with no callback.
 */
package app.api;

public interface CompanyProfileLoader {
    void getCompanyProfile(int itemId);
}
