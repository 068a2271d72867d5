/*
 * Sweeps the local Wi-Fi subnet for hosts that answer a reachability probe and lists them on
 * screen. The scan button gets the WifiManager and starts scanWifi. scanWifi builds the subnet
 * prefix from the DHCP address and probes hosts 1 to 254 in parallel on the IO dispatcher. It
 * waits for every probe, then passes the collected (address, label) pairs to the adapter through
 * updateRecyclerView. The result list is shared by concurrent probes, so each add is synchronized.
 */
package com.app.wifianalyzer.Activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wifianalyzer.Adapter.DevicesAdapter
import com.app.wifianalyzer.R
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class WhoUseMyWifiActivity : AppCompatActivity() {
    private lateinit var scanWifiButton: Button
    private lateinit var goBack: ImageView
    private lateinit var connectedDevicesRecyclerView: RecyclerView
    private lateinit var devicesAdapter: DevicesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_who_use_my_wifi)
        supportActionBar?.hide()
        scanWifiButton = findViewById(R.id.scanWifiButton)
        goBack = findViewById(R.id.goBack)

        connectedDevicesRecyclerView = findViewById(R.id.connectedDevicesListView)
        devicesAdapter = DevicesAdapter()

        connectedDevicesRecyclerView.layoutManager = LinearLayoutManager(this)
        connectedDevicesRecyclerView.adapter = devicesAdapter

        scanWifiButton.setOnClickListener {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            try {
                scanWifi(wifiManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The sweep goes on in the background, so this appears at once.
            Toast.makeText(
                this,
                "Scanning...",
                Toast.LENGTH_LONG
            ).show()


        }


        goBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * The sweep runs in the screen's lifecycle scope, so the click handler returns at once and the
     * list is shown when all 254 async probes have finished.
     */
    private fun scanWifi(wifiManager: WifiManager) = lifecycleScope.launch {
        val connectedDevicesList = mutableListOf<Pair<String, String>>()

        // Get current Wi-Fi IP address (assuming connected)
        val dhcpInfo = wifiManager.dhcpInfo
        val ipValue = dhcpInfo.ipAddress
        val ipBytes = byteArrayOf(
            (ipValue and 0xff).toByte(),
            (ipValue shr 8 and 0xff).toByte(),
            (ipValue shr 16 and 0xff).toByte(),
            (ipValue shr 24 and 0xff).toByte()
        )

        val inetAddress = InetAddress.getByAddress(ipBytes)

        // Perform Parallel Device Discovery
        val jobs = (1 until 255).map { number ->
            async(Dispatchers.IO) {
                // Replace the last octet of the own address with the candidate host number
                val potentialIp = inetAddress.hostAddress.substring(0, inetAddress.hostAddress.lastIndexOf('.') + 1) + number

                // Only hosts that answer are added, and in the order their probes finish, so the
                // list is not sorted by host number.
                if (isReachable(potentialIp)) {
                    val macAddress = getMacAddress(potentialIp, wifiManager)
                    synchronized(connectedDevicesList) {
                        connectedDevicesList.add(Pair(potentialIp, macAddress))
                    }
                }
            }
        }
        // awaitAll suspends until all 254 probes are done; the update then runs in
        // lifecycleScope's main-thread context, where touching the adapter is allowed.
        jobs.awaitAll()
        updateRecyclerView(connectedDevicesList)
    }

    fun isReachable(host: String): Boolean {
        // Any exception maps to false, so one failing lookup cannot fail its async job and abort
        // awaitAll.
        return try {
            val inetAddress = InetAddress.getByName(host)
            inetAddress.isReachable(100) // 100 ms timeout
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The connection's BSSID is returned only when the probed address equals this device's own
     * address, so at most one entry gets a value other than "N/A".
     */
    fun getMacAddress(ip: String, wifiManager: WifiManager): String {
        val wifiInfo = wifiManager.getConnectionInfo()
        return if (wifiInfo.ipAddress != 0 && wifiInfo.bssid != null && ip == intIPToString(wifiInfo.ipAddress)) {
            wifiInfo.bssid
        } else {
            "N/A"
        }
    }

    /**
     * Uses the same lowest-byte-first order as the decoding in scanWifi, so the strings compare
     * equal for the own address.
     */
    private fun intIPToString(ipInt: Int): String {
        return String.format(
            "%d.%d.%d.%d",
            ipInt and 0xff,
            ipInt shr 8 and 0xff,
            ipInt shr 16 and 0xff,
            ipInt shr 24 and 0xff)
    }

    /**
     * Hands over the mutable list itself, after every writer has finished.
     */
    fun updateRecyclerView(devices: MutableList<Pair<String, String>>) {
        devicesAdapter.updateData(devices)
    }
}
