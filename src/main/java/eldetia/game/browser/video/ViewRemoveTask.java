/*
 * Tears down a TextureViewTarget on the UI thread: it removes the view from the layout, drops the
 * view and bitmap, and releases the surface if one was created.
 */
package eldetia.game.browser.video;

final class ViewRemoveTask implements Runnable {

    private TextureViewTarget owner;

    ViewRemoveTask(TextureViewTarget owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.layout.removeView(owner.textureView);
        owner.textureView = null;
        owner.bitmap = null;
        if (owner.surface != null) {
            owner.surface.release();
        }
        owner.surface = null;

    }
}
