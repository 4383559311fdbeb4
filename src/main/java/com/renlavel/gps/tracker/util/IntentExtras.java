/*
 * Holds string keys for intent extras and a tag, alongside shared values: file extensions, report
 * format names, mode names, a request code, a refresh interval and route line widths. Several
 * names carry the same value, so they are interchangeable at runtime.
 */
package com.renlavel.gps.tracker.util;

/**
 * Intent extra keys and the shared constants that travel with them. Each key has its own value:
 * a screen reads a value under the same key that its sender writes it with.
 */
public final class IntentExtras {

    public static final String ACTION = "action";
    /**
     * Same value as EXTENSION_EXCEL_PRIMARY and EXTENSION_XLSX.
     */
    public static final String ALTERNATE_EXCEL_EXTENSION = ".xlsx";
    public static final String ANALOG_INPUT = "analog_input";
    public static final String ANALOG_INPUT_TYPE = "analog_input_type";
    /**
     * A plain int, unlike REFRESH_INTERVAL, which is a boxed Integer.
     */
    public static final int APP_UPDATE_REQUEST_CODE = 1001;
    public static final String ARRIVAL_TIME = "arrival_time";
    public static final String ASSIGN_MODE = "assign_mode";
    public static final String CUT_OFF = "cut_off";
    public static final String DATE_RANGE = "date_range";
    /**
     * The value is "default", without the "_mode" suffix the name suggests.
     */
    public static final String DEFAULT_MODE = "default";
    public static final String DEPARTURE_TIME = "departure_time";
    public static final String DEVICE_TYPE = "device_type";
    public static final String DISPLAY_MODE = "display_mode";
    public static final String DISPLAY_NAME = "display_name";
    public static final String DRIVER_DATA = "driver_data";
    public static final String DRIVER_PHONE_NO = "driver_phone_no";
    public static final String END_DATE = "end_date";
    public static final String END_DATE_TIME = "end_date_time";
    /**
     * EXCEL_EXTENSION, EXTENSION_EXCEL_SECONDARY and EXTENSION_XLS are all ".xls"; PDF_EXTENSION
     * and EXTENSION_PDF are both ".pdf".
     */
    public static final String EXCEL_EXTENSION = ".xls";
    /**
     * EXCEL_FORMAT equals FORMAT_EXCEL, and PDF_FORMAT equals FORMAT_PDF.
     */
    public static final String EXCEL_FORMAT = "excel";
    public static final String EXTENSION_EXCEL_PRIMARY = ".xlsx";
    public static final String EXTENSION_EXCEL_SECONDARY = ".xls";
    public static final String EXTENSION_PDF = ".pdf";
    public static final String EXTENSION_XLS = ".xls";
    public static final String EXTENSION_XLSX = ".xlsx";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_USER_TYPE = "extra_user_type";
    public static final String EXTRA_VEHICLE_NAME = "extra_vehicle_name";
    /**
     * EXTRA_VEHICLE_NO, VEHICLE_NO and VEHICLE_NUMBER are three different keys, so an extra
     * written under one is not found under the others; the same holds for EXTRA_VEHICLE_OUID,
     * VEHICLE_OUID and OUID.
     */
    public static final String EXTRA_VEHICLE_NO = "extra_vehicle_no";
    public static final String EXTRA_VEHICLE_OUID = "extra_vehicle_ouid";
    public static final String FILTER_DIALOG_TAG = "filter_dialog_tag";
    public static final String FORMAT_EXCEL = "excel";
    public static final String FORMAT_PDF = "pdf";
    public static final String HISTORY_TYPE = "history_type";
    public static final String IS_LOCK = "is_lock";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String LOCK_FROM_API = "lock_from_api";
    public static final String MESSAGE = "message";
    public static final String OUID = "ouid";
    public static final String PAGE_TYPE = "page_type";
    public static final String PDF_EXTENSION = ".pdf";
    public static final String PDF_FORMAT = "pdf";
    public static final String POI_NAME = "poi_name";
    /**
     * Boxed Integer, so it is unboxed wherever an int is needed.
     */
    public static final Integer REFRESH_INTERVAL = 30000;
    public static final String REPORT_DATA = "report_data";
    public static final String REPORT_REQUEST = "report_request";
    public static final String REPORT_REQUEST_DATA = "report_request_data";
    public static final String REPORT_TYPE = "report_type";
    public static final String REQUEST_TYPE = "request_type";
    /**
     * ROUTE_LINE_WIDTH and ROUTE_WIDTH hold the same 8f.
     */
    public static final float ROUTE_LINE_WIDTH = 8f;
    public static final float ROUTE_WIDTH = 8f;
    public static final String SCREEN_MODE = "screen_mode";
    public static final String SELECTED_DATE = "selected_date";
    public static final String SELECT_MODE = "select_mode";
    public static final String SIM_NO = "sim_no";
    public static final String SMS_NUMBER = "sms_number";
    public static final String SOURCE = "source";
    public static final String START_DATE = "start_date";
    public static final String START_DATE_TIME = "start_date_time";
    public static final String STATUS_FILTER = "status_filter";
    public static final String TICKET_ID = "ticket_id";
    public static final String TICKET_TYPE = "ticket_type";
    /**
     * The value is "trip", shorter than the constant's name.
     */
    public static final String TRIP_MODE = "trip";
    public static final String TYPE = "type";
    public static final String VAULT = "vault";
    public static final String VAULT_ID = "vault_id";
    public static final String VAULT_TYPE = "vault_type";
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String VEHICLE_KEY = "vehicle_key";
    public static final String VEHICLE_NAME = "vehicle_name";
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String VEHICLE_OUID = "vehicle_ouid";
    public static final String VEHICLE_TYPE = "vehicle_type";
    public static final String VIA_SERVER = "via_server";

    /**
     * The private constructor, together with the final class, keeps the class from being
     * instantiated or extended.
     */
    private IntentExtras() {
    }
}
