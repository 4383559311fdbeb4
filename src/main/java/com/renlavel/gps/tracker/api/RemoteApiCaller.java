/*
 * Wraps the endpoints of the shared ApiService: each public method builds one Retrofit call, often
 * unpacking a request model into separate arguments, and passes it to enqueue. enqueue runs the
 * call asynchronously and reports to the single ApiCallback stored by setListener. On success the
 * listener gets the body with no error. On an HTTP error handleError parses the error body into an
 * error model and may set an app error code. On a transport failure the throwable is wrapped in
 * ApiErrorException. Results arriving while no listener is set are dropped.
 */
package com.renlavel.gps.tracker.api;

import android.text.TextUtils;
import android.util.Log;

import com.renlavel.gps.tracker.listener.ApiCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.error.ErrorCode;
import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.model.ApiFieldError;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.util.ApiErrorParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Map;

public class RemoteApiCaller {

	/**
	 * Built once when the class loads and shared by every instance, so all instances use the same
	 * client configuration.
	 */
	public static ApiService api = ApiClient.createService(ApiService.class);
	/**
	 * Read when a response arrives, not when the call is made, so calling setListener after
	 * enqueue redirects results still pending.
	 */
	ApiCallback listener;

	public RemoteApiCaller() {
	}


	// Maps server error strings to app error codes; unrecognised error strings are reported with
	// the parsed model as it is
	private <T extends ApiResponseModel> void handleError(Response<T> response, final Call<T> call) {
		// Parses the error body of the failed response into a model whose error string and field
		// errors drive the branches below.
		APIErrorModel apiErrorModel = ApiErrorParser.parseError(response);
		String message = apiErrorModel.getError();
		List<ApiFieldError> errors = apiErrorModel.getErrors();

		// Only a non-empty top-level error string is classified; a null or empty one falls to the
		// field-error branch.
		if(message != null &&  !TextUtils.isEmpty(apiErrorModel.getError())){
			// Order matters: "invalid_grant" also contains "invalid", so it must be checked first
			// to map to LOGIN_FAILED. "Unauthorized" matches in any case, but "invalid_grant" must
			// appear in lower case.
			if (message.equalsIgnoreCase("unauthorized") || message.contains("invalid_grant")) {
				apiErrorModel.setCode(ErrorCode.LOGIN_FAILED.getCode());
				listener.onResponse(null, new ApiErrorException(null, apiErrorModel));
			} else if (message.contains("invalid")) {
				apiErrorModel.setCode(ErrorCode.INVALID_REFRESH_TOKEN.getCode());
				listener.onResponse(null, new ApiErrorException(null, apiErrorModel));
			} else {
				listener.onResponse(null, new ApiErrorException(null, apiErrorModel));
			}
		}else{
			// Both branches report the parsed model unchanged, with whatever field errors it
			// holds.
			if (errors != null && errors.size() > 0) {
				listener.onResponse(null, new ApiErrorException(null,apiErrorModel));
			}else{
				listener.onResponse(null, new ApiErrorException(null,apiErrorModel));

			}
		}
	}

	public void requestReportStatus(IntervalRequest intervalRequest) {
		enqueue(api.requestReportStatus(intervalRequest));
	}

	public void getVehicleService(String vehicleOuid) {
		enqueue(api.getVehicleService(vehicleOuid));
	}

	public void getNotifications(String ouid) {
		enqueue(api.getNotifications(ouid));
	}



	public void getMyProfile() {
		enqueue(api.getMyProfile());
	}

	public void getRouteHistory(String dateRange, String vehicleNo) {
		enqueue(api.getRouteHistory(dateRange, vehicleNo));
	}

	public void getSensorReport(String ouids, String dateRange, String sensorType) {
		enqueue(api.getSensorReport(ouids, dateRange, sensorType));
	}

	public void getSimTrackingReport() {
		enqueue(api.getSimTrackingReport());
	}

	public void getSpeedDistanceReport(ReportRequestData reportRequestData) {
		enqueue(api.getSpeedDistanceReport(reportRequestData));
	}

	public void getStoppageReport(String ouid, String dateRange) {
		// The service takes the date range first, so the arguments are passed in the reverse of
		// this method's parameter order.
		enqueue(api.getStoppageReport(dateRange, ouid));
	}

	public void requestVehicleList(List<String> ouids) {
		// Enqueues the subscription due-dates request for the given ouids.
		enqueue(api.getSubscriptionDueDates(ouids));
	}

	public void refreshTicketChat(String ticketId) {
		enqueue(api.refreshTicketChat(ticketId));
	}

	public void getRaisedTickets() {
		enqueue(api.getRaisedTickets());
	}



