/*
 * Tests the saved-password screen, which lists rows stored through MyDatabaseHelper, and the
 * password generator. Results are checked through the on-screen texts, the system clipboard and
 * toasts.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Activity.Activity_PasswordGenerator;
import com.app.wifianalyzer.Activity.Activity_ShowPassword;
import com.app.wifianalyzer.Activity.Activity_WifiList;
import com.app.wifianalyzer.Database.MyDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The saved passwords and the password generator. */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {
    private Context app;
    private ClipboardManager clipboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Returns null when the clipboard holds no clip, so "nothing copied" can be told apart from an
     * empty string being copied.
     */
    private String clip() {
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void savedNetworksAreListedCopiedAndDeleted() throws Exception {
        MyDatabaseHelper db = new MyDatabaseHelper(app);
        // Both rows are stored before the screen starts, so its first load already includes them.
        // The screen shows each row's date and time as one text, joined by a space.
        db.add_Password("Home", "home-secret", "01/12/2026", "10:00", db);
        db.add_Password("Office", "office-secret", "02/12/2026", "11:30", db);
        Activity activity = AppFlow.start(Activity_ShowPassword.class);
        AppFlow.awaitLoad(activity);
        assertTrue(AppFlow.texts(activity).containsAll(java.util.Arrays.asList(
                "Home", "home-secret", "01/12/2026 10:00", "Office", "office-secret", "02/12/2026 11:30")));
        // When saved rows exist, the button that leads to the Wi-Fi list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnWifiList).getVisibility());

        RecyclerView list = activity.findViewById(R.id.show_password);
        // Each row has its own menu button; copying row 1 puts that row's password on the
        // clipboard and shows the copied toast.
        list.getChildAt(1).findViewById(R.id.menu).performClick();
        AppFlow.clickPopupItem(R.id.menu_copy);
        assertEquals("office-secret", clip());
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // Deleting row 0 removes Home from the adapter and from the database. In the cursor that
        // get_Password returns, column 1 holds the SSID.
        list.getChildAt(0).findViewById(R.id.menu).performClick();
        AppFlow.clickPopupItem(R.id.menu_delete);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Office", ((TextView) list.getChildAt(0).findViewById(R.id.ssid)).getText().toString());
        try (Cursor cursor = db.get_Password(db)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Office", cursor.getString(1));
        }
    }

    @Test
    public void withNoneSavedThePlaceholderLeadsToTheWifiList() throws Exception {
        // GPS is switched off so that the first button click takes the location-settings path.
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity activity = AppFlow.start(Activity_ShowPassword.class);
        AppFlow.awaitLoad(activity);
        // With no saved rows, the placeholder layout shows, the list is hidden, and the Wi-Fi list
        // button is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dummyLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.show_password).getVisibility());
        View button = activity.findViewById(R.id.btnWifiList);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The same button opens the system location settings while GPS is off, and the Wi-Fi list
        // once GPS is on.
        button.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppFlow.nextIntent().getAction());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        button.performClick();
        assertEquals(Activity_WifiList.class.getName(), AppFlow.nextIntent().getComponent().getClassName());
    }

    @Test
    public void generatorFollowsLengthAndGroups() {
        AppFlow.loadRemoteConfig();
        Activity activity = AppFlow.start(Activity_PasswordGenerator.class);
        // After the remote config is loaded, the banner container holds exactly one child view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_gen)).getChildCount());
        TextView length = activity.findViewById(R.id.PasswordLength);
        TextView password = activity.findViewById(R.id.textPassword);

        // Copying while the password field is still empty puts nothing on the clipboard.
        activity.findViewById(R.id.sendClip).performClick();
        assertNull("an empty field is not copied", clip());

        // One decrease shows 8. Twenty increases from 8 would reach 28, yet the display shows 24,
        // so 24 is the cap. The decrease after the loop leaves 23, the length the next password is
        // checked against.
        activity.findViewById(R.id.length_decrease).performClick();
        assertEquals("8", length.getText().toString());
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.length_increase).performClick();
        }
        assertEquals("24", length.getText().toString());
        activity.findViewById(R.id.length_decrease).performClick();

        // Tapping these three group rows switches off uppercase, lowercase and symbols, leaving
        // digits only, so the result must be 23 digits.
        activity.findViewById(R.id.upperCase_layout).performClick();
        activity.findViewById(R.id.lowerCase_layout).performClick();
        activity.findViewById(R.id.symbols_layout).performClick();
        activity.findViewById(R.id.generatePassword).performClick();
        assertTrue(password.getText().toString(), password.getText().toString().matches("[0-9]{23}"));

        // Once the field holds a password, Copy puts exactly that text on the clipboard.
        activity.findViewById(R.id.sendClip).performClick();
        assertEquals(password.getText().toString(), clip());

        // Switching off digits as well leaves no group. Generating then gives the select_group
        // toast and leaves the previous password in place.
        activity.findViewById(R.id.Number_layout).performClick();
        activity.findViewById(R.id.generatePassword).performClick();
        assertEquals(app.getString(R.string.select_group), ShadowToast.getTextOfLatestToast());
        assertFalse(password.getText().toString().isEmpty());
    }
}
