package com.renlavel.gps.tracker.api;

import com.renlavel.gps.tracker.callback.AddressCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;

import g.h0.a_2;
import g.x;

import j.b_2;
import j.d_2;
import j.l;
import j.m;
import j.q.f_2;
import j.q.t;

import java.util.concurrent.TimeUnit;

public class AddressLookup {


	public static m retrofit;
	private static m.b_2 retrofitBuilder;
	private static x.b_2 httpClientBuilder;
	private static a_2 loggingInterceptor;

	static {
		loggingInterceptor = new a_2();
		loggingInterceptor.d(a_2.a_3.BODY);

	}
	public static ReverseGeocodeApi reverseGeocodeApi;




	public interface ReverseGeocodeApi {

		@f_2("reverse.php?key=YOUR_MAPQUEST_API_KEY&format=json")
		public b_2<AddressResponseModel> reverseGeocode(@j.q.t("lat") String lat, @t("lon") String lon);

	}

	static {

		// This static block must stay below the one that creates loggingInterceptor, because
		// static initializers run in textual order and createService reads that field.
		reverseGeocodeApi = createService(ReverseGeocodeApi.class);
	}

	/**
	 * Each call makes new builders and overwrites the shared retrofit field, so the most recent
	 * call decides which instance that field holds.
	 */
	public static <S> S createService(Class<S> serviceClass) {

		httpClientBuilder = new x.b_2();
		httpClientBuilder
				.f(60, TimeUnit.SECONDS)
				.d(60, TimeUnit.SECONDS);

		retrofitBuilder = new m.b_2();
		retrofitBuilder
				.b("https://open.mapquestapi.com/nominatim/v1/")
				.a(j.p.a.a_2.d());

		// Add the logging interceptor only once across repeated builds
		if (!httpClientBuilder.e().contains(loggingInterceptor))
			httpClientBuilder.a(loggingInterceptor);

		retrofitBuilder.f(httpClientBuilder.b());

		retrofit = retrofitBuilder.d();
		return retrofit.d(serviceClass);
	}

	public <T extends AddressResponseModel> void enqueueAddressLookup(b_2<T> call, final AddressCallback callback, final Double lat, final Double lon) {
		call.q(new d_2<T>() {
			@Override
			public void a(b_2<T> call, l<T> response) {
				// A successful reply with no display name is reported like a failed HTTP status:
				// both arguments are null.
				if (response.d() && response.a().getDisplay_name() != null) {
                    if (callback != null) {
                        callback.onApiResponse(response.a(), null);
                    }
                } else {
                    if (callback != null) {
                        callback.onApiResponse(null, null);
                    }
                }


			}

			@Override
			public void b(b_2<T> call, Throwable t) {
				DebugLog.logInfo("ttt---" + t);

				if (callback != null) {
				    // Transport failures pass the throwable with no error model, unlike HTTP error
				    // statuses, which are reported as (null, null).
				    callback.onApiResponse(null, new ApiErrorException(t,null));
				}
			}
		});
	}

	public void fetchAddress(Double lat, Double lon, AddressCallback callback) {
        DebugLog.logInfo("get address form map quest----");

	    AnalyticsEvents.logAddressMapQuest();
		// String concatenation turns each Double into its decimal text, and a null coordinate
		// becomes "null" in the query.
		enqueueAddressLookup(reverseGeocodeApi.reverseGeocode(lat + "", lon + ""), callback, lat, lon);
	}
}
