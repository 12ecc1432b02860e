/*
 * Drives the location channel as Dart would and checks both the replies and the lines
 * LocationOpenApi logs. Before each test the SDK is initialised and authorised, and each test
 * starts notes under its own dispatch code. note builds a full start map, list wraps a note for
 * send, and listed puts that list under list for pause and restart.
 */
package com.example.flutter_proj;

import static com.example.flutter_proj.DartSide.LOCATION;
import static com.example.flutter_proj.DartSide.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationChannelTest {
    private final DartSide dart = new DartSide();

    @Before
    public void initAndAuth() {
        assertEquals("success: null", dart.call(LOCATION, "locationSDKInit", null).toString());
        // Leaving out the secret instead gives the 1002 error reply checked in
        // authWithEmptySecretGivesErrorReply.
        assertEquals("success: Auth成功", dart.call(LOCATION, "locationSDKAuth",
                map("secret", "s", "enterpriseSenderCode", "C1", "environment", "debug")).toString());
    }

    /** The keys that start and stop read, for a note of dispatch code dispatchCode. */
    private static HashMap<String, Object> note(String dispatchCode, Object... more) {
        // Coordinates go as doubles, as Dart numbers arrive; pairs in more replace these keys,
        // because putAll runs last.
        HashMap<String, Object> note = map("vehicleNumber", "京A12345", "driverName", "张三",
                "dispatchCode", dispatchCode, "serialNumber", "S1",
                "startCountrySubdivisionCode", "110000", "endCountrySubdivisionCode", "310000",
                "startLongitude", 116.4, "startLatitude", 39.9, "startLocationText", "北京",
                "endLongitude", 121.5, "endLatitude", 31.2, "endLocationText", "上海");
        note.putAll(map(more));
        return note;
    }

    private String start(HashMap<String, Object> note) {
        return dart.call(LOCATION, "locationSDKStart", note).toString();
    }

    private ArrayList<Object> list(HashMap<String, Object> note) {
        return new ArrayList<>(Arrays.asList(note));
    }

    /** The arguments of pause and restart: the notes under "list". */
    private HashMap<String, Object> listed(HashMap<String, Object> note) {
        return map("list", list(note));
    }

    /** What the location SDK logged of the last call it got. */
    private static String lastSent() {
        // LocationOpenApi logs before its checks, so even a failed call leaves a line. With no
        // line at all, get(-1) throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LocationOpenApi");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startAnswersResultIntervalAndNotes() {
        String reply = start(note("T-start"));
        assertTrue(reply, reply.startsWith("success: {\"result\":\"部平台start成功\",\"timeInterval\":60,\"res\":"));
    }

    @Test
    public void stopEndsAStartedNote() {
        start(note("T-stop"));
        assertEquals("success: 部平台stop成功", dart.call(LOCATION, "locationSDKStop", note("T-stop")).toString());
        // The first stop removed the note, so it is neither running nor paused. The 1007 failure
        // still comes as a success reply, with the code and message appended.
        assertEquals("success: 部平台stop失败1007note T-stop/S1 is not running or paused",
                dart.call(LOCATION, "locationSDKStop", note("T-stop")).toString());
    }

    @Test
    public void sendKeepsTheSerialNumberTheNoteStartedWith() {
        start(note("T-send"));
        String reply = dart.call(LOCATION, "locationSDKSend", list(note("T-send"))).toString();
        assertTrue(reply, reply.startsWith("success: {\"timeInterval\":60,\"res\":"));
        // The logged key must be T-send/S1, as started, because LocationOpenApi.send answers 1006
        // for a note that is not running under that exact key.
        assertTrue(lastSent(), lastSent().endsWith("notes: T-send/S1"));
    }

    @Test
    public void pauseAndRestartAnswerSuccessOrTheError() {
        start(note("T-pause"));
        assertEquals("success: {\"result\":\"success\"}",
                dart.call(LOCATION, "locationSDKPause", listed(note("T-pause", "pauseType", "10000011"))).toString());
        // Pause and restart, unlike start and stop, answer a failure with an error reply: code
        // 1007, a failure message, and the SDK's code and message as details.
        assertEquals("error: 1007, 暂停失败, 1007note T-pause/S1 is not running",
                dart.call(LOCATION, "locationSDKPause", listed(note("T-pause", "pauseType", "10000011"))).toString());
        assertEquals("success: {\"result\":\"success\"}",
                dart.call(LOCATION, "locationSDKRestart", listed(note("T-pause", "pauseType", "10000011"))).toString());
        assertEquals("error: 1007, 重启失败, 1007note T-pause/S1 is not paused",
                dart.call(LOCATION, "locationSDKRestart", listed(note("T-pause", "pauseType", "10000011"))).toString());
    }

    @Test
    public void authWithEmptySecretGivesErrorReply() {
        assertEquals("error: 1002, Auth失败, 1002package name, secret and sender code are required",
                dart.call(LOCATION, "locationSDKAuth", map("enterpriseSenderCode", "C1")).toString());
    }

    @Test
    public void stopRemarkTakesZuofeimarkOverChangeAddressOverMultipleOrders() {
        // Each row gives the dispatch code, changeAddress, zuofeimark and the expected remark,
        // with multipleOrdersForOneVehicle true in all. Alone it gives [99] and the vehicle
        // number. changeAddress 1 gives [01], and a non-empty zuofeimark gives [00] even with
        // changeAddress 1.
        String[][] cases = {
                {"T-r99", "0", "", "[99]京A12345"},
                {"T-r01", "1", "", "[01]更换地址"},
                {"T-r00", "1", "show", "[00]运单作废"}};
        for (String[] c : cases) {
            start(note(c[0]));
            dart.call(LOCATION, "locationSDKStop",
                    note(c[0], "multipleOrdersForOneVehicle", true, "changeAddress", c[1], "zuofeimark", c[2]));
            // The trailing space matches the whole remark, since the log puts a space before
            // notes.
            assertTrue(lastSent(), lastSent().contains("remark=" + c[3] + " "));
        }
    }

    @Test
    public void pauseTypesGiveThe03And02Remarks() {
        // A pause type outside the three listed codes, such as 1, gives an empty remark for both
        // calls. Known types get [03] on pause and [02] on restart.
        String[][] cases = {{"10000011", "换车"}, {"10000012", "换人"}, {"10000013", "换手机"}, {"1", ""}};
        for (String[] c : cases) {
            start(note("T-type" + c[0]));
            dart.call(LOCATION, "locationSDKPause", listed(note("T-type" + c[0], "pauseType", c[0])));
            assertTrue(lastSent(), lastSent().contains("remark=" + (c[1].isEmpty() ? "" : "[03]" + c[1]) + " "));
            dart.call(LOCATION, "locationSDKRestart", listed(note("T-type" + c[0], "pauseType", c[0])));
            assertTrue(lastSent(), lastSent().contains("remark=" + (c[1].isEmpty() ? "" : "[02]" + c[1]) + " "));
        }
    }

    @Test
    public void missingSerialNumberIsSentAs0000() {
        // An empty serialNumber is sent as 0000, so the note runs as T-0000/0000.
        start(note("T-0000", "serialNumber", ""));
        assertTrue(lastSent(), lastSent().endsWith("notes: T-0000/0000"));
        HashMap<String, Object> sent = note("T-0000");
        sent.remove("serialNumber");
        // A missing serialNumber must also become 0000: send succeeds only because T-0000/0000 is
        // running, and otherwise it would answer 1006.
        assertTrue(dart.call(LOCATION, "locationSDKSend", list(sent)).toString().startsWith("success: {\"timeInterval\""));
    }

    @Test
    public void failedStartAnswersTheFailureString() {
        // An empty driverName fails LocationOpenApi's 1004 check. start answers that as a success
        // reply carrying the failure string, not as an error reply.
        assertEquals("success: 部平台start失败1004vehicle number and driver name are required",
                start(note("T-fail", "driverName", "")).toString());
    }
}
