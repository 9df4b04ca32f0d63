/*
 * A callback base with empty bodies, so ad classes can fire any event and listeners override only
 * what they need.
 */
package ej.easyjoy.common.newAd;

/**
 * Ad events for the app's screens; every method is optional. Java, so Kotlin may override
 * adError with a String or a String? parameter.
 */
public abstract class AdListener {
    public void adShow() {
    }

    public void adClose() {
    }

    public void adClick() {
    }

    public void adError(String msg) {
    }
}
