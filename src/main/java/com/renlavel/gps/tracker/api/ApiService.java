package com.renlavel.gps.tracker.api;

import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;

import g.d0;

import j.q.f_2;
import j.q.i_2;
import j.q.o;
import j.q.s;
import j.q.t;
import j.q.u;
import j.q.w;

import java.util.List;
import java.util.Map;

/**
 * Endpoint paths are relative and are resolved against the base URL set in ApiClient. Only paths
 * containing "signin" are sent without the Authorization header.
 */
public interface ApiService {

    /**
     * This is the only path the auth interceptor exempts, because its URL contains "signin". The
     * two OTP paths below still carry whatever token the session holds.
     */
    @o("v3/signin")
    j.b_2<ApiResponseModel<LoginData>> signIn(@j.q.a_2 LoginRequestData data);

    /**
     * The three values go out as headers, not query parameters. The server reads them by these
     * exact header names.
     */
    @f_2("rest/gcm/register")
    j.b_2<ApiResponseModel> registerGcm(@i_2("gcmKey") String gcmKey, @i_2("deviceId") String deviceId, @i_2("deviceType") String deviceType);

   @f_2("rest/gcm/unregister")
    j.b_2<ApiResponseModel> unregisterGcm(@i_2("deviceId") String deviceId);

    @f_2("rest/gcm/getnotifications")
    j.b_2<ApiResponseModel> getNotifications(@i_2("ouid") String ouid);

    /**
     * The vehicle number is sent under the query key "ouid", not "vehicleNo". Callers must pass
     * the identifier the server expects for that key.
     */
    @o("rest/v1/vehicle/lock")
    j.b_2<ApiResponseModel> lockVehicle(@t("ouid") String vehicleNo, @t("medium") String medium, @t("requestType") String requestType);

    /**
     * The date range and vehicle number travel as headers on this route only. Other report calls
     * send them as query parameters.
     */
    @f_2("rest/v1/route/history")
    j.b_2<ApiResponseModel> getRouteHistory(@i_2("dateRange") String dateRange, @i_2("vehicleNo") String vehicleNo);

 /**
  * Each list element becomes a repeated "ouids" query parameter. The result maps each id to its
  * due date string.
  */
 @f_2("rest/v3/vehicle/get/subscriptionDueDate")
    j.b_2<ApiResponseModel<Map<String, String>>> getSubscriptionDueDates(@t("ouids") List<String> list);

	@o("public/otp/send")
    j.b_2<ApiResponseModel<LoginData>> sendOtp(@j.q.a_2 OtpRequestData requestData);

	@o("public/otp/verification")
    j.b_2<ApiResponseModel<LoginData>> verifyOtp(@j.q.a_2 OtpRequestData requestData);

	@f_2("rest/v1/subscription/check")
    j.b_2<ApiResponseModel> checkSubscription();

    @f_2("rest/v3/geofence/detail/list")
    j.b_2<ApiResponseModel<List<GeoDetailData>>> getGeofenceDetails();

    @o("rest/v1/report/status")
    j.b_2<ApiResponseModel> requestReportStatus(@j.q.a_2 IntervalRequest intervalRequest);

   /**
    * The raw body is returned so the report file can be saved directly. The single reportType
    * argument is sent under the plural key "reportTypes".
    */
   @f_2("rest/v1/report/status/download")
    @w
    j.b_2<d0> downloadReportStatus(@t("vehicleNumber") String vehicleNumber, @t("reportTypes") String reportType, @t("dateRange") String dateRange,
                                                 @t("downloadFormat") String downloadFormat);
 @f_2("rest/v1/report/group/status")
    j.b_2<ApiResponseModel> getGroupReportStatus(@t("dateRange") String dateRange, @t("ouids") List<String> ouids);

    /**
     * As with the download call, the one report type is sent under "reportTypes".
     */
    @f_2("rest/v1/report/status/email")
    j.b_2<ApiResponseModel> emailReportStatus(@t("vehicleNumber") String vehicleNumber, @t("reportTypes") String reportType, @t("dateRange") String dateRange, @t("emailId") String email);


	@f_2("rest/v1/report/stoppage")
    j.b_2<ApiResponseModel> getStoppageReport(@t("dateRange") String dateRange, @t("ouid") String ouid);


	@f_2("rest/v3/setting/get/myprofile")
	j.b_2<ApiResponseModel<MyProfileData>> getMyProfile();

	@o("rest/v3/setting/update/myprofile")
	j.b_2<ApiResponseModel<MyProfileData>> updateMyProfile(@j.q.a_2 MyProfileData profileData);

	/**
	 * Both passwords are carried in the query string rather than a body, so they appear in the
	 * request URL.
	 */
	@o("rest/v1/change/password")
	j.b_2<ApiResponseModel> changePassword(@t("newPassword") String newPassword, @t("confirmPassword") String confirmPassword);

	@o("rest/v3/ticket/save")
	j.b_2<ApiResponseModel> saveTicket(@t("phoneNo") String phoneNo, @t("email") String email, @t("description") String description, @t("type") String type);

