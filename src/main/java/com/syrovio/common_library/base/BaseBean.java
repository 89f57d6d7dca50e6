package com.syrovio.common_library.base;

/**
 * Common parent of the response beans. It carries no fields: each reply's keys live on its own
 * subclass, and replies that callers never read extend it as is.
 */
public class BaseBean {
}
