/*
 * Lists the view ids whose clicks call the annotated method, which must take one View;
 * BaseActivity wires them by reflection.
 */
package com.cytaria.hmwlnet.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击事件注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
	int[] value();
}
