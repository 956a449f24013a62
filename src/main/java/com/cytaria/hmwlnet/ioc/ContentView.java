/*
 * Names the layout resource a BaseActivity subclass shows. Runtime retention is required because
 * BaseActivity reads it by reflection in onCreate.
 */
package com.cytaria.hmwlnet.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 界面布局注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
	int value();
}
