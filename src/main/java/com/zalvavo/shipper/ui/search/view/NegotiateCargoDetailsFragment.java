/*
 * Collects the cargo part of a negotiation: the user chooses a package or container load, fills in
 * dimensions, counts and weights, and picks category, type, metric and container size from picker
 * activities. Each text watcher parses its field and writes the value twice, to the CargoDetails
 * request and to the shared BookingDetails shipment. From these the fragment derives and shows
 * package volume and gross weight. On submit the inputs are validated and checked against vessel
 * capacity before the request goes to NegotiateActivity and the callback. setShipment must be
 * called before the view is created, because setupListeners reads shipment.
 */
package com.zalvavo.shipper.ui.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.solvavex.core.views.SimpleTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import base.BaseFragment;

import listeners.ActionListener;
import listeners.FragmentCallbacks;

import app.model.BookingDetails;
import app.model.CargoCategory;
import app.model.CountryCodeName;
import app.model.CountryInfo;
import app.model.VesselTrip;

import app.auth.request.CargoDetails;

import app.util.AppUtils;

import config.AppConfig;

/**
 * Holds the bound form views plus the parsed numeric state behind them. Writing every edit into
 * shipment as well as cargoRequest lets buildCargoRequest rebuild an equal request from the
 * shipment when the form is opened again.
 */
public class NegotiateCargoDetailsFragment extends BaseFragment {
    @BindView(R.id.cargo_category_et)
    TextInputRobotoEditText cargo_category_et;

    @BindView(R.id.cargo_category_til)
    TextInputLayout cargo_category_til;

    @BindView(R.id.cargo_container_rb)
    RadioButton cargo_container_rb;

    @BindView(R.id.cargo_package_rb)
    RadioButton cargo_package_rb;

    @BindView(R.id.cargo_rg)
    RadioGroup cargo_rg;

    @BindView(R.id.cargo_type_et)
    TextInputRobotoEditText cargo_type_et;

    @BindView(R.id.cargo_type_til)
    TextInputLayout cargo_type_til;

    @BindView(R.id.container_cl)
    ConstraintLayout container_cl;

    @BindView(R.id.container_gross_weight_et)
    TextInputRobotoEditText container_gross_weight_et;

    @BindView(R.id.container_gross_weight_til)
    TextInputLayout container_gross_weight_til;

    @BindView(R.id.container_gross_weight_unit_tv)
    RobotoTextView container_gross_weight_unit_tv;

    @BindView(R.id.container_number_et)
    TextInputRobotoEditText container_number_et;

    @BindView(R.id.container_number_til)
    TextInputLayout container_number_til;

    @BindView(R.id.container_size_error_tv)
    RobotoTextView container_size_error_tv;

    @BindView(R.id.container_size_et)
    TextInputRobotoEditText container_size_et;

    @BindView(R.id.container_size_til)
    TextInputLayout container_size_til;
    /**
     * Current type and category, taken from SearchSession or from picker results, and passed back
     * to the picker when it is reopened.
     */
    private CountryInfo selectedType;
    private CargoCategory selectedCategory;

    @BindView(R.id.hazardous_materials_cb)
    CheckBox hazardous_materials_cb;

    @BindView(R.id.hazardous_materials_rb)
    RobotoTextView hazardous_materials_rb;

    /**
     * Last parsed package dimensions; they stay 0 until the matching field is first given a
     * number.
     */
    private float cargoLength;
    private float cargoWidth;
    private float cargoHeight;
    /**
     * Kept as a float because it is parsed with Float.parseFloat; it is cast to int when stored,
     * so "2.5" is stored as 2.
     */
    private float packageCount = 0;
    @BindView(R.id.package_cl)
    ConstraintLayout package_cl;

    @BindView(R.id.package_gross_weight_label_tv)
    RobotoTextView package_gross_weight_label_tv;

    @BindView(R.id.package_gross_weight_tv)
    RobotoTextView package_gross_weight_tv;



    @BindView(R.id.package_height_et)
    TextInputRobotoEditText package_height_et;

    @BindView(R.id.package_height_til)
    TextInputLayout package_height_til;

    @BindView(R.id.package_length_et)
    TextInputRobotoEditText package_length_et;

    @BindView(R.id.package_length_til)
    TextInputLayout package_length_til;

    @BindView(R.id.package_metric_error_tv)
    RobotoTextView package_metric_error_tv;

    @BindView(R.id.package_metric_et)
    TextInputRobotoEditText package_metric_et;

    @BindView(R.id.package_metric_til)
    TextInputLayout package_metric_til;

    @BindView(R.id.package_number_error_tv)
    RobotoTextView package_number_error_tv;

    @BindView(R.id.package_number_et)
    TextInputRobotoEditText package_number_et;

