/*
 * A javax.inject qualifier, kept at runtime, that marks the binding to use as the base URL.
 */
package com.syrovio.common_library.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseURL {
}
