package utils;

/**
 * Build flags and server settings.
 */
public class Urls {
    /**
     * Not final: answered to the script by getAppDebugEnable and read by tests.
     */
    public static boolean isDebug = false;

    // Placeholder: the app's own key from the Umeng console goes here.
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    // The Sensors data server receiving the tracked events; here this machine.
    public static final String SENSORS_SERVER_URL = "http://127.0.0.1:8106/sa?project=default";
}
