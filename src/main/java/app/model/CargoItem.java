/*
 * Mutable cargo line with description, label, quantity and weight; it has no Gson annotations, so
 * it is filled through its setters or by mapping on exact field names.
 */
package app.model;

public class CargoItem{

    private String description;

    private String label;

    /**
     * Primitive ints default to 0, so an unset quantity or weight looks the same as zero.
     */
    private int quantity;

    private int weight;

    public int getQuantity()
    {
        return quantity;
    }

    public String getLabel()
    {
        return label;
    }

    public String getDescription()
    {
        return description;
    }

    public int getWeight()
    {
        return weight;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }
}
