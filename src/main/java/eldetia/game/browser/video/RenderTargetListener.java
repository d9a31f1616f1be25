package eldetia.game.browser.video;

/**
 * Told when a render target's surface exists.
 */
public interface RenderTargetListener {

    /**
     * Called once the surface is made; getSurface already returns it then.
     */
    void onRenderTargetCreated();
}
