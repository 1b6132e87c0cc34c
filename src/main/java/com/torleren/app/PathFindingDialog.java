/*
 * A dialog fragment that lists the installed map apps able to navigate to a destination and
 * launches the one the user picks. PathAdapter builds its entries once, at construction: every app
 * that handles a geo: URI, plus Amap, Baidu Map and Google Maps if they are installed, each with
 * its own route URI and a coordinate system converted for it. onResume skips the list when there
 * is nothing to choose: with no app it shows a toast and dismisses, and with exactly one it
 * launches that app directly. Every launch pins the intent to the chosen package.
 */
package com.torleren.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.collection.ArrayMap;

import com.torleren.component_live.R;
import com.torleren.util.CoordinateConverter;
import com.torleren.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PathFindingDialog extends AppCompatDialogFragment {

    public static final String ARG_LAT = "lat";
    public static final String ARG_LON = "lon";
    public static final String ARG_DESTINATION = "destination";

    /**
     * The destination and coordinates go into the arguments Bundle so they survive the fragment
     * being re-created.
     */
    public static PathFindingDialog newInstance(String destinationName, double mapLatitude, double mapLongitude) {
        PathFindingDialog fragment = new PathFindingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_DESTINATION, destinationName);
        args.putDouble(ARG_LAT, mapLatitude);
        args.putDouble(ARG_LON, mapLongitude);
        fragment.setArguments(args);
        return fragment;
    }

    public String destinationName;

    public PathAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.os.Bundle arguments = getArguments();
        // Without arguments the fragment dismisses itself and returns before any adapter is built.
        if (arguments == null) {
            dismiss();
            return;
        }
        destinationName = arguments.getString(ARG_DESTINATION);
        double lat = arguments.getDouble(ARG_LAT);
        double lon = arguments.getDouble(ARG_LON);
        // Built in onCreate because both onCreateDialog and onResume read the adapter.
        adapter = new PathAdapter(requireContext(), destinationName, lat, lon);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(destinationName)
                .setAdapter(adapter, this::onMapAppSelected)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fixed when the adapter is built, so apps installed while the fragment lives
        // are not picked up.
        if (adapter.getCount() == 0) {
            ToastUtil.show(this, R.string.live_pathFinding_noMapApp);
            dismiss();
        } else if (adapter.getCount() == 1) {
            Pair<ApplicationInfo, Intent> item = adapter.items.get(0);
            // Entries from the geo: query share one Intent object, so the package is set again on
            // every launch, and only that app receives it.
            item.second.setPackage(item.first.packageName);
            startActivity(item.second);
            dismiss();
        }
    }

    private void onMapAppSelected(DialogInterface dialog, int which) {
        // which is the tapped row, the same index used in the adapter; an AlertDialog list closes
        // itself on a tap.
        Pair<ApplicationInfo, Intent> item = adapter.getItem(which);
        item.second.setPackage(item.first.packageName);
        startActivity(item.second);
    }

    public static class PathAdapter extends BaseAdapter {

        public final PackageManager packageManager;

        /**
         * ApplicationInfo-Intent
         */
        public final List<Pair<ApplicationInfo, Intent>> items;

        public final String googleMapsPackage = "com.google.android.apps.maps";
        public final String amapPackage = "com.autonavi.minimap";
        public final String baiduMapPackage = "com.baidu.BaiduMap";
        public final String tencentMapPackage = "com.tencent.map";

        public PathAdapter(Context context, String destination, double lat, double lon) {
            this.packageManager = context.getPackageManager();
            items = buildIntents(destination, lat, lon);
        }

        public final List<Pair<ApplicationInfo, Intent>> buildIntents(String destination, double latitude, double longitude) {
            // Keyed by package name so an app reachable through several URIs shows up once; a
            // later put replaces an earlier one, so app-specific route URIs override that app's
            // geo: entry.
            Map<String, Pair<ApplicationInfo, Intent>> map = new ArrayMap<>();

            // All three arrays are read as [longitude, latitude], which is why the format calls
            // pass index 1 before index 0.
            double[] googleCoordinate = CoordinateConverter.toGoogleMapCoordinate(longitude, latitude);
            double[] rawCoordinate = {longitude, latitude};
            double[] baiduCoordinate = CoordinateConverter.toBaiduMapCoordinate(longitude, latitude);

            //查询系统注册 geo:纬度,经度 协议的app intent
            addQueryActivities(map, String.format(Locale.US, "geo:%1$.7f,%2$.7f", rawCoordinate[1], rawCoordinate[0]));
            // For latitude 39.9 and longitude 116.4 this gives dlat=39.9000000&dlon=116.4000000;
            // Locale.US keeps the period as the decimal separator, and Uri.encode stops spaces or
            // '&' in the name from breaking the query.
            addPackageIntent(map, amapPackage, String.format(Locale.US, "androidamap://route?sourceApplication=DemoApp&dlat=%1$.7f&dlon=%2$.7f&dname=%3$s&dev=0&t=1", rawCoordinate[1], rawCoordinate[0], Uri.encode(destination)));
            addPackageIntent(map, baiduMapPackage, String.format(Locale.US, "baidumap://map/direction?destination=latlng:%1$.7f,%2$.7f|name:%3$s", baiduCoordinate[1], baiduCoordinate[0], Uri.encode(destination)));
            addPackageIntent(map, googleMapsPackage, String.format(Locale.US, "google.navigation:q=%1$.7f,%2$.7f,%3$s", googleCoordinate[1], googleCoordinate[0], Uri.encode(destination)));

            return new ArrayList<>(map.values());
        }

        public void addPackageIntent(Map<String, Pair<ApplicationInfo, Intent>> map, String packageName, String uriStr) {
            try {
                // An app that is not installed throws NameNotFoundException, which is swallowed,
                // so that app is simply left out.
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
                map.put(info.packageName, Pair.create(info, intent));//多个协议可能指向同一个app
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        public void addQueryActivities(Map<String, Pair<ApplicationInfo, Intent>> map, String uriStr) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
            // Each app that resolves the geo: intent is added, and all of them share the same
            // Intent instance.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo info : resolveInfoList) {
                ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
                map.put(applicationInfo.packageName, Pair.create(applicationInfo, intent));//多个协议可能指向同一个app
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Pair<ApplicationInfo, Intent> getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so no stable ids are offered.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no view to recycle, and stores the holder in the
            // tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_dialog_pathfinding, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            Pair<ApplicationInfo, Intent> item = items.get(position);
            // The label and icon are loaded from PackageManager each time a row is bound.
            holder.label.setText(item.first.loadLabel(packageManager));
            holder.icon.setImageDrawable(item.first.loadIcon(packageManager));
            return convertView;
        }

        public class ViewHolder {
            public final TextView label;
            public final ImageView icon;

            public ViewHolder(View root) {
                label = root.findViewById(R.id.tv_shareLabel);
                icon = root.findViewById(R.id.iv_shareIcon);
            }
        }
    }
}