	@f_2("rest/v3/ticket/raise/list")
	j.b_2<ApiResponseModel<List<TicketDetailData>>> getRaisedTickets();

	@f_2("rest/v3/ticket/answer/list")
	j.b_2<ApiResponseModel<List<TicketDetailData>>> getTicketAnswers();

	/**
	 * The ticketId is substituted into the path, so it must be non-null and must not contain path
	 * separators.
	 */
	@o("rest/v3/ticket/refresh/chat/{ticketId}")
	j.b_2<ApiResponseModel<TicketDetailData>> refreshTicketChat(@s("ticketId") String ticketId);

	@o("rest/v3/ticket/chat/{ticketId}")
	j.b_2<ApiResponseModel<TicketDetailData>> sendTicketChat(@s("ticketId") String ticketId, @t("msg") String msg);

	@o("rest/v3/km/summary/group/report")
	j.b_2<ApiResponseModel<List<GroupSummaryKM>>> getGroupSummaryKm(@j.q.a_2 ReportRequestData reportRequestData);

	@o("rest/v3/ticket/reopen/chat/{ticketId}")
	j.b_2<ApiResponseModel<TicketDetailData>> reopenTicketChat(@s("ticketId") String ticketId);

	@f_2("rest/v3/ticket/chat/complete/{ticketId}")
	j.b_2<ApiResponseModel> completeTicketChat(@s("ticketId") String ticketId);

	/**
	 * Returns the raw file body. The request object selects the vehicles and the range.
	 */
	@o("rest/v3/fuel/chart/download")
	@w
	j.b_2<d0> downloadFuelChart(@j.q.a_2 ReportRequestData reportRequestData);

	@o("rest/v3/fuel/report/fill/download")
	@w
	j.b_2<d0> downloadFuelFillReport(@j.q.a_2 ReportRequestData reportRequestData);

	@o("rest/v3/report/speed/distance")
	j.b_2<ApiResponseModel<List<SpeedVsDistanceReport>>> getSpeedDistanceReport(@j.q.a_2 ReportRequestData reportRequestData);

	@o("rest/v3/sr/report/travel/summary/day")
	j.b_2<ApiResponseModel<List<TravelSummaryDayWiseResponseModel>>> getTravelSummaryDaily(@j.q.a_2 ReportRequestData reportRequestData);

	@o("rest/v3/sr/report/travel/summary/download")
	@w
	j.b_2<d0> downloadTravelSummary(@j.q.a_2 ReportRequestData reportRequestData);
 @o("rest/v3/km/summary/daywise/report")
	j.b_2<ApiResponseModel<List<DayWiseKm>>> getDayWiseKm(@j.q.a_2 ReportRequestData reportRequestData);

 @o("rest/report/kmSummary/download")
	@w
	j.b_2<d0> downloadKmSummary(@j.q.a_2 ReportRequestData reportRequestData);

	/**
	 * The argument named type is sent as "ouid".
	 */
	@f_2("rest/v3/vault/list")
    j.b_2<ApiResponseModel<Vault>> getVaultList(@t("ouid") String type);

 @f_2("rest/v3/announcement/delete/{id}")
	j.b_2<ApiResponseModel<String>> deleteAnnouncement(@s("id") String id);

 @f_2("rest/v3/ticket/delete/{ticketId}")
	j.b_2<ApiResponseModel> deleteTicket(@s("ticketId") String id);

    @f_2("rest/v3/fuel/report/chart")
    j.b_2<ApiResponseModel<List<FuelChartReportData>>> getFuelChartReport(@t("ouid") String ouid, @t("dateRange") String dateRange);

    /**
     * Each entry in reportTypes is sent as its own "reportTypes" parameter.
     */
    @f_2("rest/v3/fuel/report/fill")
    j.b_2<ApiResponseModel<List<FuelFillReportData>>> getFuelFillReport(@t("dateRange") String dateRange, @t("ouid") String ouid,
                                                                      @t("reportTypes") List<String> reportTypes);

    @f_2("rest/v3/fuel/price/state/city/wise")
    j.b_2<ApiResponseModel<List<FuelPriceDetailData>>> getFuelPrices(@t("city") String city, @t("state") String state);

    @f_2("rest/v3/sim/tracking/report")
    j.b_2<ApiResponseModel<SimTrackingData>> getSimTrackingReport();

 /**
  * frequency is an int, so it is sent as its decimal text, for example 15 becomes "15".
  */
 @o("rest/v3/sim/tracking/schedule/add")
	j.b_2<ApiResponseModel> addSimTrackingSchedule(@t("ouid") String ouid, @t("start") String start, @t("end") String end,
                                                 @t("frequency") int frequency);

    @o("rest/v3/razopay/verify/payment/signature")
    j.b_2<ApiResponseModel> verifyPaymentSignature(@t("orderId") String orderId, @t("razorpayPaymentId") String razorpayPaymentId, @t("razorpaySignature") String razorpaySignature);

