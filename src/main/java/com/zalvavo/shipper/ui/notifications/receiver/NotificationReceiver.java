/*
 * Turns a tap on a push notification into the screen that fits it. The broadcast carries a
 * serialized NotificationItem under "notification". handleNotification stores it in a field, one
 * of the start helpers builds the target intent into another field, and a single startActivity
 * call at the end starts it. A signed-out session or an unready CallbackFactory leads to sign-in,
 * and an item addressed to another user id leads to the splash or home screen. For the signed-in
 * user, the notification type routes to booking, trip or quote details, or to a home tab.
 */
package com.zalvavo.shipper.ui.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.auth.view.SplashScreenActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.posts.view.QuoteDetailsActivity;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;

import app.model.NotificationItem;

import config.AppConfig;
import app.lifecycle.CallbackFactory;

import app.config.SessionPrefs;

import app.util.AppUtils;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Assigned by whichever branch runs and read only by the final startActivity call in
     * handleNotification.
     */
    private Intent intent = null;
    NotificationItem notification;

    /**
     * The helpers only build the intent, reading ids from the stored notification, which must
     * already be set. NEW_TASK is required to start an activity from a receiver context, and
     * CLEAR_TASK replaces any task already open.
     */
    private void startBookingDetails(Context context){
        intent = new Intent(context, BookingDetailsActivity.class);
        intent.putExtra("booking_id", notification.getAdditionalInfo().getBookingId());
        intent.putExtra("is_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void startHomeNotificationsTab(Context context){
        intent = new Intent(context, HomeActivity.class);
        intent.putExtra("selected_tab_position", 4);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void startQuoteDetails(Context context){
        intent = new Intent(context, QuoteDetailsActivity.class);
        intent.putExtra("inquiry_id", notification.getAdditionalInfo().getInquiryId());
        intent.putExtra("is_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void startHomeDefault(Context context){
        intent = new Intent(context, HomeActivity.class);
        intent.putExtra("selected_tab_position", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void startTripDetails(Context context){
        intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra("trip_id", notification.getAdditionalInfo().getTripId());
        intent.putExtra("is_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void handleNotification(Context context, Intent intent) {
        if (AppConfig.DEBUG) AppUtils.log(this.getClass().getName());

        notification = (NotificationItem) intent.getSerializableExtra("notification");

        // A broadcast without the extra returns here, so no screen is started.
        if (notification == null) {
            return;
        }

        try {
            if (AppConfig.DEBUG) AppUtils.log(this.getClass().getName() + notification.getNotificationType());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError(e);
        }

        // No detail screen is chosen unless the session is signed in and CallbackFactory reports
        // ready; otherwise the else branch sends the user to sign-in.
        if (SessionPrefs.getInstance().isAuthorized() && CallbackFactory.isReady()) {
            // The item must carry additional info whose user id equals the session's. Any other
            // item reopens the splash screen when the app was in the background, or opens the home
            // screen at tab 0 otherwise.
            if (notification == null || notification.getAdditionalInfo() == null
                    || notification.getAdditionalInfo().getUserId() == null
                    || !notification.getAdditionalInfo().getUserId().equals(SessionPrefs.getInstance().getUserId())){
                if (SessionPrefs.getInstance().isAppFromBackground()) {
                    this.intent = new Intent(context, SplashScreenActivity.class);
                    this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else startHomeDefault(context);
            }else{
                // Every case and the default assign this.intent, so the startActivity call below
                // has a target on every path that reaches it.
                switch (notification.getNotificationType()) {
                    case "BOOKCNFM":
                    case "BOOKCNCL":
                    case "BOOKTRNS":
                    case "CRGDLVDR":
                    case "CRGDLVDT":
                    case "CRGORCVD":
                        startBookingDetails(context);
                        break;
                    case "CRTETRIP":
                    case "TRIPCNCL":
                        startTripDetails(context);
                        break;
                    case "QOTACPTD":
                    case "QOTERCVD":
                    case "QUOTE_REMOVED":
                    case "DATE_UPDATE":
                        startQuoteDetails(context);
                        break;
                    case "QEPRYREM":
                    case "QOTEXPRD":
                        startQuoteDetails(context);
                        break;
                    case "ACNTAPRV":
                        startHomeNotificationsTab(context);
                        break;
                    default:
                        if (SessionPrefs.getInstance().isAppFromBackground()) {
                            this.intent = new Intent(context, SplashScreenActivity.class);
                            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        } else startHomeDefault(context);
                        break;
                }
            }
        } else {
            this.intent = new Intent(context, SignInActivity.class);
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // This starts the field; the parameter with the same name holds only the received
        // broadcast.
        context.startActivity(this.intent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        this.handleNotification(context, intent);
    }
}
