package com.app.wifianalyzer.Activity;

/**
 * The nearby networks to connect to: the signal-strength screen, whose rows open the password
 * dialog.
 */
public class Activity_WifiList extends Activity_Signals_Strength {
}
