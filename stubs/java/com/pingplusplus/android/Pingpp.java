// Stand-in for the Ping++ payment SDK, a billing service that is not rebuilt here: it starts its
// payment screen for a result, and that screen answers unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x6fe;
    public static final String PAY_RESULT = "pay_result";

    public static void createPayment(Activity activity, String charge) {
        Log.i("Pingpp", "payment asked for " + charge);
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class), REQUEST_CODE_PAYMENT);
    }
}
