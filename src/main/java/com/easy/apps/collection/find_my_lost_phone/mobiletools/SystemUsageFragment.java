/*
 * Builds each System Info page from a page number kept in the fragment's arguments. onCreateView
 * inflates one layout with three text rows and fills them from readFigures, which picks RAM,
 * storage or battery figures by that number. Figures are read once, when the view is made, so they
 * do not change until the view is built again.
 */
package com.easy.apps.collection.find_my_lost_phone.mobiletools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.easy.apps.collection.find_my_lost_phone.R;

/**
 * One page of System Info: the RAM (0), storage (1) or battery (2) figures, read from the phone
 * when the page is made.
 */
public class SystemUsageFragment extends Fragment {
    private static final String ARG_PAGE = "page";

    /**
     * Keeping the page in the arguments Bundle lets the framework rebuild the fragment with the
     * same page.
     */
    public static SystemUsageFragment newInstance(int page) {
        SystemUsageFragment fragment = new SystemUsageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_usage, container, false);
        String[] lines = readFigures(requireContext(), requireArguments().getInt(ARG_PAGE));
        // Each branch of readFigures returns exactly three lines, one for each row here.
        int[] rows = {R.id.usage_first, R.id.usage_second, R.id.usage_third};
        for (int i = 0; i < rows.length; i++) {
            ((TextView) view.findViewById(rows[i])).setText(lines[i]);
        }
        return view;
    }

    private static String[] readFigures(Context context, int page) {
        if (page == 0) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
            // Used is total minus available; with 4 GB total and 1 GB available the row reads 3 GB
            // (75%).
            long used = memory.totalMem - memory.availMem;
            return new String[]{"Total: " + Formatter.formatFileSize(context, memory.totalMem),
                    "Available: " + Formatter.formatFileSize(context, memory.availMem),
                    "Used: " + Formatter.formatFileSize(context, used)
                            + " (" + Math.round(used * 100f / memory.totalMem) + "%)"};
        }
        if (page == 1) {
            // The figures are for the volume that holds the data directory.
            StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
            long total = storage.getTotalBytes();
            long free = storage.getFreeBytes();
            return new String[]{"Total: " + Formatter.formatFileSize(context, total),
                    "Free: " + Formatter.formatFileSize(context, free),
                    "Used: " + Formatter.formatFileSize(context, total - free)};
        }
        // A null receiver registers nothing and just returns the last sticky battery broadcast.
        // Any page number other than 0 or 1 lands here.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Integer percent of the scale: level 180 on a scale of 200 gives 90, and the default
        // scale of 100 keeps a missing extra from dividing by zero.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        // The temperature extra is in tenths of a degree, so 312 shows as 31.2 °C.
        return new String[]{"Level: " + level + "%",
                charging ? "Charging" : "Not charging",
                "Temperature: " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C"};
    }
}
