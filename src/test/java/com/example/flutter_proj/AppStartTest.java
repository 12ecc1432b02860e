/*
 * Checks what starting MainActivity alone provides, with no setup call first. AnLian registration
 * succeeds without AnLianSDKInit, and the test and location channels give fixed replies. logE
 * writes to Android's log, and each of the three channels answers notImplemented to an unknown
 * method.
 */
package com.example.flutter_proj;

import static com.example.flutter_proj.DartSide.ANLIAN;
import static com.example.flutter_proj.DartSide.LOCATION;
import static com.example.flutter_proj.DartSide.TEST;
import static com.example.flutter_proj.DartSide.map;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final DartSide dart = new DartSide();

    @Test
    public void appStartInitializesAnLianSoRegisterSucceeds() {
        assertEquals("success: 安联绑定成功", dart.call(ANLIAN, "AnLianRegister",
                map("appKey", "k", "enterpriseCode", "E1", "appIdentity", "app", "driverIdentity", "D1")).toString());
    }

    @Test
    public void testChannelAnswersRequstDictAndLogsLogE() {
        assertEquals("success: {\"test\":\"test数据\"}", dart.call(TEST, "requstDict", null).toString());
        assertEquals("success: null", dart.call(TEST, "logE", map("tag", "Dart", "msg", "hello")).toString());
        // With no arguments logE still logs, under the tag LogUtils with a fixed message, which is
        // checked two lines down.
        dart.call(TEST, "logE", null);
        assertEquals("hello", ShadowLog.getLogsForTag("Dart").get(0).msg);
        assertEquals("unknown log message", ShadowLog.getLogsForTag("LogUtils").get(0).msg);
    }

    @Test
    public void locationChannelAnswersTestReplies() {
        assertEquals("success: {\"test\":\"test数据\"}", dart.call(LOCATION, "requstDict", null).toString());
        // getLocation answers the fixed values 111, not a measured position.
        assertEquals("success: {\"long\":\"111\",\"lat\":\"111\"}", dart.call(LOCATION, "getLocation", null).toString());
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        for (String channel : new String[] {TEST, LOCATION, ANLIAN}) {
            // An unknown name gives notImplemented, not an error, on every channel.
            assertEquals("notImplemented", dart.call(channel, "noSuchMethod", null).toString());
        }
    }
}
