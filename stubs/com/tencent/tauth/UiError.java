package com.tencent.tauth;

/** Stand-in for QQ Connect's UiError (QQ SDK not served). */
public class UiError {
}
