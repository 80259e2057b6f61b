package app.model;

import s6.a_2;
import s6.c_2;

/**
 * accountId is a boxed Integer and may be null. The three address lines and the PO box are
 * separate strings, and each may be null.
 */
public class BillingAddress {
    @c_2(value = "name")
    @a_2
    private String name;

    @c_2(value = "address_line_1")
    @a_2
    private String addressLine1;

    @c_2(value = "address_line_2")
    @a_2
    private String addressLine2;

    @c_2(value = "address_line_3")
    @a_2
    private String addressLine3;

    @c_2(value = "address_po_box")
    @a_2
    private String addressPoBox;

    @c_2(value = "account_id")
    @a_2
    private Integer accountId;

    @c_2(value = "vat_registration_number")
    @a_2
    private String vatRegistrationNumber;
}
