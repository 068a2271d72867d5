/*
 * Sends a Firebase Cloud Messaging notification message down the broadcast path a device uses, and
 * checks that NotificationService ends up posting it as a system notification with the sent title
 * and body.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.app.wifianalyzer.Scammer.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** A push message that FCM delivers reaches the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aNotificationMessageIsPostedAsANotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The manifest must route the MESSAGING_EVENT action to NotificationService, or no message
        // would reach it.
        assertEquals(NotificationService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        // A service instance built here supplies the binder that binding to NotificationService
        // returns inside Robolectric.
        IBinder binder = Robolectric.buildService(NotificationService.class, event).create().get().onBind(event);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NotificationService.class), binder);
        // ActivityManager reports no running processes, so nothing sees this app as in the
        // foreground.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());

        // gcm.n.e set to "1" marks this as a notification message; the title and body travel in
        // the gcm.notification extras.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName())
                .putExtra("google.message_id", "m-1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Hello")
                .putExtra("gcm.notification.body", "A new network is near"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Delivery is not finished when sendBroadcast returns. The loop checks up to 50 times, 100
        // ms apart (about 5 seconds), idling the app between checks.
        for (int i = 0; i < 50 && posted.isEmpty(); i++) {
            Thread.sleep(100);
            AppFlow.idle();
            posted = shadowOf(notifications).getAllNotifications();
        }
        // Exactly one notification is expected, and its title and text extras must match the sent
        // fields.
        assertEquals(1, posted.size());
        assertEquals("Hello", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new network is near", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
