package com.tencent.tauth;

/** Stand-in for QQ Connect's IUiListener (QQ SDK not served): the login result callback. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
