/*
 * Shows or hides views and menu items according to the current user's authorities, driven by
 * AnyAuthority and AllAuthorities annotations on the declared fields of a given object.
 * applyPermissions chooses view or menu handling from which arguments are present, while
 * applyPermissionsToViews goes straight to view handling. Each pass loads the authority list from
 * a new UserSession, walks the fields, decides visibility for each annotation, and resolves the
 * annotation's id to a view or menu item. Fields without either annotation are ignored, and no
 * field's value is ever read.
 */
package com.renlavel.gps.tracker.permission;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renlavel.gps.tracker.util.UserSession;

import java.lang.reflect.Field;
import java.util.List;

public class PermissionVisibilityHelper {

    /**
     * Reassigned from UserSession at the start of each pass, so no value carries over between
     * calls.
     */
    List<String> authorities;

    // Shows or hides the menu items named by the annotated fields of the given object.
    private void applyMenuPermissions(Object activityObj, Menu menu) {

        Class<?> activityClazz = activityObj.getClass();
        UserSession userSession = new UserSession();
        authorities = userSession.getAuthorities();
        // With no authority list, nothing is changed and every item keeps the visibility it
        // already had.
        if (authorities==null){
            return;
        }
        // getDeclaredFields covers only fields declared by the object's own class, not those it
        // inherits.
        for (Field field : activityClazz.getDeclaredFields()) {
            AnyAuthority anyAuthority = field.getAnnotation(AnyAuthority.class);
            AllAuthorities allAuthorities = field.getAnnotation(AllAuthorities.class);
            boolean anyAuthMaps;
            if (anyAuthority != null) {
                // Any single match is enough. For example, with authorities {A, B} and only B
                // held, the item is shown. An empty array leaves the flag false, so the item is
                // hidden.
                anyAuthMaps = false;
                for (int i = 0; i < anyAuthority.authorities().length; i++) {
                    // Authorities values are compared by their toString form against the session
                    // strings, so the two spellings must match exactly.
                    if (authorities.contains(anyAuthority.authorities()[i].toString())) {
                        anyAuthMaps = true;
                        break;
                    }
                }
                setMenuItemVisible(menu.findItem(anyAuthority.id()), anyAuthMaps);
            }
            if (allAuthorities != null) {
                // Every authority must match. With {A, B} and only B held, the loop fails on A and
                // the item is hidden. An empty array leaves the flag true, so the item is shown.
                anyAuthMaps = true;
                for (int i = 0; i < allAuthorities.authorities().length; i++) {
                    if (!authorities.contains(allAuthorities.authorities()[i].toString())) {
                        anyAuthMaps = false;
                        break;
                    }
                }
                setMenuItemVisible(menu.findItem(allAuthorities.id()), anyAuthMaps);
            }
        }
    }

    /**
     * A null item means the menu has no entry with that id, and it is skipped without error.
     */
    private void setMenuItemVisible(MenuItem menuItem, boolean visible) {
        if (menuItem != null && visible) {
            menuItem.setVisible(true);
        } else {
            if (menuItem == null) {
                return;
            }
            menuItem.setVisible(false);
        }
    }

    private void setViewVisible(View v, boolean visible) {
        // A denied view is GONE, not INVISIBLE, so it also gives up its layout space.
        int visibility = View.GONE;
        if (v != null && visible) {
            visibility = View.VISIBLE;
        } else if (v == null) {
            return;
        }
        v.setVisibility(visibility);
    }

    /**
     * Uses the same any/all rules as the menu pass, but ids are resolved beneath the given view
     * with findViewById.
     */
    private void applyViewPermissions(Object activityObj, View view) {
        Class<?> activityClazz = activityObj.getClass();
        UserSession userSession = new UserSession();
        authorities = userSession.getAuthorities();
        if (authorities==null){
            return;
        }
        for (Field field : activityClazz.getDeclaredFields()) {
            boolean anyAuthMaps;
            AnyAuthority anyAuthority = field.getAnnotation(AnyAuthority.class);
            AllAuthorities allAuthorities = field.getAnnotation(AllAuthorities.class);
            if (anyAuthority != null) {
                anyAuthMaps = false;
                for (int i = 0; i < anyAuthority.authorities().length; i++) {
                    if (authorities.contains(anyAuthority.authorities()[i].toString())) {
                        anyAuthMaps = true;
                        break;
                    }
                }
                setViewVisible(view.findViewById(anyAuthority.id()), anyAuthMaps);
            }
            if (allAuthorities != null) {
                anyAuthMaps = true;
                for (int i = 0; i < allAuthorities.authorities().length; i++) {
                    if (!authorities.contains(allAuthorities.authorities()[i].toString())) {
                        anyAuthMaps = false;
                        break;
                    }
                }
                setViewVisible(view.findViewById(allAuthorities.id()), anyAuthMaps);
            }
        }
    }

    /**
     * If both are null, the activity's decor view is used, which covers its whole window. If only
     * the menu is given, the menu pass runs. If only the view is given, the view pass runs. If
     * both are given, neither pass runs.
     */
    public static void applyPermissions(Activity activity, View view, Menu menu) {
        PermissionVisibilityHelper permVisHelper = new PermissionVisibilityHelper();
        if (view == null && menu == null) {
            view = activity.getWindow().getDecorView();
        } else if (menu != null && view == null) {
            permVisHelper.applyMenuPermissions(activity, menu);
            return;
        } else if (view == null || menu != null) {
            return;
        }
        permVisHelper.applyViewPermissions(activity, view);
    }

    /**
     * Accepts any object, so a fragment or another holder of annotated fields can control the
     * visibility of views under lyt.
     */
    public static void applyPermissionsToViews(Object activity, View lyt) {
        new PermissionVisibilityHelper().applyViewPermissions(activity, lyt);
    }
}
