// Stand-in for the national freight platform location SDK's OnSendResultListener (that SDK is not
// served): the answer to send, with the notes that could not be sent on failure.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String code, String message, List<ShippingNoteInfo> failedList);
}
