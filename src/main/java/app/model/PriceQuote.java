package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

public class PriceQuote implements Serializable {
    @a_2
    @c_2(value = "currency_details")
    private CountryCode currencyDetails;

    /**
     * Primitive boolean, so it reads false both when set false and when never set.
     */
    @a_2
    @c_2(value = "is_final")
    private boolean isFinal;

    /**
     * Boxed Double, so price and totalPrice may be null; unboxing a null value throws
     * NullPointerException.
     */
    @a_2
    @c_2(value = "price")
    private Double price;

    @a_2
    @c_2(value = "total_price")
    private Double totalPrice;

    @a_2
    @c_2(value = "updated_time")
    private String updatedTime;

    public CountryCode getCurrencyDetails() {
        return currencyDetails;
    }

    public Double getPrice() {
        return price;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setCurrencyDetails(CountryCode currencyDetails) {
        this.currencyDetails = currencyDetails;
    }

    public void setFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
