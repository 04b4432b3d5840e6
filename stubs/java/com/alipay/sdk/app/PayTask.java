/*
 * Stand-in for the Alipay SDK's PayTask (billing is not rebuilt here). The served SDK, with no
 * Alipay app on the device, goes to Alipay's own gateway and its web checkout, which waits for a
 * payment no one can make here; this one answers at once that the user left without paying.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always unpaid: resultStatus 6001, the user cancelled. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
