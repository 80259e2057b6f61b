/*
 * Receives data push messages, builds a system notification for them and, for some types, informs
 * open screens through EventBus. onMessageReceived fills the notificationData field from the
 * message's alert, type and additional_info JSON. buildNotification then prepares the channel and
 * builder and switches on the type. Depending on the type, it posts an event, shows a notification
 * that opens NotificationReceiver with the item, shows one with no target, or does a mix of these;
 * unlisted types are dropped. The shared fields carry the current message and the notification
 * manager from buildNotification to the show helpers, so those helpers must run after it.
 */
package com.zalvavo.shipper.ui.notifications.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.notifications.receiver.NotificationReceiver;
import com.zalvavo.shipper.ui.notifications.view.NotificationsHolder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import e3.BookingConfirmedEvent;
import e3.CapacityUpdateEvent;
import e3.DateUpdateEvent;
import e3.QuoteAcceptedEvent;
import e3.QuoteChangedEvent;
import e3.QuoteExpiredEvent;
import e3.QuoteExpiredEvent2;
import e3.QuotePriceEvent;

import f3.NotificationIdGenerator;

import org.greenrobot.eventbus.EventBus;


import app.model.Inquiry;
import app.model.NotificationItem;
import app.model.TripBooking;

import app.config.SessionPrefs;

public class NauFirebaseMessagingService extends FirebaseMessagingService {

    private Intent intent = null;
    /**
     * Replaced for each accepted message; every helper below reads the current one.
     */
    private NotificationItem notificationData;

    /**
     * Fetched on first use in buildNotification and then used by both show helpers.
     */
    private NotificationManager notificationManager;

    private NotificationCompat.Builder notificationBuilder;

    /**
     * channelId names the channel that the builder posts to on Android O and later; the name and
     * description are what the system settings show for it.
     */
    String channelName = "my_package_channel";
    String channelId = "my_package_channel_1";
    String channelDescription = "my_package_first_channel";

    private void buildNotification() {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_layout);

