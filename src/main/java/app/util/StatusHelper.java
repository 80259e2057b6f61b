/*
 * Turns a trip status code ("DEST", "TRAN", "SRPT", "NTPT", "CMPL" or "CNCL") into what the UI
 * shows for it: icons, badge drawables, localized strings and date strings read from a
 * TripSegment. Each method is stateless and does its own code switch, so a new status code has to
 * be added to every switch it should affect. The paired Journey and Return methods use the same
 * branches except for the CNCL title. updateCountdownView combines the badges and countdown
 * strings, using days between today and a UTC date from the segment.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.solvavex.core.views.RobotoTextView;

import java.util.Date;
import java.util.Locale;

import com.zalvavo.shipper.R;

import app.model.TripSegment;
import app.model.VesselTrip;

public class StatusHelper {

    /**
     * Picks the icon by comparing statusKey with the first six entries of the statusCodes string
     * array in order; the first match wins and a key matching none gets the default icon.
     */
    public static Drawable getStatusIcon(Context context, String statusKey) {
        if (!TextUtils.isEmpty(statusKey) && context != null) {
            // The array must have at least six entries, because the indexes below are fixed and
            // are not bounds-checked.
            String[] statuses = context.getResources().getStringArray(R.array.statusCodes);
            // The nested ternary stops at the first match. For example, a key equal to statuses[2]
            // returns statusIcon2 without reading statuses[3..5].
            return context.getDrawable(statusKey.equals(statuses[0]) ? R.drawable.statusIcon0 :
                    statusKey.equals(statuses[1]) ? R.drawable.statusIcon1 :
                            statusKey.equals(statuses[2]) ? R.drawable.statusIcon2 :
                                    statusKey.equals(statuses[3]) ? R.drawable.statusIcon3 :
                                            statusKey.equals(statuses[4]) ? R.drawable.statusIcon4 :
                                                    statusKey.equals(statuses[5]) ? R.drawable.statusIcon5 :
                                                            R.drawable.statusIconDefault);
        } else {
            // An empty key or a null context gives null instead of a drawable, so callers must
            // handle a missing icon.
            return null;
        }
    }

    /**
     * Title date for the outbound journey: DEST, CMPL and TRAN use the actual source departure,
     * while SRPT, NTPT and CNCL use the planned one. The value is returned as the segment holds
     * it, so it can be null even though the fallback is "".
     */
    public static String getJourneyTitle(String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && tripSegment != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return tripSegment.getActualSourceDepartureDttm();
                }
                case "SRPT":
                case "NTPT": {
                    return tripSegment.getPlannedSourceDepartureDttm();
                }
                case "TRAN": {
                    return tripSegment.getActualSourceDepartureDttm();
                }
                case "CNCL": {
                    return tripSegment.getPlannedSourceDepartureDttm();
                }
            }
        }
        // Reached for an empty code, a null segment or any code outside the six handled.
        return "";
    }

    /**
     * Matches getJourneyTitle except for CNCL, which prefers the actual departure and falls back
     * to the planned one only when the actual is null.
     */
    public static String getReturnTitle(String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && tripSegment != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return tripSegment.getActualSourceDepartureDttm();
                }
                case "SRPT":
                case "NTPT": {
                    return tripSegment.getPlannedSourceDepartureDttm();
                }
                case "TRAN": {
                    return tripSegment.getActualSourceDepartureDttm();
                }
                case "CNCL": {
                    // Example: a cancelled segment that already departed shows its actual time;
                    // one that never departed has a null actual, so it shows the planned time.
                    if (tripSegment.getActualSourceDepartureDttm() != null) {
                        return tripSegment.getActualSourceDepartureDttm();
                    } else {
                        return tripSegment.getPlannedSourceDepartureDttm();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Chooses the main or alternate status text. DEST, TRAN and CMPL always get the main text,
     * NTPT and SRPT the alternate, and CNCL depends on whether an actual source arrival was
     * recorded.
     */
    public static String getJourneyStatusText(Context context, String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && context != null) {
            switch (code) {
                case "DEST":
                case "TRAN":
                case "CMPL": {
                    return context.getString(R.string.statusTextMain);
                }
                case "NTPT":
                case "SRPT": {
                    return context.getString(R.string.statusTextAlt);
                }
                case "CNCL": {
                    // tripSegment is not null-checked above and is read only in this branch, so
                    // callers passing CNCL must supply a segment.
                    if (tripSegment.getActualSourceArrivalDttm() != null) {
                        return context.getString(R.string.statusTextMain);
                    } else {
                        return context.getString(R.string.statusTextAlt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same mapping as getJourneyStatusText, including the CNCL arrival check, kept separate for
     * the return leg.
     */
    public static String getReturnStatusText(Context context, String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && context != null) {
            switch (code) {
                case "DEST":
                case "TRAN":
                case "CMPL": {
                    return context.getString(R.string.statusTextMain);
                }
                case "NTPT":
                case "SRPT": {
                    return context.getString(R.string.statusTextAlt);
                }
                case "CNCL": {
                    if (tripSegment.getActualSourceArrivalDttm() != null) {
                        return context.getString(R.string.statusTextMain);
                    } else {
                        return context.getString(R.string.statusTextAlt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Subtitle date: DEST and CMPL show the actual destination arrival, and every other handled
     * code shows the planned destination arrival.
     */
    public static String getJourneySubtitle(String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && tripSegment != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return tripSegment.getActualDestinationArrivalDttm();
                }
                case "TRAN": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
                case "SRPT": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
                case "NTPT": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
                case "CNCL": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
            }
        }
        return "";
    }

    /**
     * Same branches as getJourneySubtitle, so both legs read the same arrival fields of whichever
     * segment is passed.
     */
    public static String getReturnSubtitle(String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && tripSegment != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return tripSegment.getActualDestinationArrivalDttm();
                }
                case "TRAN": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
                case "SRPT": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
                case "NTPT": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
                case "CNCL": {
                    return tripSegment.getPlannedDestinationArrivalDttm();
                }
            }
        }
        return "";
    }

    /**
     * Hint text: DEST and CMPL get the main hint, TRAN, SRPT and NTPT the alternate, and CNCL gets
     * the main hint only when an actual source arrival exists.
     */
    public static String getJourneyHint(Context context, String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && context != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return context.getString(R.string.hintMain);
                }
                case "TRAN":
                case "SRPT":
                case "NTPT": {
                    return context.getString(R.string.hintAlt);
                }
                case "CNCL": {
                    // As with the status text, the segment is dereferenced here without a null
                    // check, so a CNCL call needs a non-null segment.
                    if (tripSegment.getActualSourceArrivalDttm() != null) {
                        return context.getString(R.string.hintMain);
                    } else {
                        return context.getString(R.string.hintAlt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same mapping as getJourneyHint, for the return leg.
     */
    public static String getReturnHint(Context context, String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && context != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return context.getString(R.string.hintMain);
                }
                case "TRAN":
                case "SRPT":
                case "NTPT": {
                    return context.getString(R.string.hintAlt);
                }
                case "CNCL": {
                    if (tripSegment.getActualSourceArrivalDttm() != null) {
                        return context.getString(R.string.hintMain);
                    } else {
                        return context.getString(R.string.hintAlt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Availability date: DEST, CMPL, SRPT and TRAN read the actual source-available time, and NTPT
     * reads the planned one.
     */
    public static String getJourneyDetail(String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && tripSegment != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return tripSegment.getActualSourceAvailableDttm();
                }
                case "SRPT": {
                    return tripSegment.getActualSourceAvailableDttm();
                }
                case "NTPT": {
                    return tripSegment.getPlannedSourceAvailableDttm();
                }
                case "TRAN": {
                    return tripSegment.getActualSourceAvailableDttm();
                }
                case "CNCL": {
                    // For CNCL the actual availability wins when present; otherwise the planned
                    // availability is used.
                    if (tripSegment.getActualSourceAvailableDttm() != null) {
                        return tripSegment.getActualSourceAvailableDttm();
                    } else {
                        return tripSegment.getPlannedSourceAvailableDttm();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same mapping as getJourneyDetail, for the return leg.
     */
    public static String getReturnDetail(String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && tripSegment != null) {
            switch (code) {
                case "DEST":
                case "CMPL": {
                    return tripSegment.getActualSourceAvailableDttm();
                }
                case "SRPT": {
                    return tripSegment.getActualSourceAvailableDttm();
                }
                case "NTPT": {
                    return tripSegment.getPlannedSourceAvailableDttm();
                }
                case "TRAN": {
                    return tripSegment.getActualSourceAvailableDttm();
                }
                case "CNCL": {
                    if (tripSegment.getActualSourceAvailableDttm() != null) {
                        return tripSegment.getActualSourceAvailableDttm();
                    } else {
                        return tripSegment.getPlannedSourceAvailableDttm();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Message text: DEST, CMPL, TRAN and SRPT get the main message, NTPT the alternate, and CNCL
     * switches on whether an actual source arrival was recorded.
     */
    public static String getJourneyMessage(Context context, String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && context != null) {
            switch (code) {
                case "DEST":
                case "CMPL":
                case "TRAN":
                case "SRPT": {
                    return context.getString(R.string.messageMain);
                }
                case "NTPT": {
                    return context.getString(R.string.messageAlt);
                }
                case "CNCL": {
                    if (tripSegment.getActualSourceArrivalDttm() != null) {
                        return context.getString(R.string.messageMain);
                    } else {
                        return context.getString(R.string.messageAlt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same mapping as getJourneyMessage, for the return leg.
     */
    public static String getReturnMessage(Context context, String code, TripSegment tripSegment) {
        if (!TextUtils.isEmpty(code) && context != null) {
            switch (code) {
                case "DEST":
                case "CMPL":
                case "TRAN":
                case "SRPT": {
                    return context.getString(R.string.messageMain);
                }
                case "NTPT": {
                    return context.getString(R.string.messageAlt);
                }
                case "CNCL": {
                    if (tripSegment.getActualSourceArrivalDttm() != null) {
                        return context.getString(R.string.messageMain);
                    } else {
                        return context.getString(R.string.messageAlt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Maps each of the six codes to its own badge drawable; updateCountdownView reuses the same
     * badges directly.
     */
    public static Drawable getStatusBackground(Context context, String statusKey) {
        if (!TextUtils.isEmpty(statusKey) && context != null) {
            switch (statusKey) {
                case "DEST":
                    return context.getDrawable(R.drawable.badgeDestination);
                case "TRAN":
                    return context.getDrawable(R.drawable.badgeTransit);
                case "SRPT":
                    return context.getDrawable(R.drawable.badgeSourcePort);
                case "NTPT":
                    return context.getDrawable(R.drawable.badgeNotPort);
                case "CMPL":
                    return context.getDrawable(R.drawable.badgeCompleted);
                case "CNCL":
                    return context.getDrawable(R.drawable.badgeCancelled);
            }
        }
        // An empty key, a null context or an unknown code gives no background.
        return null;
    }

    /**
     * Builds the booking summary line from the trip's own status. Only DEST and SRPT append a port
     * name, both taken from the first trip segment.
     */
    public static String getBookingMessage(Context context, VesselTrip trip) {
        // trip and its status are dereferenced before the context check, so both must be non-null;
        // only context may be null.
        if (!TextUtils.isEmpty(trip.getStatus().getCode()) && context != null) {
            switch (trip.getStatus().getCode()) {
                case "DEST":
                    // Example: DEST appends the destination port of segment 0 to the
                    // bookingDestination text; this needs at least one segment.
                    return context.getString(R.string.bookingDestination) + trip.getTripSegments().get(0).getToPort().getName();
                case "TRAN":
                    return context.getString(R.string.bookingTransit);
                case "SRPT":
                    return context.getString(R.string.bookingSourcePort) + trip.getTripSegments().get(0).getFromPort().getName();
                case "NTPT":
                    return context.getString(R.string.bookingNotPort);
                case "CMPL":
                    return context.getString(R.string.bookingCompleted);
                case "CNCL":
                    return context.getString(R.string.bookingCancelled);
            }
        }
        return "";
    }

    /**
     * Sets the countdown badge's text, background and visibility. CNCL wins first, then chartering
     * trips and other trips take separate paths. Within each path, SRPT counts toward the planned
     * departure and every other code counts toward the planned availability.
     */
    public static void updateCountdownView(VesselTrip trip, TripSegment tripSegment, RobotoTextView countdownTextView, Context context, Date today) {

        // Cancellation is checked before chartering, so a cancelled chartering trip still shows
        // the cancelled badge.
        if (trip.getStatus().getCode().equals("CNCL")) {
            countdownTextView.setText(context.getString(R.string.bookingCancelled));
            countdownTextView.setBackground(context.getDrawable(R.drawable.badgeCancelled));
        } else if (trip.isChartering()) {
            if (trip.getStatus().getCode().equals("SRPT")) {
                try {
                    // Inside the try, so a parse or calculation failure is logged and leaves the
                    // view as it was before that step.
                    if (tripSegment.getPlannedSourceDepartureDttm() != null) {
                        int days;
                        countdownTextView.setVisibility(View.VISIBLE);
                        // The stored string is parsed as a UTC instant in the literal-Z format,
                        // then compared with the caller's today using AppUtils.daysBetween(today,
                        // date).
                        days = AppUtils.daysBetween(today, AppUtils.parseDateInZone(tripSegment.getPlannedSourceDepartureDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"));
                        countdownTextView.setBackground(context.getDrawable(R.drawable.badgeSourcePort));
                        if (days == 0) {
                            countdownTextView.setText(R.string.countdownNow);
                        } else if (days < 0) {
                            // A negative count is shown as overdue with the sign removed; for
                            // example, -3 days displays 3.
                            countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownOverdue), days * -1));
                        } else {
                            // Locale.UK keeps the number formatting fixed whatever the device
                            // language is.
                            countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownAhead), days));
                        }
                    } else {
                        // With no departure date the badge still shows, with the no-date text, and
                        // its visibility is left as it was.
                        countdownTextView.setText(context.getString(R.string.countdownNoDate));
                        countdownTextView.setBackground(context.getDrawable(R.drawable.badgeSourcePort));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.logError(e);
                }
            } else {
                // Non-SRPT chartering codes count toward the planned source-available date.
                if (tripSegment.getPlannedSourceAvailableDttm() != null) {
                    try {
                        // The view is made visible before parsing, so if parsing throws it stays
                        // visible with its previous text.
                        countdownTextView.setVisibility(View.VISIBLE);
                        int days = AppUtils.daysBetween(today, AppUtils.parseDateInZone(tripSegment.getPlannedSourceAvailableDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"));
                        countdownTextView.setBackground(context.getDrawable(R.drawable.badgeNotPort));
                        // Zero and one day get their own strings, and negatives are shown as
                        // overdue. For example, 5 uses countdownDays with 5.
                        if (days == 0) {
                            countdownTextView.setText(String.format(context.getString(R.string.countdownToday)));
                        } else if (days == 1) {
                            countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownOneDay), days));
                        } else if (days < 0) {
                            countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownOverdue), days * -1));
                        } else {
                            countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownDays), days));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.logError(e);
                    }
                } else {
                    // With no availability date, only the text changes; the background and
                    // visibility are left as they were.
                    countdownTextView.setText(context.getString(R.string.countdownUnknown));
                }
            }
        } else {
                // Non-chartering trips follow the same SRPT and availability rules as chartering
                // ones, but hide the badge when the date is missing.
                if (trip.getStatus().getCode().equals("SRPT")) {
                    try {
                        if (tripSegment.getPlannedSourceDepartureDttm() != null) {
                            int days;
                            countdownTextView.setVisibility(View.VISIBLE);
                            days = AppUtils.daysBetween(today, AppUtils.parseDateInZone(tripSegment.getPlannedSourceDepartureDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"));
                            countdownTextView.setBackground(context.getDrawable(R.drawable.badgeSourcePort));
                            if (days == 0) {
                                countdownTextView.setText(R.string.countdownNow);
                            } else if (days < 0) {
                                countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownOverdue), days * -1));
                            } else {
                                countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownAhead), days));
                            }
                        } else {
                            // INVISIBLE rather than GONE, so the badge keeps its layout space
                            // while hidden.
                            countdownTextView.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.logError(e);
                    }
                } else {
                    try {
                        if (tripSegment.getPlannedSourceAvailableDttm() != null) {
                            countdownTextView.setVisibility(View.VISIBLE);
                            int days = AppUtils.daysBetween(today, AppUtils.parseDateInZone(tripSegment.getPlannedSourceAvailableDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"));
                            countdownTextView.setBackground(context.getDrawable(R.drawable.badgeNotPort));
                            // The days == 1 check comes before days == 0 here, unlike the
                            // chartering branch, but the cases do not overlap, so the result is
                            // the same.
                            if (days == 1) {
                                countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownOneDay), days));
                            } else if (days == 0) {
                                countdownTextView.setText(String.format(context.getString(R.string.countdownToday)));
                            } else if (days < 0) {
                                countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownOverdue), days * -1));
                            } else {
                                countdownTextView.setText(String.format(Locale.UK, context.getString(R.string.countdownDays), days));
                            }
                        } else {
                            // A missing availability date hides the badge instead of showing the
                            // unknown text used for chartering trips.
                            countdownTextView.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        // The exception is caught here, so a bad date string never reaches the
                        // caller.
                        e.printStackTrace();
                        AppUtils.logError(e);
                    }
                }
            }
    }
}
