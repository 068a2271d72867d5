/*
 * Main menu screen: it inflates a set of tiles and routes each tap to a feature screen, after a
 * shared 400 ms debounce and any Wi-Fi and permission checks. When a feature's entry in ADS_VALUES
 * is "true", the tap stores its target index in adButton and calls showInterstitial. That method
 * either shows an interstitial whose callback opens the target when the ad closes, or opens the
 * target at once. onCreate reads the shared mediation manager and builds that callback before any
 * view exists, so both are ready by the time a tile can be tapped. Permission dialogs lead to
 * Dexter requests or to the app's settings page, and the Wi-Fi dialog leads to system settings.
 */
package com.app.wifianalyzer.Fragment;

import static com.app.wifianalyzer.Utils.Constants.ADS_VALUES;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.wifianalyzer.Activity.Activity_BarCodeScan;
import com.app.wifianalyzer.Activity.Activity_Information_Wifi;
import com.app.wifianalyzer.Activity.Activity_Language;
import com.app.wifianalyzer.Activity.Activity_PasswordGenerator;
import com.app.wifianalyzer.Activity.Activity_ShowPassword;
import com.app.wifianalyzer.Activity.Activity_Signals_Strength;
import com.app.wifianalyzer.Activity.Activity_WifiList;
import com.app.wifianalyzer.Activity.PrivacyActivity;
import com.app.wifianalyzer.Activity.WhoUseMyWifiActivity;
import com.app.wifianalyzer.Ads.AdManager;
import com.app.wifianalyzer.Ads.ApplicationClass;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.Constants;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdPaidCallback;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.MediationManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import java.util.Objects;

/**
 * Holds the pending navigation target between a tap and the ad callback, so adButton must be
 * written before showInterstitial is called.
 */
public class MenuFragment extends Fragment {

    private static final String TAG = "MenuFragment";
    /**
     * Set in onCreateView and read by initialView; it is the same inflated view that onViewCreated
     * receives as its parameter.
     */
    public View view;
    /**
     * Screen index 0 to 6 read by both navigation chains; any other value opens nothing.
     */
    private int adButton;
    /**
     * Taken from the inflated view, so it is null until onCreateView runs; dialogs and permission
     * checks depend on it.
     */
    private Context context;
    private MediationManager adManager;
    private AdCallback contentCallback;

