/*
 * A javax.inject scope annotation, kept at runtime, so a scoped component reuses one instance per
 * marked binding.
 */
package com.syrovio.common_library.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
