/*
 * Lists saved records of name, password, date and time read from the database. They are reloaded
 * on every onStart through an AsyncTask: the background step reads the cursor, and the post step
 * on the main thread puts the rows into a new adapter. When no rows come back, a placeholder and a
 * button are shown instead. That button opens the Wi-Fi list when GPS is on and the location
 * settings screen when it is off.
 */
package com.app.wifianalyzer.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Adapter.AdapterPassword;
import com.app.wifianalyzer.Database.MyDatabaseHelper;
import com.app.wifianalyzer.Model.showPassword;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;

import java.util.ArrayList;

public class Activity_ShowPassword extends BaseActivity {
    private RecyclerView show_password;
    private LinearLayout empty_data;
    private MyDatabaseHelper db;
    private ArrayList<showPassword> modelList;
    private RelativeLayout dummyLayout;
    private Button btnWifiList;
    private Context context;
    private LoadPasswordsTask myAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_show_password);
        context = this;
        dummyLayout = findViewById(R.id.dummyLayout);
        btnWifiList = findViewById(R.id.btnWifiList);
        btnWifiList.setOnClickListener(v -> {

            // This branch only opens the location settings screen. Nothing rechecks GPS on return,
            // so the user taps the button again to reach the list.
            if (!isGPSEnabled()) {
                turnOnGPS();
            } else {
                startActivity(new Intent(context, Activity_WifiList.class));
            }
        });


        onBackButtonPress();
        db = new MyDatabaseHelper(context);
        show_password = findViewById(R.id.show_password);
        empty_data = findViewById(R.id.empty_data);
        show_password.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        show_password.setLayoutManager(layoutManager);

    }

    private boolean isGPSEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void turnOnGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private void onBackButtonPress() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the list each time the screen becomes
        // visible again, such as after returning from the Wi-Fi list.
        myAsyncTask = new LoadPasswordsTask();
        myAsyncTask.execute();
    }


    public class LoadPasswordsTask extends AsyncTask<Void, Integer, String> {
        String TAG = getClass().getSimpleName();
        // Each load reads into its own list, so a load still running when onStart starts the next
        // one adds nothing to the next one's rows.
        private final ArrayList<showPassword> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // modelList is reset on the main thread before the background read and is filled again
            // only in onPostExecute.
            modelList = new ArrayList<>();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... voids) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            Cursor cursor = db.get_Password(db);
            while (cursor.moveToNext()) {
                // Column 0 is skipped. Columns 1 to 4 are read as name, password, date and time,
                // so this depends on the query's column order.
                String ssid = cursor.getString(1);
                String password = cursor.getString(2);
                String date = cursor.getString(3);
                String time = cursor.getString(4);
                showPassword model = new showPassword(ssid, password, date, time);
                rows.add(model);
            }
            cursor.close();
            Log.d("ABC", String.valueOf(rows.size()));
            // The returned string is only written to the log in onPostExecute.
            return "You are at PostExecute";
        }


        @Override
        protected void onProgressUpdate(Integer... a) {
            super.onProgressUpdate(a);
            Log.d(TAG + " onProgressUpdate", "You are in progress update ... " + a[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the views can be changed here. A cancelled
            // task gets onCancelled instead and leaves the screen as it was.
            modelList = rows;
            Log.d("ABC", String.valueOf(modelList.size()));
            // With rows, the list is shown and the placeholder views are hidden. With none, the
            // placeholder and Wi-Fi list button are shown and the list is hidden. empty_data is
            // hidden in both cases.
            if (modelList.size() > 0) {
                show_password.setVisibility(View.VISIBLE);
                empty_data.setVisibility(View.GONE);
                dummyLayout.setVisibility(View.GONE);
                btnWifiList.setVisibility(View.GONE);

                // A new adapter is built from this load's list and set on the view, replacing the
                // previous load's adapter.
                AdapterPassword adapter = new AdapterPassword(context, modelList);
                adapter.notifyDataSetChanged();
                show_password.setAdapter(adapter);
            } else {
                dummyLayout.setVisibility(View.VISIBLE);
                show_password.setVisibility(View.GONE);
                empty_data.setVisibility(View.GONE);
                btnWifiList.setVisibility(View.VISIBLE);
            }

            Log.d(TAG + " onPostExecute", "" + result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent task, the one started by the last onStart, is cancelled.
        // cancel(true) allows its background thread to be interrupted and keeps onPostExecute from
        // running after destruction.
        myAsyncTask.cancel(true);
    }
}
