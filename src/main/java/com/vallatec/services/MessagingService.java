/*
 * Handles incoming push messages and token changes. A message whose notification has a body is
 * checked for an amount; if one is mentioned, a balance-refresh broadcast limited to this package
 * carries the first amount found. The body is then shown as a system notification and handed to an
 * open collect sheet. New tokens are broadcast the same way within the package.
 */
package com.vallatec.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import com.vallatec.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.merchant.ResponseHandler;
import app.merchant.UPICollectBottomSheet;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            if (message.getNotification() != null && (String) message.getNotification().getBody() != null) {
                String body = (String) message.getNotification().getBody();
                if (body != null) {
                    // Case-sensitive: the body needs the rupee sign, "Rs" (optionally with a dot)
                    // or lowercase "amount", with digits somewhere after it. "Rs. 250.50 credited"
                    // matches, while "Received 100" does not and sends no broadcast.
                    boolean containsAmount = body.matches(".*(\u20b9|Rs\\.?|amount).*\\d+(\\.\\d+)?.*");
                    if (containsAmount) {
                        String action = getPackageName() + ".ACTION_BALANCE_REFRESH";
                        Intent refreshIntent = new Intent(action);
                        String amount = "";
                        if (body != null) {
                            // Case-insensitive, and the number must follow the marker after
                            // optional spaces, or after ":", "=" or "-" for "amount". "amount: 75"
                            // yields "75", but "Rs credited 40" passed the first check and finds
                            // nothing, so the broadcast carries an empty amount.
                            Pattern pattern = Pattern.compile(
                                    "(?:\u20b9|Rs\\.?|amount\\s*[:=-]?)\\s*(\\d+(?:\\.\\d+)?)",
                                    Pattern.CASE_INSENSITIVE);
                            Matcher matcher = pattern.matcher(body);
                            if (matcher.find()) {
                                amount = matcher.group(1);
                            }
                        }
                        refreshIntent.putExtra("amount", amount);
                        // Limiting the intent to this package keeps the amount and, in onNewToken,
                        // the token from reaching other apps' receivers.
                        refreshIntent.setPackage(getPackageName());
                        sendBroadcast(refreshIntent);
                    }
                }

                // Shown for every message with a body, whether or not an amount was found.
                showNotification((String) message.getNotification().getBody(), (String) message.getNotification().getTitle());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onNewToken(String token) {
        String action = getPackageName() + ".ACTION_TOKEN_REFRESH";
        Intent tokenIntent = new Intent(action);
        tokenIntent.putExtra("token", token);
        tokenIntent.setPackage(getPackageName());
        sendBroadcast(tokenIntent);
    }

    public final void showNotification(String body, String title) {

        // Let an open collect sheet show the message on the UI thread
        UPICollectBottomSheet collectBottomSheet = (UPICollectBottomSheet) ResponseHandler.instance.target;
        if(collectBottomSheet != null) {
            // The sheet's dialog must be shown on the UI thread, while message callbacks arrive on
            // a background thread.
            collectBottomSheet.requireActivity().runOnUiThread(() -> {
                collectBottomSheet.showStatusDialog(body);
            });
        }

        // Get the notification manager
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Create the notification channel
        NotificationChannel notificationChannel;

            String channelId = "extra_income_channel_id";
            CharSequence channelName = "Extra Income Channel";
            String channelDescription = "send notification for the updates";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel with an existing id does not change the importance it already
            // has, so changes to these settings do not reach installs where the channel exists.
            notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);


        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Must equal the channel id created above, or the notification has no channel to post to.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "extra_income_channel_id");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        IconCompat largeIconCompat;
        if (largeIcon == null) {
            largeIconCompat = null;
        } else {
            largeIconCompat = IconCompat.createWithBitmap(largeIcon);
        }
        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        // Priority only matters on systems without channels; elsewhere the channel's high
        // importance governs.
        notificationBuilder.setPriority(1);
        notificationBuilder.setSound(notificationSound);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        notificationBuilder.setStyle(bigTextStyle);

        // A fixed id means each new message replaces the previous notification instead of
        // stacking.
        int notificationId = 1;
        notificationManager.notify(notificationId, notificationBuilder.build());


    }
}
