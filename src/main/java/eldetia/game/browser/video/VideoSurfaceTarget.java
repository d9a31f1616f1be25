package eldetia.game.browser.video;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * A surface the engine's video player draws into, and reads frames back from.
 */
public interface VideoSurfaceTarget {

    void dispose();

    void setWidth(int w);

    void addListener(RenderTargetListener listener);

    void setHeight(int h);

    boolean isReady();

    /**
     * In TextureViewTarget a capture clears isReady until the next frame arrives.
     */
    Bitmap captureFrame();

    Surface getSurface();
}
