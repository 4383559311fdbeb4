/*
 * Turns a latitude and longitude into an address through a reverse-geocoding HTTP endpoint, using
 * Retrofit over OkHttp. Static initializers build one shared service when the class loads.
 * fetchAddress records an analytics event and enqueues the call with the coordinates as strings.
 * enqueueAddressLookup passes the result to an AddressCallback asynchronously: the body if the
 * request succeeded and has a display name, (null, null) otherwise, and (null, wrapped throwable)
 * when the request fails in transport.
 */
package com.renlavel.gps.tracker.api;

import com.renlavel.gps.tracker.listener.AddressCallback;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.util.AnalyticsEvents;
import com.renlavel.gps.tracker.util.DebugLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.concurrent.TimeUnit;

public class AddressLookup {


	public static Retrofit retrofit;
	private static Retrofit.Builder retrofitBuilder;
	private static OkHttpClient.Builder httpClientBuilder;
	private static HttpLoggingInterceptor loggingInterceptor;

	static {
		// Logs full request and response bodies. It must exist before the service is built, which
		// is why this block comes first.
		loggingInterceptor = new HttpLoggingInterceptor();
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

	}
	public static ReverseGeocodeApi reverseGeocodeApi;




	public interface ReverseGeocodeApi {

		@GET("reverse.php?key=YOUR_MAPQUEST_API_KEY&format=json")
		public Call<AddressResponseModel> reverseGeocode(@Query("lat") String lat, @Query("lon") String lon);

	}

	static {

		// Static initializers run in source order, so the interceptor above is already set when
		// createService reads it here.
		reverseGeocodeApi = createService(ReverseGeocodeApi.class);
	}

	public static <S> S createService(Class<S> serviceClass) {

		// Each call starts from fresh builders with 60-second read and connect timeouts.
		httpClientBuilder = new OkHttpClient.Builder();
		httpClientBuilder
				.readTimeout(60, TimeUnit.SECONDS)
				.connectTimeout(60, TimeUnit.SECONDS);

		retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder
				.baseUrl("https://open.mapquestapi.com/nominatim/v1/")
				.addConverterFactory(GsonConverterFactory.create());

		// Add the logging interceptor only once across repeated builds
		if (!httpClientBuilder.interceptors().contains(loggingInterceptor))
			httpClientBuilder.addInterceptor(loggingInterceptor);

		retrofitBuilder.client(httpClientBuilder.build());

		// The shared static retrofit field is overwritten on every createService call.
		retrofit = retrofitBuilder.build();
		return retrofit.create(serviceClass);
	}

	public <T extends AddressResponseModel> void enqueueAddressLookup(Call<T> call, final AddressCallback callback, final Double lat, final Double lon) {
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				// A successful response without a display name is reported exactly like an HTTP
				// error, as (null, null).
				if (response.isSuccessful() && response.body().getDisplay_name() != null) {
                    if (callback != null) {
                        callback.onApiResponse(response.body(), null);
                    }
                } else {
                    if (callback != null) {
                        callback.onApiResponse(null, null);
                    }
                }


			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				DebugLog.logInfo("ttt---" + t);

				if (callback != null) {
				    callback.onApiResponse(null, new ApiErrorException(t,null));
				}
			}
		});
	}

	public void fetchAddress(Double lat, Double lon, AddressCallback callback) {
        DebugLog.logInfo("get address form map quest----");

	    AnalyticsEvents.logAddressMapQuest();
		// Concatenating with an empty string gives the decimal text of each Double, so 12.5 is
		// sent as "12.5".
		enqueueAddressLookup(reverseGeocodeApi.reverseGeocode(lat + "", lon + ""), callback, lat, lon);
	}
}
