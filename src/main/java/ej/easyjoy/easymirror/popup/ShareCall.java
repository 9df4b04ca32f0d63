/*
 * The callback that SharePopup calls when its share button is tapped.
 */
package ej.easyjoy.easymirror.popup;

public interface ShareCall {
    void shareTo();
}
