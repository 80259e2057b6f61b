package countrylist;

import app.model.Country;

/**
 * One row of a country list: either a section header with a title or a country.
 */
public class CountryItem {
    private Country country;
    private String headerTitle;
    private boolean startsNewSection;

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isFirstInSection() {
        return startsNewSection;
    }

    public void setStartsNewSection(boolean startsNewSection) {
        this.startsNewSection = startsNewSection;
    }
}
