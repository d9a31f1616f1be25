// Stand-in for the Ping++ payment screen: nothing is paid, so it answers unpaid at once.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(Pingpp.PAY_RESULT, "unpaid"));
        finish();
    }
}
