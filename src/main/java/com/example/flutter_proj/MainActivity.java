/*
 * Connects Dart to native code once the engine is configured. FlutterUtils.commomNactivetoFlutter
 * gets the activity and engine first. Then two method channels hand each call, with its own
 * channel and result, to LocationChannelUtils or AnLianChannelUtils.
 */
package com.example.flutter_proj;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    /**
     * Dart must open these exact names; the tests' DartSide sends to the same strings.
     */
    private static final String LOCATION_CHANNEL = "samples.flutter.io/location";
    private static final String ANLIAN_CHANNEL = "samples.flutter.io/anlian";

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        FlutterUtils.commomNactivetoFlutter(this, null, flutterEngine);
        MethodChannel locationChannel = new MethodChannel(flutterEngine.getDartExecutor(), LOCATION_CHANNEL);
        locationChannel.setMethodCallHandler((call, result) ->
                LocationChannelUtils.commomNactivetoFlutter(this, locationChannel, call, result));
        MethodChannel anLianChannel = new MethodChannel(flutterEngine.getDartExecutor(), ANLIAN_CHANNEL);
        anLianChannel.setMethodCallHandler((call, result) ->
                AnLianChannelUtils.commomNactivetoFlutter(this, anLianChannel, call, result));
    }
}
