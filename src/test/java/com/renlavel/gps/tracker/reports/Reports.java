package com.renlavel.gps.tracker.reports;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.report.DownloadService;
import com.renlavel.gps.tracker.util.DateUtils;
import com.trackntalk.gps.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Shared steps of the report tests (not a test itself). */
final class Reports {

    private Reports() {
    }

    static String day(int offset) {
        return DateUtils.dateFormat.format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the open date-range dialog (route, sensor or status filter) and presses OK. */
    static void applyRange(DialogFragment dialog, String fromDate, String fromTime, String toDate, String toTime) {
        View v = dialog.getDialog().findViewById(R.id.filter_report_ok).getRootView();
        ((TextView) v.findViewById(R.id.filter_date_from_date)).setText(fromDate);
        ((TextView) v.findViewById(R.id.filter_date_from_time)).setText(fromTime);
        ((TextView) v.findViewById(R.id.filter_date_to_date)).setText(toDate);
        ((TextView) v.findViewById(R.id.filter_date_to_time)).setText(toTime);
        v.findViewById(R.id.filter_report_ok).performClick();
        idle();
    }

    static DialogFragment dialog(FragmentActivity a, String tag) {
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lays the list out so its rows exist, and returns the row views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** All texts under a view, joined (for table rows). */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return b.toString();
    }

    /** The search box of the screen's toolbar menu. */
    static androidx.appcompat.widget.SearchView search(Activity a) {
        idle();
        androidx.appcompat.widget.Toolbar bar = a.findViewById(R.id.my_toolbar);
        return (androidx.appcompat.widget.SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
    }

    static void menu(Activity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    /**
     * Grants storage, picks the download menu item, runs the download service on the intent the
     * screen started and returns the notification that reports the finished file.
     */
    static Notification download(Activity a, int menuId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // FileProvider keeps its roots per authority in a static cache; each test has a new files dir.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        menu(a, menuId);
        Intent started = shadowOf(a).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        Method handle = DownloadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);
        idle();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (n.contentIntent != null) return n;
        }
        throw new AssertionError("no completion notification");
    }

    /** The intent the completion notification opens. */
    static Intent opened(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }
}
