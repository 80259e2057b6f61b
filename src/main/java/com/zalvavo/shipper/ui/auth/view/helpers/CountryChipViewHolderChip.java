/*
 * Declares an empty type that the matching view-binding constructor accepts as its target.
 */
package com.zalvavo.shipper.ui.auth.view.helpers;

public class CountryChipViewHolderChip {
}
