/*
 * Asks the user for single Android runtime permissions (storage, location, call, phone state,
 * microphone) and reports each outcome as a boolean to a listener kept in a static field. A
 * request method first checks the grant. When the permission is already granted, or the API level
 * is below 23, it calls the listener with true at once; otherwise it goes through
 * requestWithRationale, which either shows an explanation dialog or asks the system directly. The
 * system's answer reaches the Activity later, and the Activity must pass the request code and
 * grant array to onRequestPermissionsResult, which routes by code (10 call, 11 extra, 12 location,
 * 13 storage, 14 phone state, 15 microphone) to the matching listener. A listener must be set
 * before its request method is called, or the outcome is lost.
 */
package com.renlavel.gps.tracker.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.trackntalk.gps.R;

public class PermissionUtil {
    /**
     * Listeners are static, so there is one per permission kind for the whole process. A later
     * setter call replaces the earlier listener, and while a field is null every result for that
     * kind is dropped without notice.
     */
    static StoragePermissionListener storageListener;
    static LocationPermissionListener locationListener;
    static CallPermissionListener callListener;
    static MicPermissionListener micListener;
    static ExtraPermissionListener extraListener;
    static PermissionResultListener phoneStateListener;

    public interface StoragePermissionListener {
        public void onStoragePermissionResult(boolean isSuccess);
    }

    public interface LocationPermissionListener {
        public void onLocationPermissionResult(boolean isSuccess);
    }

    public interface CallPermissionListener {
        public void onCallPermissionResult(boolean isSuccess);
    }
    public interface ExtraPermissionListener {
        public void onExtraPermissionResult(boolean isSuccess);
    }

    public interface PermissionResultListener {
        void onPhoneStatePermissionResult(boolean isSuccess);
    }

