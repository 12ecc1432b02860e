// Stand-in for the AnLian shipment-reporting SDK's OnResultListener (that SDK is not served).
package com.alct.mdp.callback;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String error);
}
