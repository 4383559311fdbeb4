/*
 * Declares the backend HTTP endpoints as a Retrofit interface, which ApiClient.createService turns
 * into a proxy. Each method only builds a Call, and nothing is sent until that Call is executed or
 * enqueued. Paths have no leading slash, so they resolve under the base URL's path rather than
 * replacing it. Most responses are ApiResponseModel wrappers decoded by the client's Gson
 * converter. The @Streaming methods return the raw ResponseBody for file downloads.
 */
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

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * The path contains "signin", so the client's interceptor sends this request without the
     * Authorization header.
     */
    @POST("v3/signin")
    Call<ApiResponseModel<LoginData>> signIn(@Body LoginRequestData data);

    /**
     * Registration values travel as request headers rather than as query parameters or a body.
     * Retrofit omits any header whose argument is null.
     */
    @GET("rest/gcm/register")
    Call<ApiResponseModel> registerGcm(@Header("gcmKey") String gcmKey, @Header("deviceId") String deviceId, @Header("deviceType") String deviceType);

   @GET("rest/gcm/unregister")
    Call<ApiResponseModel> unregisterGcm(@Header("deviceId") String deviceId);

    /**
     * ApiResponseModel is used here without a type argument, so Gson has no concrete type for the
     * model's type parameter. It decodes that part into generic maps, lists, strings and numbers.
     */
    @GET("rest/gcm/getnotifications")
    Call<ApiResponseModel> getNotifications(@Header("ouid") String ouid);

    /**
     * The vehicle's ouid is sent under the query key "ouid", not a vehicle number. Callers must
     * pass the identifier the server expects for that key.
     */
    @POST("rest/v1/vehicle/lock")
    Call<ApiResponseModel> lockVehicle(@Query("ouid") String ouid, @Query("medium") String medium, @Query("requestType") String requestType);

    @GET("rest/v1/route/history")
    Call<ApiResponseModel> getRouteHistory(@Header("dateRange") String dateRange, @Header("vehicleNo") String vehicleNo);

 /**
  * Retrofit repeats the ouids key once per list element, so ["A","B"] becomes ouids=A&ouids=B. An
  * empty list adds no ouids parameter at all.
  */
 @GET("rest/v3/vehicle/get/subscriptionDueDate")
    Call<ApiResponseModel<Map<String, String>>> getSubscriptionDueDates(@Query("ouids") List<String> list);

	/**
	 * This URL does not contain "signin", so the interceptor still attaches the Authorization
	 * header to the OTP calls.
	 */
	@POST("public/otp/send")
    Call<ApiResponseModel<LoginData>> sendOtp(@Body OtpRequestData requestData);

	@POST("public/otp/verification")
    Call<ApiResponseModel<LoginData>> verifyOtp(@Body OtpRequestData requestData);

	@GET("rest/v1/subscription/check")
    Call<ApiResponseModel> checkSubscription();

    @GET("rest/v3/geofence/detail/list")
    Call<ApiResponseModel<List<GeoDetailData>>> getGeofenceDetails();

    /**
     * The interval is sent as a JSON body built from IntervalRequest by the Gson converter.
     */
    @POST("rest/v1/report/status")
    Call<ApiResponseModel> requestReportStatus(@Body IntervalRequest intervalRequest);

   @GET("rest/v1/report/status/download")
    @Streaming
    Call<ResponseBody> downloadReportStatus(@Query("vehicleNumber") String vehicleNumber, @Query("reportTypes") String reportType, @Query("dateRange") String dateRange,
                                                 @Query("downloadFormat") String downloadFormat);
 /**
  * Like getSubscriptionDueDates, the ouids list becomes one repeated query key per element.
  */
 @GET("rest/v1/report/group/status")
    Call<ApiResponseModel> getGroupReportStatus(@Query("dateRange") String dateRange, @Query("ouids") List<String> ouids);

    @GET("rest/v1/report/status/email")
    Call<ApiResponseModel> emailReportStatus(@Query("vehicleNumber") String vehicleNumber, @Query("reportTypes") String reportType, @Query("dateRange") String dateRange, @Query("emailId") String email);


	@GET("rest/v1/report/stoppage")
    Call<ApiResponseModel> getStoppageReport(@Query("dateRange") String dateRange, @Query("ouid") String ouid);


	@GET("rest/v3/setting/get/myprofile")
	Call<ApiResponseModel<MyProfileData>> getMyProfile();

	/**
	 * The same MyProfileData shape is sent as the request body and returned inside the response
	 * wrapper.
	 */
	@POST("rest/v3/setting/update/myprofile")
	Call<ApiResponseModel<MyProfileData>> updateMyProfile(@Body MyProfileData profileData);

	/**
	 * The passwords are carried in the query string rather than a body, so they appear in the
	 * request URL.
	 */
	@POST("rest/v1/change/password")
	Call<ApiResponseModel> changePassword(@Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword, @Query("confirmPassword") String confirmPassword);

	/**
	 * The ticket's text fields go in the query string, where Retrofit percent-encodes reserved
	 * characters.
	 */
	@POST("rest/v3/ticket/save")
	Call<ApiResponseModel> saveTicket(@Query("phoneNo") String phoneNo, @Query("email") String email, @Query("description") String description, @Query("type") String type);

	@GET("rest/v3/ticket/raise/list")
	Call<ApiResponseModel<List<TicketDetailData>>> getRaisedTickets();

	@GET("rest/v3/ticket/answer/list")
	Call<ApiResponseModel<List<TicketDetailData>>> getTicketAnswers();

	/**
	 * The ticketId replaces {ticketId} and is URL-encoded, so a slash inside it becomes %2F
	 * instead of adding a path segment.
	 */
	@POST("rest/v3/ticket/refresh/chat/{ticketId}")
	Call<ApiResponseModel<TicketDetailData>> refreshTicketChat(@Path("ticketId") String ticketId);

	@POST("rest/v3/ticket/chat/{ticketId}")
	Call<ApiResponseModel<TicketDetailData>> sendTicketChat(@Path("ticketId") String ticketId, @Query("msg") String msg);

	@POST("rest/v3/km/summary/group/report")
	Call<ApiResponseModel<List<GroupSummaryKM>>> getGroupSummaryKm(@Body ReportRequestData reportRequestData);

	@POST("rest/v3/ticket/reopen/chat/{ticketId}")
	Call<ApiResponseModel<TicketDetailData>> reopenTicketChat(@Path("ticketId") String ticketId);

	@GET("rest/v3/ticket/chat/complete/{ticketId}")
	Call<ApiResponseModel> completeTicketChat(@Path("ticketId") String ticketId);

	@POST("rest/v3/fuel/chart/download")
	@Streaming
	Call<ResponseBody> downloadFuelChart(@Body ReportRequestData reportRequestData);

	@POST("rest/v3/fuel/report/fill/download")
	@Streaming
	Call<ResponseBody> downloadFuelFillReport(@Body ReportRequestData reportRequestData);

	@POST("rest/v3/report/speed/distance")
	Call<ApiResponseModel<List<SpeedVsDistanceReport>>> getSpeedDistanceReport(@Body ReportRequestData reportRequestData);

	@POST("rest/v3/sr/report/travel/summary/day")
	Call<ApiResponseModel<List<TravelSummaryDayWiseResponseModel>>> getTravelSummaryDaily(@Body ReportRequestData reportRequestData);

	@POST("rest/v3/sr/report/travel/summary/download")
	@Streaming
	Call<ResponseBody> downloadTravelSummary(@Body ReportRequestData reportRequestData);
 @POST("rest/v3/km/summary/daywise/report")
	Call<ApiResponseModel<List<DayWiseKm>>> getDayWiseKm(@Body ReportRequestData reportRequestData);

 @POST("rest/report/kmSummary/download")
	@Streaming
	Call<ResponseBody> downloadKmSummary(@Body ReportRequestData reportRequestData);

	@GET("rest/v3/vault/list")
    Call<ApiResponseModel<Vault>> getVaultList(@Query("ouid") String ouid);

	@POST("rest/v3/vault/save")
	Call<ApiResponseModel<Vault>> saveVault(@Body Vault vault);

 /**
  * Deletion is requested with GET on this path, and the wrapper's payload is typed as a String.
  */
 @GET("rest/v3/announcement/delete/{id}")
	Call<ApiResponseModel<String>> deleteAnnouncement(@Path("id") String id);

 @GET("rest/v3/ticket/delete/{ticketId}")
	Call<ApiResponseModel> deleteTicket(@Path("ticketId") String id);

    /**
     * Unlike getFuelFillReport, this takes ouid before dateRange. The order of the arguments, not
     * their names, decides which value goes under which key.
     */
    @GET("rest/v3/fuel/report/chart")
    Call<ApiResponseModel<List<FuelChartReportData>>> getFuelChartReport(@Query("ouid") String ouid, @Query("dateRange") String dateRange);

    /**
     * reportTypes is a list, so each type becomes its own reportTypes query parameter.
     */
    @GET("rest/v3/fuel/report/fill")
    Call<ApiResponseModel<List<FuelFillReportData>>> getFuelFillReport(@Query("dateRange") String dateRange, @Query("ouid") String ouid,
                                                                      @Query("reportTypes") List<String> reportTypes);

    @GET("rest/v3/fuel/price/state/city/wise")
    Call<ApiResponseModel<List<FuelPriceDetailData>>> getFuelPrices(@Query("city") String city, @Query("state") String state);

    @GET("rest/v3/sim/tracking/report")
    Call<ApiResponseModel<SimTrackingData>> getSimTrackingReport();

 /**
  * frequency is a primitive int, so it is always sent, even when it is 0. The String parameters
  * are dropped when null.
  */
 @POST("rest/v3/sim/tracking/schedule/add")
	Call<ApiResponseModel> addSimTrackingSchedule(@Query("ouid") String ouid, @Query("start") String start, @Query("end") String end,
                                                 @Query("frequency") int frequency);

    /**
     * The order id, payment id and signature are passed as query parameters for the server to
     * verify.
     */
    @POST("rest/v3/razopay/verify/payment/signature")
    Call<ApiResponseModel> verifyPaymentSignature(@Query("orderId") String orderId, @Query("razorpayPaymentId") String razorpayPaymentId, @Query("razorpaySignature") String razorpaySignature);

    @POST("rest/v3/geofence/save")
    Call<ApiResponseModel<List<GeoDetailData>>> saveGeofence(@Body GeoDetailData geoDetailData);

    @GET("rest/v3/client/transporter")
    Call<ApiResponseModel<List<ClientTransporterData>>> getClientTransporters();

    @GET("rest/v1/transporter/vehicle/{vehicleId}")
    Call<ApiResponseModel<Map<String,String>>> getTransporterVehicle(@Path("vehicleId") String vehicleId);

    @POST("rest/v3/sensor/mode")
    Call<ApiResponseModel> setSensorMode(@Body SensorDTO sensor);

    @POST("rest/v3/log/history/save")
    Call<ApiResponseModel<LoginHistoryData>> saveLoginHistory(@Body LoginHistoryData loginHistory);

    /**
     * Here ouids is one string rather than a list, unlike getSubscriptionDueDates and
     * getGroupReportStatus. Whatever joining the server expects must be done by the caller.
     */
    @GET("rest/v3/sensor/report")
    Call<ApiResponseModel<List<SensorReportData>>> getSensorReport(@Query("ouids") String ouids, @Query("dateRange") String dateRange, @Query("type") String sensorType);

    @POST("rest/v3/geofence/report/poi")
    Call<ApiResponseModel<List<PoiReportResponseModel>>> getPoiReport(@Body PoiRequestModel requestModel);

    /**
     * Takes the same request model as getPoiReport but returns the streamed file body instead of
     * parsed rows.
     */
    @POST("rest/v3/geofence/report/poi/download")
    @Streaming
    Call<ResponseBody> downloadPoiReport(@Body PoiRequestModel requestModel);

    @POST("rest/v1/vehicle/service")
    Call<ApiResponseModel> saveVehicleService(@Body MaintenanceAlertData alertData);

    /**
     * A DELETE with only a path parameter, so no request body is sent.
     */
    @DELETE("rest/v1/vehicle/service/{serviceId}")
    Call<ApiResponseModel> deleteVehicleService(@Path("serviceId") String serviceId);

    @GET("rest/v1/vehicle/service/{vehicleId}")
    Call<ApiResponseModel> getVehicleService(@Path("vehicleId") String vehicleId);

    /**
     * With encoded = true, Retrofit does not encode the map's values, so callers must pre-encode
     * anything with reserved characters. A null key or value makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @POST("rest/v3/driver/save")
    Call<ApiResponseModel<DriverData>> saveDriver(@QueryMap(encoded = true) Map<String, Object> queryMap);

    /**
     * Follows the same encoding and null rules as saveDriver.
     */
    @POST("rest/v3/driver/edit")
    Call<ApiResponseModel<DriverData>> editDriver(@QueryMap(encoded = true) Map<String, Object> queryMap);

    @GET("rest/v3/driver/remove/{driverId}")
    Call<ApiResponseModel<DriverData>> removeDriver(@Path("driverId") String driverId);

    @GET("rest/v3/driver/fetch/all/{ouid}")
    Call<ApiResponseModel<List<DriverData>>> getAllDrivers(@Path("ouid") String ouid);

    /**
     * mileage, overspeed and odometer are primitives and always appear in the query, for example
     * odometer=0. The String fields are omitted when null.
     */
    @POST("rest/v3/vehicle/edit")
    Call<ApiResponseModel<VehicleData>> editVehicle(@Query("vehicleNo") String vehicleNo,
                                                   @Query("alias") String alias,
                                                   @Query("ouid") String ouid,
                                                   @Query("mileage") double mileage,
                                                   @Query("overspeed") int overSpeed,
                                                   @Query("type") String type,
                                                   @Query("odometer") int odometer,
                                                   @Query("driverNo") String driverNo,
                                                   @Query("remark") String remark,
                                                   @Query("extraRemark") String extraRemark,
                                                   @Query("loadingStatus") String loadingStatus);

    @GET("rest/v3/driver/detail/list")
    Call<ApiResponseModel<List<DriverData>>> getDriverList();

    /**
     * The assignment is sent as a JSON body, and the response echoes a DriverAssignData.
     */
    @POST("rest/v3/driver/assign")
    Call<ApiResponseModel<DriverAssignData>> assignDriver(@Body DriverAssignData driverAssignData);

    /**
     * ouids is a single pre-joined ouid string, not a list.
     */
    @GET("rest/v3/lock/report/detail")
    Call<ApiResponseModel<List<LockHistoryDTO>>> getLockReport(@Query("ouids") String ouids);

    /**
     * The lookup criteria go in a JSON body, and a single VehicleCoordinate comes back.
     */
    @POST("rest/v3/historical/location")
    Call<ApiResponseModel<VehicleCoordinate>> getHistoricalLocation(@Body HistoryLocationRequestData requestData);

    /**
     * Vehicle registration data is posted as a SimDetail JSON body.
     */
    @POST("rest/v1/vehicle/add")
    Call<ApiResponseModel> addVehicle(@Body SimDetail simModel);
    @GET("rest/v3/announcement/popup")
    Call<ApiResponseModel<AnnouncementData>> checkAnnouncementPopUp();

    /**
     * The enquiry form is posted as a JSON body, and the response uses the untyped wrapper.
     */
    @POST("rest/v3/enquiry/save")
    Call<ApiResponseModel> saveEnquiry(@Body EnquiryData enquiryData);

}
