// Stand-in for the national freight platform location SDK's OnResultListener (that SDK is not
// served): the answer to init-time and shipment calls.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String code, String message);
}
