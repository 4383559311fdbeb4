/*
 * Holds one vehicle's latest tracking data and turns it into display values: drawable and colour
 * resources for status, battery, GSM and AC, text for satellites and timestamps, and a map
 * position for marker clustering. Many results depend on the device type, since COBAN devices get
 * fixed values, or on the nested TerminalPacketMeta telemetry; status-based results map the state
 * string through VehicleStatus.getByUiValue. The status and type enums are cached lazily from
 * their strings. An address is fetched on demand through AddressLookup, guarded by the
 * isGettingAddress flag, and written straight into a TextView. Equality, hashing and sorting go by
 * vehicle number, ignoring case.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.api.AddressLookup;
import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.listener.AddressCallback;
import com.renlavel.gps.tracker.listener.AddressListener;

import java.util.Comparator;

public class VehicleData implements ClusterItem {
    /**
     * Sorts by the declaration position of each vehicle's status in VehicleStatus, then by vehicle
     * number ignoring case. Both states must map to a VehicleStatus, and the first vehicle's
     * number must be non-null, since ordinal and compareToIgnoreCase are called on them. Example:
     * two vehicles with the same status and numbers ab12 and AB13 tie on status, so they are
     * ordered by number and ab12 comes first.
     */
    public static final Comparator<VehicleData> StateComparator = new Comparator<VehicleData>() {
        @Override
        public int compare(VehicleData vehicleData, VehicleData otherVehicleData) {
            VehicleStatus byUiValue = VehicleStatus.getByUiValue(vehicleData.getState());
            VehicleStatus otherByUiValue = VehicleStatus.getByUiValue(otherVehicleData.getState());
            // The ordinal difference cannot overflow because ordinals are small non-negative ints;
            // the lower ordinal sorts first.
            int ordinal = byUiValue.ordinal() - otherByUiValue.ordinal();
            return ordinal == 0 ? vehicleData.getVehicleNo().compareToIgnoreCase(otherVehicleData.getVehicleNo()) : ordinal;
        }
    };
    boolean ac;
    boolean acCompatible;
    boolean active;
    String address;
    String alias;
    boolean analog;
    String company;
    String deviceType;
    String devicePassword;
    Integer direction;
    String distanceFromLastStop;
    String driverName;
    String driverPhoneNo;
    String durationFromLastStop;
    String elapsedTime;
    String extraRemark;
    double fuelRemain;
    /**
     * Marker image that VehicleDataCluster reads when this item is drawn; it stays null until
     * setIcon is called.
     */
    private BitmapDescriptor icon;
    String iemi;
    boolean ignition;
    String lastUpdated;
    Double lat;
    String loadingStatus;
    boolean lock;
    boolean lockEnable;
    boolean lockFromApi;
    Double lng;
    double mileage;
    long odometer;
    String ouid;
    int overspeed;
    String poi;
    String remark;
    /**
     * True only while an address request started by getAddressFromAPI is pending, so that repeated
     * calls do not send a second request for the same vehicle.
     */
    public Boolean isGettingAddress = Boolean.valueOf(false);
    String since;
    String simNo;
    Integer speed;
    String state;
    String stoppageHaltTime;
    TerminalPacketMeta terminalPacketMeta;
    int todayKm;
    String todayDu;
    double todayFuelConsumed;
    String transporterUsername;
    String vehicleId;
    String vehicleNo;
    /**
     * Filled from state by setVehicleStatusEnum; setState does not clear it.
     */
    VehicleStatus vehicleStatusEnum;
    String vehicleType;
    /**
     * Filled from vehicleType on the first getVehicleTypeEnum call that finds it null.
     */
    VehicleType vehicleTypeEnum;

    /**
     * Telemetry from the device's last packet; getBatteryIcon, getGSMSignalIcon and
     * getSateliteText read battery, gsmSignals and satelites from it.
     */
    public static class TerminalPacketMeta {
        int battery;
        boolean batteryConnected;
        int gsmSignals;
        Double[] pLoc;
        boolean panic;
        boolean parked;
        int satelites;
        boolean tempered;

        public int getBattery() {
            return this.battery;
        }

        public int getGsmSignals() {
            return this.gsmSignals;
        }

        public int getSatelites() {
            return this.satelites;
        }

        /**
         * Returns the stored array itself, so changing its elements changes this object.
         */
        public Double[] getpLoc() {
            return this.pLoc;
        }

        public boolean isBatteryConnected() {
            return this.batteryConnected;
        }

        public boolean isPanic() {
            return this.panic;
        }

        public boolean isParked() {
            return this.parked;
        }

        public boolean isTempered() {
            return this.tempered;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setBatteryConnected(boolean batteryConnected) {
            this.batteryConnected = batteryConnected;
        }

        public void setGsmSignals(int gsmSignals) {
            this.gsmSignals = gsmSignals;
        }

        public void setPanic(boolean panic) {
            this.panic = panic;
        }

        public void setParked(boolean parked) {
            this.parked = parked;
        }

        public void setSatelites(int satelites) {
            this.satelites = satelites;
        }

        public void setTempered(boolean tempered) {
            this.tempered = tempered;
        }

        public void setpLoc(Double[] pLoc) {
            this.pLoc = pLoc;
        }
    }

    public int getACDrawable() {
        // Vehicles without AC support get 0, which is not a valid resource id, so check for 0
        // before using the result as a drawable.
        if (!isAcCompatible()) {
            return 0;
        }
        return isAc() ? R.drawable.ac_on : R.drawable.ac_off;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Shows the address in textView. When no address is known and no lookup is pending, it starts
     * a reverse-geocode lookup from lat and lng. The result is kept in address, so later calls
     * show it without a new request.
     */
    public void getAddressFromAPI(final TextView textView, final AddressListener addressListener) {
        if (getAddress() == null && !this.isGettingAddress.booleanValue()) {
            textView.setText("Searching...");
            // The flag is set before the request so that a call made while it is pending takes the
            // Searching... branch below.
            this.isGettingAddress = Boolean.valueOf(true);
            new AddressLookup().fetchAddress(this.lat, this.lng, new AddressCallback() {
                @Override
                public void onApiResponse(AddressResponseModel addressResponseModel, ApiErrorException apiErrorException) {
                    // Every outcome clears isGettingAddress, so an empty or failed lookup leaves
                    // address null and the next call tries again.
                    try {
                        if (addressResponseModel != null) {
                            String data_address = addressResponseModel.getAddressFromResponse();
                            VehicleData.this.setAddress(data_address);
                            VehicleData.this.isGettingAddress = Boolean.valueOf(false);
                            // Writes into the TextView that was captured when the lookup started.
                            textView.setText(data_address);
                        } else {
                            VehicleData.this.isGettingAddress = Boolean.valueOf(false);
                        }
                    } catch (Exception e) {
                        VehicleData.this.isGettingAddress = Boolean.valueOf(false);
                    } finally {
                        // Runs on every outcome; the listener gets the API error, if any, and
                        // address, which stays null when nothing was resolved.
                        if (addressListener != null) {
                            addressListener.onAddressResolved(apiErrorException, VehicleData.this.address);
                        }
                    }
                }
            });
        } else if (getAddress() != null || !this.isGettingAddress.booleanValue()) {
            textView.setText(getAddress());
        } else {
            // A lookup is pending and no address has arrived yet.
            textView.setText("Searching...");
        }
    }

    public String getAlias() {
        return this.alias;
    }

    public int getBatteryIcon() {
        // DeviceTypes.getByUiValue must return a type for deviceType, as equals is called on its
        // result. COBAN devices always get btry3, whatever the telemetry says.
        if (DeviceTypes.getByUiValue(getDeviceType()).equals(DeviceTypes.COBAN)) {
            return R.drawable.btry3;
        }
        if (getTerminalPacketMeta() != null) {
            // A disconnected battery overrides the level. Otherwise 0 maps to btry0, 1 to btry1, 2
            // through 5 to btry2, and any other value, such as 6 or -1, to btry3.
            if (getTerminalPacketMeta().isBatteryConnected()) {
                int battery = getTerminalPacketMeta().getBattery();
                if (battery == 0) {
                    return R.drawable.btry0;
                }
                if (battery != 1) {
                    return (battery == 2 || battery == 3 || battery == 4 || battery == 5) ? R.drawable.btry2 : R.drawable.btry3;
                }
                return R.drawable.btry1;
            }
            return R.drawable.btry_disconnected;
        }
        // With no telemetry yet, btry2 is shown.
        return R.drawable.btry2;
    }

    public String getCompany() {
        return this.company;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public Integer getDirection() {
        return this.direction;
    }

    public String getDistanceFromLastStop() {
        return this.distanceFromLastStop;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDriverPhoneNo() {
        return this.driverPhoneNo;
    }

    public String getDurationFromLastStop() {
        return this.durationFromLastStop;
    }

    public String getElapsedTime() {
        return this.elapsedTime;
    }

    public String getExtraRemark() {
        return this.extraRemark;
    }

    public double getFuelRemain() {
        return this.fuelRemain;
    }

    public int getGSMSignalIcon() {
        // COBAN devices always show network4, with the same lookup requirement on deviceType as
        // getBatteryIcon.
        if (DeviceTypes.getByUiValue(getDeviceType()).equals(DeviceTypes.COBAN)) {
            return R.drawable.network4;
        }
        if (getTerminalPacketMeta() != null) {
            int gsmSignals = getTerminalPacketMeta().getGsmSignals();
            // Level 3 maps to network3, 2 to network2 through the final return, 4 to network4, and
            // any other value, e.g. 0 or 5, to network1. With no telemetry the result is network2.
            if (gsmSignals == 3) {
                return R.drawable.network3;
            }
            if (gsmSignals != 2) {
                return gsmSignals != 4 ? R.drawable.network1 : R.drawable.network4;
            }
        }
        return R.drawable.network2;
    }

    public BitmapDescriptor getIcon() {
        return this.icon;
    }

    public String getIemi() {
        return this.iemi;
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    public String getLastUpdatedWith2Lines() {
        // Every space becomes a line break, so a value with two spaces spans three lines;
        // lastUpdated must be non-null.
        return this.lastUpdated.replace(" ", "\n");
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    public String getLoadingStatus() {
        return this.loadingStatus;
    }

    public double getMileage() {
        return this.mileage;
    }

    public long getOdometer() {
        return this.odometer;
    }

    public String getOuid() {
        return this.ouid;
    }

    public int getOverspeed() {
        return this.overspeed;
    }

    public String getPoi() {
        return this.poi;
    }

    @Override
    public LatLng getPosition() {
        // Unboxes lat and lng, so both must be set (lng through setLon) before the clustering code
        // asks for a position.
        return new LatLng(getLat().doubleValue(), getLng().doubleValue());
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSateliteText() {
        // COBAN devices and vehicles without telemetry both report the text 20. Otherwise the
        // satellite count is turned into text, e.g. 7 becomes "7".
        if (DeviceTypes.getByUiValue(getDeviceType()).equals(DeviceTypes.COBAN)) {
            return "20";
        }
        TerminalPacketMeta terminalPacketMeta = getTerminalPacketMeta();
        if (terminalPacketMeta != null) {
            return terminalPacketMeta.getSatelites() + "";
        }
        return "20";
    }

    public String getSimNo() {
        return this.simNo;
    }

    public String getSince() {
        return this.since;
    }

    /**
     * Returns elapsedTime, not the since field.
     */
    public String getSinceText() {
        return getElapsedTime();
    }

    /**
     * Returns null, so this cluster item gives the map library no snippet; getTitle does the same
     * for the title.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    public Integer getSpeed() {
        return this.speed;
    }

    public String getState() {
        return this.state;
    }

    public int getStatusColor(Context context) {
        int colorRes;
        VehicleStatus byUiValue = VehicleStatus.getByUiValue(getState());
        Resources resources = context.getResources();
        // A state with no matching VehicleStatus gets yellow, the same colour as ordinal 2.
        if (byUiValue == null) {
            return resources.getColor(R.color.n_yellow_dot);
        }
        // Colors are chosen by the position of the status in VehicleStatus
        switch (byUiValue.ordinal()) {
            case 0:
                colorRes = R.color.n_orange_dot;
                break;
            case 1:
                colorRes = R.color.n_green_dot;
                break;
            case 2:
                colorRes = R.color.n_yellow_dot;
                break;
            case 3:
                colorRes = R.color.n_red_dot;
                break;
            case 4:
                colorRes = R.color.n_blue_dot;
                break;
            case 5:
                colorRes = R.color.n_grey_dot;
                break;
            // Any status declared after the sixth constant falls back to green.
            default:
                colorRes = R.color.n_green_dot;
                break;
        }
        return resources.getColor(colorRes);
    }

    public int getStatusIcon() {
        VehicleStatus byUiValue = VehicleStatus.getByUiValue(getState());
        // A state with no matching status gets the gray marker.
        if (byUiValue == null) {
            return R.drawable.live_map_gray;
        }
        switch (byUiValue) {
            case OVERSPEED:
                return R.drawable.live_map_red;
            case RUNNING:
                return R.drawable.live_map_green;
            case IDLE:
                return R.drawable.live_map_yellow;
            // STARTED, AC_ON and AC_OFF share RUNNING's green marker; any status not listed here,
            // UNREACHABLE among them, gets gray.
            case STARTED:
            case AC_ON:
            case AC_OFF:
                return R.drawable.live_map_green;
            default:
                return R.drawable.live_map_gray;
        }
    }

    public String getStoppageHaltTime() {
        return this.stoppageHaltTime;
    }

    public TerminalPacketMeta getTerminalPacketMeta() {
        return this.terminalPacketMeta;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public String getTodayDu() {
        return this.todayDu;
    }

    public double getTodayFuelConsumed() {
        return this.todayFuelConsumed;
    }

    public int getTodayKm() {
        return this.todayKm;
    }

    public String getTransporterUsername() {
        return this.transporterUsername;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    public VehicleStatus getVehicleStatusEnum() {
        // Mapped from state once and then reused. If state has no matching status, the cache stays
        // null and each call maps the string again. After setState, call setVehicleStatusEnum to
        // refresh it.
        if (this.vehicleStatusEnum == null) {
            return setVehicleStatusEnum();
        }
        return this.vehicleStatusEnum;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public VehicleType getVehicleTypeEnum() {
        // Mapped from vehicleType once and then reused; a later setVehicleType does not change the
        // cached value.
        if (this.vehicleTypeEnum == null) {
            return setVehicleTypeEnum();
        }
        return this.vehicleTypeEnum;
    }

    public boolean isAc() {
        return this.ac;
    }

    public boolean isAcCompatible() {
        return this.acCompatible;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isAnalog() {
        return this.analog;
    }

    public boolean isIgnition() {
        return this.ignition;
    }

    public boolean isLock() {
        return this.lock;
    }

    public boolean isLockEnable() {
        return this.lockEnable;
    }

    public boolean isLockFromApi() {
        return this.lockFromApi;
    }

    public int getUnreachableVisibility() {
        // state must be non-null. The result is VISIBLE only when state equals UNREACHABLE's UI
        // text exactly, case included; otherwise it is GONE.
        return getState().equals(VehicleStatus.UNREACHABLE.getUiValue()) ? View.VISIBLE : View.GONE;
    }

    public void setAc(boolean ac) {
        this.ac = ac;
    }

    public void setAcCompatible(boolean acCompatible) {
        this.acCompatible = acCompatible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAnalog(boolean analog) {
        this.analog = analog;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setDistanceFromLastStop(String distanceFromLastStop) {
        this.distanceFromLastStop = distanceFromLastStop;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public void setDurationFromLastStop(String durationFromLastStop) {
        this.durationFromLastStop = durationFromLastStop;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setExtraRemark(String extraRemark) {
        this.extraRemark = extraRemark;
    }

    public void setFuelRemain(double fuelRemain) {
        this.fuelRemain = fuelRemain;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setIemi(String iemi) {
        this.iemi = iemi;
    }

    public void setIgnition(boolean ignition) {
        this.ignition = ignition;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLoadingStatus(String loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setLockEnable(boolean lockEnable) {
        this.lockEnable = lockEnable;
    }

    public void setLockFromApi(boolean lockFromApi) {
        this.lockFromApi = lockFromApi;
    }

    /**
     * Sets lng, which getLng and getPosition read.
     */
    public void setLon(Double lng) {
        this.lng = lng;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setOdometer(long odometer) {
        this.odometer = odometer;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }

    public void setTerminalPacketMeta(TerminalPacketMeta terminalPacketMeta) {
        this.terminalPacketMeta = terminalPacketMeta;
    }

    public void setTodayDu(String todayDu) {
        this.todayDu = todayDu;
    }

    public void setTodayFuelConsumed(double todayFuelConsumed) {
        this.todayFuelConsumed = todayFuelConsumed;
    }

    public void setTodayKm(int todayKm) {
        this.todayKm = todayKm;
    }

    public void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Public so callers can refresh the cached status after setState; returns the same value it
     * stores.
     */
    public VehicleStatus setVehicleStatusEnum() {
        VehicleStatus byUiValue = VehicleStatus.getByUiValue(getState());
        this.vehicleStatusEnum = byUiValue;
        return byUiValue;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    private VehicleType setVehicleTypeEnum() {
        // An empty vehicleType defaults to Truck without calling getBytype. vehicleType must be
        // non-null, since isEmpty is called on it.
        this.vehicleTypeEnum = getVehicleType().isEmpty() ? VehicleType.Truck : VehicleType.getBytype(getVehicleType());
        return this.vehicleTypeEnum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleData)) {
            return false;
        }
        String otherVehicleNo = ((VehicleData) obj).vehicleNo;
        // Equality goes by vehicle number, ignoring case, so ab12 equals AB12; two vehicles
        // without numbers are equal to each other.
        return this.vehicleNo == null ? otherVehicleNo == null : this.vehicleNo.equalsIgnoreCase(otherVehicleNo);
    }

    @Override
    public int hashCode() {
        if (this.vehicleNo == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < this.vehicleNo.length(); i++) {
            // Each char is folded through toUpperCase and then toLowerCase, so numbers that
            // equalsIgnoreCase treats as equal hash alike, keeping hashCode consistent with
            // equals. For example, Ab and AB both give 31*97+98 = 3105. Overflow wraps silently,
            // as in String.hashCode.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.vehicleNo.charAt(i)));
        }
        return h;
    }
}