	public void getGroupReportStatus(String dateRange, List<String> ouids) {
		enqueue(api.getGroupReportStatus(dateRange, ouids));
	}

	public void getAllDrivers(String ouid) {
		enqueue(api.getAllDrivers(ouid));
	}

	public void getTransporterVehicle(String vehicleId) {
		enqueue(api.getTransporterVehicle(vehicleId));
	}

	public void getVaultList(String vehicleId) {
		enqueue(api.getVaultList(vehicleId));
	}

	public void saveVault(Vault vault) {
		enqueue(api.saveVault(vault));
	}

	public void requestVehicleLock(LockData lockData) {
		// Sends the lock request as three separate values taken from LockData: ouid, medium and
		// request type.
		enqueue(api.lockVehicle(lockData.getOuid(), lockData.getMedium(), lockData.getRequestType()));
	}



	public void submitTicket(TicketDetailData detailData) {
		// Ticket fields are sent as separate arguments in the order phone, email, description,
		// type.
		enqueue(api.saveTicket(detailData.getPhoneNo(), detailData.getEmail(), detailData.getDescription(), detailData.getType()));
	}


	public void registerGcm(String gcmToken, String deviceId) {
		// The platform value is always the literal "android", so only the token and device id vary
		// per call.
		enqueue(api.registerGcm(gcmToken, deviceId, "android"));
	}



	public void removeDriver(String ouid, String driverId) {
		enqueue(api.removeDriver(driverId));
	}

	public void reopenTicketChat(String ticketId) {
		enqueue(api.reopenTicketChat(ticketId));
	}


	public void submitEnquiry(EnquiryData data) {
		enqueue(api.saveEnquiry(data));
	}

	public void requestOtp(OtpRequestData otpRequestData) {
		enqueue(api.sendOtp(otpRequestData));
	}

	public void saveGeofence(GeoDetailData geoDetailData) {
		enqueue(api.saveGeofence(geoDetailData));
	}

	public void saveLoginHistory(LoginHistoryData loginHistoryData) {
		enqueue(api.saveLoginHistory(loginHistoryData));
	}

	public void saveDriver(Map<String, Object> driverFields) {
		enqueue(api.saveDriver(driverFields));
	}

	public void submitMaintenanceAlert(MaintenanceAlertData maintenanceAlertData) {
		enqueue(api.saveVehicleService(maintenanceAlertData));
	}

	public void registerSim(SimDetail simDetail) {
		enqueue(api.addVehicle(simDetail));
	}

	public void requestSimTrack(SimTrackData simTrackData) {
		// Sends the schedule as ouid, start, end and frequency, read from the SimTrackData model.
		enqueue(api.addSimTrackingSchedule(simTrackData.getOuid(),
				simTrackData.getStart(),
				simTrackData.getEnd(),
				simTrackData.getFrequency()));
	}

	public void assignDriver(DriverAssignData driverAssignData) {
		enqueue(api.assignDriver(driverAssignData));
	}

	public void emailReportStatus(ReportFilterObject reportFilterObject) {
		enqueue(api.emailReportStatus(reportFilterObject.getVehicleNo(),
				reportFilterObject.getReportTypes(),
				reportFilterObject.getDateRange(),
				reportFilterObject.getEmail()));
	}



	public void changePassword(PasswordData passwordData) {
		// All three password values are sent, confirmation included; this method does not compare
		// them.
		enqueue(api.changePassword(passwordData.getOldPassword(), passwordData.getNewPassword(),
				passwordData.getConfirmPassword()));
	}


	public void verifyOtp(OtpRequestData otpRequestData) {
		enqueue(api.verifyOtp(otpRequestData));
	}


	public void requestConfig() {
		enqueue(api.checkSubscription());
	}

	/**
	 * Passing null stops every callback from enqueue: success, error and transport failure.
	 */
	public void setListener(ApiCallback callback) {
		this.listener = callback;
	}

	public void completeTicketChat(String ticketId) {
		enqueue(api.completeTicketChat(ticketId));
	}

	public void sendTicketChat(String ticketId, String message) {
		enqueue(api.sendTicketChat(ticketId, message));
	}

	public void verifyPayment(PaymentSignatureRequestModal paymentSignatureRequestModal) {
		// Passes the order id, payment id and signature from the request model as separate
		// arguments.
		enqueue(api.verifyPaymentSignature(paymentSignatureRequestModal.getOrderId(),
				paymentSignatureRequestModal.getRazorpayPaymentId(),
				paymentSignatureRequestModal.getRazorpaySignature()));
	}

