// Stand-in for the Umeng share SDK, which no registry here serves: share() logs the platform and
// the content instead of handing them to the share service.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private Object content;

    public ShareAction(Activity activity) {
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public void withMedia(UMWeb web) {
        content = web;
    }

    public void withMedia(UMImage image) {
        content = image;
    }

    public void withText(String text) {
        // Text here replaces any media set before; the real SDK keeps both.
        content = text;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + content);
    }
}
