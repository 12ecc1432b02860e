/*
 * Sends calls from a JSON array through DartSide and prints each reply. decode turns every
 * arguments value into the Java types Flutter's standard codec would deliver, and a missing
 * arguments key is sent as null.
 */
package com.example.flutter_proj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): Robolectric starts the app from its manifest, then MainActivity,
 * and this sends each call of the calls file (-Dcalls=FILE, this folder's calls.json by default) as
 * the Dart side would, printing one line per call with its reply.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsExample {
    @BeforeClass
    public static void showLog() {
        // Set before any test, so Log lines from the app and the SDKs print to stdout between the
        // reply lines.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() throws Exception {
        // A relative path is read from the working directory the test runs in.
        String file = System.getProperty("calls", "src/test/java/com/example/flutter_proj/calls.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        DartSide dart = new DartSide();
        // The top level must be an array, and each entry needs channel and method strings;
        // otherwise an exception stops the run.
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            JsonObject call = element.getAsJsonObject();
            String channel = call.get("channel").getAsString();
            String method = call.get("method").getAsString();
            Object arguments = call.has("arguments") ? decode(call.get("arguments")) : null;
            // A handler that has not answered by the time send returns prints as no reply.
            System.out.println(channel + " " + method + " -> " + dart.call(channel, method, arguments));
        }
    }

    /** What Flutter's standard codec delivers for a JSON value. */
    private static Object decode(JsonElement json) {
        // Objects become HashMaps and arrays ArrayLists, decoded recursively, as the codec
        // delivers maps and lists.
        if (json.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), decode(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                list.add(decode(item));
            }
            return list;
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        // Whole numbers become Integer and the rest Double: 60 gives Integer 60 and 39.9 gives
        // Double 39.9. A whole number outside int range throws NumberFormatException.
        if (value.isNumber()) {
            String number = value.getAsString();
            return number.matches("-?\\d+") ? (Object) Integer.valueOf(number) : Double.valueOf(number);
        }
        return value.getAsString();
    }
}
