/*
 * Marks a field whose id names a view or menu item that PermissionVisibilityHelper shows only when
 * the user holds every listed authority.
 */
package com.renlavel.gps.tracker.permission;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AllAuthorities {

    Authorities[] authorities();

    int id() default 0;
}
