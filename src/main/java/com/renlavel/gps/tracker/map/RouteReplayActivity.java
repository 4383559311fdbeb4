/*
 * Draws a recorded vehicle route on a Google Map, splits it into trips at stoppages, and replays
 * it by moving a marker from point to point. showRoute makes two passes over the coordinates. The
 * first collects the points to draw and fits the camera. The second accumulates distance and
 * duration, sets each point's heading, places arrow and stoppage markers and builds the trip
 * summaries given to the adapter. Playback chains two runnables: nextStepRunnable starts
 * animateMarker, whose moveRunnable posts the next step once the marker arrives while playing is
 * still true; the wasStopped flag read by isMoving is shared by both passes and by playback.
 */
package com.renlavel.gps.tracker.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.model.RouteTripSummaryModel;
import com.renlavel.gps.tracker.model.StoppageModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.route.RouteSummaryAdapter;
import com.renlavel.gps.tracker.util.DateUtils;
import com.renlavel.gps.tracker.util.DistanceUnit;
import com.renlavel.gps.tracker.util.DurationFormatter;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.TimePeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * RouteReplayActivity draws a vehicle's route on the map, builds trip summaries
 * between stoppages and animates the playback of the route.
 */
public abstract class RouteReplayActivity extends BaseMapActivity implements
		RouteSummaryAdapter.TripSelectListener {
	/**
	 * Forces the first coordinate into routePoints in showRoute even when isMoving returns false
	 * for it, so any non-empty route yields at least one point to draw.
	 */
	boolean firstPoint;
	final Handler uiHandler = new Handler();
	final Handler delayHandler = new Handler();
	public ArrayList<VehicleCoordinate> coordinates;
	List<VehicleCoordinate> stoppageCoordinates;
	List<RouteTripSummaryModel> tripSummaries;
	List<LatLng> routePoints = new ArrayList<>();
	/**
	 * State carried from one isMoving call to the next, so the answer for a point depends on the
	 * point checked just before it; callers reset it before each fresh walk over the list.
	 */
	boolean wasStopped = false;
	private Runnable moveRunnable;
	private Runnable nextStepRunnable;
	/**
	 * Index into coordinates of the point the next playback step departs from; nextStepRunnable
	 * advances it, and resetPlayback and startPlayback rewind it to 0.
	 */
	int currentIndex;
	public boolean playing = false;
	private Marker vehicleMarker;
	public Marker selectedMarker = null;
	/**
	 * Sets the per-step animation time in startPlayback as (100 - speedPercent) * 5 ms, so higher
	 * values replay faster.
	 */
	public int speedPercent;
	/**
	 * Parsed by parseSpeedLimit, and the result is compared in showRoute against a stoppage's halt
	 * minutes, not against a speed.
	 */
	public String speedLimitText;
	/**
	 * When this parses as an integer, showRoute draws one segment per point pair and compares each
	 * point's speed with the parsed value to pick the segment colour.
	 */
	public String timeLimitText;
	private int animationOffset;
	long animationStartTime = SystemClock.uptimeMillis();
	private final Interpolator interpolator = new LinearInterpolator();
	PolylineOptions routeOptions;
	Polyline routePolyline;
	LatLng previousPoint = null;
	VehicleCoordinate previousCoordinate = null;
	boolean overspeedEnabled = false;
	public RouteSummaryAdapter routeSummaryAdapter;
	boolean speedLimitSet = false;
	public boolean routeLoaded = false;
	/**
	 * Set to true by onTripSelected and never set back to false in this class; while true,
	 * showRoute draws no stoppage markers and leaves the adapter's trip list unchanged.
	 */
	public boolean stoppageMarkersHidden = false;
	{
		animationOffset = 0;
		currentIndex = 0;

		firstPoint = true;
	}

	/**
	 * Returns true only for a point without a stoppage whose preceding checked point was also not
	 * a stoppage. The first non-stoppage point after a stoppage returns false and clears the flag,
	 * so for the sequence moving, stop, moving, moving the results are true, false, false, true.
	 */
	private boolean isMoving(VehicleCoordinate vehicleCoordinate) {
		boolean canMove=false;
		if (vehicleCoordinate.getStoppageModel() == null) {

			if (wasStopped) {
				wasStopped = false;
			} else {
				canMove=true;
			}
		} else {
			wasStopped = true;
		}
		return canMove;
	}

	/**
	 * <p>--- Calculate minutes of vehicle halt time ---</p>
	 */
	private int getStoppageMinutes(VehicleCoordinate vehicleCoordinate) {
		// Expects the halt time as at least two colon-separated integers, hours first; "2:15"
		// gives 15 + 2 * 60 = 135 minutes.
		String[] time = vehicleCoordinate.getStoppageModel().
				getStoppageHaltTime().split(":");
		int hours = Integer.parseInt(time[0]);
		int minutes = Integer.parseInt(time[1]);
		return minutes + (hours * 60);
	}

	private void drawSegment(VehicleCoordinate vehicleCoordinate, LatLng ll, int speedLimit) {
		// The first call after previousPoint is cleared only records the point, so n points give n
		// - 1 segments.
		if (previousPoint != null) {
			routeOptions = new PolylineOptions();
			routeOptions.add(previousPoint);
			routeOptions.add(ll);
			routePolyline = googleMap.addPolyline(routeOptions);
			// A segment takes its colour from the speed at its starting point, and reaching the
			// limit counts as overspeed: with a limit of 60, a start speed of exactly 60 draws the
			// overspeed colour.
			routePolyline.setColor(previousCoordinate.getSpeed() >= speedLimit ?
					getResources().getColor(R.color.route_overspeed) :
					getResources().getColor(R.color.route_normal));
			routePolyline.setWidth(IntentExtras.ROUTE_LINE_WIDTH);
		}
		previousPoint = ll;
		previousCoordinate = vehicleCoordinate;
	}

	/**
	 * Empty text returns 0 and leaves speedLimitSet as it was; text that does not parse returns 0
	 * and clears the flag.
	 */
	private int parseSpeedLimit() {
		try {
			int speedLimit = 0;
			if (!TextUtils.isEmpty(speedLimitText)) {
				speedLimitSet = true;
				speedLimit = Integer.parseInt(speedLimitText);
			}
			return speedLimit;
		} catch (NumberFormatException ex) {
			speedLimitSet = false;
			return 0;
		}
	}

	/**
	 * <p>--- Add trip summary record ---</p>
	 * @param stops coordinates of one trip
	 */
	private void addTripSummary(List<VehicleCoordinate> stops) {
		// stops must be non-empty, since the first and last entries supply the trip's dates,
		// addresses, distance and running time.
		int maxspeed = 0;
		int avgspeed = 0;
		double tripDistance;

		RouteTripSummaryModel tripSummary;
		List<VehicleCoordinate> duplicateStops = new ArrayList<>();

		tripSummary = new RouteTripSummaryModel();
		tripSummary.setSourceDate(stops.get(0).getAdded());
		tripSummary.setDestinationDate(stops.get(stops.size() - 1).getAdded());
		tripSummary.setSourceAddress(stops.get(0).getAddress());
		tripSummary.setDestinationAddress(stops.get(stops.size() - 1).getAddress());

		// totalDistance is cumulative along the whole route, so the trip's distance is the last
		// value minus the first; both are read before the loop below zeroes them.
		tripDistance = (stops.get(stops.size() - 1).getTotalDistance()) - (stops.get(0).getTotalDistance());
		tripSummary.setDistance(DateUtils.formatMetersAsKm(tripDistance));
		for (int i = 0; i < stops.size(); i++) {
			VehicleCoordinate currentStop = stops.get(i);
			avgspeed = avgspeed + currentStop.getSpeed();
			if (maxspeed < (currentStop.getSpeed())) {
				maxspeed = currentStop.getSpeed();
			}
			// Zeroing the stored distance means that if this trip is later passed back into
			// showRoute, its running totals start again from 0 at the first point.
			currentStop.setTotalDistance(0.0);
			duplicateStops.add(currentStop);
		}

		tripSummary.setMaxSpeed("" + maxspeed);
		// Integer division of the summed speeds: speeds 10, 20 and 35 sum to 65 and give "21".
		tripSummary.setAvgSpeed("" + avgspeed / stops.size());
		tripSummary.setRunningTime(DurationFormatter.formatDuration(stops.get(stops.size() - 1).getTotalDuration() - stops.get(0).getTotalDuration()));
		// The summary keeps its own list because showRoute clears the list it passed in straight
		// after this call.
		tripSummary.setList(duplicateStops);
		tripSummaries.add(tripSummary);
	}

	private void animateMarker(final VehicleCoordinate start,
								final VehicleCoordinate end, final int durationInMs) {
		// Cancels any animation still running, so only one moveRunnable drives the marker at a
		// time.
		uiHandler.removeCallbacks(moveRunnable);
		animationStartTime = SystemClock.uptimeMillis();
		moveRunnable = new Runnable() {
			@Override
			public void run() {
				long elapsed = SystemClock.uptimeMillis()
						- animationStartTime;
				// Linear progress through the step, capped at 1: with durationInMs 250 and 125 ms
				// elapsed, t is 0.5 and the marker sits halfway between the two points.
				double t = Math.min(1.0, interpolator.getInterpolation((float) elapsed
						/ durationInMs));
				double lat = t * end.getLatitude() + (1 - t)
						* start.getLatitude();
				double lon = t * end.getLongitude() + (1 - t)
						* start.getLongitude();
				LatLng intermediate = new LatLng(lat, lon);
				vehicleMarker.setPosition(intermediate);
				if (t < 1.0) {
					// Reposts itself with no delay on each pass until the marker reaches the end
					// point.
					uiHandler.postDelayed(this, 0);
				} else {
					animationOffset = 0;
					if (playing) {
						uiHandler.removeCallbacks(moveRunnable);
						// Starts the next playback step only if playback was not paused during
						// this animation; after a pause the chain stops here.
						delayHandler.postDelayed(nextStepRunnable, 0);
					}
				}
			}
		};
		uiHandler.post(moveRunnable);
	}

	private VehicleCoordinate copyCoordinate(VehicleCoordinate old) {
		// Returns null if cloning fails, after printing the stack trace.
		VehicleCoordinate copy = null;
		try {
			copy = (VehicleCoordinate) old.clone();
		} catch (CloneNotSupportedException ex) {
          ex.printStackTrace();
		}
		return copy;
	}

	/**
	 * <p>--- Place a marker on map ---</p>
	 * Status 0 is the start, 1 the end, 3 a direction arrow and 5 a stoppage.
	 */
	public void addMarker(int status, VehicleCoordinate vehicleCoordinate) {
		MarkerOptions marker;
		LatLng ll = new LatLng(vehicleCoordinate.getLatitude(), vehicleCoordinate.getLongitude());
		if (status == 0 || status == 1) {
			marker = new MarkerOptions();
			marker.icon(markerIcon(status));
			marker.position(ll);
		} else if (status == 5) {
			marker = new MarkerOptions();
			marker.icon(stoppageIcon(vehicleCoordinate));
			marker.position(ll);
		} else if (status == 3) {
			marker = new MarkerOptions();
			marker.icon(markerIcon(status));
			marker.rotation(vehicleCoordinate.getDirectionDegree());
			marker.position(ll);
		} else {
			// Any status other than 0, 1, 3 and 5 gets its icon, plus rotation and a centred
			// anchor when direction display is on.
			marker = new MarkerOptions();
			marker.icon(markerIcon(status));
			marker.position(ll);
			if (isDirectionEnabled()) {
				marker.rotation(vehicleCoordinate.getDirectionDegree());
				marker.anchor(0.5f, 0.5f);
			}
		}
		// The coordinate is kept as the marker's tag so the click handler can tell stoppage points
		// from plain points.
		googleMap.addMarker(marker).setTag(vehicleCoordinate);
		// A map holds one marker click listener, so each call replaces the previous one with an
		// identical handler.
		googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				pausePlayback();
				selectedMarker = marker;
				googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 200, null);
				VehicleCoordinate vehicleCoordinate = (VehicleCoordinate) marker.getTag();
				if (vehicleCoordinate == null) {
					// The playback vehicle before its first moving step has no point for the info
					// window to show.
					clearInfoWindow();
				} else if (vehicleCoordinate.getStoppageModel() != null) {
					onStoppageSelected(vehicleCoordinate);
				} else {
					clearInfoWindow();
					marker.showInfoWindow();
				}
				refreshInfo();
				// Returning true consumes the click, so the map's default camera move and info
				// window do not run on top of this handling.
				return true;
			}
		});
	}

	public void hideKeyboard() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public abstract void clearInfoWindow();

	public void showRoute(ArrayList<VehicleCoordinate> vehicleCoordinates, BaseMapActivity baseMapActivity) {
		// Clears all state left from an earlier route, so the method can be called again for a new
		// list, as onTripSelected does.
		this.coordinates = vehicleCoordinates;
		previousPoint = null;
		previousCoordinate = null;
		routePoints.clear();
		firstPoint = true;
		stoppageCoordinates = new ArrayList<>();
		tripSummaries = new ArrayList<>();

		int allowedOverspeed = 0;
		overspeedEnabled = false;
		if (!TextUtils.isEmpty(timeLimitText)) {
			try {
				allowedOverspeed = Integer.parseInt(timeLimitText);
				overspeedEnabled = true;
			} catch (NumberFormatException ex) {
				overspeedEnabled = false;
			}
		}

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (VehicleCoordinate vehicleCoordinate : vehicleCoordinates) {
			// isMoving is evaluated before firstPoint, so it runs for every coordinate, including
			// the first, and keeps wasStopped in step.
			if (isMoving(vehicleCoordinate) || firstPoint) {
				firstPoint = false;
				LatLng ll = new LatLng(vehicleCoordinate.getLatitude(), vehicleCoordinate.getLongitude());

				routePoints.add(ll);
				builder.include(ll);

				if (overspeedEnabled) {
					drawSegment(vehicleCoordinate, ll, allowedOverspeed);
				}
			}
		}

		// The first point is always added, so this is reached only when the input list is empty.
		if (routePoints.size() == 0) {
			Toast.makeText(RouteReplayActivity.this,
					getResources().getString(R.string.No_record_found),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The first pass leaves wasStopped set from the last coordinate; clearing it lets the
		// second pass judge its first points afresh.
		wasStopped = false;

		CameraUpdate cameraUpdate;
		// Fits all drawn points on screen with 100 pixels of padding.
		cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
		googleMap.animateCamera(cameraUpdate);

		// Without per-segment colouring, the whole route is drawn as a single polyline in the
		// normal colour.
		if (!overspeedEnabled) {
			PolylineOptions routeOptions = new PolylineOptions();
			routeOptions.addAll(routePoints);
			routeOptions.color(getResources().getColor(R.color.route_normal));
			routeOptions.width(IntentExtras.ROUTE_LINE_WIDTH);
			googleMap.addPolyline(routeOptions);
		}

		addMarker(0, coordinates.get(0));
		int stoppageRunningTime;
		// A single coordinate produces no trips, so the adapter below receives an empty list.
		if (coordinates != null && coordinates.size() > 1) {
			VehicleCoordinate prev = coordinates.get(0);
			VehicleCoordinate standardizedVehicleCoordinate;

			int arrowCount = 0;
			int speedLimit = parseSpeedLimit();
			double distance;
			double totalDistance;
			int duration;
			Double latestBearingDegree;
			for (int i = 0; i < coordinates.size(); i++) {
				VehicleCoordinate current = coordinates.get(i);
				// calculate distance
				if (isMoving(current)) {
					distance = BaseMapActivity.distanceBetween(current.getLatitude(),
							current.getLongitude(), prev.getLatitude(),
							prev.getLongitude(), DistanceUnit.METER);
					// calculate duration
					duration = (int) BaseMapActivity.elapsedBetween(prev.getAdded(), current.getAdded(), TimePeriod.SECOND);
				} else {
					distance = 0.0;
					duration = 0;
				}
				// add duration and distance to current coordinate
				totalDistance = prev.getTotalDistance() + distance;
				current.setTotalDistance(totalDistance);
				current.setTotalDuration(prev.getTotalDuration() + duration);

				standardizedVehicleCoordinate = current;
				// Point 0 has no predecessor, so its heading comes from the pair of it and the
				// next point.
				if (i == 0) {
					latestBearingDegree = bearing(coordinates.get(i + 1), current) % 360;
				} else {
					latestBearingDegree = bearing(current, prev) % 360;
				}
				// a bearing of 0 keeps the previous direction
				if (latestBearingDegree != 0) {
					standardizedVehicleCoordinate
							.setDirectionDegree(latestBearingDegree.intValue());
				} else {
					standardizedVehicleCoordinate
							.setDirectionDegree(prev.getDirectionDegree());
				}

				// Add a direction arrow marker every 15 points
				if (arrowCount == 15) {
					addMarker(3, standardizedVehicleCoordinate);
					arrowCount = 0;
				}
				arrowCount++;

				// A stoppage at index 0 does not close a trip; the else branch keeps it as the
				// first point of the first trip.
				if (standardizedVehicleCoordinate.getStoppageModel() != null && i > 0) {
					stoppageRunningTime = getStoppageMinutes(standardizedVehicleCoordinate);

					// With a threshold set, only stoppages of at least speedLimit minutes end a
					// trip and get a marker; shorter ones, and all of them while markers are
					// hidden, join no trip list.
					if (speedLimitSet) {
						if (!stoppageMarkersHidden && stoppageRunningTime >= speedLimit) {
							// The stoppage is the last point of the trip it closes, and the next
							// trip starts from the following point.
							stoppageCoordinates.add(copyCoordinate(standardizedVehicleCoordinate));
							addTripSummary(stoppageCoordinates);
							stoppageCoordinates.clear();

							standardizedVehicleCoordinate.getStoppageModel().setIndex();
							addMarker(5, standardizedVehicleCoordinate);
						}
					} else {
						// With no threshold, every stoppage after the first point ends a trip,
						// whether or not its marker is drawn.
						stoppageCoordinates.add(copyCoordinate(standardizedVehicleCoordinate));
						addTripSummary(stoppageCoordinates);
						stoppageCoordinates.clear();

						standardizedVehicleCoordinate.getStoppageModel().setIndex();
						if (!stoppageMarkersHidden) {
							addMarker(5, standardizedVehicleCoordinate);
						}
					}
				} else {
					// A copy is stored so that addTripSummary, which zeroes totalDistance, leaves
					// this route's coordinates untouched.
					stoppageCoordinates.add(copyCoordinate(standardizedVehicleCoordinate));
				}
				// store current records as previous coordinate
				prev = current;
			}// end loop
			// Points after the last stoppage, or a route with none, make the final trip.
			if (!stoppageCoordinates.isEmpty()) {
				addTripSummary(stoppageCoordinates);
			}
			// Called only for routes of two or more points.
			onRouteEnd(vehicleCoordinates.get(coordinates.size() - 1));
		}
		if (!stoppageMarkersHidden) {
			routeSummaryAdapter.setTripSummaries(tripSummaries);
		}

		addMarker(1, coordinates.get(coordinates.size() - 1));
		// Rewinds playback so the next play starts at the beginning of the newly drawn route.
		resetPlayback();
		// Tapping the map closes the info window
		googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				clearInfoWindow();
			}
		});
	}

	public abstract BitmapDescriptor markerIcon(int status);

	public String buildAddressText(VehicleCoordinate vehicleCoordinate) {
		StringBuilder addressText = new StringBuilder();
		if (vehicleCoordinate.getStoppageModel() == null && !TextUtils.isEmpty(vehicleCoordinate.getAddress())) {
			addressText.append(vehicleCoordinate.getAddress());
		} else if (TextUtils.isEmpty(vehicleCoordinate.getAddress()) && (vehicleCoordinate.getStoppageModel() == null
				|| TextUtils.isEmpty(vehicleCoordinate.getStoppageModel().getPoi()))) {
			addressText.append("Not found");
		} else {
			// This branch is reached only when a stoppage is present, so the lines read its POI
			// and give "POI\naddress", or just one of the two.
			if (!TextUtils.isEmpty(vehicleCoordinate.getStoppageModel().getPoi())) {
				addressText.append(vehicleCoordinate.getStoppageModel().getPoi());
				addressText.append("\n");
			}
			if (!TextUtils.isEmpty(vehicleCoordinate.getAddress())) {
				addressText.append(vehicleCoordinate.getAddress());
			}
		}
		return addressText.toString();
	}

	public abstract BitmapDescriptor stoppageIcon(VehicleCoordinate vehicleCoordinate);

	protected abstract void onPlaybackStarted();

	protected abstract void onPlaybackStopped();

	public abstract void onStepMoved(VehicleCoordinate vehicleCoordinate);

	public abstract void onStoppageSelected(VehicleCoordinate vehicleCoordinate);

	public void openInMaps() {
		// Does nothing until a marker has been clicked. Otherwise it opens the selected position
		// in the Google Maps app, with a query pin at the same coordinates.
		if (selectedMarker != null) {
			LatLng ll = selectedMarker.getPosition();
			Uri gmmIntentUri = Uri.parse("geo:" + ll.latitude + "," + ll.longitude
					+ "?q=" + ll.latitude + "," + ll.longitude);
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
			mapIntent.setPackage("com.google.android.apps.maps");
			startActivity(mapIntent);
		}
	}

	public void clearRoute() {
		// With coordinates null, togglePlayback reports that no record was found instead of
		// playing.
		coordinates = null;
		routePoints.clear();
	}

	public abstract void onRouteEnd(VehicleCoordinate vehicleCoordinate);

	public void resetPlayback() {
		// Drops any queued animation or step, so no callback moves the marker after the rewind.
		currentIndex = 0;
		wasStopped = false;
		uiHandler.removeCallbacks(moveRunnable);
		delayHandler.removeCallbacks(nextStepRunnable);
		if (playing) {
			pausePlayback();
		}
	}

	public void startPlayback() {
		// A finished replay leaves currentIndex on the last point; pressing play again removes the
		// old vehicle marker and starts over.
		if (currentIndex == coordinates.size() - 1) {
			currentIndex = 0;
			vehicleMarker.remove();
		}

		// Creates the vehicle marker at the first route point, which is always coordinates.get(0),
		// and zooms in there.
		if (currentIndex == 0) {
			LatLng ll = routePoints.get(currentIndex);
			MarkerOptions marker = new MarkerOptions();
			marker.icon(markerIcon(2));
			marker.position(ll);
			if (isDirectionEnabled()) {
				marker.rotation(coordinates.get(0).getDirectionDegree());
				marker.anchor(0.5f, 0.5f);
			}
			vehicleMarker = googleMap.addMarker(marker);
			playing = false;
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 13));
		}

		if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
			selectedMarker.hideInfoWindow();
		}

		playing = true;
		vehicleMarker.hideInfoWindow();

		onPlaybackStarted();
		nextStepRunnable = new Runnable() {
			@Override
			public void run() {
				if (currentIndex < coordinates.size() - 1) {
					// For example, speedPercent 60 gives 200 ms per step; 100 gives 0, which is
					// raised to 30 ms.
					int moveDuration = (100 - speedPercent) * 5;
					if (moveDuration <= 0) moveDuration = 30;

					VehicleCoordinate currentLocation = coordinates.get(currentIndex);
					VehicleCoordinate destination = coordinates.get(currentIndex + 1);
					// Points that isMoving rejects still animate the marker, but the camera does
					// not follow and onStepMoved is not called.
					if (isMoving(currentLocation)) {
						LatLng ll = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
						vehicleMarker.setTag(currentLocation);
						// The marker is turned to the heading stored on the destination point,
						// except when the current point's heading is 0.
						if (isDirectionEnabled() && currentLocation.getDirectionDegree() != 0) {
							vehicleMarker.setRotation(destination.getDirectionDegree());
						}
						int updateSpeed = 100;
						// Slower steps of 60 ms or more, meaning speedPercent at most 88, get a
						// 400 ms camera pan; faster steps get 100 ms.
						if(moveDuration>=60){
							updateSpeed = 400;
						}
						googleMap.animateCamera(CameraUpdateFactory.newLatLng(ll), updateSpeed, null);
						onStepMoved(currentLocation);
					}

					if (playing) {
						animateMarker(currentLocation, destination, moveDuration);
					}
					currentIndex++;
				} else {
					// The last point has been reached, so playback stops and currentIndex stays on
					// it.
					pausePlayback();
				}
			}
		};
		delayHandler.post(nextStepRunnable);
	}

	public void pausePlayback() {
		playing = false;
		onPlaybackStopped();
	}

	public void togglePlayback() {
		// Playback needs at least two coordinates and a drawn route; startPlayback reads both
		// without checking.
		if (coordinates == null || coordinates.size() <= 1 || routePoints.size() <= 0) {
			Toast.makeText(RouteReplayActivity.this, getResources().getString(R.string.No_record_found), Toast.LENGTH_SHORT).show();
		} else if (playing) {
			pausePlayback();
		} else {
			startPlayback();
		}
	}

	@Override
	public void onVehicleUpdated() {

	}

	public abstract void refreshInfo();

	public abstract boolean isDirectionEnabled();

	@Override
	protected void onDestroy() {
		// Removes both runnables from both handlers, so no queued step or animation frame touches
		// the map after the activity is destroyed.
		uiHandler.removeCallbacks(moveRunnable);
		uiHandler.removeCallbacks(nextStepRunnable);
		delayHandler.removeCallbacks(moveRunnable);
		delayHandler.removeCallbacks(nextStepRunnable);
		super.onDestroy();
	}

	@Override
	public void onTripSelected(List<VehicleCoordinate> tripCoordinates) {
		// Hiding stoppage markers makes showRoute keep the full route's trip list in the adapter
		// while only this trip is drawn.
		stoppageMarkersHidden = true;
		StoppageModel.resetIndex();
		googleMap.clear();
		// The trip's list is copied before redrawing, so showRoute works on its own list.
		showRoute(new ArrayList<>(tripCoordinates), this);
	}

	@Override
	public void showVehicle(VehicleData vehicleData) {

	}
}
