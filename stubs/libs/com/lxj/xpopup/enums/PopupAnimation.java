/*
 * Stand-in for the XPopup library (not served here): the popup animations the app asks for.
 */
package com.lxj.xpopup.enums;

/**
 * How a popup's content appears.
 */
public enum PopupAnimation {
    /** Grows from slightly smaller and fades in, around the centre. */
    ScaleAlphaFromCenter
}
