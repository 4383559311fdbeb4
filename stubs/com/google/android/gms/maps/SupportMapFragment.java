// Stand-in for Play services maps' SupportMapFragment: a plain Fragment whose view is an empty
// FrameLayout and which owns one stand-in GoogleMap for its lifetime. getMapAsync delivers that
// map on the main looper once the fragment's view exists (the app reads getView() inside
// onMapReady). getGoogleMap() is a stand-in read-back for tests.
// Why: the maps SDK needs the Play services runtime and a renderer, so none of it runs on the JVM.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public SupportMapFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (getView() != null) deliver();
    }

    public GoogleMap getGoogleMap() { return map; }

    private void deliver() {
        for (OnMapReadyCallback cb : pending) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onMapReady(map));
        }
        pending.clear();
    }
}
