/*
 * Builds a two-column table of subscription entries. onCreate creates the presenter, the empty
 * lists and both column headers, and parses the JSON from SessionPrefs.getKeyAndOuid() into
 * subscriptionMap. A subclass then creates tableAdapter and sends the request.
 * onSubscriptionsLoaded sorts the returned map by its date values, adds one cell row and one
 * numbered row header per entry, and hands all three lists to the adapter; on error it calls
 * handleError instead.
 */
package com.renlavel.gps.tracker.subscription;

import android.os.Bundle;

import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class BaseSubscriptionActivity extends BaseActivity implements SubscriptionListView {

    SubscriptionPresenter presenter;

    public List<RowHeader> rowHeaders;

    public List<ColumnHeader> columnHeaders;

    public List<List<Cell>> cells;

    SubscriptionTableAdapter tableAdapter;

    /**
     * Parsed from the session JSON in onCreate; SubscriptionActivity sends its values as the
     * vehicle list.
     */
    Map<String, String> subscriptionMap;

    private List<Map.Entry<String, String>> sortByDate(Map<String, String> subcription) {

        // Copies the entries into a list because a map cannot be sorted in place; the map itself
        // is left unchanged.
        List<Map.Entry<String, String>> list = new LinkedList<>(subcription.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {

            // Values are read as day/month/year; a value that does not parse turns the
            // ParseException into an IllegalArgumentException, which propagates out of sortByDate
            // and abandons the sort.
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy");

            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {

                try {
                    // Ascending order, so the earliest date comes first.
                    return format.parse(o1.getValue()).compareTo(format.parse(o2.getValue()));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });

        return list;
    }

    @Override
    public void onSubscriptionsLoaded(ApiResponseModel<Map<String, String>> subscriptions, ApiErrorException error) {
        progressLoader.hide();
        if (error == null) {

            // Row headers count from 1 in sorted order, so the earliest entry is labelled "1".
            int ind = 1;

            for (Map.Entry<String, String> entry :
                    sortByDate(subscriptions.data)) {

                List<Cell> cellList = new ArrayList<>();
                cellList.add(new Cell(entry.getKey()));
                // The key goes in the first column and the value in the second, matching the order
                // of the column headers.
                cellList.add(new Cell(entry.getValue()));
                // Rows are appended to the existing lists, so a second response adds to the
                // earlier rows rather than replacing them.
                cells.add(cellList);
                rowHeaders.add(new RowHeader("" + (ind++)));

            }
            tableAdapter.setAllItems(columnHeaders, rowHeaders, cells);

        } else {
            handleError(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SubscriptionPresenter(this);
        rowHeaders=new ArrayList<>();
        columnHeaders=new ArrayList<>();
        cells=new ArrayList<>();
        columnHeaders.add(new ColumnHeader("Vehicle Number"));
        columnHeaders.add(new ColumnHeader("Subscription Due Date"));

        String json = SessionPrefs.getKeyAndOuid();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The TypeToken tells Gson to build a Map<String, String> despite type erasure; the raw
        // Map cast then assigns it.
        subscriptionMap = (Map) gson.fromJson(json, new com.google.gson.reflect.TypeToken<Map<String, String>>() {
        }.getType());
    }
}
