/*
 * Installs a handler on the engine's Dart executor for the channel named by TEST_CHANNEL and
 * answers each call on it synchronously. requstDict returns a small fixed JSON object as a string,
 * logE writes a message to the Android error log, and any other method name is reported as not
 * implemented.
 */
package com.example.flutter_proj;

import android.app.Activity;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public class FlutterUtils {
    private static final String TEST_CHANNEL = "samples.flutter.io/test";


    public static void commomNactivetoFlutter(Activity activity, MethodChannel _channel, FlutterEngine flutterEngine) {
        // Setting a handler replaces any earlier one for the same channel name on this executor,
        // so calling this repeatedly leaves only the newest handler active.
        new MethodChannel(flutterEngine.getDartExecutor(), TEST_CHANNEL)
                .setMethodCallHandler(
                        new MethodChannel.MethodCallHandler() {
                            @Override
                            public void onMethodCall(MethodCall callHandler, MethodChannel.Result result) {
                                switch (callHandler.method) {
                                    case "requstDict":
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("test","test数据");
                                        } catch (Exception e) { }
                                        // The reply is JSON text rather than a map, so the Dart
                                        // side has to decode it.
                                        result.success(jsonObject.toString());
                                        break;
                                    case "logE":
                                        String _tagString = "LogUtils";
                                        String _dataString = "unknown log message";
                                        // A missing tag or msg falls back to the defaults above,
                                        // so a call with no arguments still logs "unknown log
                                        // message" under the tag LogUtils.
                                        if (callHandler.argument("tag")!= null) _tagString = callHandler.argument("tag");
                                        if (callHandler.argument("msg")!= null) _dataString = callHandler.argument("msg");
                                        Log.e(_tagString,_dataString);
                                        result.success(null);
                                        break;
                                    default:
                                        result.notImplemented();
                                        break;
                                }
                            }
                        }
                );
    }

}
