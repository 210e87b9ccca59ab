/*
 * Callbacks the game invokes on its host: showAd with a flag, share with text, and go.
 */
package uz.sherkulov.oq;

// Platformaga bog'liq amallar
public interface BoshqagaIntent {
    void showAd(boolean isShow);
    void share(String text);
    void go();
}
