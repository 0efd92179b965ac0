/*
 * Field annotation kept at runtime for reflection; column names the mapped column and defaults to
 * "primary_key".
 */
package com.welvatro.hm_FrameWork.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PrimaryKey {
	String column() default "primary_key";
}
