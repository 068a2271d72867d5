/*
 * Binds each WifiBean to a row showing its name, its state text and its level followed by a
 * percent sign. Each row gets a click listener that opens a WifiLinkDialog for that network's name
 * and capabilities. The dialog collects the password and calls WifiHelper.connect, where the
 * capabilities string decides whether the network is treated as open.
 */
package com.app.wifianalyzer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Bean.WifiBean;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Widget.WifiLinkDialog;

import java.util.List;

/**
 * A row per nearby network: its name, its connection state and its signal level. Tapping a row
 * asks for that network's password.
 */
public class WifiSignalsAdapter extends RecyclerView.Adapter<WifiSignalsAdapter.ViewHolder> {
    private final Context context;
    private final List<WifiBean> wifiList;

    public WifiSignalsAdapter(Context context, List<WifiBean> wifiList) {
        this.context = context;
        this.wifiList = wifiList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wifi_signal_strength_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiBean wifiBean = wifiList.get(position);
        holder.name.setText(wifiBean.getWifiName());
        holder.state.setText(wifiBean.getState());
        // The level is printed as given, so the percent sign fits only a 0 to 100 value, which
        // WifiHelper.getLevel produces.
        holder.signal.setText(wifiBean.getLevel() + "%");
        // A new dialog is built on each tap from the bean bound to this row at that moment.
        holder.itemView.setOnClickListener(v ->
                new WifiLinkDialog(context, wifiBean.getWifiName(), wifiBean.getCapabilities()).show());
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    /**
     * Holds the three views so each lookup happens once per created holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final TextView signal;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_wifi_name);
            state = itemView.findViewById(R.id.tv_item_wifi_status);
            signal = itemView.findViewById(R.id.tv_signal);
        }
    }
}
