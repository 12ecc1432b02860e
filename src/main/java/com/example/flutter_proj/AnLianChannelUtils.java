/*
 * Bridges Flutter method-channel calls to the location-collection SDK for shipment events. A
 * single static dispatcher reads the method name and arguments from the MethodCall, builds the SDK
 * model objects (Location, Goods, Image, Identity), calls the matching
 * MDPLocationCollectionManager method, and answers the Flutter Result from the SDK callback.
 * getLoc supplies the position and timestamp used by the event reports. getType and fileToBase64
 * turn a local image path into the extension and data-URI payload used by the three image uploads.
 * Each dispatch builds its own objects, so nothing is carried from one call to the next.
 */
package com.example.flutter_proj;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Image;
import com.alct.mdp.model.Location;
import com.alct.mdp.model.ShipmentStatusEnum;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AnLianChannelUtils {
    private static Long _locationInterval = 1000L*60;
    /**
     * Storage and media permissions are requested together by the mediaStoragePermission case. The
     * three READ_MEDIA_* entries are the per-type media permissions introduced with Android 13,
     * and they sit beside the older external-storage pair so that one request covers both kinds.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Handles one Flutter call, and every path answers the Result once, either directly or from
     * the SDK listener. Every SDK outcome goes back through result.success, failures included, so
     * the Dart side can tell success from failure only by the returned text. For example, an
     * unload failure with code 1001 and message x arrives as "====unload====失败=====1001---x".
     */
    public static void commomNactivetoFlutter(Activity activity, MethodChannel _channel, MethodCall callHandler, MethodChannel.Result result){
            String _imagePath = "";
            String _dispatchCode = "";
            Double _latitude = 0.0;
            Double _longitude = 0.0;
            String _addressString = "";
            // The dispatch code is read once before the switch and shared by every case that talks
            // to the SDK. When the argument is absent it stays an empty string and is passed on as
            // it is.
            if (callHandler.argument("dispatchCode")!= null) _dispatchCode = callHandler.argument("dispatchCode");
            // Only the three image-upload cases fill in and send this Image; the other cases leave
            // it untouched.
            Image image = new Image();
        switch (callHandler.method) {
            case "pickup":
                // getLoc(callHandler) reads latitude, longitude and address from the same call
                // arguments, so pickup, unload, sign and pod all expect those keys alongside
                // dispatchCode.
                MDPLocationCollectionManager.pickup(activity, _dispatchCode, getLoc(callHandler), new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联","测试成功pickup");
                        result.success("====pickup====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联","绑定失败pickup    " +code+"---"+error);
                        result.success("====pickup====失败====="+code+"---"+error);
                    }
                });
                break;
            case "unload":
                MDPLocationCollectionManager.unload(activity, _dispatchCode, getLoc(callHandler), new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联",  "unload   卸货成功");
                        result.success("====unload====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联",  "unload   卸货失败    " + code + "---" + error);
                        result.success("====unload====失败====="+code+"---"+error);
                    }
                });
                break;
            case "sign":
                // goods stays empty when goodsArr is missing, and sign is then sent with an empty
                // list.
                List<Goods> goods = new ArrayList<>();
                try {
                    ArrayList goodsArr = new ArrayList();
                    // goodsArr is expected as a list of maps, which is how the standard method
                    // codec delivers a Dart List of Maps.
                    if (callHandler.argument("goodsArr")!= null)  goodsArr = callHandler.argument("goodsArr");
                    for (int i = 0; i < goodsArr.size(); i++) {
                        HashMap goodsItem = (HashMap) goodsArr.get(i);
                        Goods goodsTemp = new Goods();
                        // Item numbers are the list positions counted from 0, not values sent from
                        // Dart.
                        goodsTemp.setItemNo(i);
                        goodsTemp.setGoodsName(goodsItem.get("goodsName")!= null? goodsItem.get("goodsName").toString():"");
                        // Quantities are parsed from each value's text, so integer values and
                        // numeric strings both work. Missing numeric keys fall back to 0 and
                        // missing text fields to an empty string. For {goodsName: "Rice",
                        // quantity: 5} at index 0, the Goods is item 0, name Rice, quantity 5,
                        // received 0 and unit empty.
                        goodsTemp.setQuantity(goodsItem.get("quantity")!= null? Integer.parseInt(goodsItem.get("quantity").toString()):0);
                        goodsTemp.setReceivedQuantity(goodsItem.get("receivedQuantity")!= null? Integer.parseInt(goodsItem.get("receivedQuantity").toString()):0);
                        goodsTemp.setUnit(goodsItem.get("unit")!= null? goodsItem.get("unit").toString():"");
                        goods.add(goodsTemp);
                    }
                } catch (ParseException e) {
                }
                // Unlike pickup, unload and pod, sign sends the goods list together with the
                // location.
                MDPLocationCollectionManager.sign(activity, _dispatchCode, getLoc(callHandler), goods, new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联",  "sign   签收成功");
                        result.success("====sign====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联",  "sign   签收失败    " + code + "---" + error);
                        result.success("====sign====失败====="+code+"---"+error);
                    }
                });
                break;
            case "pod":
                MDPLocationCollectionManager.pod(activity, _dispatchCode, getLoc(callHandler), new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联","测试成功pod");
                        result.success("====pod====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联","绑定失败pod    " +code+"---"+error);
                        result.success("====pod====失败====="+code+"---"+error);
                    }
                });
                break;
            case "uploadUnloadImage":
                // _imagePath stays empty when the imagePath argument is missing.
                if (callHandler.argument("imagePath")!= null) _imagePath = callHandler.argument("imagePath");
                // getType supplies the extension for both the file-ext field and the MIME subtype.
                // For "/tmp/p.jpg" it gives "jpg", and the file data becomes
                // "data:image/jpg;base64," followed by the encoded file bytes.
                image.setFileExt(getType(_imagePath));
                image.setFileData("data:image/"+getType(_imagePath)+";base64,"+fileToBase64(new File(_imagePath)));
                // The upload time and the taken date are both set to the current device time
                // rather than read from the photo. A new SimpleDateFormat is built for each value,
                // so no formatter instance is shared.
                image.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                image.setImageTakenDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                // The coordinates are copied into the Image itself rather than taken from getLoc,
                // because Image carries its own location fields.
                if (callHandler.argument("latitude")!= null) _latitude = callHandler.argument("latitude");
                if (callHandler.argument("longitude")!= null) _longitude = callHandler.argument("longitude");
                if (callHandler.argument("address")!= null) _addressString = callHandler.argument("address");
                // The three upload cases build the Image the same way; only this fixed file name
                // and the SDK method they call differ.
                image.setFileName("uploadXH");
                image.setLocation(_addressString);
                image.setBaiduLatitude(_latitude);
                image.setBaiduLongitude(_longitude);
                MDPLocationCollectionManager.uploadUnloadImage(activity, _dispatchCode, image, new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联","测试成功uploadUnloadImage");
                        result.success("====uploadUnloadImage====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联","绑定失败uploadUnloadImage    " +code+"---"+error);
                        result.success("====uploadUnloadImage====失败====="+code+"---"+error);
                    }
                });
                break;
            case "uploadPickupImage":
                if (callHandler.argument("imagePath")!= null) _imagePath = callHandler.argument("imagePath");
                image.setFileExt(getType(_imagePath));
                image.setFileData("data:image/"+getType(_imagePath)+";base64,"+fileToBase64(new File(_imagePath)));
                image.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                image.setImageTakenDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                if (callHandler.argument("latitude")!= null) _latitude = callHandler.argument("latitude");
                if (callHandler.argument("longitude")!= null) _longitude = callHandler.argument("longitude");
                if (callHandler.argument("address")!= null) _addressString = callHandler.argument("address");
                image.setFileName("uploadTH");
                image.setLocation(_addressString);
                image.setBaiduLatitude(_latitude);
                image.setBaiduLongitude(_longitude);
                MDPLocationCollectionManager.uploadPickupImage(activity, _dispatchCode, image, new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联","测试成功uploadPickupImage");
                        result.success("====uploadPickupImage====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联","绑定失败uploadPickupImage    " +code+"---"+error);
                        result.success("====uploadPickupImage====失败====="+code+"---"+error);
                    }
                });
                break;
            case "uploadPODImage":
                if (callHandler.argument("imagePath")!= null) _imagePath = callHandler.argument("imagePath");
                image.setFileExt(getType(_imagePath));
                image.setFileData("data:image/"+getType(_imagePath)+";base64,"+fileToBase64(new File(_imagePath)));
                image.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                image.setImageTakenDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                if (callHandler.argument("latitude")!= null) _latitude = callHandler.argument("latitude");
                if (callHandler.argument("longitude")!= null) _longitude = callHandler.argument("longitude");
                if (callHandler.argument("address")!= null) _addressString = callHandler.argument("address");
                image.setFileName("uploadTHPOD");
                image.setLocation(_addressString);
                image.setBaiduLatitude(_latitude);
                image.setBaiduLongitude(_longitude);
                MDPLocationCollectionManager.uploadPODImage(activity, _dispatchCode, image, new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联","测试成功uploadPODImage");
                        result.success("====uploadPODImage====成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联","绑定失败uploadPODImage    " +code+"---"+error);
                        result.success("====uploadPODImage====失败====="+code+"---"+error);
                    }
                });
                break;
            case "getShipmentStatus":
                // getShipmentStatus replies differently from the other cases. Both outcomes answer
                // with a JSON string in which key1 names the outcome and key2 carries either the
                // status or the "code---error" text.
                MDPLocationCollectionManager.getShipmentStatus(activity, _dispatchCode, new OnDownloadResultListener<ShipmentStatusEnum>() {
                    @Override
                    public void onSuccess(@NonNull ShipmentStatusEnum shipmentStatusEnum) {
                        if (shipmentStatusEnum.equals(ShipmentStatusEnum.PICKUPED)) {
                            // 装货上报的状态。

                        } else if (shipmentStatusEnum.equals(ShipmentStatusEnum.UNLOADED)) {
                            // 卸货但未签收上报的状态。

                        } else if (shipmentStatusEnum.equals(ShipmentStatusEnum.SIGNED)) {
                            // 卸货且已签收上报的状态。

                        } else if (shipmentStatusEnum.equals(ShipmentStatusEnum.PODED)) {
                            // 调用pod事件上报后的状态。

                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("key1","getShipmentStatus成功");
                            jsonObject.put("key2",shipmentStatusEnum);
                        } catch (Exception e) { }
                        // Any exception from put is swallowed, and whatever was added before it is
                        // still sent, so the reply always goes out.
                        result.success(jsonObject.toString());
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联","getShipmentStatus    " +code+"---"+error);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("key1","getShipmentStatus失败");
                            jsonObject.put("key2",""+code+"---"+error);
                        } catch (Exception e) { }
                        result.success(jsonObject.toString());
                    }
                });
                break;
            case "mediaStoragePermission":
                // Only the write permission is checked. If it is missing, the whole
                // PERMISSIONS_STORAGE list is requested with request code 0, and the system dialog
                // then appears asynchronously.
                if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //请求写权限
                    ActivityCompat.requestPermissions(activity,PERMISSIONS_STORAGE, 0);
                }
                // This reply is sent at once, before the user answers the dialog, so it confirms
                // that the request was handled, not that permission was granted.
                result.success("权限成功");
                break;
            case "AnLianSDKInit":
                // Answers null without calling the SDK; registering the Identity happens in
                // AnLianRegister.
                result.success(null);
                break;
            case "AnLianRegister":
                String _appKey = "";
                String _enterpriseCode = "";
                String _appIdentity = "";
                String _driverIdentity = "";
                // Each of the four identity fields defaults to an empty string when absent and is
                // passed to register unchanged.
                if (callHandler.argument("appKey")!= null) _appKey = callHandler.argument("appKey");
                if (callHandler.argument("enterpriseCode")!= null) _enterpriseCode = callHandler.argument("enterpriseCode");
                if (callHandler.argument("appIdentity")!= null) _appIdentity = callHandler.argument("appIdentity");
                if (callHandler.argument("driverIdentity")!= null) _driverIdentity = callHandler.argument("driverIdentity");
                Log.e("安联","   "+_enterpriseCode);
                Log.e("安联","   "+_appIdentity);
                Log.e("安联","   "+_driverIdentity);
                Identity identity = new Identity();
                identity.setAppIdentity(_appIdentity);
                identity.setAppKey(_appKey);
                identity.setDriverIdentity(_driverIdentity);
                identity.setEnterpriseCode(_enterpriseCode);
                // register receives the activity and the assembled Identity, and its outcome is
                // returned as text in the same way as the event cases.
                MDPLocationCollectionManager.register(activity, identity, new OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("安联绑定", "绑定成功");
                        result.success("安联绑定成功");
                    }
                    @Override
                    public void onFailure(@NonNull String code, @NonNull String error) {
                        Log.e("安联绑定", "绑定失败"+ code+"---"+error);
                        result.success("安联绑定失败"+ code+"---"+error);
                    }
                });
                break;
            default:
                // Unknown method names get notImplemented, which the Dart side receives as a
                // MissingPluginException.
                result.notImplemented();
                break;
        }
    }

    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if(runningAppProcesses != null && manager.getRunningAppProcesses().size()>0){
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        return processName;
    }

    /**
     * Reads the file and returns its Base64 text, or null when opening or reading throws. The
     * stream is closed in finally whenever it was opened.
     */
    private static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available(), and the byte count returned by the single read
            // limits how much gets encoded.
            byte[] bytes = new byte[in.available()];
            base64 = Base64.encodeToString(bytes, 0, in.read(bytes), Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * Returns the text after the last dot. For example, "a/b/photo.png" splits into ["a/b/photo",
     * "png"] and yields "png". A path with no dot comes back whole, and an empty path gives an
     * empty string.
     */
    public static String getType(String filePath) {  //获取文件后缀名
        String[] split = filePath.split("\\.");
        return split[split.length - 1];
    }

    /**
     * Builds the Location sent with pickup, unload, sign and pod from the call's latitude,
     * longitude and address, which default to 0.0, 0.0 and an empty string. It is stamped with the
     * current device time in the same format the image uploads use.
     */
    public static Location getLoc(MethodCall callHandler){
        Double _latitude = 0.0;
        Double _longitude = 0.0;
        String _addressString = "";
        // latitude and longitude must arrive as doubles, because the generic argument value is
        // assigned to a Double.
        if (callHandler.argument("latitude")!= null) _latitude = callHandler.argument("latitude");
        if (callHandler.argument("longitude")!= null) _longitude = callHandler.argument("longitude");
        if (callHandler.argument("address")!= null) _addressString = callHandler.argument("address");
        Location location = new Location();
        location.setBaiduLatitude(_latitude);
        location.setBaiduLongitude(_longitude);
        location.setLocation(_addressString);
        location.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        return location;
    }
}
