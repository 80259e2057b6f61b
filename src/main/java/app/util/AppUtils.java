package app.util;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.solvavex.core.api.ApiManager;
import com.solvavex.core.views.SideArcDrawable;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.SessionPrefs;
import app.model.CargoMedia;
import app.model.Harbor;
import app.model.CargoCategory;
import app.model.Inquiry;
import app.model.PriceQuote;

import com.zalvavo.shipper.R;

import app.text.CustomTypefaceSpan;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import okhttp3.Request;

/**
 * AppUtils provides common utility functions used throughout the app.
 * <p>
 * Features:
 * - Date parsing and formatting
 * - Number formatting
 * - Image loading
 * - UI utilities like progress dialogs and text formatting
 * - String manipulation
 * - Date/time calculations
 * - Input validation
 */

public class AppUtils {
    // Static handler only used for UI updates
    private final static Handler handler = new Handler();
    private static ProgressDialog progressDialog = null;
    private static int loadingCount = 0;


    public static Date parseDateLocal(String pattern, String outputPattern, String tz, String value) {
        if (value == null)
            return null;

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getDefault());

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        outputFormat.setTimeZone((tz != null ? TimeZone.getTimeZone(tz) : TimeZone.getDefault()));

        try {
            return sdf.parse(value);

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return null;
    }