    /**
     * The launcher is registered at field initialisation because the Activity Result API needs
     * registration before the fragment is started. The empty result handler means a refused
     * notification permission changes nothing here.
     */
    private final ActivityResultLauncher<String[]> requestPermission = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the mediation manager and callback must both exist before initialView
        // wires tiles that call showInterstitial.
        requestPermission();
        getMediationManager();
        createInterstitial();

    }

    private void requestPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermission.launch(new String[]{android.Manifest.permission.POST_NOTIFICATIONS});
            }
        }
    }

    /**
     * The shared manager is read once here, and showInterstitial dereferences it without a null
     * check, so ApplicationClass.adManager must already be set when this fragment is created.
     */
    private void getMediationManager() {
        adManager = ApplicationClass.adManager;

    }

    private void createInterstitial() {

        // One callback is shared by every button. Navigation happens in onClosed, and a show that
        // fails goes on through onClosed too, so the tap still opens its screen.
        contentCallback = new AdPaidCallback() {
            @Override
            public void onShown(AdStatusHandler ad) {
                Log.d("CAS_TAG", "Interstitial Ad shown from " + ad.getNetwork());
            }

            @Override
            public void onAdRevenuePaid(@NonNull AdStatusHandler content) {
                Log.d("CAS_TAG", "Rewarded Ad revenue paid from " + content.getNetwork());

            }

            @Override
            public void onShowFailed(String error) {
                Log.e("CAS_TAG", "Interstitial Ad show failed: " + error);
                onClosed();
            }

            @Override
            public void onClicked() {
                Log.d("CAS_TAG", "Interstitial Ad received Click");
            }

            @Override
            public void onClosed() {
                Log.d("CAS_TAG", "Interstitial Ad received Close");

                // Same index-to-screen mapping as the fallback chain in showInterstitial; adding a
                // screen means updating both. This runs after the ad closes, and requireActivity
                // needs the fragment still attached at that point.
                if (adButton == 0) {
                    Intent intent = new Intent(requireActivity(), Activity_WifiList.class);
                    startActivity(intent);
                } else if (adButton == 1) {
                    Intent intent = new Intent(requireActivity(), Activity_Information_Wifi.class);
                    startActivity(intent);
                } else if (adButton == 2) {
                    Intent intent = new Intent(requireActivity(), Activity_ShowPassword.class);
                    startActivity(intent);
                } else if (adButton == 3) {
                    Intent intent = new Intent(requireActivity(), Activity_PasswordGenerator.class);
                    startActivity(intent);
                } else if (adButton == 4) {
                    Intent intent = new Intent(requireActivity(), Activity_BarCodeScan.class);
                    startActivity(intent);
                } else if (adButton == 5) {
                    Intent intent = new Intent(requireActivity(), Activity_Signals_Strength.class);
                    startActivity(intent);
                } else if (adButton == 6) {
                    Intent intent = new Intent(requireActivity(), WhoUseMyWifiActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onComplete() {

            }

        };
    }


    /**
     * If an interstitial is loaded, navigation is deferred to contentCallback.onClosed; otherwise
     * the target opens immediately. For example, with adButton = 3 and no ad ready,
     * Activity_PasswordGenerator starts straight away.
     */
    private void showInterstitial() {
        if (adManager.isInterstitialReady()) {
            adManager.showInterstitial(requireActivity(), contentCallback);
        } else {
            if (adButton == 0) {
                Intent intent = new Intent(requireActivity(), Activity_WifiList.class);
                startActivity(intent);
            } else if (adButton == 1) {
                Intent intent = new Intent(requireActivity(), Activity_Information_Wifi.class);
                startActivity(intent);
            } else if (adButton == 2) {
                Intent intent = new Intent(requireActivity(), Activity_ShowPassword.class);
                startActivity(intent);
            } else if (adButton == 3) {
                Intent intent = new Intent(requireActivity(), Activity_PasswordGenerator.class);
                startActivity(intent);
            } else if (adButton == 4) {
                Intent intent = new Intent(requireActivity(), Activity_BarCodeScan.class);
                startActivity(intent);
            } else if (adButton == 5) {
                Intent intent = new Intent(requireActivity(), Activity_Signals_Strength.class);
                startActivity(intent);
            } else if (adButton == 6) {
                Intent intent = new Intent(requireActivity(), WhoUseMyWifiActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_menu, container, false);
        context = view.getContext();


        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle; the "fromWhere" value is only logged.
        Log.e(TAG, "onCreateView: " + getArguments().getString("fromWhere"));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Log.e(TAG, "onViewCreated: ");
        initialView();

    }


    private void initialView() {


        RelativeLayout relativeLayout = view.findViewById(R.id.banner_main);
        MediationManager mediationManager = ApplicationClass.adManager;

        // Objects.requireNonNull throws if the flag key is absent, so ADS_VALUES must hold every
        // key looked up in this method. The comparison ignores case, so "TRUE" also enables the
        // banner.
        if (Objects.requireNonNull(ADS_VALUES.get(Constants.MAIN_BANNER)).equalsIgnoreCase("true")) {
            AdManager.getAdManager().createBanner(requireActivity(), mediationManager, relativeLayout);
        }


        LinearLayout connect_wifi = view.findViewById(R.id.connect_wifi);
        connect_wifi.setOnClickListener(v -> {

            // The timestamp is a static shared by all tiles, so a tap on any tile within 400 ms of
            // the last accepted tap is dropped. For example, with an accepted tap at 10000 ms, a
            // tap at 10300 gives 300 < 400 and is ignored, while one at 10450 passes.
            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();

            // Written before showInterstitial because the ad callback reads it only later, when
            // the ad closes.
            adButton = 0;

            if (Objects.requireNonNull(ADS_VALUES.get(Constants.CONNECT_WIFI_INTER)).equalsIgnoreCase("true")) {
                showInterstitial();
            } else {
                Intent intent = new Intent(requireActivity(), Activity_WifiList.class);
                startActivity(intent);
            }
        });

        LinearLayout wifi_info = view.findViewById(R.id.wifi_info);
        wifi_info.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();

            // The Wi-Fi check comes first, so without a Wi-Fi connection the user sees the
            // enable-Wi-Fi dialog even if location permission is also missing.
            if (isWifiActive(context)) {
                if (isLocationPermissionMissing()) {
                    // The tile's label becomes the first words of the permission dialog text.
                    location_Permission(context.getResources().getString(R.string.wiFi_list));
                } else {
                    adButton = 1;
                    if (Objects.requireNonNull(ADS_VALUES.get(Constants.WIFI_INFO_INTER)).equalsIgnoreCase("true")) {
                        showInterstitial();
                    } else {
                        Intent intent = new Intent(requireActivity(), Activity_Information_Wifi.class);
                        startActivity(intent);
                    }
                }
            } else {
                openWifi();
            }
        });

        //   Show Password
        LinearLayout show_password = view.findViewById(R.id.show_password);
        // This tile opens its screen on every tap, with no debounce and no interstitial.
        show_password.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), Activity_ShowPassword.class);
            startActivity(intent);
        });

        //   Password Generator
        LinearLayout generate_password = view.findViewById(R.id.generate_password);
        generate_password.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();

            adButton = 3;
            if (Objects.requireNonNull(ADS_VALUES.get(Constants.GEN_PASS_INTER)).equalsIgnoreCase("true")) {
                showInterstitial();
            } else {
                Intent intent = new Intent(requireActivity(), Activity_PasswordGenerator.class);
                startActivity(intent);
            }
        });


        //   Scan Code
        LinearLayout scan_wifi = view.findViewById(R.id.scan_wifi);
        scan_wifi.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();

            // The required order is a Wi-Fi connection, then the camera permission, then the
            // optional ad.
            if (isWifiActive(context)) {
                // hasCameraPermission is true when CAMERA is granted, so the permission dialog
                // shows only when it is not.
                if (!hasCameraPermission()) {
                    camera_Permission();
                } else {
                    adButton = 4;
                    if (Objects.requireNonNull(ADS_VALUES.get(Constants.SCAN_QR_INTER)).equalsIgnoreCase("true")) {
                        showInterstitial();
                    } else {
                        Intent intent = new Intent(requireActivity(), Activity_BarCodeScan.class);
                        startActivity(intent);
                    }
                }
            } else {
                openWifi();
            }
        });

        //  Wifi Singnals strength

        LinearLayout wifi_singnal_strength = view.findViewById(R.id.wifi_singnal_strength);
        wifi_singnal_strength.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();
            // Only location permission is checked here; a Wi-Fi connection is not required.
            if (isLocationPermissionMissing()) {
                location_Permission(context.getResources().getString(R.string.signal_strength));
            } else {
                adButton = 5;
                if (Objects.requireNonNull(ADS_VALUES.get(Constants.SIGNAL_STRENGTH_INTER)).equalsIgnoreCase("true")) {
                    showInterstitial();
                } else {
                    Intent intent = new Intent(requireActivity(), Activity_Signals_Strength.class);
                    startActivity(intent);
                }
            }
        });

        //  Who use my Wifi

        LinearLayout wifi_use = view.findViewById(R.id.wifi_use);
        wifi_use.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();
            adButton = 6;
            if (Objects.requireNonNull(ADS_VALUES.get(Constants.WHO_USE_MY_WIFI_INTER)).equalsIgnoreCase("true")) {
                showInterstitial();
            } else {
                Intent intent = new Intent(requireActivity(), WhoUseMyWifiActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout hotspot = view.findViewById(R.id.hotspot);
        hotspot.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();
            try {


                // Targets the system settings tether screen by explicit component. If no such
                // activity exists, startActivity throws and the catch block falls back to the
                // general wireless settings.
                Intent intent = new Intent(Intent.ACTION_MAIN, null);

                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName cn = new ComponentName("com.android.settings","com.android.settings.TetherSettings");
                intent.setComponent(cn);

                // NEW_TASK opens the settings screen in its own task rather than on top of this
                // app's stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);

            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
                e.printStackTrace();
            }
        });

        ImageView privacy = view.findViewById(R.id.privacy);
        privacy.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), PrivacyActivity.class);
            startActivity(intent);
        });

        ImageView language = view.findViewById(R.id.language);
        language.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - ApplicationClass.mLastClickTime < 400) {
                return;
            }
            ApplicationClass.mLastClickTime = SystemClock.elapsedRealtime();
            // The menu is anchored to the tapped language icon.
            PopupMenu popupMenu = new PopupMenu(context, v);
            popupMenu.getMenuInflater().inflate(R.menu.home_menu, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.language) {
                    // Finishing the host activity removes this menu from the back stack, so
                    // leaving the language screen does not return here.
                    context.startActivity(new Intent(context, Activity_Language.class));
                    requireActivity().finish();
                } else if (item.getItemId() == R.id.rate_us) {
                    showRateUs();
                } else if (item.getItemId() == R.id.share_us) {
                    shareUs();
                } else if (item.getItemId() == R.id.exit) {
                    requireActivity().finish();
                }
                // Returns false for every item, including the ones it handled, so the click is not
                // reported as consumed.
                return false;
            });

            popupMenu.show();
        });

    }

    private void showRateUs() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_layout);
        // setLayout requires a window; requireNonNull makes a missing window fail here rather than
        // on the next line.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both flags are set, so only the dialog's own buttons can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        AppCompatButton rate_yes = dialog.findViewById(R.id.rate_yes);
        rate_yes.setOnClickListener(v -> {
            // The store is opened before dismissing, so the dialog closes whether or not a store
            // app was found.
            rateUs(context);
            dialog.dismiss();
        });
        AppCompatButton rate_no = dialog.findViewById(R.id.rate_no);
        rate_no.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void openWifi() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enable_wifi);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        AppCompatButton turn_on = dialog.findViewById(R.id.turn_on);
        turn_on.setOnClickListener(v -> {
            // On Android 10 and later it always opens Wi-Fi settings. Below that it opens Wi-Fi
            // settings when Wi-Fi is the active network and wireless settings otherwise, and only
            // if some activity resolves the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dialog.dismiss();
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
            } else {
                Intent intent;
                if (isWifiActive(requireActivity())) {
                    intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                } else {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                }
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Returns true only when the active network is of type Wi-Fi. It returns false with no active
     * network, and also when mobile data is the active network, even if Wi-Fi is switched on.
     */
    public boolean isWifiActive(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void location_Permission(String title) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_permission);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button allow_permission = dialog.findViewById(R.id.allow_permission);
        TextView permission_desc = dialog.findViewById(R.id.permission_desc);
        // For example, the signal strength label and the location text are joined with a single
        // space into one sentence.
        permission_desc.setText(title + " " + context.getResources().getString(R.string.location_menu_permission_text));
        allow_permission.setOnClickListener(v -> {
            askLocationPermission();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void askLocationPermission() {
        // Only coarse location is requested, and isLocationPermissionMissing accepts either grant,
        // so coarse alone unlocks the gated tiles. A permanent denial sends the user to this app's
        // details page in system settings. The rationale callback continues without showing any
        // explanation.
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    private void askCameraPermission() {
        // Same flow as the location request, but for the camera: a permanent denial opens the app
        // details page, and a normal denial leaves the scan tile blocked until the next tap.
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Dialog that cannot be cancelled; its only button triggers askCameraPermission and then
     * closes the dialog.
     */
    private void camera_Permission() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_permission);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button allow_permission = dialog.findViewById(R.id.allow_permission);
        allow_permission.setOnClickListener(v -> {
            askCameraPermission();
            dialog.dismiss();
        });
        dialog.show();
    }

    // Returns true when neither fine nor coarse location permission is granted
    public boolean isLocationPermissionMissing() {
        // For example, with fine denied and coarse granted, the second check is false, so the
        // method returns false and the feature opens.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a plain-text share with a store link made from this app's package name; a failure is
     * only printed, so nothing is shown to the user.
     */
    public void shareUs() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rateUs(Context context) {
        // The context parameter shadows the field. The market scheme opens an installed store app;
        // if none handles it, ActivityNotFoundException triggers the web link instead.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back history, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

}