    @BindView(R.id.package_number_til)
    TextInputLayout package_number_til;

    @BindView(R.id.package_volume_label_tv)
    RobotoTextView package_volume_label_tv;



    @BindView(R.id.package_volume_tv)
    RobotoTextView package_volume_tv;

    @BindView(R.id.package_weight_error_tv)
    RobotoTextView package_weight_error_tv;

    @BindView(R.id.package_weight_et)
    TextInputRobotoEditText package_weight_et;

    @BindView(R.id.package_weight_til)
    TextInputLayout package_weight_til;

    @BindView(R.id.package_weight_unit_tv)
    RobotoTextView package_weight_unit_tv;

    @BindView(R.id.package_width_et)
    TextInputRobotoEditText package_width_et;

    @BindView(R.id.package_width_til)
    TextInputLayout package_width_til;
    /**
     * Product of length, width, height and count, computed only in updatePackageVolume.
     */
    private BigDecimal packageVolume;
    private double packageWeight;
    /**
     * Count times weight per package; shown in kg, or in tons once it exceeds 1000.
     */
    private double packageGrossWeight;
    /**
     * The display name and key of the chosen unit and container size; names are shown in the
     * fields, keys go into the request and shipment.
     */
    private String metricName;
    private String metricKey;
    private String containerSizeName;
    private String containerSizeKey;
    /**
     * Set to -1 while the container count field is empty, which tells its watcher not to store it.
     */
    private int containerCount;
    private double containerGrossWeight;
    /**
     * May stay null, and every use checks for that first; without a callback, a submit only
     * validates.
     */
    private FragmentCallbacks callback;
    /**
     * Replaced in setupListeners, either by a fresh object or by one rebuilt from shipment.
     */
    private CargoDetails cargoRequest;
    /**
     * When null or empty, checkVesselCapacity has nothing to compare and passes.
     */
    private ArrayList<VesselTrip> vessels;
    /**
     * Shared with the host and updated in place by every watcher and picker result.
     */
    private BookingDetails shipment;

    /**
     * BigDecimal keeps the product of the dimensions exact before it is rounded for display.
     */
    private BigDecimal multiplyDecimal(BigDecimal x, BigDecimal y){
        return x.multiply(y);
    }

    /**
     * Zeros and empty strings let the update methods run before any input; vessels stays null
     * until setVessels is called.
     */
    public NegotiateCargoDetailsFragment() {
        packageVolume = BigDecimal.valueOf(0);
        packageWeight = 0;
        packageGrossWeight = 0;
        metricName = "";
        metricKey = "";
        containerSizeName = "";
        containerSizeKey = "";
        containerCount = 0;
        containerGrossWeight = 0;
        vessels = null;
    }


