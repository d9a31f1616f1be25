package utils;

import android.widget.Toast;

import demo.JSBridge;

public class ToastUtils {

    // Safe from any thread: the toast is shown on the main thread.
    public static void showToastText(final String text) {
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The text is captured now; the toast appears when the main looper next runs.
                Toast.makeText(JSBridge.mMainActivity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
