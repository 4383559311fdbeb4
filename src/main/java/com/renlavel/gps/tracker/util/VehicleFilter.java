/*
 * Decides whether the vehicle list is narrowed to the allowed transporters, using the role and the
 * two login flags from SessionPrefs.
 */
package com.renlavel.gps.tracker.util;

import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Filters the vehicle list based on user role and access permissions.
 */
public class VehicleFilter {

    public static List<VehicleData> filterVehicles(List<VehicleData> originalList) {

        VehicleFilter filter = new VehicleFilter();

        boolean subdealerLogin = SessionPrefs.isSubdealerLogin();
        boolean clientLogin = SessionPrefs.isClientLogin();
        String userRole = SessionPrefs.getRole();

        // Taken together the four branches filter every CLIENT case except the one where both
        // subdealerLogin and clientLogin are true; that case and every other role get the original
        // list back, not a copy.
        if (userRole.equals("CLIENT") && subdealerLogin && !clientLogin) {
            return filter.filterByUserAccess(originalList);

        } else if (userRole.equals("CLIENT") && !subdealerLogin && clientLogin) {
            return filter.filterByUserAccess(originalList);

        } else if (userRole.equals("CLIENT") && !subdealerLogin && !clientLogin) {
            return filter.filterByUserAccess(originalList);
        } else if (userRole.equals("CLIENT") && !clientLogin) {
            return filter.filterByUserAccess(originalList);
        } else {
            return originalList;
        }
    }

    // Keeps only vehicles whose transporter is in the stored set of users
    private List<VehicleData> filterByUserAccess(List<VehicleData> originalList) {

        // fetch authorized usernames from SessionPrefs
        String loginUser = SessionPrefs.getUserName();
        // A stored selected-transporter set takes precedence over the full transporter list; if
        // neither exists, validUsers is null and no vehicle passes.
        Set<String> validUsers = SessionPrefs.getSelectedTransporter() != null ? SessionPrefs.getSelectedTransporter() : SessionPrefs.getTransporterUsernames();

        ArrayList<VehicleData> filteredList = new ArrayList<>();

        // The input order is kept, and matching is exact on the transporter username.
        for (VehicleData item : originalList) {
            if (validUsers != null && validUsers.contains(item.getTransporterUsername())) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }
}