    public static void loadImage(Context context, ImageView target, String url) {
        if (context == null || TextUtils.isEmpty(url))
            return;

        Glide.with(context.getApplicationContext())
                .load(url).apply(new RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(target);
    }

    public static Date parseDateUtc(String pattern, String outputPattern, String tz, String value) {
        if (value == null)
            return null;

        @SuppressLint("SimpleDateFormat") // tz is set manually
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        outputFormat.setTimeZone((tz != null ? TimeZone.getTimeZone(tz) : TimeZone.getDefault()));

        try {
            return sdf.parse(value);

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return null;
    }


    public static void styleEditTexts(int color, Drawable bg, EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setBackground(bg);
            editText.setTextColor(color);
        }
    }


    public static long parseTimeMillis(String pattern, String tz, String value) {
        String fmt = pattern;
        if (pattern == null)
            fmt = "dd/MM/yyyy";

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.US);
        sdf.setTimeZone((tz != null ? TimeZone.getTimeZone(tz) : TimeZone.getDefault()));

        long timeMillis = 0;
        try {
            timeMillis = sdf.parse(value).getTime();
        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return timeMillis;

    }


    public static void clearInputError(TextInputLayout inputLayout, EditText editText, int color) {
        inputLayout.setErrorEnabled(false);
        inputLayout.setError(null);
        inputLayout.setHintEnabled(true);
        editText.setTextColor(color);
    }


    public static String getAppTitle(Context context) {
        return context.getString(R.string.app_title);
    }


    public static void hideAndStyleEditTexts(TextView label, int color, Drawable bg, EditText... editTexts) {
        label.setVisibility(View.GONE);
        for (EditText editText : editTexts) {
            editText.setBackground(bg);
            editText.setTextColor(color);
        }
    }

    public static String getLabel(Context context, String code) {


        return context.getString(R.string.app_title);
    }


    public static Uri insertBitmapToMedia(Context mContext, Bitmap image) {
        String savedFileUri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), image, "share_image", null);
        return Uri.parse(savedFileUri);
    }

    public static Date parseDateWithPattern(String value, String pattern) {
        if (value == null)
            return null;

        @SuppressLint("SimpleDateFormat") // default tz
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);

        try {
            return sdf.parse(value);

        } catch (ParseException ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return null;
    }

    public static String formatDayMonthYear(Date d) {
        String ret = "";
        if (d == null) {
            return ret;
        }

        String month = new SimpleDateFormat("MMMM").format(d);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        String dayStr = String.format(Locale.UK, "%01$d", day);
        String yearStr = String.format(Locale.UK, "%d", year);

        ret = String.format("%s %s %s", dayStr, month, yearStr);

        return ret;
    }

    public static Date parseDateInZone(String value, String pattern, String tz) {
        TimeZone fromTz = TimeZone.getDefault();
        if (tz != null)
            fromTz = TimeZone.getTimeZone(tz);

        if (value == null)
            return null;

        @SuppressLint("SimpleDateFormat") // has set fromTz
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(fromTz);

        try {
            return sdf.parse(value);

        } catch (ParseException ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return null;
    }

    public static void showInputError(final TextInputLayout inputLayout, EditText editText, String errMsg, int editTextColor) {
        if (editText != null)
            editText.setTextColor(editTextColor);

        if (inputLayout != null) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(errMsg);
            inputLayout.requestFocus();
            inputLayout.setHintEnabled(false);

            inputLayout.getParent().requestChildFocus(inputLayout, inputLayout);
        }
    }

    public static Date convertDateWithZones(String value, String pattern, String fromTz, String outputPattern, TimeZone toTz) {
        TimeZone fromTimeZone = TimeZone.getDefault();
        if (fromTz != null)
            fromTimeZone = TimeZone.getTimeZone(fromTz);

        if (value == null)
            return null;

        @SuppressLint("SimpleDateFormat") // has set fromTz
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(fromTimeZone);

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        if (toTz != null)
            outputFormat.setTimeZone(toTz);
        else
            outputFormat.setTimeZone(TimeZone.getDefault());

        try {
            String outValue = outputFormat.format(sdf.parse(value));
            return outputFormat.parse(outValue);

        } catch (ParseException ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return null;
    }


    public static void setTextAndStyleEditTexts(TextView label, String title, Drawable bg, EditText... editTexts) {
        if (label != null) {
            label.setVisibility(View.VISIBLE);
            label.setText(title);
        }

        for (EditText editText : editTexts) {
            if (editText != null) {
                if (label != null)
                    editText.setTextColor(label.getTextColors());
                editText.setBackground(bg);
                editText.requestFocus();
            }
        }
    }


    public static String formatDateTime(Context context, Date date) {
        if (date == null || context == null)
            return "";

        String time = "";
        if (context.getString(R.string.layout_direction).equals("rtl")) {
            time = String.format(Locale.UK, context.getString(R.string.time_format), date.getMinutes(), date.getHours());
        } else {
            time = String.format(Locale.UK, context.getString(R.string.time_format), date.getHours(), date.getMinutes());
        }
        String atTitle = context.getString(R.string.date_at_time_format);

        if (isToday(date)) {
            return String.format(Locale.UK, atTitle, context.getString(R.string.today), time);

        } else if (isYesterday(date)) {
            return String.format(Locale.UK, atTitle, context.getString(R.string.yesterday), time);
        }

        String finalDt = formatDate(date.getTime(), "dd/MM/yyyy", null);
        return String.format(Locale.UK, atTitle, finalDt, time);
    }

    public static final void setTextWithHighlight(TextView view, String textString, String key, int keyTextColor) {
        if (textString == null)
            return;

        if (key == null || key.isEmpty())
            view.setText(textString);

        else {
            SpannableString ss = new SpannableString(textString);

            AbsoluteSizeSpan size = new AbsoluteSizeSpan(keyTextColor, true); // set size

            ss.setSpan(size, textString.indexOf(key), textString.indexOf(key) + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(ss);
        }
    }

    public static List<Date> getDatesBetween(Date date1, Date date2) {

        if (date1 == null || date2 == null)
            return null;

        List<Date> dates = new ArrayList<Date>();

        Calendar cStart = Calendar.getInstance();
        cStart.setTime(date1);

        Calendar cEnd = Calendar.getInstance();
        cEnd.setTime(date2);

        while (!cStart.after(cEnd)) {
            clearTime(cStart);
            dates.add(cStart.getTime());
            cStart.add(Calendar.DATE, 1);

        }
        return dates;
    }

    public static final void setHighlightedText(TextView view, SpannableStringBuilder textString, String key, int keyTextColor) {
        if (textString == null)
            return;

        if (key == null || key.isEmpty())
            view.setText(textString);

        else {
            final String ss = textString.toString();

            SpannableString formattedStr = new SpannableString(textString);

            AbsoluteSizeSpan size = new AbsoluteSizeSpan(keyTextColor, true); // set size

            formattedStr.setSpan(size, ss.indexOf(key), ss.indexOf(key) + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(formattedStr);
        }
    }

    public static String getCountryCode(Context context) {


        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


        if (!TextUtils.isEmpty(tm.getNetworkCountryIso()))
            return tm.getNetworkCountryIso();


        if (!TextUtils.isEmpty(tm.getSimCountryIso()))
            return tm.getSimCountryIso();

        String tmpStr = null;
        int sdk = android.os.Build.VERSION.SDK_INT;
        Configuration config = context.getResources().getConfiguration();

        if (sdk >= 24) {
            Locale locale = config.getLocales().get(0);
            tmpStr = locale.getCountry();

        } else {
            tmpStr = config.locale.getCountry();
        }

        return tmpStr;

    }

    public static void setStyledSpanText(TextView textView, String text, String textToSpan, Typeface fontTypeface, int color) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        try {
            str.setSpan(new CustomTypefaceSpan("", fontTypeface, color), text.indexOf(textToSpan), text.indexOf(textToSpan) + textToSpan.length(), 0);

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        textView.setText(str);
    }

    public static Double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception ex) {
        }
        return 0.0;
    }

    public static void setHintHighlight(EditText editText, String strText, String key, int colorId) {
        SpannableStringBuilder str = new SpannableStringBuilder(strText);
        try {
            str.setSpan(new CustomTypefaceSpan("", colorId), strText.indexOf(key), strText.indexOf(key) + key.length(), 0);

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        ((TextInputLayout) editText.getParent().getParent()).setHint(str);
    }

    private static String joinWithSeparator(String startWith, String middleWith, String endWith, Context context) {

        String space = context.getString(R.string.separator);
        String dash = context.getString(R.string.dash);

        return new StringBuilder()
                .append(startWith)
                .append(space)
                .append(middleWith)
                .append(space)
                .append(dash)
                .append(space)
                .append(endWith)
                .toString();
    }

    public static void setTextOrHide(String newText, TextView textView) {
        if (!TextUtils.isEmpty(newText)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(newText);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static Float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception ex) {
        }
        return 0f;
    }

    /**
     * Sets the text, or "-" when it is empty.
     */
    public static void setTextOrDefault(String newText, TextView textView) {
        setTextOrDefault(newText, "-", textView);
    }

    public static void setTextOrDefault(String newText, String defaultText, TextView textView) {
        if (!TextUtils.isEmpty(newText)) {
            textView.setText(newText);
        } else {
            textView.setText(defaultText);
        }
    }

    public static String formatDecimal2(double value) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        return nf.format(value);
    }

    public static Date startOfDay(Date date) {
        if (date == null)
            return null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static String formatFloatAmount(float value) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        return nf.format(value);
    }

    public static void clearTime(Calendar date) {

        if (date == null)
            return;

        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    public static String formatInt(Double value) {
        return formatInt(value.intValue());
    }

    public static String formatInt(int value) {

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);

        return nf.format(value);
    }

    public static void startSmsRetriever2(Context context, OnSuccessListener<Void> listener, OnFailureListener failureListener) {
        if (context == null)
            return;

        // Get an instance of SmsRetrieverClient, used to start listening for
        // a matching SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(context);

        // Starts SmsRetriever, which waits for a matching SMS message.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        if (listener != null) {
            task.addOnSuccessListener(listener);
        }

        if (failureListener != null) {
            task.addOnFailureListener(failureListener);
        }
    }

    public static String formatLong(long value) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);

        return nf.format(value);
    }

    public static void setPriceText(Context context, TextView view, Double amount) {
        if (amount == null) {
            view.setText("-");
            return;
        }

        String priceText;
        if (amount >= 1000) {
            priceText = String.format("%s %s", formatPrice(scaleToThousands(amount)), context.getString(R.string.unit_thousands));
        } else {
            priceText = String.format("%s %s", formatPrice(scaleToThousands(amount)), context.getString(R.string.unit_base));
        }

        view.setText(priceText);
    }

    public static String formatPrice(Double value) {

        if (value == null) {
            return "-";
        }
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        return nf.format(value);
    }

    public static void showProgress(final Context context, String progressMsg) {
        if (context == null) {
            return;
        }

        loadingCount++;
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

            if (progressDialog.getWindow() != null)
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            progressDialog.show();
            progressDialog.setContentView(R.layout.dialog_progress);


            final ImageView imageView = progressDialog.findViewById(R.id.progress_image);

            Drawable dr = imageView.getDrawable();

            // Handler used to restart the animation each time it ends
            final Handler mainHandler = new Handler();

            if (dr != null) {
                if (dr instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
                    final androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat avd = (androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) dr;

                    avd.start();
                    avd.registerAnimationCallback(new androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {

                            // stop restarting once the dialog is dismissed
                            if (progressDialog != null) {
                                mainHandler.post(avd::start);
                                super.onAnimationEnd(drawable);
                            }

                        }
                    });

                } else {
                    final AnimatedVectorDrawable avd = (AnimatedVectorDrawable) dr;
                    avd.start();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        avd.registerAnimationCallback(new Animatable2.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {

                                // stop restarting once the dialog is dismissed
                                if (progressDialog != null) {
                                    mainHandler.post(avd::start);
                                    super.onAnimationEnd(drawable);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {

            logError(ex);
            ex.printStackTrace();
        }
    }

    public static String formatLongOrDash(Long value) {
        if (value == null) {
            return "-";
        }

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);

        return nf.format(value);
    }

    public static RequestBuilder<Drawable> buildImageRequest(Context context, int placeholderId) {
        return Glide.with(context)
                .load(placeholderId)
                .apply(RequestOptions.circleCropTransform());
    }

    public static String formatFloatTrimmed(float value) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        if (value % 1 == 0) {
            nf.setMinimumFractionDigits(0);
            nf.setMaximumFractionDigits(0);
        } else {
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(3);
        }

        return nf.format(value);
    }

    public static void setupTabFonts(final Activity activity, final TabLayout tabs, final int defaultSelected) {
        final Typeface fontSelected = TypefaceCache.getTypeface(activity.getString(R.string.font_selected), activity);
        final Typeface fontDefault = TypefaceCache.getTypeface(activity.getString(R.string.font_default), activity);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTypeface(tabs, tab.getPosition(), fontSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTypeface(tabs, tab.getPosition(), fontDefault);
            }
        });

        for (int i = 0; i < tabs.getTabCount(); ++i) {
            setTabTypeface(tabs, i,
                    i == defaultSelected ? fontSelected : fontDefault);
        }
    }


    public static String formatDoubleTrimmed(Double value) {
        if (value == null) {
            return "-";
        }

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        if (value % 1 == 0) {
            nf.setMinimumFractionDigits(0);
            nf.setMaximumFractionDigits(0);
        } else {
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(3);
        }

        return nf.format(value);
    }

    public static void setTabTypeface(TabLayout tabLayout, int position, Typeface font) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        LinearLayout tab = (LinearLayout) vg.getChildAt(position);

        TextView tv = (TextView) tab.getChildAt(1);
        if (tv != null) {
            tv.setTypeface(font);
        }
    }

    public static String formatFloatOrDash(Float value) {
        if (value == null) {
            return "-";
        }

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.UK);
        if (value % 1 == 0) {
            nf.setMinimumFractionDigits(0);
            nf.setMaximumFractionDigits(0);
        } else {
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(3);
        }

        return nf.format(value);
    }

    public static String getStatusMessage(Context context, Harbor timeline) {
        int resourceId;

        switch (timeline.getCode()) {
            case "TRAN":
                resourceId = R.string.status_in_transit;
                break;
            case "SRPT":
                return context.getString(R.string.status_srpt_prefix) + timeline.getPort().getName();
            case "CMPL":
                resourceId = R.string.status_completed;
                break;
            case "DEST":
                return context.getString(R.string.status_dest_prefix) + timeline.getPort().getName();
            case "CNCL":
                resourceId = R.string.status_cancelled;
                break;
            default:
                resourceId = R.string.status_default;
        }
        return context.getString(resourceId);
    }

    public static Integer parseInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
        }
        return 0;
    }

    public static Long parseLongValue(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception ex) {
        }
        return 0L;
    }

    public static SpannableStringBuilder formatDuration(Context context, long millis) {

        if (context == null || millis <= 0) {

            try {
                return new SpannableStringBuilder("");
            } catch (Exception ex) {
            }
        }

        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_selected));

            String secondsWord, minutesWord, hourWord, dayWord;

            long millisInScds, millisInMins, millisInHrs, millisInDays;
            millisInScds = (millis / 1000);
            millisInMins = (millisInScds / 60);
            millisInHrs = (millisInMins / 60);
            millisInDays = (millisInHrs / 24);

            long seconds, minutes, hours, days;
            seconds = (millisInScds % 60);
            minutes = (millisInMins % 60);
            hours = (millisInHrs % 24);
            days = (millisInDays);

            if (seconds <= 1) {
                secondsWord = String.format(Locale.UK, context.getString(R.string.second_format), seconds);
            } else {
                secondsWord = String.format(Locale.UK, context.getString(R.string.seconds_format), seconds);
            }

            if (minutes <= 1) {
                minutesWord = String.format(Locale.UK, context.getString(R.string.minute_format), minutes);
            } else {
                minutesWord = String.format(Locale.UK, context.getString(R.string.minutes_format), minutes);
            }

            if (hours <= 1) {
                hourWord = String.format(Locale.UK, context.getString(R.string.hour_format), hours);
            } else {
                hourWord = String.format(Locale.UK, context.getString(R.string.hours_format), hours);
            }

            if (days <= 1) {
                dayWord = String.format(Locale.UK, context.getString(R.string.day_format), days);
            } else {
                dayWord = String.format(Locale.UK, context.getString(R.string.days_format), days);
            }

            if (days > 0 && (millisInHrs >= 0)) {
                return styleSubstrings(joinWithSeparator(context.getString(R.string.duration_prefix), dayWord, hourWord, context), font,
                        context.getResources().getColor(R.color.duration_highlight), String.valueOf(days), String.valueOf(hours));

            } else if (minutes > 0 || ((millisInScds / 60) >= 60)) {

                return styleSubstrings(joinWithSeparator(context.getString(R.string.duration_prefix), hourWord, minutesWord, context), font,
                        context.getResources().getColor(R.color.duration_highlight), String.valueOf(hours), String.valueOf(minutes));

            }

            return styleSubstrings(joinWithSeparator(context.getString(R.string.duration_prefix), minutesWord, secondsWord, context), font,
                    context.getResources().getColor(R.color.duration_highlight), String.valueOf(minutes), String.valueOf(seconds));

        } catch (Exception ex) {
        }


        return new SpannableStringBuilder("");
    }

    public static SideArcDrawable createCoreView() {
        return new SideArcDrawable();
    }

    public static SpannableStringBuilder highlightWords(Context context, String message, ArrayList<String> words, ArrayList<String> boldGrayText) {
        Typeface fontMed = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");

        message = message.replace("<bold>", "").replace("</bold>", "").replace("<blue>", "").replace("</blue>", "");
        SpannableStringBuilder str = new SpannableStringBuilder(message);
        try {
            for (int i = 0; i < words.size(); i++) {
                str.setSpan(new CustomTypefaceSpan("", fontMed, context.getResources().getColor(R.color.highlight_text)), message.indexOf(words.get(i)), message.indexOf(words.get(i)) + words.get(i).length(), 0);
            }

            for (int i = 0; i < boldGrayText.size(); i++) {
                str.setSpan(new CustomTypefaceSpan("", boldFont, context.getResources().getColor(R.color.bold_gray_text)), message.indexOf(boldGrayText.get(i)), message.indexOf(boldGrayText.get(i)) + boldGrayText.get(i).length(), 0);
            }

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }


        return str;
    }

    private static void forceDismissProgress() {
        try {
            ImageView imageView = progressDialog.findViewById(R.id.progress_image);
            Drawable dr = imageView.getDrawable();
            if (dr != null) {
                if (dr instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
                    ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) dr).stop();
                } else {
                    ((AnimatedVectorDrawable) dr).stop();
                }
            }

            loadingCount = 0;
            progressDialog.dismiss();
            progressDialog = null;

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }
    }

    public static SpannableStringBuilder styleSubstrings(String srcText, Typeface customFont, int fontColor, String... subStrings) {
        SpannableStringBuilder style = new SpannableStringBuilder(srcText);
        try {
            for (String str : subStrings) {
                style.setSpan(new CustomTypefaceSpan("", customFont, fontColor), srcText.indexOf(str), srcText.indexOf(str) + str.length(), 0);
            }

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return style;
    }

    public static BigDecimal toScaledDecimal(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static String getTimeZoneInitials() {
        TimeZone timeZone = TimeZone.getDefault();
        String name = timeZone.getDisplayName(Locale.UK);
        String[] tzs = name.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tzs.length; i++) {
            sb.append(tzs[i].charAt(0));
        }
        return sb.toString().toUpperCase();
    }

    public static BigDecimal toScaledDecimalFloat(float value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_EVEN);
    }

    public static String formatTimeAgo(Context context, Date dated, Date currentDate) {
        if (dated == null || currentDate == null || context == null)
            return "-";

        long differenceMillis = currentDate.getTime() - dated.getTime();
        long seconds = differenceMillis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long remainingSeconds = seconds % 60;

        String resultString;
        if (hours >= 0 && hours < 5) {
            if (hours == 0 && minutes <= 59) {
                if (minutes < 1) {
                    resultString = context.getString(R.string.just_now);
                } else {
                    if (minutes <= 1) {
                        resultString = String.format(Locale.UK, context.getString(R.string.minute_ago_format), minutes);
                    } else {
                        resultString = String.format(Locale.UK, context.getString(R.string.minutes_ago_format), minutes);
                    }
                }
            } else {
                if (hours <= 1) {
                    resultString = String.format(Locale.UK, context.getString(R.string.hour_ago_format), hours);
                } else {
                    resultString = String.format(Locale.UK, context.getString(R.string.hours_ago_format), hours);
                }
            }
        } else {
            return formatDateTime(context, dated);
        }
        return resultString;
    }

    public static BigDecimal toScaledDecimalOrNull(Double value) {
        if (value == null)
            return null;
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static Double scaleToThousands(Double amount) {
        if (amount == null || amount < 1000)
            return amount;

        return amount / 1000;
    }

    public static void logError(Throwable ex) {
    }

    public static double calculateRoundedTotal(float percentage, float fromNumber, float toNumber, int quantity) {
        return (Math.round((percentage * fromNumber * toNumber * quantity)* 100.0) / 100.0);
    }

    public static void log(String msg) {
    }


    public static boolean isAllowedFeature(String... features) {

        List<String> fetturs = SessionPrefs.getInstance().getUserPermissionList();
        int args_length = features != null ? features.length : 0;

        if (fetturs == null || features == null || args_length <= 0) {
            return true;
        }

        boolean hasFeatures = false;
        for (int i = 0; i < args_length; i++) {

            if (i == 0) {
                if (fetturs.contains(features[i])) {
                    hasFeatures = true;
                    continue;
                }
            }

            if (hasFeatures || fetturs.contains(features[i])) {
                hasFeatures = true;
            } else {
                hasFeatures = false;
            }
        }

        return hasFeatures;
    }

    public static void logRequest(Request request) {
        try {
            AppUtils.log("URL - " + request.url().toString());
            AppUtils.log("Headers - " + new Gson().toJson(request.headers(), request.headers().getClass()));
            AppUtils.log("Body - " + new Gson().toJson(request.body(), request.body().getClass()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if(imm.isActive() && activity.getCurrentFocus() != null){
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static int daysBetween(Date d1, Date d2) {
        if (d1 == null || d2 == null)
            return 0;

        d1 = startOfDay(d1);
        d2 = startOfDay(d2);

        long diff = d2.getTime() - d1.getTime();
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static void hideKeyboardFor(View view, Context context) {

        if (view == null)
            return;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static long millisBetween(Date d1, Date d2) {
        if (d1 == null || d2 == null)
            return 0;
        return (d2.getTime() - d1.getTime());
    }

    public static void disableStyledButton(Context context, Button button, String... features) {
        if (isAllowedFeature(features) && isFullyVerified()) {
            return;
        }

        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.bg_button_disabled);
        button.setTextColor(context.getResources().getColor(R.color.disabled_button_text));
    }

    public static String reformatIsoDate(String text) {
        return AppUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "UTC", text);
    }


    public static void disableColoredButton(Context context, Button button, String... features) {
        if (isAllowedFeature(features) && isFullyVerified()) {
            return;
        }

        button.setEnabled(false);
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_button_background));
    }

    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());

            // reset the api manager
            ApiManager.setInstance(null);

        } catch (Exception ex) {
        }
    }

    public static boolean isWithinHour(long preciseAgeMillis) {
        return (preciseAgeMillis / 1000) / 60 < 60;
    }

    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();

        } else if(file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public static boolean hasNonVideoMedia(List<CargoMedia> mediaList) {
        if(mediaList.isEmpty())
            return false;

        for (CargoMedia media : mediaList) {
            if (!media.getUrl().contains("mp4")) {
                return true; // Return true if there are non-video media items
            }
        }

        return false; // No non-video media items found
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Decrements the loading count; the dialog closes once no caller is loading
    public static void hideProgress() {
        if (progressDialog != null) {
            loadingCount--;
            handler.post(() -> dismissProgress());
        }
    }

    // Returns 0 for a valid password, 1 if it is too short, 2 if it misses a digit, a letter or a special character
    public static final int checkPasswordStrength(String password) {
        if (password.length() < 8)
            return 1;

        if (!password.matches("^(?=.*?[0-9])(?=.*?[A-Za-z])(?=.*?[\\@\\_\\!\\#\\$\\%\\^\\&\\*\\(\\)\\<\\>\\?\\|\\}\\{\\[\\]\\~\\:\\/\\u005c])[A-Za-z0-9\\u0020-\\u002F\\:\\;\\<\\>\\=\\?\\@\\[\\]\\{\\}\\\\\\^\\_\\`\\~\\|\\!\\#\\$\\%\\&\\*\\(\\)\\/\\u005c]+$"))
            return 2;

        return 0;
    }

    // Closes the dialog regardless of the loading count
    public static void hideAllProgress() {
        if (progressDialog != null) {
            handler.post(() -> forceDismissProgress());
        }
    }

    public static boolean isToday(Date date) {
        if (date == null)
            return false;
        return startOfDay(date).compareTo(startOfDay(Calendar.getInstance().getTime())) == 0;
    }

    public static String formatDate(long millis, String pattern, String tz) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(!TextUtils.isEmpty(tz) ? TimeZone.getTimeZone(tz) : TimeZone.getDefault());
        return sdf.format(millis);
    }

    // Amount in percentage
    public static long percentOf(int percent, long total) {

        if (percent == 0) {
            return total;
        }

        return (total * percent) / 100L;
    }

    private static boolean isVerifiedStatus() {
        return SessionPrefs.getInstance().getUserStatus().equals("VRFD");
    }

    public static boolean isFullyVerified() {
        return (SessionPrefs.getInstance().getPercentageOfCompletion() == 100) && isVerifiedStatus();
    }


    public static String getContactValue(Inquiry product) {

        PriceQuote quote = null;
        if (product.getCarrierQuote() != null && product.getCarrierQuote().getPrice() != null && product.getCarrierQuote().getCurrencyDetails() != null) {
            quote = product.getCarrierQuote();
        } else if (product.getAdminQuote() != null && product.getAdminQuote().getPrice() != null && product.getAdminQuote().getCurrencyDetails() != null) {
            quote = product.getAdminQuote();
        }

        return (quote == null) ? "" : quote.getCurrencyDetails().getCode();
    }

    public static boolean isValidName(String name) {
        Pattern nm = Pattern.compile("^[\\u0600-\\u06FFA-Za-z0-9\\&\\-\\#\\_\\.\\s~]+$", Pattern.CASE_INSENSITIVE);
        Matcher isCl = nm.matcher(name);
        return isCl.find();
    }

    public static Double getPrimaryAmount(Inquiry product) {

        PriceQuote quote = null;
        if (product.getCarrierQuote() != null && product.getCarrierQuote().getPrice() != null) {
            quote = product.getCarrierQuote();
        } else if (product.getAdminQuote() != null && product.getAdminQuote().getPrice() != null) {
            quote = product.getAdminQuote();
        }

        return (quote == null) ? null : quote.getPrice();
    }

    public static boolean isValidEmail(CharSequence target) {
        return (target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static Double getSecondaryAmount(Inquiry product) {

        PriceQuote quote = null;
        if (product.getCarrierQuote() != null && product.getCarrierQuote().getPrice() != null) {
            quote = product.getCarrierQuote();
        } else if (product.getAdminQuote() != null && product.getAdminQuote().getPrice() != null) {
            quote = product.getAdminQuote();
        }

        return (quote == null) ? null : quote.getTotalPrice();
    }

    public static boolean isValidNameLetters(String name) {
        Pattern nm = Pattern.compile("^[\\u0600-\\u06FFA-Za-z\\s]+$", Pattern.CASE_INSENSITIVE);
        Matcher isCl = nm.matcher(name);
        return isCl.find();
    }

    public static String formatAmount(Context context, Double amount) {
        if (context == null || amount == null) {
            return "-";
        }

        if (amount < 1000) {
            return String.format(context.getString(R.string.amount_format), formatDoubleTrimmed(amount));
        } else {
            amount = scaleToThousands(amount);
            return String.format(context.getString(R.string.amount_thousands_format), formatDoubleTrimmed((amount == null ? 0.0 : amount)));
        }
    }


    public static boolean isYesterday(Date d1) {
        if (d1 == null)
            return false;
        return daysBetween(d1, Calendar.getInstance().getTime()) == 1;
    }

    public static ShapeDrawable createCircleDrawable() {
        return new ShapeDrawable(new OvalShape());
    }

    private static void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (loadingCount > 0)
                    return;

                ImageView imageView = progressDialog.findViewById(R.id.progress_image);
                Drawable dr = imageView.getDrawable();
                if (dr != null) {
                    if (dr instanceof androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
                        ((androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) dr).stop();
                    } else {
                        ((AnimatedVectorDrawable) dr).stop();
                    }
                }

                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }
    }

    public static String convertDateFormat(String pattern, String outputPattern, String tz, String value) {
        if (value == null)
            return "";

        @SuppressLint("SimpleDateFormat") // assume utc
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        outputFormat.setTimeZone((tz != null ? TimeZone.getTimeZone(tz) : TimeZone.getDefault()));

        String ret = "";
        try {
            ret = outputFormat.format(sdf.parse(value));

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }
        return ret;
    }

    public static String formatDateWithZone(String pattern, String tz, Date value) {
        if (value == null)
            return null;

        @SuppressLint("SimpleDateFormat") // local tz
                SimpleDateFormat outputFormat = new SimpleDateFormat(pattern, Locale.US);
        outputFormat.setTimeZone((tz != null ? TimeZone.getTimeZone(tz) : TimeZone.getDefault()));

        String ret = null;
        try {
            ret = outputFormat.format(value);

        } catch (Exception ex) {
            logError(ex);
            ex.printStackTrace();
        }

        return ret;
    }

    public static void loadImageWithPlaceholder(Context context, ImageView image, String url, int placeholder) {
        if (context == null)
            return;

        Glide.with(context)
                .load(url)
                .thumbnail(buildImageRequest(context, placeholder))
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(image);
    }

    /**
     * The currency of the signed-in account, in which its invoices are written.
     */
    public static String getCurrency(Context context) {
        return SessionPrefs.getInstance().getAccountCurrency();
    }

    /**
     * The symbol of an ISO 4217 currency code; an unknown code is shown as it is.
     */
    public static String getCurrencySymbol(Context context, String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        try {
            return java.util.Currency.getInstance(currencyCode).getSymbol(Locale.UK);
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    /**
     * The reference under which a quote is booked: its inquiry number.
     */
    public static String getQuoteTitle(Inquiry product) {
        return String.format(Locale.UK, "#%s", product.getId());
    }

    /**
     * A weight in kilograms, as "12.5 kg", or "-" when there is none.
     */
    public static String formatWeight(Context context, Number weight) {
        if (weight == null) {
            return "-";
        }
        return String.format(Locale.UK, context.getString(R.string.weight_kg_format), formatDoubleTrimmed(weight.doubleValue()));
    }

    public static void setWeightText(Context context, TextView view, Number weight) {
        view.setText(formatWeight(context, weight));
    }

    public static String formatDimension(Number value) {
        return value == null ? "-" : formatDoubleTrimmed(value.doubleValue());
    }

    /**
     * The volume of a cargo of count packets of the given size; 0 when a measure is missing.
     */
    public static Double calculateVolume(Number length, Number width, Number height, Number count) {
        if (length == null || width == null || height == null || count == null) {
            return 0.0;
        }
        return length.doubleValue() * width.doubleValue() * height.doubleValue() * count.doubleValue();
    }

    /**
     * The capacity band of the search filter (R.array.capacity_search) that holds a charter's
     * weight in tons.
     */
    public static String getCapacityRangeText(Context context, Number weight) {
        if (weight == null) {
            return "-";
        }
        String[] ranges = context.getResources().getStringArray(R.array.capacity_search);
        double tons = weight.doubleValue();
        int index = tons < 100 ? 0 : tons < 500 ? 1 : tons < 1000 ? 2 : tons < 1500 ? 3 : tons < 2500 ? 4 : 5;
        return ranges[Math.min(index, ranges.length - 1)];
    }

    /**
     * Containers have no photo of their own: their category icon is shown in the round image
     * view, the pictures of other cargo in the square one.
     */
    public static boolean isCircleImageCategory(CargoCategory category) {
        return "CONT".equals(category.getCode());
    }
}
