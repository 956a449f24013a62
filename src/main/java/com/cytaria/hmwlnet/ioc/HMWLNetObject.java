/*
 * Marks a field to receive the view with the given id. BaseActivity sets it by reflection right
 * after the layout is set.
 */
package com.cytaria.hmwlnet.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 控件注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HMWLNetObject {
	int value();
}
