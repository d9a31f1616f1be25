package utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ChannelUtils {

    // The channel the build was made for, from the manifest's UMENG_CHANNEL meta-data.
    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL", "");
        } catch (Exception e) {
            return "";
        }
    }
}
