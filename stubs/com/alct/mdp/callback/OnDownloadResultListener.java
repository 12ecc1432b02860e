// Stand-in for the AnLian shipment-reporting SDK's OnDownloadResultListener (that SDK is not
// served): the answer to a call that fetches a value.
package com.alct.mdp.callback;

public interface OnDownloadResultListener<T> {
    void onSuccess(T result);

    void onFailure(String code, String error);
}
