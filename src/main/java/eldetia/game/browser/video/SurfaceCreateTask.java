package eldetia.game.browser.video;

import android.view.TextureView;
import android.widget.AbsoluteLayout;

/**
 * Runs on the UI thread and adds the owner's TextureView to its layout at the owner's size.
 */
final class SurfaceCreateTask implements Runnable {

    private TextureViewTarget owner;
    private TextureView.SurfaceTextureListener listener;

    SurfaceCreateTask(TextureViewTarget owner, TextureView.SurfaceTextureListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {

        // Views must be made and added on the UI thread, which is why this is a task run there.
        owner.textureView = new TextureView(owner.context);
        owner.textureView.setSurfaceTextureListener(listener);
        // Placed at 0,0 over the game view, sized by the owner's width and height when this runs.
        owner.layout.addView(owner.textureView, new AbsoluteLayout.LayoutParams(owner.width, owner.height, 0, 0));

    }
}
