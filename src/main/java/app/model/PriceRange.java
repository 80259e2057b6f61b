/*
 * Mutable price band with a label, lower and upper bounds, remarks and a description; it carries
 * no Gson annotations and is filled through its setters or by field-name mapping.
 */
package app.model;

import java.io.Serializable;

public class PriceRange implements Serializable
{

    private String label;

    /**
     * Boxed Double, so either bound may be null and must be checked before unboxing; values are
     * stored as given, with no check between minimum and maximum.
     */
    private Double minimumPrice;

    private Double maximumPrice;

    private String remarks;

    private String description;

    public String getLabel()
    {
        return label;
    }

    public Double getMinimumPrice()
    {
        return minimumPrice;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public Double getMaximumPrice()
    {
        return maximumPrice;
    }

    public String getDescription()
    {
        return description;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setMinimumPrice(Double minimumPrice)
    {
        this.minimumPrice = minimumPrice;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public void setMaximumPrice(Double maximumPrice)
    {
        this.maximumPrice = maximumPrice;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
