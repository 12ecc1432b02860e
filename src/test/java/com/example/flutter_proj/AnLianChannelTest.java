/*
 * Sends AnLian channel calls as Dart would and checks the text of each reply. Before every test a
 * new DartSide starts MainActivity, then AnLianSDKInit and AnLianRegister run, so the events have
 * a registered driver. Each test works on its own dispatch code, so that no two tests share a
 * shipment's status.
 */
package com.example.flutter_proj;

import static com.example.flutter_proj.DartSide.ANLIAN;
import static com.example.flutter_proj.DartSide.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnLianChannelTest {
    private final DartSide dart = new DartSide();

    @Before
    public void register() {
        assertEquals("success: null", dart.call(ANLIAN, "AnLianSDKInit", null).toString());
        // All four identity keys are given; dropping driverIdentity gives the 2002 reply checked
        // in errorPathsAnswerTheFailureStrings.
        assertEquals("success: 安联绑定成功", dart.call(ANLIAN, "AnLianRegister",
                map("appKey", "k", "enterpriseCode", "E1", "appIdentity", "app", "driverIdentity", "D1")).toString());
    }

    /** dispatchCode with the location keys that every event and image reads. */
    private static HashMap<String, Object> at(String dispatchCode, Object... more) {
        // Later pairs in more replace these base keys, since putAll runs after them.
        HashMap<String, Object> arguments = map("dispatchCode", dispatchCode,
                "latitude", 39.9, "longitude", 116.4, "address", "北京");
        arguments.putAll(map(more));
        return arguments;
    }

    private String call(String method, HashMap<String, Object> arguments) {
        return dart.call(ANLIAN, method, arguments).toString();
    }

    @Test
    public void eventsInOrderSucceed() {
        ArrayList<Object> goods = new ArrayList<>(Arrays.asList(
                map("goodsName", "钢材", "quantity", "10", "receivedQuantity", "10", "unit", "吨")));
        // The order must stay pickup, unload, sign, pod. Each event needs the status the one
        // before it set, so unload before pickup answers the 2006 failure.
        assertEquals("success: ====pickup====成功", call("pickup", at("A-events")));
        assertEquals("success: ====unload====成功", call("unload", at("A-events")));
        assertEquals("success: ====sign====成功", call("sign", at("A-events", "goodsArr", goods)));
        assertEquals("success: ====pod====成功", call("pod", at("A-events")));
    }

    @Test
    public void imageUploadSendsTheFile() throws Exception {
        // Three bytes are enough, because the upload fails only when the image data sent is empty
        // or null, as the missing-file case below shows.
        File photo = new File(dart.activity.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        assertEquals("success: ====uploadPickupImage====成功",
                call("uploadPickupImage", at("A-image", "imagePath", photo.getPath())));
    }

    @Test
    public void shipmentStatusAnswersTheLastEvent() {
        // The pickup reply is not checked; the call only sets the status that getShipmentStatus
        // reports in key2.
        call("pickup", at("A-status"));
        assertEquals("success: {\"key1\":\"getShipmentStatus成功\",\"key2\":\"PICKUPED\"}",
                call("getShipmentStatus", at("A-status")));
    }

    @Test
    public void mediaStoragePermissionAsksForStorage() {
        assertEquals("success: 权限成功", call("mediaStoragePermission", null));
        // Robolectric's shadow records the request, so the storage permission is checked without a
        // user granting it.
        assertTrue(Arrays.asList(shadowOf(dart.activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void errorPathsAnswerTheFailureStrings() {
        // Failures still come as success replies: the failure string, then the SDK code and
        // message joined by ---. Here driverIdentity is left out.
        assertEquals("success: 安联绑定失败2002---app key, enterprise code, app identity and driver identity are required",
                call("AnLianRegister", map("appKey", "k", "enterpriseCode", "E1", "appIdentity", "app")));
        // A-errors was never picked up, so unload finds no status where it needs PICKUPED.
        assertEquals("success: ====unload====失败=====2006---unload can't follow no event",
                call("unload", at("A-errors")));
        assertEquals("success: ====uploadPODImage====失败=====2007---image has no data",
                call("uploadPODImage", at("A-errors", "imagePath", "/no/such/photo.jpg")));
        // A failed status lookup keeps the key1 and key2 object, with the code and message in
        // key2.
        assertEquals("success: {\"key1\":\"getShipmentStatus失败\",\"key2\":\"2005---shipment A-unknown was never picked up\"}",
                call("getShipmentStatus", at("A-unknown")));
    }
}
