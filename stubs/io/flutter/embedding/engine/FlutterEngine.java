// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine (the Flutter embedding is not
// served): no Dart runs here; its executor is the messenger that carries the channels' calls.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger dartExecutor = new BinaryMessenger();

    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }
}