        // Set Data on Views
        views.setTextViewText(R.id.notification_description, notificationData.getAlert());
        views.setImageViewResource(R.id.notification_IV, R.mipmap.ic_launcher);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // From Android O a notification needs a channel. It is created only when no channel with
        // channelId exists, so later changes to the name, importance or vibration here do not
        // reach a channel already created on a device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {        // Android O and above
            //If there is no already a channel with id = notification Channel id then create a channel
            if (notificationManager != null ? notificationManager.getNotificationChannel(channelId) == null : null == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription(channelDescription);

                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationBuilder = new NotificationCompat.Builder(this, channelId);

            notificationBuilder.setContentText(notificationData.getAlert())
                    .setContentTitle(getString(R.string.app_name))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTicker(notificationData.getAlert())
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {

            // Below Android O channels do not exist, so this id has no effect; priority and
            // defaults come from the builder itself, and the alert becomes the title instead of
            // the text.
            notificationBuilder = new NotificationCompat.Builder(this, "CHANNEL_1")
                    .setAutoCancel(true)
                    .setGroup("GROUP_1")
                    .setContentTitle(notificationData.getAlert())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }

        // These run after both branches, so this status bar icon replaces the launcher icon set in
        // the pre-O builder.
        notificationBuilder.setSmallIcon(R.drawable.ic_status_bar_icon);
        notificationBuilder.setColor(getResources().getColor(R.color.notification_color));

        // The big text style lets a long alert expand instead of being cut to one line.
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getAlert()));

        // The type must not be null, since a switch on a String dereferences it.
        switch (notificationData.getNotificationType()) {
            // TRIP_NOLA, CAPACITY_UPDATE, DATE_UPDATE and the two tolerance updates only reach
            // subscribed screens and never show a system notification; with no subscriber they are
            // dropped.
            case "TRIP_NOLA":
                if (EventBus.getDefault().hasSubscriberForEvent(NotificationsHolder.class)) {
                    EventBus.getDefault().post(new NotificationsHolder(notificationData));
                }
                break;

            // With a subscriber, the event is posted, and a notification is shown only when
            // SessionPrefs reports the app as from background. With no subscriber, it goes
            // straight to showFilteredWithReceiver. QOTACPTD, QOTERCVD, QOTEXPRD and QUOTE_REMOVED
            // follow the same pattern.
            case "BOOKCNFM":
                if (EventBus.getDefault().hasSubscriberForEvent(BookingConfirmedEvent.class)) {
                    EventBus.getDefault().post(new BookingConfirmedEvent(notificationData));

                    if (SessionPrefs.getInstance().isAppFromBackground()) showFilteredWithReceiver(notificationBuilder);
                } else {
                    showFilteredWithReceiver(notificationBuilder);
                }
                break;
            case "BOOKCNCL":
            case "CRGDLVDR":
            case "CRGDLVDT":
            case "CRGORCVD":
            case "QEPRYREM":
            case "CRTETRIP":
            case "BOOKTRNS":
                showFilteredWithReceiver(notificationBuilder);
                break;
            case "QOTACPTD":
                if (EventBus.getDefault().hasSubscriberForEvent(QuoteAcceptedEvent.class)) {
                    EventBus.getDefault().post(new QuoteAcceptedEvent(notificationData));

                    if (SessionPrefs.getInstance().isAppFromBackground()) showFilteredWithReceiver(notificationBuilder);
                } else {
                    showFilteredWithReceiver(notificationBuilder);
                }
                break;

            case "QOTERCVD":
                if (EventBus.getDefault().hasSubscriberForEvent(QuoteChangedEvent.class)) {
                    EventBus.getDefault().post(new QuoteChangedEvent(notificationData));

                    if (SessionPrefs.getInstance().isAppFromBackground()) showFilteredWithReceiver(notificationBuilder);
                } else {
                    showFilteredWithReceiver(notificationBuilder);
                }
                break;

            case "QOTEXPRD":
                if (EventBus.getDefault().hasSubscriberForEvent(QuoteExpiredEvent.class)) {
                    EventBus.getDefault().post(new QuoteExpiredEvent(notificationData));

                    if (SessionPrefs.getInstance().isAppFromBackground()) showFilteredWithReceiver(notificationBuilder);
                } else {
                    showFilteredWithReceiver(notificationBuilder);
                }
                break;

            case "CAPACITY_UPDATE":
                if (EventBus.getDefault().hasSubscriberForEvent(CapacityUpdateEvent.class)) {
                    EventBus.getDefault().post(new CapacityUpdateEvent(notificationData));
                }
                break;
            case "QUOTE_REMOVED":
                if (EventBus.getDefault().hasSubscriberForEvent(QuoteExpiredEvent2.class)) {
                    EventBus.getDefault().post(new QuoteExpiredEvent2(notificationData));

                    if (SessionPrefs.getInstance().isAppFromBackground()) showFilteredWithReceiver(notificationBuilder);
                } else {
                    showFilteredWithReceiver(notificationBuilder);
                }
                break;
            case "MAX_TOLERANCE_UPDATED":
                if (EventBus.getDefault().hasSubscriberForEvent(QuotePriceEvent.class)) {
                    EventBus.getDefault().post(new QuotePriceEvent(notificationData));
                }
                break;
            case "DATE_UPDATE":
                if (EventBus.getDefault().hasSubscriberForEvent(DateUpdateEvent.class)) {
                    EventBus.getDefault().post(new DateUpdateEvent(notificationData));
                }
                break;
            case "MIN_TOLERANCE_UPDATED":
                if (EventBus.getDefault().hasSubscriberForEvent(QuotePriceEvent.class)) {
                    EventBus.getDefault().post(new QuotePriceEvent(notificationData));
                }
                break;
            case "PROMONOT":
            case "ACNTAPRV":
                showFilteredWithReceiver(notificationBuilder);
                break;

            // Receipt and invoice codes show a notification whose tap is not routed through
            // NotificationReceiver.
            case "RCPTINIT":
            case "INVCINIT":
                showNotification(notificationBuilder);
                break;
        }
    }


    /**
     * Gson fills a TripBooking from the JSON, and a missing key gives null. On a parse error the
     * trace is printed and no additional info is set, which NotificationReceiver treats as an item
     * not addressed to this user.
     */
    private void parseAdditionalInfo(String s) {
        try {
            TripBooking additionalInfo = new Gson().fromJson(s, TripBooking.class);
            notificationData.setAdditionalInfo(additionalInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A received quote whose inquiry carries the current session's company id is not shown
    private void showFilteredWithReceiver(NotificationCompat.Builder notifyBuilder) {
        // Only QOTERCVD is filtered, by comparing the quote creator's account id with the
        // session's account id. A missing TripBooking or inquiry lets the notification through.
        if (notificationData.getNotificationType().equals("QOTERCVD")) {
            TripBooking additionalInfo = notificationData.getAdditionalInfo();
            int companyId = SessionPrefs.getInstance().getAccountId();
            if (additionalInfo != null) {
                Inquiry inquiry = additionalInfo.getQuoteDetails();
                if (inquiry != null && inquiry.getCreatedByAccount().intValue() == companyId) {
                    return;
                }
            }
        }
        showWithReceiver(notifyBuilder);
    }

    private void showWithReceiver(NotificationCompat.Builder notifyBuilder) {
        // The item travels as a Serializable extra, which NotificationReceiver reads back when the
        // notification is tapped.
        intent = new Intent(this, NotificationReceiver.class);
        intent.putExtra("notification", notificationData);
        // The notification id is used as request code, so each notification keeps its own
        // PendingIntent and extras.
        int notificationId = NotificationIdGenerator.nextId();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notifyBuilder.setContentIntent(pendingIntent);
        // The same id is given to notify, which ties this tray entry to the PendingIntent made
        // with it.
        notificationManager.notify(notificationId, notifyBuilder.build());
    }

    private void showNotification(NotificationCompat.Builder notifyBuilder) {
        // Every notification shown here uses request code 1 and an empty Intent, so
        // FLAG_UPDATE_CURRENT acts on one shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, new Intent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notifyBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(NotificationIdGenerator.nextId(), notifyBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with no data payload, or arriving while signed out, are ignored.
        if (remoteMessage.getData().size() > 0 && SessionPrefs.getInstance().isAuthorized()) {
            notificationData = new NotificationItem();
            notificationData.setAlert(remoteMessage.getData().get("alert"));
            notificationData.setNotificationType(remoteMessage.getData().get("notification_type"));
            parseAdditionalInfo(remoteMessage.getData().get("additional_info"));
            buildNotification();
        }
    }
}
