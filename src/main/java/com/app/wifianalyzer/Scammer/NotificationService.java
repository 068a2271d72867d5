/*
 * Receives Firebase Cloud Messaging callbacks for incoming messages and token refreshes, passing
 * each straight to the base service without acting on it.
 */
package com.app.wifianalyzer.Scammer;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
