/*
 * Lets the user draw a circle or polygon geofence on a Google map, pick the vehicles it applies
 * to, and submit it through GeofenceSaver. onMapReady stores the map and registers the tap
 * handlers. onMapLoaded reads the intent. A POI action draws a circle at the passed point;
 * otherwise a geofence JSON held in SessionPrefs is loaded for editing, or the next tap picks a
 * circle center. Selected ids are shared with the vehicle picker through SessionPrefs and cleared
 * in onDestroy. On save, the shape spinner picks saveCircle or savePolygon; both fill geoDetail
 * and submit it.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;
import com.renlavel.gps.tracker.binding.GeofenceBinding;
import com.renlavel.gps.tracker.enums.GeoJsonTypes;
import com.renlavel.gps.tracker.enums.PoiTypes;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Map screen for drawing one geofence, either a circle from a tapped center and radius or a
 * polygon from tapped vertices. The map handlers it registers are set up in onMapReady.
 */
public class GeofenceMapActivity extends BaseActivity
        implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
                VehicleSelectionBaseFragment.VehicleSelectionListener,
                GoogleMap.OnMapLoadedCallback {
    /**
     * True while the next map tap should set the circle center. drawCircle clears it, so only one
     * tap picks the center.
     */
    boolean pickingCenter;
    /**
     * True while map taps add polygon vertices. A marker tap clears it and closes the polygon.
     */
    boolean drawingPolygon;
    boolean isPoi;
    /**
     * Circle radius in meters, as given to CircleOptions.radius. It is 100 until a loaded circle
     * replaces it.
     */
    int radius = 100;

    GoogleMap map;
    Circle circle;
    LatLng center;
    GeofenceBinding binding;
    String poiName;
    /**
     * Ids the geofence is assigned to, or the POI name in POI mode. onSaveClicked refuses to save
     * while this set is empty.
     */
    Set<String> selectedVehicles = new HashSet<>();

    VehicleSelectionFragment vehicleFragment;
    GeofenceSaver saver;

    /**
     * Vertices in tap order. They are drawn and saved in this order, and a save needs at least
     * three.
     */
    List<LatLng> polygonPoints = new ArrayList<>();
    MarkerOptions startMarker;

    String savedName = null;
    Intent intent;
    String action;
    double poiLat;
    double poiLng;
    GeoDetailData geoDetail;
    /**
     * Position in the type spinner, read from a loaded geofence and applied as the selection.
     */
    int geoType;
    boolean assignToTransporter;

    /**
     * The two lines after the if/else always run last. They set the assign type to "TRANSPOTER"
     * for a transporter and "VEHICLE" otherwise, and point assign-to at the local list, which holds
     * the user id, the POI name or the stored vehicle ids. So the "TRANSPOTER" type set above is kept.
     */
    private void fillAssignees() {
        List<String> assignees = new ArrayList<>();
        if(assignToTransporter) {
            geoDetail.setGeoAssignType("TRANSPOTER");
            assignees.add(SessionPrefs.getUserId());
            geoDetail.setGeoAssignTo(assignees);
        }else{
            // A POI geofence is assigned to the POI name and flagged as a POI on geoDetail.
            if(action != null && action.equals("poi")){
                assignees.add(poiName);
                geoDetail.setPoi(isPoi);
                geoDetail.setGeoAssignType("VEHICLE");
                geoDetail.setGeoAssignTo(assignees);

            }else {
                assignees.addAll(SessionPrefs.getSelectedOuids());
            }
        }
        geoDetail.setGeoAssignType(assignToTransporter ? "TRANSPOTER" : "VEHICLE");
        geoDetail.setGeoAssignTo(assignees);

    }

    /**
     * Fills the remaining fields from the form and hands geoDetail to saver. geoDetail must be
     * non-null, which saveCircle and savePolygon ensure before calling. The geometry type is
     * stored as the shape spinner's text, which loadSavedGeofence and onSaveClicked read back with
     * GeoJsonTypes.valueOf. The type is stored as the type spinner's position.
     */
    private void submitGeofence(){
        fillAssignees();
        geoDetail.setCreatedBy(SessionPrefs.getUserId());
        geoDetail.setName(binding.geofenceName.getText().toString());
        geoDetail.setGeometryType(binding.geofenceShape.getSelectedItem().toString());
        geoDetail.setType(binding.geofenceType.getSelectedItemPosition());
        saver.save(geoDetail);
    }

    /**
     * Called by drawSegment once the first vertex exists. The options are kept in startMarker.
     */
    private void addStartMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        // The marker sits on the first vertex. Tapping it closes the polygon (see onMarkerClick).
        markerOptions.position(polygonPoints.get(0));
        markerOptions.title("completed");
        startMarker = markerOptions;
        map.addMarker(markerOptions);
    }

    /**
     * Fits the camera to the smallest box holding every vertex, with 40 px padding.
     * LatLngBounds.Builder.build throws if no point was included, so the polygon must have at
     * least one vertex.
     */
    private void zoomToBounds(Polygon polygon) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> points = polygon.getPoints();

        for (int i = 0; i < points.size(); ++ i) {
            boundsBuilder.include(points.get(i));
        }

        LatLngBounds bounds = boundsBuilder.build();
        CameraUpdate camera = CameraUpdateFactory.newLatLngBounds(bounds, 40);
        map.animateCamera(camera);
    }


    private void saveCircle() {
        // An edit saves the loaded geofence, so its id is kept; a new one is made otherwise. The
        // circle is stored as a single point, its center, plus the radius.
        if (geoDetail == null) geoDetail = new GeoDetailData();
        // The int radius is stored as a Double. A loaded circle gets its radius back through
        // intValue, so fractions are dropped; for example, 150.7 loads as 150.
        geoDetail.setRadius((double) radius);
        List<GeoDetailData.GeoFencePoint> points = new ArrayList<>();
        GeoDetailData.GeoFencePoint point = geoDetail.new GeoFencePoint();
        point.setLat(center.latitude);
        point.setLng(center.longitude);
        points.add(point);
        geoDetail.setPoints(points);
        submitGeofence();
    }

    /**
     * Copies each vertex, in tap order, into a GeoFencePoint, and reuses a loaded geoDetail just
     * as saveCircle does. The first vertex is not repeated at the end.
     */
    private void savePolygon() {
        if (geoDetail == null) geoDetail = new GeoDetailData();
        List<GeoDetailData.GeoFencePoint> points = new ArrayList<>();
        for (LatLng polygonPoint : polygonPoints) {
            // GeoFencePoint is an inner class, so each point must be created through a
            // GeoDetailData instance.
            GeoDetailData.GeoFencePoint point = geoDetail.new GeoFencePoint();
            point.setLat(polygonPoint.latitude);
            point.setLng(polygonPoint.longitude);
            points.add(point);
        }
        geoDetail.setPoints(points);
        submitGeofence();
    }

    /**
     * Counts the ids stored in SessionPrefs, not selectedVehicles. For example, three stored ids
     * show "vehicles(3)", and a null set shows "vehicles(0)".
     */
    private void updateVehicleCount(){
        Set<String> stored = SessionPrefs.getSelectedOuids();
        binding.geofenceVehicle.setText("vehicles(" + (stored == null ? 0 : stored.size()) + ")");
    }

    @Override
    public void onVehiclesSelected(Set<String> selectedIds) {
        // An empty selection is not stored and only shows a toast. The fragment is dismissed
        // either way.
        if (selectedIds != null && selectedIds.size() != 0) {
            SessionPrefs.saveSelectedOuids(selectedIds);
            this.selectedVehicles = selectedIds;
        } else {
            Toast.makeText(this, "No any Vehicle is selected", Toast.LENGTH_SHORT).show();
        }
        // After an empty selection the label still shows the previously stored count, since
        // nothing new was saved.
        updateVehicleCount();
        vehicleFragment.dismiss();
    }

    /**
     * Sets the screen up from the launching intent. It runs once the map has loaded, because both
     * branches may draw on map. The POI branch uses the POI name as the only selected id and draws
     * the circle right away. The other branch opens a stored geofence for editing if SessionPrefs
     * holds its JSON, or otherwise waits for a tap to pick the center. In both branches the shape
     * spinner lists the GeoJsonTypes values and the type spinner lists the PoiTypes values.
     */
    public void loadIntentExtras() {

        intent = getIntent();
        action = intent.getStringExtra(IntentExtras.ACTION);
        if (action != null && action.equals("poi")) {
            binding.geofenceVehicle.setVisibility(View.GONE);
            binding.radiusSeekBar.setVisibility(View.VISIBLE);
            // These default coordinates apply only when the intent lacks the extra.
            poiLat = intent.getDoubleExtra(IntentExtras.LAT, 28.5355);
            poiLng = intent.getDoubleExtra(IntentExtras.LNG, 77.3910);
            center = new LatLng(poiLat, poiLng);
            isPoi = true;
            poiName = intent.getStringExtra(IntentExtras.POI_NAME);
            // Adding the POI name makes selectedVehicles non-empty, so the check in onSaveClicked
            // passes. fillAssignees then assigns the geofence to poiName.
            selectedVehicles.add(intent.getStringExtra(IntentExtras.POI_NAME));
            SessionPrefs.saveSelectedOuids(selectedVehicles);
            drawCircle(radius);
            binding.geofenceType.setAdapter(new GeoTypeAdapter(this, Arrays.asList(PoiTypes.values())));
            binding.geofenceShape.setAdapter(new GeoTypeAdapter(this, Arrays.asList(GeoJsonTypes.values())));


        } else {
            binding.geofenceShape.setAdapter(new GeoTypeAdapter(this, Arrays.asList(GeoJsonTypes.values())));
            binding.geofenceType.setAdapter(new GeoTypeAdapter(this, Arrays.asList(PoiTypes.values())));

            // A non-empty stored JSON opens that geofence for editing. Otherwise the next tap
            // picks a new circle center.
            if (!SessionPrefs.getSelectedGeofenceData().equals("")) {
                loadSavedGeofence();
            } else {
                pickingCenter = true;
            }

        }

    }

    /**
     * The two flags are checked independently, so one tap can both add a vertex and set the center
     * if both are set. Picking a center draws the circle and shows the radius control.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (drawingPolygon) {
            polygonPoints.add(latLng);
            drawSegment();
        }

        if (pickingCenter) {
            center = latLng;
            drawCircle(radius);
            binding.radiusSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call adds another circle to the map, and only the newest one is kept in circle. The
     * camera then fits circleBounds with 20 px padding. center must be set before this is called.
     */
    public void drawCircle(int radius) {
        pickingCenter = false;
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(center);
        circleOptions.radius(radius);
        circleOptions.strokeWidth(1f);
        circleOptions.strokeColor(Color.BLACK);
        circleOptions.fillColor(0x40ff0000);
        this.circle = map.addCircle(circleOptions);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(circleBounds(circle), 20);
        map.animateCamera(cameraUpdate);
    }

    /**
     * map.clear also removes the start marker and any circle, leaving only the filled polygon
     * built from polygonPoints. geodesic makes the edges follow great circles.
     */
    public void drawPolygon() {
        //clearing line segments.
        map.clear();
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(polygonPoints);
        polygonOptions.fillColor(0x40ff0000);
        polygonOptions.geodesic(true);
        polygonOptions.strokeWidth(1f);
        polygonOptions.strokeColor(Color.BLACK);

        Polygon polygon = map.addPolygon(polygonOptions);
        zoomToBounds(polygon);
    }

    /**
     * Called after each vertex is added. The first vertex gets the start marker. Each later vertex
     * draws one magenta line from the previous one; for example, with four points the newest line
     * joins the third and fourth.
     */
    public void drawSegment() {
        if (polygonPoints.size() == 1) {
            addStartMarker();
        }

        if (polygonPoints.size() >= 2) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.add(polygonPoints.get(polygonPoints.size() - 2),
                    polygonPoints.get(polygonPoints.size() - 1));
            polylineOptions.width(5);
            polylineOptions.color(Color.MAGENTA);
            map.addPolyline(polylineOptions);
        }
    }

    // Bounds through the corners of the square around the circle, at 45 and 225 degrees from its center.
    public LatLngBounds circleBounds(Circle circle) {
        if (circle != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // A corner of the square around a circle of radius r lies r·√2 from the center, for
            // example about 141.4 m for a 100 m circle. A heading of 45 gives the north-east
            // corner and 225 the south-west corner.
            builder.include(SphericalUtil.computeOffset(circle.getCenter(),
                    circle.getRadius() * Math.sqrt(2),
                    45));
            builder.include(SphericalUtil.computeOffset(circle.getCenter(),
                    circle.getRadius() * Math.sqrt(2),
                    45 + 180));
            return builder.build();
        }
        // Callers pass the result straight to newLatLngBounds, so circle must be non-null at those
        // calls. drawCircle has just created one, and onCenterClicked checks for it first.
        return null;
    }

    @Override
    public void onMapLoaded() {
        // Reads the intent only once the map is loaded, then hides the loader that BaseActivity
        // provides.
        loadIntentExtras();
        progressLoader.hide();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Registers this activity for marker and map taps. The camera starts at a fixed point at
        // zoom 5 until a shape is drawn.
        this.map = googleMap;
        this.map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);

        LatLng centerOfIndia = new LatLng(20.5937, 78.9629);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerOfIndia, 5.0f);

        this.map.animateCamera(cameraUpdate);
    }

    public void loadSavedGeofence() {
        Gson gson = new Gson();

        // Kept in the field, so that a save updates this geofence under its id.
        geoDetail = gson.fromJson(SessionPrefs.getSelectedGeofenceData(), GeoDetailData.class);

        Log.d("selectedGeoDataD", "" + geoDetail);

        savedName = geoDetail.getName();
        binding.geofenceName.setText(savedName);

        geoType = geoDetail.getType();
        binding.geofenceType.setSelection(geoType);


        // The stored assignees fill selectedVehicles, so saving the geofence again passes the
        // non-empty check in onSaveClicked.
        selectedVehicles.addAll(geoDetail.getGeoAssignTo());
        // Only geofences assigned to vehicles store their ids for the picker and refresh the
        // count.
        if (selectedVehicles != null && geoDetail.getGeoAssignType().equals("VEHICLE")) {
            Log.d("assignTo size", "" + selectedVehicles.size());
            SessionPrefs.saveSelectedOuids(selectedVehicles);
            updateVehicleCount();
        }

        // valueOf throws IllegalArgumentException for a name that is not a GeoJsonTypes constant.
        // Selections 0 and 1 match CIRCLE and POLYGON only if those are the first two constants,
        // since the spinner lists values() in order.
        switch (GeoJsonTypes.valueOf(geoDetail.getGeometryType())) {
            case CIRCLE:
                radius = geoDetail.getRadius().intValue();
                GeoDetailData.GeoFencePoint point = geoDetail.getPoints().get(0);
                center = new LatLng(point.getLat(), point.getLng());
                binding.geofenceShape.setSelection(0);
                drawCircle(radius);
                break;

            case POLYGON:
                List<GeoDetailData.GeoFencePoint> points = geoDetail.getPoints();
                for (GeoDetailData.GeoFencePoint polyPoint : points) {
                    polygonPoints.add(new LatLng(polyPoint.getLat(), polyPoint.getLng()));
                }
                drawPolygon();
                binding.geofenceShape.setSelection(1);
                break;

            default:
                break;
        }
    }

    /**
     * The selected shape decides the checks. Both shapes need a non-empty name and at least one
     * selected id. A circle also needs a center, and a polygon needs at least three vertices; for
     * example, two vertices show a toast and save nothing.
     */
    public void onSaveClicked() {

        switch (GeoJsonTypes.valueOf(binding.geofenceShape.getSelectedItem().toString())) {

            case CIRCLE:

                if (selectedVehicles.size() != 0 && center != null && !binding.geofenceName.getText().toString().isEmpty())
                    saveCircle();
                else Toast.makeText(this, "something is wrong", Toast.LENGTH_SHORT).show();

                break;

            case POLYGON:
                if (selectedVehicles.size() != 0 && polygonPoints.size() > 2 && !binding.geofenceName.getText().toString().isEmpty())
                    savePolygon();
                else Toast.makeText(this, "something is wrong", Toast.LENGTH_SHORT).show();

                break;

            default:
                Toast.makeText(this, "default" + binding.geofenceShape.getSelectedItemPosition(), Toast.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Applies the current radius to the drawn circle and refits the camera. If no circle exists
     * yet, it asks for a center and returns before circleBounds could return null.
     */
    public void onCenterClicked() {
        if (circle != null) {
            circle.setRadius(radius);
        }else {
            Toast.makeText(this, "choose center", Toast.LENGTH_SHORT).show();
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(circleBounds(circle), 20);
        map.animateCamera(cameraUpdate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both shared values are cleared so that neither this screen nor the vehicle picker reads
        // them on a later opening.
        SessionPrefs.clearSelectedGeofenceData();
        SessionPrefs.clearSelectedOuids();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any marker tap while drawing closes the polygon. The start marker on the first vertex is
        // the only marker this class adds. Returning false keeps the map's default marker
        // handling, which centers the marker and shows its title.
        if (drawingPolygon) {
            drawingPolygon = false;
            drawPolygon();
        }
        return false;
    }
}
