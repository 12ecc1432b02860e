/*
 * Each DartSide builds a new MainActivity through Robolectric's setup lifecycle when it is
 * constructed. call then sends one MethodCall to that activity's engine on a channel name and
 * returns the Reply its handler filled. map builds argument maps from alternating keys and values.
 */
package com.example.flutter_proj;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** Does the Dart side's part: starts MainActivity as Android does and sends calls on its channels. */
class DartSide {
    static final String TEST = "samples.flutter.io/test";
    static final String LOCATION = "samples.flutter.io/location";
    static final String ANLIAN = "samples.flutter.io/anlian";

    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    Reply call(String channel, String method, Object arguments) {
        // The reply is read as soon as send returns, so an answer given later goes unseen and the
        // text stays no reply.
        Reply reply = new Reply();
        activity.getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        // An odd count throws ArrayIndexOutOfBoundsException at the last key, and a key that is
        // not a String throws ClassCastException. A repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The reply to one call, as a line: the success value, the error, notImplemented or no reply. */
    static class Reply implements MethodChannel.Result {
        private String text = "no reply";

        @Override
        public void success(Object result) {
            text = "success: " + result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            text = "error: " + errorCode + ", " + errorMessage + ", " + errorDetails;
        }

        @Override
        public void notImplemented() {
            text = "notImplemented";
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
