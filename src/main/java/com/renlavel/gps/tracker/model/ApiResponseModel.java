/*
 * Serves as one response envelope shared by many calls: status, code and message, plus a typed
 * data payload and a set of optional payload fields. When Gson builds this object it fills fields
 * by key, so each response fills only the fields whose keys it contains and the rest stay null, or
 * 0 for code. @SerializedName maps the token keys and the service-alert key onto fields with
 * different names. RenlavelUserDTO is nested here as the type of the user payload.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the type of the data payload; Gson needs the full generic type, for example through a
 * TypeToken, to build data as T rather than as a generic map.
 */
public class ApiResponseModel<T> {

    String status;
    /**
     * code is a primitive int, so a response without a code key gives 0, not null.
     */
    int code;
    String message;

    /**
     * This field is public as well as exposed through getData and setData, so it can be read or
     * replaced directly.
     */
    public T data;
    public T getData() {
        return this.data;
    }
    public void setData(T t) {
        this.data = t;
    }

    /**
     * Each of these payload fields stays null when the response lacks its key, so reading it needs
     * a null check.
     */
    ArrayList<VehicleData> vehicleDataList;
    ArrayList<VehicleCoordinate> coordinates;
    /**
     * dashboardData is a single object rather than a list, so a response carries at most one
     * summary.
     */
    TotalSummeryDashboard dashboardData;
    ArrayList<GraphDataDashboard> graphDataList;
    ArrayList<ReportData> statusReportList;
    /**
     * The @SerializedName annotation maps a field to a JSON key that differs from the field
     * name. Here access_token fills accessToken.
     */
    @SerializedName("access_token")
    String accessToken;
    /**
     * Maps the refresh_token key onto refreshToken, the same way as for the access token above.
     */
    @SerializedName("refresh_token")
    String refreshToken;
    /**
     * The JSON key is notifications, the field name, even though its accessors are named
     * getNotificationsData and setNotificationsData; renaming the field would change the key Gson
     * looks for.
     */
    ArrayList<NotificationResponse> notifications;
    ArrayList<RoutePerDate> routeDataList;
    ArrayList<StoppageSummaryDTO> stoppageModels;
    /**
     * The list arrives under the key serviceAlertResponseDTOList but is kept in
     * maintenanceAlertDataArrayList; the field can be renamed without changing the key as long as
     * the annotation stays.
     */
    @SerializedName("serviceAlertResponseDTOList")
    ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList;
    ArrayList<SubscriptionDataModels> subscriptionDataModels;
    ArrayList<TravelSummaryDTO> statusGroupReportResponseModels;

    /**
     * renlavelUserDTO is read from the key of the same name and is typed by the nested class
     * below.
     */
    RenlavelUserDTO renlavelUserDTO;

    public RenlavelUserDTO getRenlavelUserDTO() {
        return renlavelUserDTO;
    }

    public void setRenlavelUserDTO(RenlavelUserDTO renlavelUserDTO) {
        this.renlavelUserDTO = renlavelUserDTO;
    }

    public ArrayList<TravelSummaryDTO> getStatusGroupReportResponseModels() {
        return statusGroupReportResponseModels;
    }

    public void setStatusGroupReportResponseModels(ArrayList<TravelSummaryDTO> statusGroupReportResponseModels) {
        this.statusGroupReportResponseModels = statusGroupReportResponseModels;
    }

    public ArrayList<SubscriptionDataModels> getSubscriptionDataModels() {
        return subscriptionDataModels;
    }

    public void setSubscriptionDataModels(ArrayList<SubscriptionDataModels> subscriptionDataModels) {
        this.subscriptionDataModels = subscriptionDataModels;
    }

    public ArrayList<MaintenanceAlertData> getMaintenanceAlertDataArrayList() {
        return maintenanceAlertDataArrayList;
    }

    public void setMaintenanceAlertDataArrayList(ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList) {
        this.maintenanceAlertDataArrayList = maintenanceAlertDataArrayList;
    }

    public ArrayList<StoppageSummaryDTO> getStoppageModels() {
        return stoppageModels;
    }

    public void setStoppageModels(ArrayList<StoppageSummaryDTO> stoppageModels) {
        this.stoppageModels = stoppageModels;
    }

    public ArrayList<RoutePerDate> getRouteDataList() {
        return routeDataList;
    }

    public void setRouteDataList(ArrayList<RoutePerDate> routeDataList) {
        this.routeDataList = routeDataList;
    }

    public ArrayList<NotificationResponse> getNotificationsData() {
        return notifications;
    }

    public void setNotificationsData(ArrayList<NotificationResponse> notificationsData) {
        this.notifications = notificationsData;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public ArrayList<GraphDataDashboard> getGraphDataList() {
        return graphDataList;
    }

    public void setGraphDataList(ArrayList<GraphDataDashboard> graphDataList) {
        this.graphDataList = graphDataList;
    }

    public ArrayList<ReportData> getStatusReportList() {
        return statusReportList;
    }

    public void setStatusReportList(ArrayList<ReportData> statusReportList) {
        this.statusReportList = statusReportList;
    }

    public TotalSummeryDashboard getDashboardData() {
        return dashboardData;
    }

    public void setDashboardData(TotalSummeryDashboard dashboardData) {
        this.dashboardData = dashboardData;
    }

    public ArrayList<VehicleCoordinate> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(ArrayList<VehicleCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public ArrayList<VehicleData> getVehicleDataList() {
        return vehicleDataList;
    }

    public void setVehicleDataList(ArrayList<VehicleData> vehicleDataList) {
        this.vehicleDataList = vehicleDataList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Only status, code, message, vehicleDataList and coordinates appear here; the other
        // payloads, the tokens and data are left out of the text.
        return "ApiResponseModel{" + "status='" + status + '\'' + ", code=" + code + ", message='" + message + '\'' + ", vehicleDataList=" + vehicleDataList + ", coordinates=" + coordinates + '}';
    }

    /**
     * Holds the user profile payload; as a static nested class, it needs no enclosing
     * ApiResponseModel instance to be created.
     */
    public static class RenlavelUserDTO {

        String address;
        List<String> authorities;
        /**
         * changePassword and lockEnable are Boolean objects, so an absent key gives null, and
         * unboxing them straight into boolean then throws NullPointerException.
         */
        Boolean changePassword;
        String companyName;
        String email;
        String imgUrl;
        Boolean lockEnable;
        String name;
        String phoneNo;
        String roleName;
        String username;

        public String getAddress() {
            return address;
        }

        public List<String> getAuthorities() {
            return authorities;
        }

        public Boolean getChangePassword() {
            return changePassword;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Boolean getLockEnable() {
            return lockEnable;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUsername() {
            return username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAuthorities(List<String> authorities) {
            this.authorities = authorities;
        }

        public void setChangePassword(Boolean changePassword) {
            this.changePassword = changePassword;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLockEnable(Boolean lockEnable) {
            this.lockEnable = lockEnable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
