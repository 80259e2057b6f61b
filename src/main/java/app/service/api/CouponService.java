/*
 * Declares two void operations, applyCoupon and removeCoupon, each taking a code string.
 */
package app.service.api;

public interface CouponService {
    void removeCoupon(String couponCode);

    void applyCoupon(String couponCode);
}
