/*
 * Wraps a TextureView as a video render target: a renderer draws into getSurface(), and
 * captureFrame copies frames out into a reusable ARGB_8888 bitmap. View work is posted to the UI
 * thread, so the context must be an Activity. The ready flag links callbacks to polling: the
 * texture becoming available or receiving a frame sets it, and each capture clears it, so callers
 * check isReady before captureFrame. Listeners are told once the surface exists, and dispose posts
 * the teardown.
 */
package eldetia.game.browser.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

public final class TextureViewTarget implements VideoSurfaceTarget, TextureView.SurfaceTextureListener {

    AbsoluteLayout layout = null;

    int width;
    int height;
    TextureView textureView;
    Surface surface;
    Bitmap bitmap;

    Context context;

    /**
     * Called in insertion order from onSurfaceTextureAvailable; a listener added twice is called
     * twice.
     */
    private ArrayList<RenderTargetListener> listeners = new ArrayList<>();
    // Set when a new frame is available, cleared once it has been captured.
    private boolean ready;

    public TextureViewTarget(Context context, AbsoluteLayout layout) {

        this.context = context;
        this.layout = layout;
        this.ready = false;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        this.width = outMetrics.widthPixels;
        this.height = outMetrics.heightPixels;
        // Starts at full screen size, so a 1080x1920 display gives a 1080x1920 bitmap until
        // setWidth or setHeight change it.
        bitmap = Bitmap.createBitmap(outMetrics.widthPixels, outMetrics.heightPixels, Bitmap.Config.ARGB_8888);

        ((Activity) this.context).runOnUiThread(new SurfaceCreateTask(this, this));

    }

    @Override
    public void dispose() {
        Log.i("LayaVideo", "[Debug][Video] dispose");
        ((Activity) context).runOnUiThread(new ViewRemoveTask(this));
    }

    @Override
    public void setWidth(int w) {
        // The bitmap is reallocated only when the size really changes, and its size sets the size
        // of every captured frame.
        if (this.width != w) {
            bitmap = Bitmap.createBitmap(w, this.height, Bitmap.Config.ARGB_8888);
            this.width = w;
        }
    }

    @Override
    public void addListener(RenderTargetListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setHeight(int h) {
        if (this.height != h) {
            bitmap = Bitmap.createBitmap(this.width, h, Bitmap.Config.ARGB_8888);
            this.height = h;
        }
    }


    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public Bitmap captureFrame() {
        this.ready = false;
        // Fills the existing bitmap, scaling the view content to the bitmap's size, so every call
        // returns the same object and the next capture overwrites it.
        textureView.getBitmap(bitmap);
        return bitmap;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
        // Wraps the texture so that whatever draws video can render into it through getSurface.
        surface = new Surface(surfaceTexture);
        this.ready = true;
        for (int ix = 0; ix < listeners.size(); ix++) {
            listeners.get(ix).onRenderTargetCreated();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        this.ready = true;

    }


}
