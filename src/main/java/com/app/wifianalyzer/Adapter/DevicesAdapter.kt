/*
 * Shows IP and MAC address pairs as rows of a RecyclerView: updateData replaces the list and
 * triggers a full rebind, and each row is inflated from who_use_wifi_item_layout and filled
 * through ViewHolder.bind.
 */
package com.app.wifianalyzer.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.wifianalyzer.R

class DevicesAdapter : RecyclerView.Adapter<DevicesAdapter.ViewHolder>() {

    /**
     * Starts empty, so no rows appear until updateData supplies a list.
     */
    private var devicesList: List<Pair<String, String>> = emptyList()

    // Method to update the data
    fun updateData(newDevicesList: List<Pair<String, String>>) {
        devicesList = newDevicesList
        notifyDataSetChanged()  // Notify the adapter that the data has changed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.who_use_wifi_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val device = devicesList[position]
            // The pair's first value is shown as the IP and its second as the MAC, so callers must
            // build pairs in that order.
            holder.bind(device.first, device.second)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return devicesList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ipTextView: TextView = itemView.findViewById(R.id.ipAddress)
        private val macTextView: TextView = itemView.findViewById(R.id.macAddress)

        fun bind(ip: String, mac: String) {
            // The labels are added here, so the layout's views receive the full text, such as "IP:
            // " followed by the address.
            ipTextView.text = "IP: $ip"
            macTextView.text = "MAC: $mac"
        }
    }
}
