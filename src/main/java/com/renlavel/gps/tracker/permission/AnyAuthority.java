/*
 * Marks a field whose id names a view or menu item that PermissionVisibilityHelper shows when the
 * user holds at least one listed authority.
 */
package com.renlavel.gps.tracker.permission;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AnyAuthority {

    Authorities[] authorities();

    int id() default 0;
}