    @o("rest/v3/geofence/save")
    j.b_2<ApiResponseModel<List<GeoDetailData>>> saveGeofence(@j.q.a_2 GeoDetailData geoDetailData);

    @f_2("rest/v3/client/transporter")
    j.b_2<ApiResponseModel<List<ClientTransporterData>>> getClientTransporters();

    @f_2("rest/v1/transporter/vehicle/{vehicleId}")
    j.b_2<ApiResponseModel<Map<String,String>>> getTransporterVehicle(@s("vehicleId") String vehicleId);

    @o("rest/v3/sensor/mode")
    j.b_2<ApiResponseModel> setSensorMode(@j.q.a_2 SensorDTO sensor);

    @o("rest/v3/log/history/save")
    j.b_2<ApiResponseModel<LoginHistoryData>> saveLoginHistory(@j.q.a_2 LoginHistoryData loginHistory);

    /**
     * The ouids value is a single pre-joined string here, unlike the list-typed ouids elsewhere.
     * The caller must format it.
     */
    @f_2("rest/v3/sensor/report")
    j.b_2<ApiResponseModel<List<SensorReportData>>> getSensorReport(@t("ouids") String ouids, @t("dateRange") String dateRange, @t("type") String sensorType);

    @o("rest/v3/geofence/report/poi")
    j.b_2<ApiResponseModel<List<PoiReportResponseModel>>> getPoiReport(@j.q.a_2 PoiRequestModel requestModel);

    @o("rest/v3/geofence/report/poi/download")
    @w
    j.b_2<d0> downloadPoiReport(@j.q.a_2 PoiRequestModel requestModel);

    @o("rest/v1/vehicle/service")
    j.b_2<ApiResponseModel> saveVehicleService(@j.q.a_2 MaintenanceAlertData alertData);

    @j.q.b_2("rest/v1/vehicle/service/{serviceId}")
    j.b_2<ApiResponseModel> deleteVehicleService(@s("serviceId") String serviceId);

    @f_2("rest/v1/vehicle/service/{vehicleId}")
    j.b_2<ApiResponseModel> getVehicleService(@s("vehicleId") String vehicleId);

    /**
     * Map keys become query names. encoded = true means values are sent as given, so callers must
     * percent-encode anything that needs it.
     */
    @o("rest/v3/driver/save")
    j.b_2<ApiResponseModel<DriverData>> saveDriver(@u(encoded = true) Map<String, Object> queryMap);

    /**
     * Same encoding rule as saveDriver: map values must already be encoded.
     */
    @o("rest/v3/driver/edit")
    j.b_2<ApiResponseModel<DriverData>> editDriver(@u(encoded = true) Map<String, Object> queryMap);

    @f_2("rest/v3/driver/remove/{driverId}")
    j.b_2<ApiResponseModel<DriverData>> removeDriver(@s("driverId") String driverId);

    @f_2("rest/v3/driver/fetch/all/{ouid}")
    j.b_2<ApiResponseModel<List<DriverData>>> getAllDrivers(@s("ouid") String ouid);

    /**
     * Every field is sent on each call. Numeric fields cannot be omitted, so the caller must pass
     * the current value to keep it unchanged.
     */
    @o("rest/v3/vehicle/edit")
    j.b_2<ApiResponseModel<VehicleData>> editVehicle(@t("vehicleNo") String vehicleNo,
                                                   @t("alias") String alias,
                                                   @t("ouid") String ouid,
                                                   @t("mileage") double mileage,
                                                   @t("overspeed") int overSpeed,
                                                   @t("type") String type,
                                                   @t("odometer") int odometer,
                                                   @t("driverNo") String driverNo,
                                                   @t("remark") String remark,
                                                   @t("extraRemark") String extraRemark,
                                                   @t("loadingStatus") String loadingStatus);

    @f_2("rest/v3/driver/detail/list")
    j.b_2<ApiResponseModel<List<DriverData>>> getDriverList();

    @o("rest/v3/driver/assign")
    j.b_2<ApiResponseModel<DriverAssignData>> assignDriver(@j.q.a_2 DriverAssignData driverAssignData);

    /**
     * queryStr is a single pre-joined ouid string, not a list.
     */
    @f_2("rest/v3/lock/report/detail")
    j.b_2<ApiResponseModel<List<LockHistoryDTO>>> getLockReport(@t("ouids") String queryStr);

    @o("rest/v3/historical/location")
    j.b_2<ApiResponseModel<VehicleCoordinate>> getHistoricalLocation(@j.q.a_2 HistoryLocationRequestData requestData);

    @o("rest/v1/vehicle/add")
    j.b_2<ApiResponseModel> addVehicle(@j.q.a_2 SimDetail simModel);
    @f_2("rest/v3/announcement/popup")
    j.b_2<ApiResponseModel<AnnouncementData>> checkAnnouncementPopUp();

    @o("rest/v3/enquiry/save")
    j.b_2<ApiResponseModel> saveEnquiry(@j.q.a_2 EnquiryData enquiryData);

}
