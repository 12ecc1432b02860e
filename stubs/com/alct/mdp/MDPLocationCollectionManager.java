// Stand-in for the AnLian shipment-reporting SDK and its server (neither is served): it records
// the service address without calling it, and keeps the registered driver and each shipment's
// status, goods and images in memory.
package com.alct.mdp;

import android.content.Context;
import android.util.Log;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.alct.mdp.model.ShipmentStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MDPLocationCollectionManager {
    private static final String TAG = "MDPLocationCollection";

    private static String serviceAddress;
    private static Identity registered;
    private static final Map<String, Shipment> shipments = new HashMap<>();

    private static class Shipment {
        /** null until the shipment is picked up. */
        ShipmentStatusEnum status;
        List<Goods> goods;
        final List<Image> images = new ArrayList<>();
    }

    public static void initialize(Context context, String address) {
        serviceAddress = address;
        Log.i(TAG, "initialize " + address);
    }

    public static void register(Context context, Identity identity, OnResultListener listener) {
        Log.i(TAG, "register " + identity.getEnterpriseCode() + " " + identity.getDriverIdentity());
        if (serviceAddress == null) {
            listener.onFailure("2001", "SDK not initialized");
        } else if (isEmpty(identity.getAppKey()) || isEmpty(identity.getEnterpriseCode())
                || isEmpty(identity.getAppIdentity()) || isEmpty(identity.getDriverIdentity())) {
            listener.onFailure("2002", "app key, enterprise code, app identity and driver identity are required");
        } else {
            registered = identity;
            listener.onSuccess();
        }
    }

    public static void pickup(Context context, String dispatchCode, Location location, OnResultListener listener) {
        report("pickup", dispatchCode, null, ShipmentStatusEnum.PICKUPED, listener);
    }

    public static void unload(Context context, String dispatchCode, Location location, OnResultListener listener) {
        report("unload", dispatchCode, ShipmentStatusEnum.PICKUPED, ShipmentStatusEnum.UNLOADED, listener);
    }

    public static void sign(Context context, String dispatchCode, Location location, List<Goods> goods,
                            OnResultListener listener) {
        if (report("sign", dispatchCode, ShipmentStatusEnum.UNLOADED, ShipmentStatusEnum.SIGNED, listener)) {
            shipments.get(dispatchCode).goods = goods;
        }
    }

    public static void pod(Context context, String dispatchCode, Location location, OnResultListener listener) {
        report("pod", dispatchCode, ShipmentStatusEnum.SIGNED, ShipmentStatusEnum.PODED, listener);
    }

    public static void uploadPickupImage(Context context, String dispatchCode, Image image, OnResultListener listener) {
        upload("uploadPickupImage", dispatchCode, image, listener);
    }

    public static void uploadUnloadImage(Context context, String dispatchCode, Image image, OnResultListener listener) {
        upload("uploadUnloadImage", dispatchCode, image, listener);
    }

    public static void uploadPODImage(Context context, String dispatchCode, Image image, OnResultListener listener) {
        upload("uploadPODImage", dispatchCode, image, listener);
    }

    public static void getShipmentStatus(Context context, String dispatchCode,
                                         OnDownloadResultListener<ShipmentStatusEnum> listener) {
        Shipment shipment = shipments.get(dispatchCode);
        if (shipment == null || shipment.status == null) {
            listener.onFailure("2005", "shipment " + dispatchCode + " was never picked up");
        } else {
            listener.onSuccess(shipment.status);
        }
    }

    /** Moves the shipment from the status required to next, in the order ShipmentStatusEnum names. */
    private static boolean report(String event, String dispatchCode, ShipmentStatusEnum required,
                                  ShipmentStatusEnum next, OnResultListener listener) {
        Log.i(TAG, event + " " + dispatchCode);
        if (registered == null) {
            listener.onFailure("2003", "driver not registered");
            return false;
        }
        if (isEmpty(dispatchCode)) {
            listener.onFailure("2004", "dispatch code is required");
            return false;
        }
        Shipment shipment = shipments.computeIfAbsent(dispatchCode, code -> new Shipment());
        if (shipment.status != required) {
            listener.onFailure("2006", event + " can't follow " + (shipment.status == null ? "no event" : shipment.status));
            return false;
        }
        shipment.status = next;
        listener.onSuccess();
        return true;
    }

    private static void upload(String event, String dispatchCode, Image image, OnResultListener listener) {
        Log.i(TAG, event + " " + dispatchCode);
        String data = image.getFileData().substring(image.getFileData().indexOf("base64,") + "base64,".length()).trim();
        if (registered == null) {
            listener.onFailure("2003", "driver not registered");
        } else if (data.isEmpty() || data.equals("null")) {
            listener.onFailure("2007", "image has no data");
        } else {
            shipments.computeIfAbsent(dispatchCode, code -> new Shipment()).images.add(image);
            listener.onSuccess();
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
