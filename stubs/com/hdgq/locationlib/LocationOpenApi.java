// Stand-in for the national freight platform's location SDK and its server (neither is served):
// it keeps the app's authorisation and the state of each shipping note in memory, and writes each
// call's vehicle, driver, remark and notes to the log.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    private static final String TAG = "LocationOpenApi";
    private static final long DEFAULT_INTERVAL = 60000L;
    private static final String RUNNING = "running";
    private static final String PAUSED = "paused";

    private static Application application;
    private static boolean authorised;
    /** The state of each started note, known by its shipping note number and serial number. */
    private static final Map<String, String> notes = new HashMap<>();

    public static void init(Application app) {
        application = app;
        Log.i(TAG, "init " + app.getPackageName());
    }

    public static void auth(Context context, String packageName, String secret, String senderCode,
                            String environment, OnResultListener listener) {
        Log.i(TAG, "auth package=" + packageName + " sender=" + senderCode + " environment=" + environment);
        if (application == null) {
            listener.onFailure("1001", "SDK not initialized");
        } else if (isEmpty(packageName) || isEmpty(secret) || isEmpty(senderCode)) {
            listener.onFailure("1002", "package name, secret and sender code are required");
        } else {
            authorised = true;
            listener.onSuccess(new ArrayList<>());
        }
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        log("start", vehicleNumber, driverName, remark, infos);
        if (!authorised) {
            listener.onFailure("1003", "not authorised");
            return;
        }
        if (isEmpty(vehicleNumber) || isEmpty(driverName)) {
            listener.onFailure("1004", "vehicle number and driver name are required");
            return;
        }
        for (ShippingNoteInfo info : infos) {
            if (isEmpty(info.getShippingNoteNumber())) {
                listener.onFailure("1005", "shipping note number is required");
                return;
            }
        }
        for (ShippingNoteInfo info : infos) {
            notes.put(key(info), RUNNING);
            if (info.getInterval() == null) {
                info.setInterval(DEFAULT_INTERVAL);
            }
        }
        listener.onSuccess(Arrays.asList(infos));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnSendResultListener listener) {
        log("send", vehicleNumber, driverName, remark, infos);
        List<ShippingNoteInfo> failed = new ArrayList<>();
        for (ShippingNoteInfo info : infos) {
            if (!RUNNING.equals(notes.get(key(info)))) {
                failed.add(info);
            }
        }
        if (failed.isEmpty()) {
            listener.onSuccess(Arrays.asList(infos));
        } else {
            listener.onFailure("1006", "notes not running", failed);
        }
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener listener) {
        log("pause", vehicleNumber, driverName, remark, infos);
        change(infos, listener, PAUSED, RUNNING);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] infos, OnResultListener listener) {
        log("restart", vehicleNumber, driverName, remark, infos);
        change(infos, listener, RUNNING, PAUSED);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnResultListener listener) {
        log("stop", vehicleNumber, driverName, remark, infos);
        change(infos, listener, null, RUNNING, PAUSED);
    }

    /** Moves every note from one of the states in from to the state to (null ends it), or none of them. */
    private static void change(ShippingNoteInfo[] infos, OnResultListener listener, String to, String... from) {
        for (ShippingNoteInfo info : infos) {
            if (!Arrays.asList(from).contains(notes.get(key(info)))) {
                listener.onFailure("1007", "note " + key(info) + " is not " + String.join(" or ", from));
                return;
            }
        }
        for (ShippingNoteInfo info : infos) {
            if (to == null) {
                notes.remove(key(info));
            } else {
                notes.put(key(info), to);
            }
        }
        listener.onSuccess(Arrays.asList(infos));
    }

    private static void log(String call, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos) {
        StringBuilder sent = new StringBuilder();
        for (ShippingNoteInfo info : infos) {
            sent.append(' ').append(key(info));
        }
        Log.i(TAG, call + " vehicle=" + vehicleNumber + " driver=" + driverName + " remark=" + remark + " notes:" + sent);
    }

    private static String key(ShippingNoteInfo info) {
        return info.getShippingNoteNumber() + "/" + info.getSerialNumber();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
