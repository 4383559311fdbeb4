/*
 * Runs report downloads on the IntentService worker thread. onHandleIntent reads a
 * ReportRequestData extra, derives the report name and the file name, shows a progress
 * notification, then calls the download method for the report type. Each download method makes a
 * call through the shared static apiService and passes the result to saveResponseToFile. That
 * method streams the data to external storage and refreshes the notification about once a second.
 * On success, showCompletedNotification replaces the progress notification with one that opens the
 * file, and an IOException goes to showErrorNotification. showProgressNotification sets the
 * manager and builder fields that every later step reads, so it must run first.
 */
package com.renlavel.gps.tracker.report;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.api.ApiService;
import com.renlavel.gps.tracker.model.Download;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class DownloadService extends IntentService {
    private NotificationManager notificationManager;
    /**
     * Whole megabytes of the response, recomputed on every chunk in saveResponseToFile; 5,242,880
     * bytes gives 5, and anything under 1 MB gives 0.
     */
    private int totalFileSize;
    /**
     * Built once per intent in onHandleIntent; it is both the name of the file on disk and the
     * text handed to the progress notification builder.
     */
    String fileName;
    String vehicleNo;
    ReportRequestData requestData;
    String statusSubReportType;

    /**
     * Created by showProgressNotification and reused by the progress, error and completion steps,
     * so each of them keeps whatever was set on the builder before it.
     */
    private NotificationCompat.Builder notificationBuilder;
    String dateRange, startDate,reportName;
    /**
     * Created once when the class loads and shared by every download branch.
     */
    public static ApiService apiService = ApiClient.createService(ApiService.class);

    /**
     * IntentService needs a worker thread name; onHandleIntent runs on that thread, one intent at
     * a time.
     */
    public DownloadService() {
        super("Download Service");
    }


    /**
     * Looks up the NotificationManager, builds a fresh builder for each intent and posts it under
     * id 0. Id 0 is the slot that updateProgressNotification, showErrorNotification,
     * showCompletedNotification and onTaskRemoved later replace or cancel. The title joins the
     * parts with no spaces, so a report named X gives DownloadingXReport.
     */
    private void showProgressNotification() {

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "34343");
        builder.setSmallIcon(R.mipmap.appicon);

        builder.setContentTitle("Downloading" + reportName + "Report");
        builder.setContentText(fileName);
        builder.setAutoCancel(true);
        notificationBuilder=builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("34343", "report Donload", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(0, notificationBuilder.build());

    }

    /**
     * Reads the body's stream in 4 KB chunks through an 8 KB buffered stream into a file named fileName,
     * inside the trackntalk folder of the app's external files directory (which the app's
     * FileProvider shares). mkdir creates that folder when it is missing. FileOutputStream
     * truncates any existing file with the same name. fileSize comes from the body's content
     * length and is the divisor for the percentage. A server error (no body) throws IOException.
     */
    private void saveResponseToFile(Response<ResponseBody> serverResponse, String fileName) throws IOException {
        if (!serverResponse.isSuccessful() || serverResponse.body() == null) {
            throw new IOException(getResources().getString(R.string.Error_in_downloading) + " (" + serverResponse.code() + ")");
        }
        ResponseBody response = serverResponse.body();

        int count;
        byte data[] = new byte[1024 * 4];
        long fileSize = response.contentLength();
        InputStream input = new BufferedInputStream(response.byteStream(), 1024 * 8);
        File outputFile;
        File downloadDir = new File(getExternalFilesDir(null), "trackntalk");
        if (!downloadDir.exists()) downloadDir.mkdir();
        outputFile = new File(downloadDir.getAbsolutePath(), fileName);
        OutputStream output = new FileOutputStream(outputFile);
        try {
        long total = 0;
        long startTime = System.currentTimeMillis();
        int timeCount = 1;
        while ((count = input.read(data)) != -1) {
            total += count;
            // Worked example: with fileSize 5,242,880 and total 1,048,576, totalFileSize is 5,
            // current is Math.round(1.0) = 1, and progress is 104,857,600 / 5,242,880 = 20. total
            // is multiplied by 100 as a long before the division, so the percentage truncates
            // rather than rounds.
            totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));
            double current = Math.round(total / (Math.pow(1024, 2)));
            int progress = (int) ((total * 100) / fileSize);
            // Milliseconds since the loop began. The threshold 1000 * timeCount moves one second
            // further each time an update is sent.
            long currentTime = System.currentTimeMillis() - startTime;
            Download download = new Download();
            download.setTotalFileSize(totalFileSize);
            // refresh the progress notification at most once per second
            if (fileSize > 0 && currentTime > 1000 * timeCount) {
                download.setCurrentFileSize((int) current);
                download.setProgress(progress);
                updateProgressNotification(download);
                timeCount++;
            }
            output.write(data, 0, count);
        }
        showCompletedNotification(outputFile);
        output.flush();
        } finally {
            output.close();
            input.close();
        }

    }

    /**
     * Every download method below follows the same pattern: it makes the call through apiService
     * and passes the executed response to saveResponseToFile under the given name. Only
     * IOException is caught, and it becomes the error notification.
     */
    private void downloadFuelFillEjectReport(ReportRequestData request, String name) {
        Call<ResponseBody> response = apiService.downloadFuelFillReport(request);
        try {
            saveResponseToFile(response.execute(), name);
        } catch (IOException e) {
            showErrorNotification(e);
        }
    }

    /**
     * Fuel chart variant: the whole ReportRequestData goes to downloadFuelChart.
     */
    private void downloadFuelReport(ReportRequestData request, String name) {
        Call<ResponseBody> response = apiService.downloadFuelChart(request);
        try {
            saveResponseToFile(response.execute(), name);
        } catch (IOException e) {
            showErrorNotification(e);
        }
    }

    /**
     * The POI endpoint takes a PoiRequestModel rather than ReportRequestData. The date range, the
     * id list from getOuids and the format are copied across, and the type is fixed to VEHICLE.
     */
    private void downloadGeofenceReport(ReportRequestData request, String name) {
        PoiRequestModel requestModel=new PoiRequestModel();
        requestModel.setDateRange(request.getDateRange());
        requestModel.setIds(request.getOuids());
        requestModel.setDownloadFormat(request.getDownloadFormat());
        requestModel.setType("VEHICLE");
        Call<ResponseBody> response = apiService.downloadPoiReport(requestModel);
        try {
            saveResponseToFile(response.execute(), name);
        } catch (IOException e) {
            showErrorNotification(e);
        }
    }
    /**
     * Logs the request under the TravelSummaryRequest tag, the same tag the travel summary method
     * uses, before making the call.
     */
    private void downloadKmSummaryReport(ReportRequestData requestData, String fileName){
        Log.d("TravelSummaryRequest",requestData.toString());
        Call<ResponseBody> response=apiService.downloadKmSummary(requestData);
        try {
            saveResponseToFile(response.execute(), fileName);
        }catch (IOException e){
            showErrorNotification(e);
        }
    }

    private void downloadTravelSummaryReport(ReportRequestData requestData, String fileName) {
        Log.d("TravelSummaryRequest",requestData.toString());
        Call<ResponseBody> response=apiService.downloadTravelSummary(requestData);
        try {
            saveResponseToFile(response.execute(), fileName);
        }catch (IOException e){
            showErrorNotification(e);
        }

    }

    /**
     * Unlike the others, the status endpoint takes separate arguments. onHandleIntent passes the
     * vehicle number as vehicleOuid, the sub report type as type, the full date range as date, and
     * the download format.
     */
    private void downloadStatusReport(String vehicleOuid, String type, String date, String fileName, String format) {
        Call<ResponseBody> response = apiService.downloadReportStatus(vehicleOuid, type, date, format);
        try {
            saveResponseToFile(response.execute(), fileName);
        } catch (IOException e) {
            showErrorNotification(e);
        }
    }

    /**
     * Depends on showProgressNotification having set the builder and manager. It cancels id 0 and
     * reposts under the same id with the error string and the exception message, then prints the
     * trace and shows the message in a Toast.
     */
    private void showErrorNotification(IOException e) {
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentTitle(getResources().getString(R.string.Error_in_downloading));
        notificationBuilder.setContentText(e.getMessage());
        notificationManager.notify(0, notificationBuilder.build());
        e.printStackTrace();
        // Toasts need a looper thread, so the message is shown from the main thread.
        final String message = e.getMessage();
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());

    }

    /**
     * Sends a progress-100 broadcast, then builds an ACTION_VIEW intent for the saved file through
     * the FileProvider authority packageName + ".provider". Read permission is granted so the
     * receiving app can open the content URI. The type follows the file's extension.
     */
    private void showCompletedNotification(File file) {
        Download download = new Download();
        download.setProgress(100);
        broadcastProgress(download);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);
        intent.setDataAndType(uri, mimeTypeOf(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);
        // The id 0 progress notification is cancelled and the result is posted under a random id.
        // Later cancel(0) calls, such as the one in onTaskRemoved, therefore leave it in place,
        // and the next download's id 0 notification does not replace it.
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentTitle(reportName + " Downloaded");
        notificationBuilder.setContentText(file.getName());
        // The same channel id string goes to the builder and, on Android O and later, to the
        // channel it creates; creating a channel that already exists is allowed.
        String NOTIFICATION_CHANNEL_ID = "34343";
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "report Donload", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());

    }

    /**
     * Puts the Download under the key download in an intent with action message_progress and hands
     * it to LocalBroadcastManager. Within this class it is only called from showCompletedNotification, with
     * progress 100.
     */
    private void broadcastProgress(Download download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Posts under id 0 so it replaces the progress notification. The text shows whole megabytes:
     * the worked example in saveResponseToFile gives Downloaded (1/5) MB.
     */
    private void updateProgressNotification(Download download) {
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText(String.format("Downloaded (%d/%d) MB", download.getCurrentFileSize(),
                download.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The ReportRequestData extra set by the caller drives the whole job;
        // FuelFillEjectBaseActivity.downloadReport is one such caller.
        requestData = (ReportRequestData) intent.getSerializableExtra(IntentExtras.REPORT_REQUEST_DATA);
        dateRange = requestData.getDateRange();
        // Takes the first piece of dateRange when split on '-', trims it, keeps the text before
        // the first space and turns '/' into '-'. For example, a/b/c x - y gives a-b-c.
        startDate = dateRange.split("-")[0].trim().split(" ")[0].replace('/', '-');
        reportName = requestData.getReportType().getReport();
        // Joins reportName, an underscore, startDate, SystemClock.currentThreadTimeMillis() with
        // no separator, another underscore and the extension.
        fileName = reportName + "_" + startDate + SystemClock.currentThreadTimeMillis() + "_" + requestData.getExtension();
          // Each handled branch calls showProgressNotification before downloading, because the
          // later notification steps need the manager and builder it sets. Report types not listed
          // here match no case, so nothing is downloaded or shown.
          switch (requestData.getReportType()) {
              case STATUS_REPORT:
                  vehicleNo = requestData.getVehicleNo();
                  statusSubReportType = requestData.getStatusSubReportType();
                  showProgressNotification();
                  downloadStatusReport(vehicleNo, statusSubReportType, dateRange, fileName, requestData.getDownloadFormat());
                  break;
              case TRAVEL_SUMMARY_REPORT:
                  showProgressNotification();
                  downloadTravelSummaryReport(requestData, fileName);
                  break;
              case KM_SUMMARY_REPORT:
                  DebugLog.logInfo("KmSummaryLoading");
                  showProgressNotification();
                  downloadKmSummaryReport(requestData, fileName);
                  break;
              case GEOFENCE_REPORT:
                  DebugLog.logInfo("geofenceReport");
                  showProgressNotification();
                  downloadGeofenceReport(requestData, fileName);
                  break;
              case FUEL_REPORT:
                  DebugLog.logInfo("fuel report");
                  showProgressNotification();
                  downloadFuelReport(requestData, fileName);
                  break;
              case FUEL_FILL_EJECT_REPORT:
                  showProgressNotification();
                  downloadFuelFillEjectReport(requestData, fileName);
                  break;
          }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removes only the id 0 progress notification; completed downloads were posted under
        // random ids and stay.
        if (notificationManager != null) notificationManager.cancel(0);
    }

    /**
     * The MIME type the viewer is asked to open the saved file with, from its extension.
     */
    static String mimeTypeOf(String name) {
        String lower = name.toLowerCase(java.util.Locale.US);
        if (lower.endsWith(IntentExtras.EXTENSION_XLSX)) return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        if (lower.endsWith(IntentExtras.EXTENSION_XLS)) return "application/vnd.ms-excel";
        return "application/pdf";
    }
}
