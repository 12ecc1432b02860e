/*
 * Bridges Flutter method-channel calls to the LocationOpenApi location SDK. commomNactivetoFlutter
 * switches on the method name. Two test cases answer at once with fixed JSON. The auth, start,
 * stop, send, pause and restart cases read the call arguments, build ShippingNoteInfo arrays and
 * hand them to the SDK with a listener, and that listener's callback completes the
 * MethodChannel.Result. The start and send success callbacks share the static _locationInterval,
 * which holds the largest reporting interval seen so far and is returned to Dart in seconds. The
 * code itself enforces no order among the SDK calls.
 */
package com.example.flutter_proj;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LocationChannelUtils {

    /**
     * Reporting interval in milliseconds, shared by every call because it is static. It starts at
     * 60000 and only the start and send success callbacks assign it, each time to a larger value,
     * so it can only grow. If the platform reports 120000, it becomes 120000 and Dart receives
     * 120. A later report of 30000 leaves it at 120000.
     */
    private static Long _locationInterval = 60000L;

    // 暂停
    public final static String pause_change_car = "10000011";     // 暂停换车
    /**
     * These codes are compared with the pauseType of the first list entry in the pause and restart
     * cases to pick the remark passed to the SDK. A type matching none of the three leaves the
     * remark empty.
     */
    public final static String pause_change_driver = "10000012";  // 暂停换人
    public final static String pause_change_phone = "10000013";   // 暂停换手机


    private void getArgumentString(MethodCall call, String methodName) {
        if (call.argument("tag") != null) {
            String tag = call.argument("tag");
        }
    }


    /**
     * Handles one method-channel call. Each branch must complete result exactly once. Synchronous
     * branches complete it before the break. SDK branches complete it later, from inside their
     * listener, so the Dart future stays pending until the SDK answers. Unknown method names fall
     * through to notImplemented.
     */
    public static void commomNactivetoFlutter(Activity activity, MethodChannel methodChannel, MethodCall call, final MethodChannel.Result result) {
        // Only the pause and restart branches assign remark. It stays empty when their pause type
        // is missing or unrecognised, and the SDK then receives an empty remark.
        String remark = "";
        switch (call.method) {
            // Test hook that ignores its arguments and always returns the JSON text
            // {"test":"test数据"}.
            case "requstDict":
                JSONObject jsonObject = new JSONObject();
                // The try block is needed because JSONObject.put declares the checked
                // JSONException.
                try {
                    jsonObject.put("test", "test数据");
                } catch (Exception e) {
                }
                result.success(jsonObject.toString());

                break;
            // Returns fixed coordinate strings "111"/"111" rather than a device position. The Dart
            // side receives them as JSON text.
            case "getLocation":
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("long", "111");
                    jsonObject2.put("lat", "111");
                } catch (Exception e) {
                }
                result.success(jsonObject2.toString());

                break;

            // Each argument that is absent or null keeps its default: secret and
            // enterpriseSenderCode default to an empty string and environment defaults to "debug".
            case "locationSDKAuth":
                //Auth 鉴权
                String secret = "";
                String code = "";
                String environment = "debug";
                if (call.argument("secret") != null) {
                    secret = call.argument("secret");
                }
                if (call.argument("enterpriseSenderCode") != null) {
                    code = call.argument("enterpriseSenderCode");
                }
                if (call.argument("environment") != null) {
                    environment = call.argument("environment");
                }

                // The app's own package name is passed alongside the secret and sender code. The
                // outcome reaches Dart as success("Auth成功") or as a PlatformException carrying the
                // SDK code, with code+message in the details.
                LocationOpenApi.auth(activity, activity.getPackageName(), secret, code, environment, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> platformsend) {

                        result.success("Auth成功");
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        //success 只能一次
                        result.error(code, "Auth失败", code + message);
                    }
                });

                break;
            // init is called synchronously and success(null) is sent right after, without waiting
            // for any SDK confirmation.
            case "locationSDKInit":
                //SDK 初始化
                LocationOpenApi.init(activity.getApplication());
                result.success(null);
                break;

            // Builds a single ShippingNoteInfo from flat named arguments. Every missing string
            // argument becomes an empty string and every missing coordinate becomes 0.0.
            case "locationSDKStart":
                // 1.少一个 changeAddress = 01

                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();

                // The vehicle number is used three times: in the note info, as the SDK's vehicle
                // argument, and in the "[99]" remark.
                String currId = "";
                if (call.argument("vehicleNumber") != null) {
                    currId = call.argument("vehicleNumber");
                }

                String driverName = "";
                if (call.argument("driverName") != null) {
                    driverName = call.argument("driverName");
                }

                String disCode = "";
                if (call.argument("dispatchCode") != null) {
                    disCode = call.argument("dispatchCode");
                }

                // A null or empty serialNumber falls back to "0000". For example, passing ""
                // stores "0000", while "S01" is stored as "S01".
                String serialNumber = "";
                if (call.argument("serialNumber") != null) {
                    serialNumber = call.argument("serialNumber");
                }
                if (serialNumber != null && serialNumber.length() > 0) {
                    //【注意】这个字段必需 ,请确定是否这样写
                    shippingNoteInfo.setSerialNumber(serialNumber);
                } else {
                    //如果没有运单就要设置成 0000
                    shippingNoteInfo.setSerialNumber("0000");
                }
                String startCountryCode = "";
                if (call.argument("startCountrySubdivisionCode") != null) {
                    startCountryCode = call.argument("startCountrySubdivisionCode");
                }

                String endCountryCode = "";
                if (call.argument("endCountrySubdivisionCode") != null) {
                    endCountryCode = call.argument("endCountrySubdivisionCode");
                }

                // The Dart argument dispatchCode is stored as the shipping note number.
                shippingNoteInfo.setShippingNoteNumber(disCode);
                shippingNoteInfo.setVehicleNumber(currId);
                //【注意】这个字段必须传,是否这么写
                shippingNoteInfo.setDriverName(driverName);
                shippingNoteInfo.setStartCountrySubdivisionCode(startCountryCode);
                shippingNoteInfo.setEndCountrySubdivisionCode(endCountryCode);

                // The value is read through an unchecked generic cast to Double, so Dart must send
                // a double such as 113.0. An integer such as 113 arrives as a Java Integer, and
                // the cast then fails at runtime.
                Double startLong = 0.0;
                if (call.argument("startLongitude") != null) {
                    startLong = call.argument("startLongitude");
                }
                shippingNoteInfo.setStartLongitude(startLong);

                Double startLat = 0.0;
                if (call.argument("startLatitude") != null) {
                    startLat = call.argument("startLatitude");
                }
                shippingNoteInfo.setStartLatitude(startLat);

                String startLoction = "";
                if (call.argument("startLocationText") != null) {
                    startLoction = call.argument("startLocationText");
                }
                shippingNoteInfo.setStartLocationText(startLoction);

                Double endLong = 0.0;
                if (call.argument("endLongitude") != null) {
                    endLong = call.argument("endLongitude");
                }
                shippingNoteInfo.setEndLongitude(endLong);

                Double endLat = 0.0;
                if (call.argument("endLatitude") != null) {
                    endLat = call.argument("endLatitude");
                }

                shippingNoteInfo.setEndLatitude(endLat);

                String endLoction = "";
                if (call.argument("endLocationText") != null) {
                    endLoction = call.argument("endLocationText");
                }
                shippingNoteInfo.setEndLocationText(endLoction);

                // The SDK takes an array, so the single note is wrapped in a one-element array.
                ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
                shippingNoteInfos[0] = shippingNoteInfo;
                // 凭运单id ，多个订单合并为一个时候加这个for one vehicle   [99]xxxxxx
                String remarkString = "";
                // The flag must arrive as a Dart bool, because it is unboxed to boolean. When it
                // is true the remark becomes "[99]" plus the vehicle number, for example
                // "[99]ABC123". When it is false or missing the remark stays empty.
                if (call.argument("multipleOrdersForOneVehicle") != null) {
                    if ((boolean) call.argument("multipleOrdersForOneVehicle") == true) {
                        remarkString = "[99]" + currId;
                    }
                }

                // Logs the whole array as Gson JSON at error level, so the request shows up in
                // logcat under the tag locationSDKStart.
                Log.e("locationSDKStart", new Gson().toJson(shippingNoteInfos));
                LocationOpenApi.start(activity, currId, driverName, remarkString, shippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> platformsend) {

                        // 装运成功

                        for (int i = 0; i < platformsend.size(); i++) {
                            // Keeps the maximum interval across all returned notes. For example,
                            // with intervals 60000 and 90000 and a stored 60000, the field becomes
                            // 90000.
                            if (platformsend.get(i).getInterval() > _locationInterval) {
                                _locationInterval = platformsend.get(i).getInterval();
                            }
                        }
                        //success 只能一次
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "部平台start成功");
                            // Integer division converts milliseconds to whole seconds, truncating.
                            // For example, 90500 ms becomes 90.
                            jsonObject.put("timeInterval", _locationInterval / 1000);
                            jsonObject.put("res", platformsend);
                        } catch (Exception e) {
                        }
                        result.success(jsonObject.toString());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        Log.e("部平台", "装运失败------" + code + "------" + message);
                        //success 只能一次
                        String msg = code + message;
                        // SDK failure is reported through success, with the text "部平台start失败"
                        // followed by code and message. Dart must therefore tell failure apart by
                        // the string content rather than by catching an error.
                        result.success("部平台start失败" + msg);
                    }
                });

                break;
            // Reads the same arguments as start, with the same empty-string, 0.0 and "0000"
            // defaults, to build the note that ends tracking.
            case "locationSDKStop":
                String stopCurrId = "";
                if (call.argument("vehicleNumber") != null) {
                    stopCurrId = call.argument("vehicleNumber");
                }

                String stopDriverName = "";
                if (call.argument("driverName") != null) {
                    stopDriverName = call.argument("driverName");
                }

                ShippingNoteInfo shippingNoteInfo2 = new ShippingNoteInfo();
                String stopDisCode = "";
                if (call.argument("dispatchCode") != null) {
                    stopDisCode = call.argument("dispatchCode");
                }


                String stopSerialNumber = "";
                if (call.argument("serialNumber") != null) {
                    stopSerialNumber = call.argument("serialNumber");
                }
                if (stopSerialNumber != null && stopSerialNumber.length() > 0) {
                    //【注意】这个字段必需 ,请确定是否这样写

                    shippingNoteInfo2.setSerialNumber(stopSerialNumber);
                } else {
                    //如果没有运单就要设置成 0000
                    shippingNoteInfo2.setSerialNumber("0000");
                }

                // Subdivision codes default to an empty string when absent, exactly as in the
                // start branch.
                String startCountryCode2 = "";
                if (call.argument("startCountrySubdivisionCode") != null) {
                    startCountryCode2 = call.argument("startCountrySubdivisionCode");
                }

                String endCountryCode2 = "";
                if (call.argument("endCountrySubdivisionCode") != null) {
                    endCountryCode2 = call.argument("endCountrySubdivisionCode");
                }

                shippingNoteInfo2.setShippingNoteNumber(stopDisCode);
                shippingNoteInfo2.setVehicleNumber(stopCurrId);
                //【注意】这个字段必须传,是否这么写
                shippingNoteInfo2.setDriverName(stopDriverName);
                shippingNoteInfo2.setStartCountrySubdivisionCode(startCountryCode2);
                shippingNoteInfo2.setEndCountrySubdivisionCode(endCountryCode2);

                // As in start, the coordinate arguments must arrive as doubles because of the
                // Double cast.
                Double stopStartLong = 0.0;
                if (call.argument("startLongitude") != null) {
                    stopStartLong = call.argument("startLongitude");
                }
                shippingNoteInfo2.setStartLongitude(stopStartLong);

                Double stopStartLat = 0.0;
                if (call.argument("startLatitude") != null) {
                    stopStartLat = call.argument("startLatitude");
                }
                shippingNoteInfo2.setStartLatitude(stopStartLat);

                String stopStartLoction = "";
                if (call.argument("startLocationText") != null) {
                    stopStartLoction = call.argument("startLocationText");
                }
                shippingNoteInfo2.setStartLocationText(stopStartLoction);

                Double stopEndLong = 0.0;
                if (call.argument("endLongitude") != null) {
                    stopEndLong = call.argument("endLongitude");
                }

                shippingNoteInfo2.setEndLongitude(stopEndLong);

                Double stopEndLat = 0.0;
                if (call.argument("endLatitude") != null) {
                    stopEndLat = call.argument("endLatitude");
                }
                shippingNoteInfo2.setEndLatitude(stopEndLat);

                String stopEndLoction = "";
                if (call.argument("endLocationText") != null) {
                    stopEndLoction = call.argument("endLocationText");
                }
                shippingNoteInfo2.setEndLocationText(stopEndLoction);

                // The stop call also takes an array, so this single note is wrapped in a
                // one-element array.
                ShippingNoteInfo[] stopShippingNoteInfos = new ShippingNoteInfo[1];
                stopShippingNoteInfos[0] = shippingNoteInfo2;

                // 凭运单id ，多个订单合并为一个时候加这个for one vehicle   [99]xxxxxx
                String stopRemarkString = "";
                // The remark is decided in three steps, and each later match overwrites the
                // earlier one. If multipleOrdersForOneVehicle is true, changeAddress is "1" and
                // zuofeimark is "show", the final remark is "[00]运单作废".
                if (call.argument("multipleOrdersForOneVehicle") != null) {
                    if ((boolean) call.argument("multipleOrdersForOneVehicle") == true) {
                        stopRemarkString = "[99]" + stopCurrId;
                    }
                }

                if (call.argument("changeAddress") != null) {
                    // The comparison is with the String "1", so a numeric 1 sent from Dart arrives
                    // as an Integer, does not match, and leaves the remark unchanged.
                    if (call.argument("changeAddress").equals("1")) {
                        //更换地址
                        stopRemarkString = "[01]更换地址";
                    }
                }
                if (call.argument("zuofeimark") != null) {
                    // Only the exact string "show" selects the "[00]" remark. Being checked last,
                    // it takes precedence over both earlier remarks.
                    if (call.argument("zuofeimark").equals("show")) {
                        // 运单作废
                        stopRemarkString = "[00]运单作废";
                    }
                }

                // Unlike the start branch, nothing from the success list is read here, so
                // _locationInterval is left unchanged.
                LocationOpenApi.stop(activity, stopCurrId, stopDriverName, stopRemarkString, stopShippingNoteInfos, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> platformsend) {
                        // 卸载成功
                        Log.e("部平台", "签收成功");
                        Log.e("部平台", "装运成功");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "success");

                        } catch (Exception e) {

                        }
                        // Success is answered with a plain string rather than JSON, unlike the
                        // start, send, pause and restart successes.
                        result.success("部平台stop成功");
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        Log.e("部平台", "签收失败------" + code + "------" + message);
                        String msg = code + message;
                        // As in start, failure is delivered through success, with the prefix
                        // "部平台stop失败" followed by code and message.
                        result.success("部平台stop失败" + msg);
                    }
                });

                break;

            // Here the whole argument object is the vehicle list, not a named argument.
            case "locationSDKSend":
                // 获取需要发送定位的车辆
                ArrayList arrayList = (ArrayList) call.arguments;
                // The argument list is turned into its toString text, and Gson parses that text
                // into LocationSDKInfo objects. The parsed list is the sole input for building the
                // send array.
                List<LocationSDKInfo> infos = new Gson().fromJson(String.valueOf(call.arguments), new TypeToken<List<LocationSDKInfo>>() {
                }.getType());
                // 构造部平台需要发送的 infos
                ShippingNoteInfo[] _infos = new ShippingNoteInfo[infos.size()];

                // Each entry becomes a note without coordinates or location text. It carries only
                // the identifiers, the subdivision codes and the fixed interval.
                for (int i = 0; i < infos.size(); i++) {
                    LocationSDKInfo localInfo = infos.get(i);
                    ShippingNoteInfo sendNoteInfo = new ShippingNoteInfo();
                    sendNoteInfo.setShippingNoteNumber(localInfo.getDispatchCode());
                    String sendSerialNumber = localInfo.getSerialNumber();

                    // A null or empty serial number is replaced by "0000", the same rule used in
                    // start and stop.
                    if (sendSerialNumber != null && sendSerialNumber.length() > 0) {
                        //【注意】这个字段必需 ,请确定是否这样写
                        sendNoteInfo.setSerialNumber(sendSerialNumber);
                    } else {
                        //如果没有运单就要设置成 0000
                        sendNoteInfo.setSerialNumber("0000");
                    }
                    sendNoteInfo.setStartCountrySubdivisionCode(localInfo.getStartCountrySubdivisionCode());
                    sendNoteInfo.setEndCountrySubdivisionCode(localInfo.getEndCountrySubdivisionCode());
                    sendNoteInfo.setVehicleNumber(localInfo.getVehicleNumber());
                    // 必须传
                    sendNoteInfo.setDriverName(localInfo.getDriverName());

                    // Requests a fixed one-minute interval, 1*60*1000 = 60000 ms, for every note
                    // regardless of input.
                    sendNoteInfo.setInterval(1 * 60 * 1000L);

                    _infos[i] = sendNoteInfo;
                }
                // The SDK's vehicle and driver arguments come from the first parsed entry, so the
                // list must contain at least one entry. The remark is always empty for send.
                LocationOpenApi.send(activity, infos.get(0).getVehicleNumber(), infos.get(0).getDriverName(), "", _infos, new OnSendResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> platformsend) {
                        Log.e("NiuServices部平台", "定位发送成功");
                        Log.e("NiuServices部平台", "platformSend" + new Gson().toJson(platformsend));

                        // Applies the same max rule as start, so a longer interval returned by a
                        // send also raises the value that later start and send calls report.
                        for (int i = 0; i < platformsend.size(); i++) {
                            if (platformsend.get(i).getInterval() > _locationInterval) {
                                _locationInterval = platformsend.get(i).getInterval();
                            }
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The reported timeInterval is in whole seconds, taken from the shared
                            // field after the update above.
                            jsonObject.put("timeInterval", _locationInterval / 1000);
                            jsonObject.put("res", platformsend);
                        } catch (Exception e) {
                        }
                        // 传递需要发送定位的车辆成功
                        result.success(jsonObject.toString());
                    }

                    @Override
                    public void onFailure(String code, String message, List<ShippingNoteInfo> failedsend) {
                        //失败 ，
                        Log.e("NiuServices部平台", code + "------" + message);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", 0);
                        } catch (Exception e) {
                        }
                        // Failure is again answered through success, with the prefix "部平台send失败"
                        // followed by code and message.
                        result.success("部平台send失败" + code + message);
                    }
                });


                break;

            // Unlike send, the entries come from the "list" argument. Each entry is converted to a
            // full note including start and end coordinates and location text.
            case "locationSDKPause":
                // 更换车辆 ， list

                ArrayList list = call.argument("list");

                // Parses the list's toString text with Gson into LocationPauseOrRestartInfo
                // objects, the same technique used by send.
                List<LocationPauseOrRestartInfo> infoList = new Gson().fromJson(String.valueOf(list), new TypeToken<List<LocationPauseOrRestartInfo>>() {
                }.getType());

                Log.e("部平台", "locationSDKPause    " + new Gson().toJson(infoList));
                // 构造部平台需要发送的 infos
                ShippingNoteInfo[] _pauseInfos = new ShippingNoteInfo[infoList.size()];

                for (int i = 0; i < infoList.size(); i++) {
                    LocationPauseOrRestartInfo localInfo = infoList.get(i);

                    ShippingNoteInfo pauseNoteInfo = new ShippingNoteInfo();
                    pauseNoteInfo.setShippingNoteNumber(localInfo.getDispatchCode());
                    String serialNumberPause = localInfo.getSerialNumber();

                    // Same "0000" fallback for a null or empty serial number as in the other
                    // branches.
                    if (serialNumberPause != null && serialNumberPause.length() > 0) {
                        //【注意】这个字段必需 ,请确定是否这样写

                        pauseNoteInfo.setSerialNumber(serialNumberPause);
                    } else {
                        //如果没有运单就要设置成 0000
                        pauseNoteInfo.setSerialNumber("0000");
                    }

                    pauseNoteInfo.setStartCountrySubdivisionCode(localInfo.getStartCountrySubdivisionCode());
                    pauseNoteInfo.setEndCountrySubdivisionCode(localInfo.getEndCountrySubdivisionCode());
                    // The coordinates go through Double.valueOf before being set, unlike start and
                    // stop, which take Double arguments directly.
                    pauseNoteInfo.setStartLongitude(Double.valueOf(localInfo.getStartLongitude()));
                    pauseNoteInfo.setStartLatitude(Double.valueOf(localInfo.getStartLatitude()));
                    pauseNoteInfo.setStartLocationText(localInfo.getStartLocationText());

                    pauseNoteInfo.setEndLongitude(Double.valueOf(localInfo.getEndLongitude()));
                    pauseNoteInfo.setEndLatitude(Double.valueOf(localInfo.getEndLatitude()));
                    pauseNoteInfo.setEndLocationText(localInfo.getEndLocationText());

                    pauseNoteInfo.setVehicleNumber(localInfo.getVehicleNumber());

                    pauseNoteInfo.setDriverName(localInfo.getDriverName());
                    _pauseInfos[i] = pauseNoteInfo;
                }


                String refreshType = "";
                // Only the first entry's pauseType is read, so one type applies to the whole
                // batch. A null type becomes an empty string. For example, "10000012" matches
                // pause_change_driver and yields the remark "[03]换人", while any other value yields
                // no remark.
                LocationPauseOrRestartInfo info = infoList.get(0);

                if (info.getPauseType() != null) {
                    refreshType = info.getPauseType();
                }

                // 未知的暂停类型不带备注
                if (refreshType.equals(pause_change_car)) {
                    // 换车
                    remark = "[03]换车";
                } else if (refreshType.equals(pause_change_phone)) {
                    // 换手机
                    remark = "[03]换手机";
                } else if (refreshType.equals(pause_change_driver)) {
                    // 换人
                    remark = "[03]换人";
                }

                Log.e("部平台", "locationSDKPause        " + new Gson().toJson(_pauseInfos));
                // Vehicle and driver come from the first built note, so an empty list cannot reach
                // this call. Success returns JSON {"result":"success"}, and failure surfaces in
                // Dart as a PlatformException with code+message as details.
                LocationOpenApi.pause(activity, _pauseInfos[0].getVehicleNumber(), _pauseInfos[0].getDriverName(), remark, _pauseInfos, new OnResultListener() {
                    //暂停
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> platformsend) {
                        Log.e("部平台", "暂停成功");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "success");

                        } catch (Exception e) {

                        }

                        result.success(jsonObject.toString());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        //暂停、重启失败
                        Log.e("部平台", "暂停失败------" + code + "------" + message);
                        result.error(code, "暂停失败", code + message);
                    }
                });
                break;

            // Mirrors the pause branch step for step. The differences are the SDK method called
            // and the remark prefix, which here is "[02]" instead of "[03]".
            case "locationSDKRestart":
                // 重启 ， list

                ArrayList listRestart = call.argument("list");

                // The "list" argument is parsed through its toString text with Gson, as in pause.
                List<LocationPauseOrRestartInfo> infoRestartList = new Gson().fromJson(String.valueOf(listRestart), new TypeToken<List<LocationPauseOrRestartInfo>>() {
                }.getType());

                Log.e("部平台", "locationSDKRestart        " + new Gson().toJson(infoRestartList));
                // 构造部平台需要发送的 infos
                ShippingNoteInfo[] _restartInfos = new ShippingNoteInfo[infoRestartList.size()];

                for (int i = 0; i < infoRestartList.size(); i++) {
                    LocationPauseOrRestartInfo localRestartInfo = infoRestartList.get(i);

                    ShippingNoteInfo shippingNoteRestartInfo = new ShippingNoteInfo();
                    shippingNoteRestartInfo.setShippingNoteNumber(localRestartInfo.getDispatchCode());
                    String serialNumberRestart = localRestartInfo.getSerialNumber();

                    // Null or empty serial numbers again become "0000".
                    if (serialNumberRestart != null && serialNumberRestart.length() > 0) {
                        //【注意】这个字段必需 ,请确定是否这样写

                        shippingNoteRestartInfo.setSerialNumber(serialNumberRestart);
                    } else {
                        //如果没有运单就要设置成 0000
                        shippingNoteRestartInfo.setSerialNumber("0000");
                    }

                    shippingNoteRestartInfo.setStartCountrySubdivisionCode(localRestartInfo.getStartCountrySubdivisionCode());
                    shippingNoteRestartInfo.setEndCountrySubdivisionCode(localRestartInfo.getEndCountrySubdivisionCode());
                    shippingNoteRestartInfo.setStartLongitude(Double.valueOf(localRestartInfo.getStartLongitude()));
                    shippingNoteRestartInfo.setStartLatitude(Double.valueOf(localRestartInfo.getStartLatitude()));
                    shippingNoteRestartInfo.setStartLocationText(localRestartInfo.getStartLocationText());

                    shippingNoteRestartInfo.setEndLongitude(Double.valueOf(localRestartInfo.getEndLongitude()));
                    shippingNoteRestartInfo.setEndLatitude(Double.valueOf(localRestartInfo.getEndLatitude()));
                    shippingNoteRestartInfo.setEndLocationText(localRestartInfo.getEndLocationText());

                    shippingNoteRestartInfo.setVehicleNumber(localRestartInfo.getVehicleNumber());

                    shippingNoteRestartInfo.setDriverName(localRestartInfo.getDriverName());
                    _restartInfos[i] = shippingNoteRestartInfo;
                }


                // Taken from the first entry only, so a single type decides the remark for the
                // whole batch. A null type leaves an empty string.
                String refreshRestartType = "";
                LocationPauseOrRestartInfo infoRestart = infoRestartList.get(0);

                if (infoRestart.getPauseType() != null) {
                    refreshRestartType = infoRestart.getPauseType();
                }

                // The same three constants select the remark with the "[02]" prefix. For example,
                // "10000011" matches pause_change_car and gives "[02]换车", while an unmatched type
                // leaves the remark empty.
                if (refreshRestartType.equals(pause_change_car)) {
                    // 换车
                    remark = "[02]换车";
                } else if (refreshRestartType.equals(pause_change_phone)) {
                    // 换手机
                    remark = "[02]换手机";
                } else if (refreshRestartType.equals(pause_change_driver)) {
                    // 换人
                    remark = "[02]换人";
                }
                Log.e("部平台", "locationSDKRestart        " + new Gson().toJson(_restartInfos));


                // Vehicle and driver come from note 0. Success returns {"result":"success"} as
                // JSON text, and failure is raised as an error carrying the SDK code.
                LocationOpenApi.restart(activity, _restartInfos[0].getVehicleNumber(), _restartInfos[0].getDriverName(), remark, _restartInfos, new OnResultListener() {
                    //重启
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> platformsend) {
                        Log.e("部平台", "重启成功");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "success");

                        } catch (Exception e) {

                        }

                        result.success(jsonObject.toString());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        //暂停、重启失败
                        Log.e("部平台", "重启失败------" + code + "------" + message);
                        result.error(code, "重启失败", code + message);
                    }
                });

                break;
            // Any method name not handled above is answered with notImplemented, which the Dart
            // side sees as a MissingPluginException.
            default:
                result.notImplemented();
        }

    }
}
