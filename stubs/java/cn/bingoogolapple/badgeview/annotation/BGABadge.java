/*
 * Stand-in for BGABadgeView's annotation (cn.bingoogolapple.badgeview), which no registry serves: names the view
 * classes to get badges; nothing in the app uses the classes its processor would generate.
 */
package cn.bingoogolapple.badgeview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BGABadge {
	Class<?>[] value();
}