	public void updateProfile(MyProfileData data) {
	    // Calls toString on data before the request is built, so data must be non-null.
	    Log.d("detailData",data.toString());
		enqueue(api.updateMyProfile(data));
	}

	public void deleteAnnouncement(String announcementId) {
		enqueue(api.deleteAnnouncement(announcementId));
	}

	public void unregisterGcm(String deviceId) {
		enqueue(api.unregisterGcm(deviceId));
	}


	public void deleteVehicleService(String serviceId) {
		enqueue(api.deleteVehicleService(serviceId));
	}

	public void editDriver(Map<String, Object> driverFields) {
		enqueue(api.editDriver(driverFields));
	}

	public void deleteTicket(String ticketId) {
		enqueue(api.deleteTicket(ticketId));
	}



	public void submitSensor(SensorDTO sensorDTO) {
		enqueue(api.setSensorMode(sensorDTO));
	}

	/**
	 * Each call is enqueued once. Results come through Retrofit's callback, and each one makes
	 * exactly one listener call if a listener is set at that moment.
	 */
	public <T extends ApiResponseModel> void enqueue(Call<T> call) {
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {


				// Any 2xx status counts as success, and the body goes to the listener with no
				// further checks.
				if (response.isSuccessful()) {
					if (listener != null) {
                        listener.onResponse(response.body(), null);
					}
				} else if (listener != null) {
					// handleError calls the listener without its own null check, so it may only be
					// reached after the check above.
					handleError(response, call);
				}

			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {

				// Network or conversion failures have no error model, so only the throwable is
				// wrapped.
				if (listener != null) {
					listener.onResponse(null, new ApiErrorException(t,null));
				}
			}
		});
	}



	public void updateVehicleProfile(VehicleProfileUpdate vehicleProfileUpdate){
		    // The arguments must stay in this order, new number through loading status, to match
		    // the service method's parameter list.
		    enqueue(api.editVehicle(vehicleProfileUpdate.getNewVehicleNo(),
				vehicleProfileUpdate.getNewAliasName(),
				vehicleProfileUpdate.getVehicleId(),
				vehicleProfileUpdate.getMileage(),
				vehicleProfileUpdate.getOverspeed(),
				vehicleProfileUpdate.getVehicleType(),
				vehicleProfileUpdate.getOdometer(),
				vehicleProfileUpdate.getDriverPhoneNo(),
				vehicleProfileUpdate.getRemark1(),
				vehicleProfileUpdate.getRemark2(),
				vehicleProfileUpdate.getLoadingStatus()));
	}

	public void checkAnnouncementPopUp() {
		enqueue(api.checkAnnouncementPopUp());
	}

	public void getTicketAnswers() {
		enqueue(api.getTicketAnswers());
	}

	public void login(LoginRequestData loginRequestData){
		enqueue(api.signIn(loginRequestData));
	}


	public void getClientTransporters(){
		enqueue(api.getClientTransporters());
	}

	public void getDayWiseKm(ReportRequestData reportRequestData) {
		enqueue(api.getDayWiseKm(reportRequestData));
	}

	public void getTravelSummaryDaily(ReportRequestData reportRequestData){
		enqueue(api.getTravelSummaryDaily(reportRequestData));
	}


	public void getDriverList(){
		enqueue(api.getDriverList());
	}

	public void getFuelPrices(String city,String state){
		enqueue(api.getFuelPrices(city,state));
	}

	public void requestFuelReport(FuelReportRequestData fuelReportRequestData) {
		// Passes date range, ouid and report types, in that order, taken from the shared fuel
		// request model.
		enqueue(api.getFuelFillReport(fuelReportRequestData.getDateRange(),fuelReportRequestData.getOuid(),fuelReportRequestData.getReportTypes()));
	}

	public void requestFuelLevel(FuelReportRequestData fuelReportRequestData) {
		// Uses the same request model as requestFuelReport but sends only ouid then date range,
		// with no report types.
		enqueue(api.getFuelChartReport(fuelReportRequestData.getOuid(), fuelReportRequestData.getDateRange()));
	}

	public void requestPoi(PoiRequestModel poiRequestModel) {
		enqueue(api.getPoiReport(poiRequestModel));
	}

	public void getGeofenceDetails() {
		enqueue(api.getGeofenceDetails());
	}

	public void getGroupSummaryKm(ReportRequestData reportRequestData) {
		enqueue(api.getGroupSummaryKm(reportRequestData));
	}

	public void requestLocationHistory(HistoryLocationRequestData historyLocationRequestData) {
		enqueue(api.getHistoricalLocation(historyLocationRequestData));
	}

	public void requestLockHistory(String ouid) {
		enqueue(api.getLockReport(ouid));
	}
}