    /**
     * The arguments bundle stays empty; shipment, vessels and callback come in through the setters
     * instead.
     */
    public static NegotiateCargoDetailsFragment newInstance() {
        NegotiateCargoDetailsFragment fragment = new NegotiateCargoDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the form from a shipment that already holds cargo data. It is called only from
     * setupListeners, after the watchers are attached, so checking a radio button here fires the
     * cargo_rg listener whenever the checked button changes.
     */
    private void bindCargoDetails() {
        selectedCategory = SearchSession.getInstance().getSearchRequest();
        selectedType = SearchSession.getInstance().getFilter();
        setInputText(cargo_category_til, cargo_category_et, selectedCategory.getName());
        setInputText(cargo_type_til, cargo_type_et, selectedType.getName());

        // Only the load type "PCKG" opens the package layout; null or any other value falls
        // through to containers.
        if (shipment.getEndDate() != null && shipment.getEndDate().equals("PCKG")) {
            cargo_package_rb.setChecked(true);
            // Dimensions that are zero, negative or missing leave their fields blank instead of
            // showing "0".
            if (shipment.getRatePerTon() != null && shipment.getRatePerTon().floatValue() > 0)
                setInputText(package_length_til, package_length_et, shipment.getRatePerTon().toString());

            if (shipment.getMinWeight() != null && shipment.getMinWeight().floatValue() > 0)
                setInputText(package_width_til, package_width_et, shipment.getMinWeight().toString());

            if (shipment.getMaxWeight() != null && shipment.getMaxWeight().floatValue() > 0)
                setInputText(package_height_til, package_height_et, shipment.getMaxWeight().toString());

            // metricName is set here as well as in the field, so updatePackageVolume can add the
            // unit suffix without reopening the metric picker.
            if (shipment.getDetails() != null && shipment.getDetails().getName() != null){
                metricName = shipment.getDetails().getName();

                setInputText(package_metric_til, package_metric_et, shipment.getDetails().getName());
            }

            // On a package shipment the package count is read without a null check, while the
            // per-package weight falls back to 0.
            setInputText(package_number_til, package_number_et, shipment.getMaxTolerance().toString());
            // longValue drops the fraction, so a stored weight of 12.7 shows as "12".
            setInputText(package_weight_til, package_weight_et, String.valueOf(shipment.getAmount() != null ? shipment.getAmount().longValue() : 0));

            package_cl.setVisibility(View.VISIBLE);
            container_cl.setVisibility(View.GONE);
        } else {
            cargo_container_rb.setChecked(true);
            // The container size name is stored in the shipment's currency field; its key is
            // stored in the comment field, which buildCargoRequest reads.
            containerSizeName = shipment.getCurrency();

            setInputText(container_size_til, container_size_et, shipment.getCurrency());
            setInputText(container_number_til, container_number_et, shipment.getMinTolerance().toString());
            // As with the package weight, a stored gross weight is shown without its fraction, and
            // a missing one shows as 0.
            setInputText(container_gross_weight_til, container_gross_weight_et, String.valueOf(shipment.getTotalPrice()!=null?shipment.getTotalPrice().longValue():0));

            package_cl.setVisibility(View.GONE);
            container_cl.setVisibility(View.VISIBLE);

        }

        // The checkbox and the label's selected state both follow the shipment's guaranteed flag,
        // which holds the hazardous choice.
        hazardous_materials_cb.setChecked(shipment.isGuaranteed());
        hazardous_materials_rb.setSelected(shipment.isGuaranteed());
    }

    /**
     * Only a positive weight is written to the shipment, so switching back to containers with an
     * empty weight field leaves the stored value unchanged. The request always takes it, so
     * validateInputs reports an empty one as a missing gross weight.
     */
    private void updateContainerWeight() {
        cargoRequest.setGrossWeight(containerGrossWeight);
        if (containerGrossWeight > 0) {
            shipment.setTotalPrice(containerGrossWeight);

        }
    }

    /**
     * Requires both count and per-package weight to be positive. Example: 25 packages of 60 gives
     * 1500, shown as "1.50 " plus the tons label; 40 of 20 gives 800, shown as "800.00 " plus the
     * kg label. Only when the product is computed is it written to the request gross weight and to
     * shipment.totalPrice; otherwise the display is cleared and the stored values stay as they
     * were.
     */
    private void updatePackageGrossWeight() {
        if (packageCount > 0 && packageWeight > 0) {
            packageGrossWeight = packageCount * packageWeight;
            if (packageGrossWeight > 1000) {
                // Locale.UK fixes '.' as the decimal separator whatever the device locale is.
                package_gross_weight_tv.setText(String.format(Locale.UK, "%.2f ", (packageGrossWeight / 1000)) + getActivity().getResources().getString(R.string.label_tons));
                package_gross_weight_label_tv.setVisibility(View.VISIBLE);
            } else {
                package_gross_weight_tv.setText(String.format(Locale.UK, "%.2f ", packageGrossWeight) + getActivity().getResources().getString(R.string.label_kg));
                package_gross_weight_label_tv.setVisibility(View.VISIBLE);

            }
            cargoRequest.setGrossWeight(packageGrossWeight);
            shipment.setTotalPrice(packageGrossWeight);


        } else {
            package_gross_weight_tv.setText("");
            package_gross_weight_label_tv.setVisibility(View.GONE);

        }
    }

    /**
     * Needs all three dimensions and the count to be positive. Example: 2 × 1.5 × 1 with 4
     * packages gives 12, shown as "12.00" followed by metricName with a superscript 3. Every
     * dimension, count and metric watcher calls this, so the gross weight is refreshed with it.
     */
    private void updatePackageVolume() {
        if (cargoLength > 0 && cargoWidth > 0 && cargoHeight > 0 && packageCount > 0) {
            String format = "";
            packageVolume = multiplyDecimal(BigDecimal.valueOf(cargoLength), BigDecimal.valueOf(cargoWidth));
            packageVolume = multiplyDecimal(packageVolume, BigDecimal.valueOf(cargoHeight));
            packageVolume = multiplyDecimal(packageVolume, BigDecimal.valueOf(packageCount));

            // The unit suffix is added only once a metric has been chosen; without one, only the
            // number is shown.
            if (!TextUtils.isEmpty(metricName))
                format = String.format(Locale.UK, " %s<sup><small>3</small></sup>", metricName);


            // Html.fromHtml renders the sup and small tags as a superscript; %.2f formats the
            // BigDecimal directly.
            package_volume_tv.setText(Html.fromHtml(String.format(Locale.UK, "%.2f", packageVolume) + format));
            package_volume_label_tv.setVisibility(View.VISIBLE);
            package_gross_weight_label_tv.setVisibility(View.VISIBLE);
        } else {
            package_volume_tv.setText("");
            package_volume_label_tv.setVisibility(View.GONE);
            package_gross_weight_label_tv.setVisibility(View.GONE);
        }
        // Runs last, so its own decision on the gross-weight label's visibility overrides the one
        // made just above.
        updatePackageGrossWeight();
    }

    /**
     * Shows an OK/cancel dialog with the given message. Continue performs the same submission as
     * onSubmit but skips validation; cancel does nothing. A null message shows nothing. Any
     * exception while building or showing the dialog is logged and dropped.
     */
    private void confirmHazardous(String message) {
        if (message == null)
            return;

        try {
            AppOkCancelDialogFragment appOkCancelDialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.label_continue),
                    getString(R.string.label_cancel),
                    getString(R.string.label_confirmation),
                    message,
                    false);
            appOkCancelDialogFragment.setListener(new ActionListener() {
                @Override
                public void onPositiveClick() {
                    // Without a callback, Continue only closes the dialog.
                    if (callback != null) {
                        cargoRequest.setHazardous(hazardous_materials_cb.isChecked());
                        shipment.setGuaranteed(hazardous_materials_cb.isChecked());
                        ((NegotiateActivity) getActivity()).setQuoteRequest(cargoRequest);
                        callback.onCargoDetailsSubmitted(cargoRequest);
                    }

                }

                @Override
                public void onNegativeClick() {

                }
            });
            appOkCancelDialogFragment.show(getFragmentManager(), "");

        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    /**
     * Counts errors instead of stopping at the first, so every missing field shows its error at
     * once. Package dimensions are optional as a group: if none of length, height, width and
     * metric is set they are skipped, but once any is set all four are required. Example: only a
     * length gives three errors, for height, width and metric. The capacity check runs only when
     * there are no errors.
     */
    private boolean validateInputs() {

        int error = 0;
        if (cargoRequest.getCategoryCode() == null){
            error++;
            showInputError(cargo_category_til, cargo_category_et, getActivity().getString(R.string.select_cargo_category));
        }

        if (cargoRequest.getTypeCode() == null){
            error++;
            showInputError(cargo_type_til, cargo_type_et, getActivity().getString(R.string.select_cargo_category));
        }


        // loadType is always set by setupListeners, from the default or from shipment.getEndDate.
        if (cargoRequest.getLoadType().equals("PCKG")){
            if (cargoRequest.getLength() != null || cargoRequest.getHeight() != null || cargoRequest.getWidth() !=null || cargoRequest.getMetric() != null){
                if (cargoRequest.getLength() == null || cargoRequest.getLength().floatValue() == 0){
                    error++;
                    showErrorLabel(package_metric_error_tv, getActivity().getResources().getString(R.string.enter_dimensions), package_length_et);
                }
                if (cargoRequest.getHeight() == null || cargoRequest.getHeight().floatValue() == 0){
                    error++;
                    showErrorLabel(package_metric_error_tv, getActivity().getResources().getString(R.string.enter_dimensions), package_height_et);
                }
                if (cargoRequest.getWidth() == null || cargoRequest.getWidth().floatValue() == 0){
                    error++;
                    showErrorLabel(package_metric_error_tv, getActivity().getResources().getString(R.string.enter_dimensions), package_width_et);
                }
                if (cargoRequest.getMetric() == null){
                    error++;
                    showErrorLabel(package_metric_error_tv, getActivity().getResources().getString(R.string.enter_dimensions), package_metric_et);
                }
            }
            // The count and per-package weight watchers store 0 for empty input, so 0 counts as
            // missing, the same as null.
            if (cargoRequest.getPackageCount() == null || cargoRequest.getPackageCount() == 0){
                error++;
                showErrorLabel(package_number_error_tv, getActivity().getString(R.string.enter_number_of_packets), package_number_et);
            }

            if (cargoRequest.getPackageWeight() == null || cargoRequest.getPackageWeight() == 0){
                error++;
                showErrorLabel(package_weight_error_tv, getActivity().getString(R.string.enter_weight_per_packet), package_weight_et);
            }

        } else {
            // Both container errors share one label, so the size and number messages appear in the
            // same place.
            if (cargoRequest.getContainerSize() == null){
                error++;
                showErrorLabel(container_size_error_tv, getActivity().getString(R.string.enter_container_sieze_and_numbers), container_size_et);
            }

            if (cargoRequest.getContainerCount() == null || cargoRequest.getContainerCount() == 0){
                error++;
                showErrorLabel(container_size_error_tv, getActivity().getString(R.string.enter_container_sieze_and_numbers), container_number_et);
            }

            // The gross weight watcher stores 0 for empty input, so 0 is treated as missing here.
            if (cargoRequest.getGrossWeight() == null || cargoRequest.getGrossWeight() == 0){
                error++;
                showInputError(container_gross_weight_til, container_gross_weight_et, getActivity().getString(R.string.enter_gross_weight));
            }
        }


        if (error == 0)
            return checkVesselCapacity();
        else
            return false;

    }

    // Asks for confirmation when the cargo weight exceeds the capacity available on a vessel
    private boolean checkVesselCapacity() {
        // The weight to compare is taken from the checked load type; if neither button is checked
        // it stays 0.
        double capacity = 0;
        if (cargo_package_rb.isChecked())
            capacity = packageGrossWeight;
        else if (cargo_container_rb.isChecked())
            capacity = containerGrossWeight;

        if (vessels != null && !vessels.isEmpty()) {
            for (VesselTrip vesselTrip : vessels) {
                // Trips lacking a first segment capacity or a vessel capacity are skipped and
                // cannot block submission.
                if (vesselTrip != null && vesselTrip.getTripSegments() != null && !vesselTrip.getTripSegments().isEmpty() && vesselTrip.getTripSegments().get(0).getCapacity() != null && vesselTrip.getVessel() != null && vesselTrip.getVessel().getCapacity() != null) {
                    // The vessel capacity is multiplied by 1000 before the call. Example: a
                    // capacity of 50 is passed as 50000, with the first segment's capacity as an
                    // int. The first trip whose result is below the cargo weight stops the loop.
                    if (AppUtils.percentOf(vesselTrip.getTripSegments().get(0).getCapacity().intValue(), vesselTrip.getVessel().getCapacity().longValue() * 1000L) < capacity) {
                        confirmHazardous(getString(R.string.vessel_capacity_not_match));
                        return false;
                    }
                }

            }
        }
        return true;
    }

    /**
     * Maps the shipment fields back onto a new request, the reverse of what the watchers write:
     * endDate to load type, title to category, startDate to type, details code to metric,
     * ratePerTon, minWeight and maxWeight to length, width and height, totalPrice to gross weight,
     * maxTolerance and amount to package count and weight, comment and minTolerance to container
     * size and count, and guaranteed to hazardous.
     */
    private CargoDetails buildCargoRequest() {
        CargoDetails cargoRequest = new CargoDetails();
        cargoRequest.setGrossWeight(shipment.getTotalPrice());
        cargoRequest.setLoadType(shipment.getEndDate());
        cargoRequest.setCategoryCode(shipment.getTitle());
        cargoRequest.setTypeCode(shipment.getStartDate());
        if (shipment.getDetails() != null) {
            cargoRequest.setMetric(shipment.getDetails().getCode());
        }
        // Dimensions are copied only when positive, so validateInputs treats non-positive stored
        // values as unset.
        if (shipment.getRatePerTon() != null && shipment.getRatePerTon().floatValue() > 0)
            cargoRequest.setLength(shipment.getRatePerTon());

        if (shipment.getMinWeight() != null && shipment.getMinWeight().floatValue() > 0)
            cargoRequest.setWidth(shipment.getMinWeight());

        if (shipment.getMaxWeight() != null && shipment.getMaxWeight().floatValue() > 0)
            cargoRequest.setHeight(shipment.getMaxWeight());

        cargoRequest.setGrossWeight(shipment.getTotalPrice());
        cargoRequest.setPackageCount(shipment.getMaxTolerance());
        cargoRequest.setPackageWeight(shipment.getAmount());
        cargoRequest.setContainerSize(shipment.getComment());
        cargoRequest.setContainerCount(shipment.getMinTolerance());
        cargoRequest.setHazardous(shipment.isGuaranteed());
        return cargoRequest;
    }

    /**
     * A new category clears selectedType and empties the type field, so the type has to be picked
     * again for that category. The category code goes to the request, the shipment title and
     * SearchSession.
     */
    private void handleCategoryResult(Intent data) {
        if (data.hasExtra("selected_category")) {
            this.selectedType = null;
            this.selectedCategory = (CargoCategory) data.getExtras().getSerializable("selected_category");
            if (this.selectedCategory != null) {
                setInputText(cargo_category_til, cargo_category_et, selectedCategory.getName());
                setInputText(cargo_type_til, cargo_type_et, "");
                cargoRequest.setCategoryCode(selectedCategory.getCode());
                clearInputError(cargo_category_til, cargo_category_et);

                shipment.setTitle(selectedCategory.getCode());
                SearchSession.getInstance().setSearchRequest(this.selectedCategory);
            }
        }
    }

    /**
     * Both extras must be present; otherwise nothing changes. The name is shown and stored in the
     * shipment currency field, and the key goes to the request and the shipment comment field.
     */
    private void handleContainerSizeResult(Intent data) {
        if (data.hasExtra("selected_value") && data.hasExtra("selected_key")) {
            containerSizeName = data.getExtras().getString("selected_value");
            containerSizeKey = data.getExtras().getString("selected_key");

            setInputText(container_size_til, container_size_et, containerSizeName);

            cargoRequest.setContainerSize(containerSizeKey);
            shipment.setCurrency(containerSizeName);
            shipment.setComment(containerSizeKey);
            clearErrorLabel(container_size_error_tv, container_size_et);
        }
    }

    /**
     * Both extras must be present. If the shipment has no details object, a new CountryCodeName
     * carrying the key and name is attached.
     */
    private void handleMetricResult(Intent data) {
        if (data.hasExtra("selected_value") && data.hasExtra("selected_key")) {
            metricName = data.getExtras().getString("selected_value");
            metricKey = data.getExtras().getString("selected_key");

            setInputText(package_metric_til, package_metric_et, metricName);

            package_metric_et.setText(metricName);
            cargoRequest.setMetric(metricName);

            if (shipment.getDetails() != null) {
                shipment.getDetails().setName(metricName);
                shipment.getDetails().setCode(metricKey);
            } else {
                CountryCodeName ccn = new CountryCodeName();
                ccn.setCode(metricKey);
                ccn.setName(metricName);
                shipment.setDetails(ccn);
            }
        }
    }

    /**
     * The type code goes to the request and shipment startDate, its name to the shipment code
     * field, and the type itself to SearchSession.
     */
    private void handleTypeResult(Intent data) {
        if (data.hasExtra("selected_type")) {
            selectedType = (CountryInfo) data.getExtras().getSerializable("selected_type");
            if (selectedType != null) {
                setInputText(cargo_type_til, cargo_type_et, selectedType.getName());
                cargoRequest.setTypeCode(selectedType.getCode());
                clearInputError(cargo_type_til, cargo_type_et);
                shipment.setStartDate(selectedType.getCode());
                shipment.setCode(selectedType.getName());
                SearchSession.getInstance().setFilter(selectedType);
            }
        }
    }

    /**
     * The order matters: a fresh request is created, every listener is attached, and only then is
     * the form filled from the shipment or given the package default, so the programmatic changes
     * run through the same listeners. shipment must already be set, because both branches at the
     * end use it.
     */
    private void setupListeners(){
        cargoRequest = new CargoDetails();

        cargo_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching load type recomputes the gross weight for the newly visible mode, so
                // shipment.totalPrice follows the active form.
                if (checkedId == R.id.cargo_container_rb){
                    package_cl.setVisibility(View.GONE);
                    container_cl.setVisibility(View.VISIBLE);
                    cargoRequest.setLoadType("CNTR");
                    shipment.setEndDate("CNTR");
                    updateContainerWeight();
                } else {
                    package_cl.setVisibility(View.VISIBLE);
                    container_cl.setVisibility(View.GONE);
                    cargoRequest.setLoadType("PCKG");
                    shipment.setEndDate("PCKG");
                    updatePackageGrossWeight();
                }
            }
        });

        package_metric_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only refreshes the volume; the metric itself is stored by
                // handleMetricResult.
                if (!s.toString().equals("")){
                    updatePackageVolume();
                    clearErrorLabel(package_metric_error_tv, package_metric_et);
                }
            }
        });

        package_length_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." (a decimal still being typed) count as cleared, since
                // parseFloat cannot read either of them.
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    cargoLength = Float.parseFloat(s.toString());
                    // A zero stays in cargoLength, which hides the volume, but is not written to
                    // the request or the shipment.
                    if (cargoLength > 0) {
                        cargoRequest.setLength(cargoLength);
                        shipment.setRatePerTon(cargoLength);
                    }

                    clearErrorLabel(package_metric_error_tv, package_length_et);
                } else {
                    // Nulls are stored so the dimension group in validateInputs sees this field as
                    // unset.
                    cargoRequest.setLength(null);
                    shipment.setRatePerTon(null);

                }
                updatePackageVolume();
            }
        });

        package_width_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Follows the same rules as length; the width is stored in the shipment's
                // minWeight field.
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    cargoWidth = Float.parseFloat(s.toString());
                    if (cargoWidth > 0) {
                        cargoRequest.setWidth(cargoWidth);
                        shipment.setMinWeight(cargoWidth);
                    }

                    clearErrorLabel(package_metric_error_tv, package_width_et);
                } else {
                    cargoRequest.setWidth(null);
                    shipment.setMinWeight(null);
                }
                updatePackageVolume();
            }
        });

        package_height_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Follows the same rules as length; the height is stored in the shipment's
                // maxWeight field.
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    cargoHeight = Float.parseFloat(s.toString());
                    if (cargoHeight > 0){
                        cargoRequest.setHeight(cargoHeight);
                        shipment.setMaxWeight(cargoHeight);
                    }


                    clearErrorLabel(package_metric_error_tv, package_height_et);
                } else {
                    cargoRequest.setHeight(null);
                    shipment.setMaxWeight(null);
                }
                updatePackageVolume();
            }
        });

        package_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    // Parsed as a float, so "2.5" is accepted here and becomes 2 when cast below.
                    packageCount = Float.parseFloat(s.toString());
                    clearErrorLabel(package_number_error_tv, package_number_et);
                } else {
                    packageCount = 0;
                }
                // Written even when 0, so clearing the field makes validateInputs report a missing
                // count.
                cargoRequest.setPackageCount((int) packageCount);
                shipment.setMaxTolerance((int) packageCount);

                updatePackageVolume();
            }
        });

        package_weight_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    // The per-package weight is always written, 0 when empty, and then only the
                    // gross weight is refreshed, since the volume does not depend on it.
                    packageWeight = Double.parseDouble(s.toString());
                    clearErrorLabel(package_weight_error_tv, package_weight_et);
                } else {
                    packageWeight = 0;
                }
                cargoRequest.setPackageWeight(packageWeight);
                shipment.setAmount(packageWeight);

                updatePackageGrossWeight();
            }
        });

        container_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    // Parsed with Integer.parseInt, so decimal input is not accepted here, unlike
                    // the package count.
                    containerCount = Integer.parseInt(s.toString());
                    clearErrorLabel(container_size_error_tv, container_number_et);
                } else {
                    // Because only non-negative counts are written, clearing the field leaves the
                    // last stored count in the request and the shipment.
                    containerCount = -1;
                }

                if (containerCount >= 0){
                    cargoRequest.setContainerCount(containerCount);
                    shipment.setMinTolerance(containerCount);
                }
            }
        });

        container_gross_weight_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !s.toString().equals(".")){
                    containerGrossWeight = Double.parseDouble(s.toString());
                    clearInputError(container_gross_weight_til, container_gross_weight_et);
                } else {
                    containerGrossWeight = 0;
                }
                // Always written, 0 when empty, which validateInputs then reports as a missing
                // gross weight.
                cargoRequest.setGrossWeight(containerGrossWeight);

                shipment.setTotalPrice(containerGrossWeight);

            }
        });

        // Adds a second watcher to these two fields that clears their errors and shows or hides
        // the unit label beside them.
        addInputWatcher(package_weight_til, package_weight_et);
        addInputWatcher(container_gross_weight_til, container_gross_weight_et);

        // The form is restored only when SearchSession holds both a category and a type and
        // shipment.hasPassengers() is true; otherwise a new form starts as a package load.
        if (SearchSession.getInstance().getSearchRequest() != null && SearchSession.getInstance().getFilter() != null && shipment != null && shipment.hasPassengers()) {
            cargoRequest = buildCargoRequest();
            bindCargoDetails();
        } else {
            cargoRequest.setLoadType("PCKG");
            shipment.setEndDate("PCKG");
        }

        // Keeps the soft keyboard closed when the form opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    public void setCallback(FragmentCallbacks callback) {
        this.callback = callback;
    }


    /**
     * Must be called before onCreateView, because setupListeners writes to the shipment.
     */
    public void setShipment(BookingDetails shipment){
        this.shipment = shipment;
    }

    /**
     * A null or empty list makes the capacity check always pass.
     */
    public void setVessels(ArrayList<VesselTrip> vessels){
        this.vessels = vessels;
    }

    /**
     * Needs an attached activity, which must be a NegotiateActivity because of the cast. The
     * hazardous flag is copied from the checkbox right before sending, the same as in the
     * confirmation dialog's positive action.
     */
    @Override
    public void onSubmit() {
        if (getActivity() != null && validateInputs()){
            if (callback != null){
                cargoRequest.setHazardous(hazardous_materials_cb.isChecked());
                shipment.setGuaranteed(hazardous_materials_cb.isChecked());
                ((NegotiateActivity)getActivity()).setQuoteRequest(cargoRequest);
                callback.onCargoDetailsSubmitted(cargoRequest);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * -1 is Activity.RESULT_OK. A result is handled only when it is OK and carries extras, and
     * each handler then checks for its own keys.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConfig.REQUEST_CARGO_CATEGORY && resultCode == -1 && data != null && data.getExtras() != null) {
            this.handleCategoryResult(data);
        } else if (requestCode == AppConfig.REQUEST_CARGO_TYPE && resultCode == -1 && data != null && data.getExtras() != null) {
            this.handleTypeResult(data);
        }else if (requestCode == AppConfig.REQUEST_PACKAGE_METRIC && resultCode == -1 && data != null && data.getExtras() != null) {
            this.handleMetricResult(data);
        }else if (requestCode == AppConfig.REQUEST_CONTAINER_SIZE && resultCode == -1 && data != null && data.getExtras() != null) {
            this.handleContainerSizeResult(data);
        }
    }
    /**
     * Sends the current category and type, with listing_type "category", so the picker lists
     * categories.
     */
    @OnClick
    public void onCargoCategorySelected(View view) {
        Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
        intent.putExtra("selected_category", selectedCategory);
        intent.putExtra("selected_type", selectedType);
        intent.putExtra("listing_type", "category");
        startActivityForResult(intent, AppConfig.REQUEST_CARGO_CATEGORY);
    }
    /**
     * Types depend on a category, so with none chosen this shows the category error instead of
     * opening the picker.
     */
    @OnClick
    public void onCargoCategoryTypeSelected(View view) {
        if (selectedCategory != null){
            Intent intent = new Intent(getActivity(), SelectCategoryActivity.class);
            intent.putExtra("selected_category", selectedCategory);
            intent.putExtra("selected_type", selectedType);
            intent.putExtra("listing_type", "type");
            startActivityForResult(intent, AppConfig.REQUEST_CARGO_TYPE);
        } else {
            showInputError(cargo_category_til, cargo_category_et, getActivity().getString(R.string.select_cargo_category));
        }
    }
    /**
     * Sends the current size name under selected_value; the reply arrives in
     * handleContainerSizeResult.
     */
    @OnClick
    public void onContainerSizeSelected(View view) {
        Intent intent = new Intent(getActivity(), SelectDataActivity.class);
        intent.putExtra("selected_value", containerSizeName);
        intent.putExtra("listing_type", "container_size");
        startActivityForResult(intent, AppConfig.REQUEST_CONTAINER_SIZE);
    }
    /**
     * ButterKnife.bind must run before setupListeners, because the listeners are attached to the
     * bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_negotiate_cargo_details, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        setupListeners();
        return view;
    }


    /**
     * Keeps the label's selected state, the shipment's guaranteed flag and the request's hazardous
     * flag in line with the checkbox.
     */
    @OnCheckedChanged
    public void onHazardousChecked(CompoundButton buttonView, boolean isChecked) {
        hazardous_materials_rb.setSelected(isChecked);

        shipment.setGuaranteed(isChecked);
        cargoRequest.setHazardous(isChecked);
    }


    /**
     * Sends the current unit name; the reply arrives in handleMetricResult.
     */
    @OnClick
    public void onPackageMetricSelected(View view) {
        Intent intent = new Intent(getActivity(), SelectDataActivity.class);
        intent.putExtra("selected_value", metricName);
        intent.putExtra("listing_type", "metric");
        startActivityForResult(intent, AppConfig.REQUEST_PACKAGE_METRIC);

    }

    /**
     * Toggling changes the checkbox state as a tap would, so the label's click has the same effect
     * as tapping the box.
     */
    @OnClick
    void onQuestionOneContainerClickListener() {
        hazardous_materials_cb.toggle();
    }

    /**
     * Lets the host know this step is visible again each time it resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (callback != null){
            callback.onFragmentResumed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Clears the field's error once it has text. For the package weight and container gross weight
     * fields, the unit label is shown only while the field is not empty.
     */
    @Override
    public void addInputWatcher(TextInputLayout tilLayout, EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    clearInputError(tilLayout, editText);
                }

                if (tilLayout.getId() == R.id.package_weight_til) {
                    if (!TextUtils.isEmpty(s)) {
                        package_weight_unit_tv.setVisibility(View.VISIBLE);
                    } else
                        package_weight_unit_tv.setVisibility(View.GONE);
                } else if (tilLayout.getId() == R.id.package_weight_til) {
                    if (!TextUtils.isEmpty(s)) {
                        package_weight_unit_tv.setVisibility(View.VISIBLE);
                    } else
                        package_weight_unit_tv.setVisibility(View.GONE);
                }

                if (tilLayout.getId() == R.id.container_gross_weight_til) {
                    if (TextUtils.isEmpty(s)) {
                        container_gross_weight_unit_tv.setVisibility(View.GONE);
                    } else {
                        container_gross_weight_unit_tv.setVisibility(View.VISIBLE);
                    }
                } else if (tilLayout.getId() == R.id.container_gross_weight_til) {
                    if (TextUtils.isEmpty(s)) {
                        container_gross_weight_unit_tv.setVisibility(View.GONE);
                    } else {
                        container_gross_weight_unit_tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
