/*
 * Outcome callbacks for GlideStrategy.saveImage, which signals success after the copy and
 * broadcast.
 */
package app.imageloader.listener;

public interface SaveListener {
    void onSuccess();

    void onFailure();
}