    /**
     * Builds an alert with the permission heading and the given message resource. Only the
     * positive button makes the real request, and it reuses the same request code, so the answer
     * still routes through onRequestPermissionsResult.
     */
    private static void showRationaleDialog(final int requestedPermission, final int requestCode, final Context context, final String Permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.permission_heading);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(requestedPermission);
        builder.setPositiveButton(context.getResources().getString(R.string.call_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissionsDirect(requestCode, context, Permission);
            }
        });
        // Cancel just closes the dialog: no request is made and no listener is called, so in this
        // case the caller gets neither true nor false.
        builder.setNegativeButton(context.getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public static void requestStoragePermission(Context context) {
        // Below API 23 permissions are granted at install time, so success is reported without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Request code 13 is what onRequestPermissionsResult maps back to the storage
                // listener; the string resource is the text shown if a rationale dialog appears.
                requestWithRationale(R.string.enable_write, 13, context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                if (storageListener != null) {
                    storageListener.onStoragePermissionResult(true);
                }
            }
        } else {
            if (storageListener != null) {
                storageListener.onStoragePermissionResult(true);
            }
        }
    }

    public static void requestLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Request code 12 ties the answer to the location listener.
                requestWithRationale(R.string.enable_location, 12, context, Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                if (locationListener != null) {
                    locationListener.onLocationPermissionResult(true);
                }
            }
        } else {
            if (locationListener != null) {
                locationListener.onLocationPermissionResult(true);
            }
        }

    }

    public static void requestCallPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, Manifest.permission.CALL_PHONE)) {
                // Request code 10 ties the answer to the call listener.
                requestWithRationale(R.string.enable_call, 10, context, Manifest.permission.CALL_PHONE);
            } else {
                if (callListener != null) {
                    callListener.onCallPermissionResult(true);
                }
            }
        } else {
            if (callListener != null) {
                callListener.onCallPermissionResult(true);
            }
        }
    }

    public static void requestPhoneStatePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                // Request code 14 ties the answer to the phone state listener.
                requestWithRationale(R.string.enable_phone_state, 14, context, Manifest.permission.READ_PHONE_STATE);
            } else {
                if (phoneStateListener != null) {
                    phoneStateListener.onPhoneStatePermissionResult(true);
                }
            }
        } else {
            if (phoneStateListener != null) {
                phoneStateListener.onPhoneStatePermissionResult(true);
            }
        }
    }

    public static void requestMicPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                // Request code 15 ties the answer to the microphone listener.
                requestWithRationale(R.string.enable_mic, 15, context, Manifest.permission.RECORD_AUDIO);
            } else {
                if (micListener != null) {
                    micListener.onMicPermissionResult(true);
                }
            }
        } else {
            if (micListener != null) {
                micListener.onMicPermissionResult(true);
            }
        }
    }

    /**
     * True only when the permission is currently granted to this app; ContextCompat performs the
     * check, so this can be called on any API level.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only grantResults[0] is read, because each request here asks for a single permission. An
     * empty array counts as denied, so the listener gets false. A request code not listed in the
     * switch does nothing.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (callListener != null) {
                        callListener.onCallPermissionResult(true);
                    }
                } else {
                    // permission denied
                    if (callListener != null) {
                        callListener.onCallPermissionResult(false);
                    }
                }
                break;
            }
            case 11: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (extraListener != null) {
                        extraListener.onExtraPermissionResult(true);
                    }
                } else {
                    // permission denied
                    if (extraListener != null) {
                        extraListener.onExtraPermissionResult(false);
                    }
                }
                break;
            }
            case 12: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (locationListener != null) {
                        locationListener.onLocationPermissionResult(true);
                    }
                } else {
                    // permission denied
                    if (locationListener != null) {
                        locationListener.onLocationPermissionResult(false);
                    }
                }
                break;
            }
            case 13: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (storageListener != null) {
                        storageListener.onStoragePermissionResult(true);
                    }
                } else {
                    // permission denied
                    if (storageListener != null) {
                        storageListener.onStoragePermissionResult(false);
                    }
                }
                break;
            }
            case 14: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (phoneStateListener != null) {
                        phoneStateListener.onPhoneStatePermissionResult(true);
                    }
                } else {
                    // permission denied
                    if (phoneStateListener != null) {
                        phoneStateListener.onPhoneStatePermissionResult(false);
                    }
                }
                break;
            }
            case 15: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (micListener != null) {
                        micListener.onMicPermissionResult(true);
                    }
                } else {
                    // permission denied
                    if (micListener != null) {
                        micListener.onMicPermissionResult(false);
                    }
                }
                break;
            }
        }
    }

    /**
     * Callers pass the message string resource first and the request code second, so here
     * requestCode holds the message and requestedPermission holds the code. showRationaleDialog's
     * parameters are swapped in the same way, so the message and the code still end up in the
     * right places. The context must be an Activity, or the cast throws ClassCastException.
     */
    private static void requestWithRationale(int requestCode, final int requestedPermission, final Context context, final String Permission) {
        // This returns true when the user has denied the permission before but has not chosen to
        // stop being asked; only then is the explanation shown first.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Permission)) {
            showRationaleDialog(requestCode, requestedPermission, context, Permission);
        } else {
            requestPermissionsDirect(requestedPermission, context, Permission);
        }
    }

    private static void requestPermissionsDirect(int requestedPermission, Context context, String permission) {
        // Returns at once; the answer arrives later in the Activity's permission callback,
        // carrying requestedPermission as the request code.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestedPermission);
    }

    /**
     * Each setter overwrites the shared static listener; passing null stops results of that kind
     * from being delivered.
     */
    public static void setStorageListener(StoragePermissionListener storage) {
        storageListener = storage;
    }

    public static void setCallListener(CallPermissionListener call) {
        callListener = call;
    }

    public static void setPhoneStateListener(PermissionResultListener phoneState) {
        phoneStateListener = phoneState;
    }

    public static void setLocationListener(LocationPermissionListener location) {
        locationListener = location;
    }

    public static void setMicListener(MicPermissionListener mic) {
        micListener = mic;
    }

    public interface MicPermissionListener {
        public void onMicPermissionResult(boolean isSuccess);
    }
}
