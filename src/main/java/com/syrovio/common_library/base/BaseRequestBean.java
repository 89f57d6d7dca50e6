package com.syrovio.common_library.base;

/**
 * Common parent of the request bodies. It carries no fields, so a subclass is sent with exactly
 * its own keys.
 */
public class BaseRequestBean {
}
