/*
 * Turns Firebase data messages about a vehicle into localized Android notifications and, when
 * voice is enabled, spoken alerts. onMessageReceived reads the user's sound, vibration and voice
 * settings, parses the JSON "message" field into NotificationData and passes it to
 * handleNotification. That method picks an icon and localized text by NotificationType, speaks or
 * queues the text, then posts an ordinary notification or launches a parking or battery alert
 * screen. Per-message flags, channel audio attributes, vibration settings and the speech queue are
 * fields shared by these methods, so applyAlertSettings must run before a channel is built.
 * Subclasses supply the three intents that open screens.
 */
package com.renlavel.gps.tracker.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.enums.NotificationType;
import com.renlavel.gps.tracker.model.NotificationData;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AlertNotificationService extends FirebaseMessagingService {
    /**
     * Starts as the base context and, on API 17+, is replaced in applyLocale by a context carrying
     * the chosen locale; handleNotification reads its message strings through it, so they follow
     * the app language.
     */
    Context context;

    TextToSpeech tts;
    /**
     * Holds only an utterance ID; without one the completion listener set in applyLocale is not
     * called, so queued texts would never be spoken.
     */
    HashMap<String, String> speechParams;
    /**
     * Texts that arrive while the engine is speaking, drained one at a time by the completion
     * listener.
     */
    Queue<String> speechQueue;
    /**
     * Language code last applied, compared with the stored preference to decide whether to
     * re-apply the locale; null until text-to-speech initializes successfully.
     */
    String language;
    Locale locale;
    /**
     * These three flags are refreshed from preferences at the start of every message.
     */
    boolean vibrate;
    boolean sound;
    boolean speak;
    /**
     * Set by applyAlertSettings and read when a channel is built; null gives the channel its sound
     * without attributes.
     */
    AudioAttributes audioAttributes = null;
    long[] vibrationPattern = null;
    boolean vibrationEnabled = false;
    /**
     * Posts a high-priority notification whose full-screen intent opens the given alert screen,
     * with the bundled alert sound and a fixed vibration pattern. The channel's audio attributes
     * are whatever applyAlertSettings last set, null if it has not run in this service.
     */
    private void postAlertNotification(String text, Intent intent, String channelId, NotificationData data) {
        // A random request code gives each alert its own pending intent, so its extras are kept.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        notificationBuilder.setContentTitle(text);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSubText(data.getNotiTime());
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alert_sound));
        notificationBuilder.setFullScreenIntent(pendingIntent, true);
        // Channels exist from API 26; creating one that already exists keeps the sound and
        // vibration it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "parkingAlert", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alert_sound),audioAttributes);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = notificationBuilder.build();
        // A random ID keeps each alert as a separate notification rather than replacing the
        // previous one.
        manager.notify(new Random().nextInt(), notification);
    }

    /**
     * Posts an ordinary notification titled with the vehicle number, with text and subText (the
     * address) as the body. The parking flag forces the bundled alert sound with vibration;
     * otherwise the user's sound and vibration settings choose the sound and the channel. Tapping
     * opens the home screen once.
     */
    private void postNotification(int icon, String text, boolean parking, String subText, String vehicleNo, NotificationData data,CharSequence channelName) {

        Intent intent = createHomeIntent();
        // CLEAR_TOP brings an existing home screen forward and closes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes the intent usable once; a random request code gives each
        // notification its own intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = null;
        Uri defaultSoundUri = null;
        // Each sound and vibration combination gets its own channel ID because a channel's sound
        // and vibration cannot change after creation. Example: sound on, vibration off gives the
        // default notification tone, sonification attributes on API 26+, no vibration pattern and
        // channel 238115.
        if (parking) {
            defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alert_sound);
            // Must run before the channel below is built, since it sets the fields the channel
            // reads.
            applyAlertSettings(true,true);
            channelId = "238119";
        } else {
            if (sound && vibrate) {
                defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                applyAlertSettings(true,true);
                channelId = "23811";
            } else if (sound) {
                defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                applyAlertSettings(true,false);
                channelId = "238115";
            } else if (vibrate) {
                applyAlertSettings(false,true);
                channelId = "238116";
            } else {
                applyAlertSettings(false,false);
                channelId = "238114";
            }
        }



        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        // The second call replaces the first, so it carries both the text and subText.
        bigTextStyle.bigText(text + "\n" + subText);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(icon);
        notificationBuilder.setContentTitle(vehicleNo);
        // The collapsed text joins text and subText with no separator.
        notificationBuilder.setContentText(text + subText);
        notificationBuilder.setSubText(data.getNotiTime());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setStyle(bigTextStyle);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(vibrationEnabled);
            notificationChannel.setSound(defaultSoundUri,audioAttributes);
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationBuilder.setChannelId(channelId);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = notificationBuilder.build();
        manager.notify(new Random().nextInt()+1, notification);
    }

    /**
     * Sets the shared audio attributes and vibration fields read by the next channel creation. The
     * first flag builds instant-communication sonification attributes, on API 26+ only, and null
     * otherwise; the second enables vibration with a fixed nine-step pattern, or clears both when
     * false.
     */
    private void applyAlertSettings(boolean parkBtry,boolean vibrationSetting) {
        if (parkBtry && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
        }else{
            audioAttributes = null;
        }

        if(vibrationSetting) {
            vibrationEnabled = true;
            vibrationPattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
        }else{
            vibrationEnabled = false;
            vibrationPattern = null;
        }

    }

    public abstract Intent createBatteryIntent(String mesgId);

    public abstract Intent createHomeIntent();

    public abstract Intent createParkingIntent(String mesgId);

    /**
     * Creates the speech queue and parameters before the engine, because its init callback and
     * later messages use them. Initialization is asynchronous: the locale and completion listener
     * are set only in onInit, and only on success.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        speechQueue = new ConcurrentLinkedQueue<>();
        speechParams = new HashMap<String, String>();
        speechParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "id");
        context = getBaseContext();
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    applyLocale();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the text-to-speech engine together with the service.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Applies the stored language to the default Locale, the message context and the speech
     * engine, and installs the listener that plays queued texts.
     */
    private void applyLocale() {
        language = SessionPrefs.getLanguage();
        locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // From API 17 a new configured context is created and kept in context; older versions
        // change the application resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {

            @Override
            public void onUtteranceCompleted(String utteranceId) {
                // If a later message turned voice off, pending texts are dropped instead of
                // spoken.
                if (!speak) {
                    speechQueue.clear();
                    return;
                }
                String next = speechQueue.poll();
                if (next != null) {
                    // QUEUE_FLUSH only replaces an utterance that has just finished, and this
                    // one's completion triggers the next poll, so queued texts play in arrival
                    // order.
                    tts.speak(next, TextToSpeech.QUEUE_FLUSH, speechParams);
                }
            }
        });
        tts.setLanguage(locale);
    }

    /**
     * At or below API 26 the battery alert screen is started directly; on newer versions it is
     * shown through a full-screen notification on its own channel ID.
     */
    private void launchBatteryAlert(String msgId, NotificationData data) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            startActivity(createBatteryIntent(msgId));
        } else {
            postAlertNotification(msgId, createBatteryIntent(msgId), "78922", data);
        }
    }

    /**
     * Maps the message type to an icon and localized text, speaks or queues that text when voice
     * is on, then shows it. The vehicle number becomes the notification title and prefixes the
     * spoken text.
     */
    private void handleNotification(String address, NotificationData notificationData) {
        int icon = 0;
        String notificationMesg = "";
        boolean parkBtry = false;
        String msgId = notificationData.getVehicleNo();
        String appName = getString(R.string.app_name);
        NotificationType notificationType = NotificationType.findByType(notificationData.getType());
        Log.d("notification Type", "" + notificationType);
        // Re-applies the locale when the stored language changed since the last apply, or when
        // none was applied yet and language is still null.
        if (!SessionPrefs.getLanguage().equals(language) && tts != null)
            applyLocale();
        switch (notificationType) {
            case OVERSPEED_NOTIFICAION:
                icon = R.drawable.report_overspeed;
                notificationMesg = context.getResources().getString(R.string.ntf_vehicle_overSpeed)
                        + " " + notificationData.getOverSpeed() + ".";
                break;
            case IGNITION_ON_NOTIFICATION:
                icon = R.drawable.started_vehicle;
                notificationMesg = context.getResources().getString(R.string.ntf_vehicle_started) + " !";
                break;
            case IGNITION_OFF_NOTIFICATION:
                icon = R.drawable.stopped_vehicle;
                notificationMesg = context.getResources().getString(R.string.ntf_vehicle_stop) + "!";
                break;
            case ACCHANGE_NOTIFICATION:
                icon = R.drawable.fan_on;
                // The check is case-sensitive: only a message containing "OFF" gives the AC-off
                // text; anything else, "off" included, gives AC-on.
                if (notificationData.getMessage().contains("OFF"))
                    notificationMesg = context.getResources().getString(R.string.ntf_vehicle_ac_off);
                else
                    notificationMesg = context.getResources().getString(R.string.ntf_vehicle_ac_on);
                break;
            case IDLE_NOTIFICATION:
                icon = R.drawable.report_idle;
                notificationMesg = context.getResources().getString(R.string.ntf_vehicle_idle);
                break;
            case PANIC:
                notificationMesg = context.getResources().getString(R.string.ntf_vehicle_panic);
                // Panic takes the parking branch in postNotification: bundled alert sound plus
                // vibration, whatever the user settings.
                parkBtry = true;
                icon = R.drawable.panic_notiication;
                break;
            case BATTERY_DISCONNECTION:
                icon = R.drawable.battery_disconnected_noti;
                notificationMesg = context.getResources().getString(R.string.ntf_vehicle_Btry_disCo);
                break;
            case BATTERY_DISCONNECTION_HOOTER:
                // Returns early: no speech and no ordinary notification, only the battery alert.
                launchBatteryAlert(msgId, notificationData);
                return;
            case GEO_FENCE_IN:
                icon = R.drawable.geofence_in;
                notificationMesg = notificationData.getMessage();
                break;
            case GEO_FENCE_OUT:
                icon = R.drawable.geofence_out;
                notificationMesg = notificationData.getMessage();
                break;
            // Unlisted types, PARKED included, use the app icon and the text sent by the server.
            default:
                icon = R.mipmap.appicon;
                notificationMesg = notificationData.getMessage();
                break;
        }
        // Speaks at once when the engine is idle, otherwise queues for the completion listener.
        // The vehicle number is joined to the message with no separator, e.g. "AB12" followed
        // directly by the message text.
        if (tts != null && speak && !tts.isSpeaking()) {
            tts.speak(msgId + notificationMesg, TextToSpeech.QUEUE_FLUSH, speechParams);
        } else if (tts != null && speak) {
            speechQueue.add(msgId + notificationMesg);
        }
        // PARKED is spoken like the others but shown as the parking alert instead of an ordinary
        // notification.
        if(notificationType != NotificationType.PARKED) {
            postNotification(icon, notificationMesg, parkBtry, address, msgId, notificationData, appName);
        }else {
            launchParkingAlert(msgId,notificationData);
        }
    }

    /**
     * Mirrors launchBatteryAlert with the parking screen and a separate channel ID.
     */
    private void launchParkingAlert(String msgId, NotificationData data) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            startActivity(createParkingIntent(msgId));

        } else {
            postAlertNotification(msgId, createParkingIntent(msgId), "7892", data);
        }
    }

    /**
     * Reads the three alert preferences into fields first, since everything downstream uses them.
     * Only data messages with a "message" key are handled, and only while notifications are
     * enabled; a notification payload is only logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        vibrate = SessionPrefs.isVibrateNotiEnabled();
        sound = SessionPrefs.isSoundNotiEnabled();
        speak = SessionPrefs.isVoiceNotiEnabled();
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        Map<String, String> data = remoteMessage.getData();
        Gson gson = new Gson();
        String message = data.get("message");
        Log.d("MyFirebaseMsgService", "message: " + message);
        if (message != null) {
            if (SessionPrefs.isNotificationEnabled()) {
                NotificationData notificationData = gson.fromJson(message,
                        NotificationData.class);
                String address = "";
                // Only types below 6 get the address; for others it stays empty, so the
                // notification body shows the text alone.
                if (notificationData.getType() < 6)
                    address = notificationData.getAddress();
                handleNotification(address, notificationData);
            }
        }

        if (remoteMessage.getNotification() != null)
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
    }

}
