/*
 * Follows a TextureViewTarget through its life in the game layout. The view is added on the main
 * looper, and the surface arrives through the texture listener. A captured frame clears the ready
 * flag until the next update, and dispose removes the view and drops the surface.
 */
package eldetia.game.browser.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureViewTargetTest {

    @Test
    public void videoTargetLivesInTheGameLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextureViewTarget target = new TextureViewTarget(activity, activity.mLayout);
        final Surface[] created = new Surface[1];
        target.addListener(new RenderTargetListener() {
            @Override
            public void onRenderTargetCreated() {
                created[0] = target.getSurface();
            }
        });
        // The view is added by a task posted to the main looper, so nothing is there until it
        // idles; with no width set, it takes the screen width.
        shadowOf(Looper.getMainLooper()).idle();
        TextureView view = (TextureView) activity.mLayout.getChildAt(1);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, view.getLayoutParams().width);
        assertFalse(target.isReady());

        SurfaceTexture texture = new SurfaceTexture(false);
        // The listener is called by hand, as the system would call it once the texture exists; the
        // target's own listener already sees the surface set.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 64, 32);
        assertSame(target.getSurface(), created[0]);
        assertTrue(target.isReady());

        target.setWidth(64);
        target.setHeight(32);
        Bitmap frame = target.captureFrame();
        assertEquals(64, frame.getWidth());
        assertEquals(32, frame.getHeight());
        // A capture uses the set size and leaves the target not ready until
        // onSurfaceTextureUpdated reports a new frame.
        assertFalse(target.isReady());
        view.getSurfaceTextureListener().onSurfaceTextureUpdated(texture);
        assertTrue(target.isReady());

        target.dispose();
        // Removal is posted too, so the looper must idle before the view is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getParent());
        assertNull(target.getSurface());
    }
}
