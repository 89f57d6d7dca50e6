package com.syrovio.common_library.base;

/**
 * Marker for the screens a presenter reports to; each contract's View extends it.
 */
public interface BaseView {
}
