/*
 * Settings screen built from R.xml.preferences. onPreferenceChange handles the switches and the
 * temperature list before a new value is stored. For each switch it logs an on or off analytics
 * event, and for some it also starts or stops the sticky notification, posts a flag on RxBus or
 * writes the caller setting. onPreferenceClick handles the two shortcut rows and the ignore-list
 * row. From onCreate to onDestroy it also listens to the default SharedPreferences so that the
 * temperature summary follows stored changes.
 */
package com.sydetec.burst.cleaner.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.component.StickyNotificationService;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.ignorelist.IgnoreListActivity;
import com.sydetec.burst.cleaner.model.holder.FlagHolder;
import com.sydetec.burst.cleaner.shortcut.ShortcutHelper;
import com.sydetec.caller.ui.settings.CallerSettings;
import com.sydetec.suandroidbase.statics.analytics.Analytics;
import com.sydetec.suandroidbase.utils.ToastUtil;

import java.util.Map;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences
        .OnSharedPreferenceChangeListener,
        Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    /**
     * Only temperaturePreference is used again after onCreate, by both change callbacks, to
     * refresh its summary; the two shortcut rows are only wired here.
     */
    private ListPreference temperaturePreference;
    private Preference oneTapCleanPreference;
    private Preference oneTapBoostPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // Every key looked up in onCreate must exist in the XML with the matching type; a missing
        // one leaves null, and the listener call that follows throws NullPointerException.
        temperaturePreference = (ListPreference) findPreference("is_temperature_unit_celsius");
        oneTapBoostPreference = findPreference("one_tap_boost");
        oneTapCleanPreference = findPreference("one_tap_clean");
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);

        oneTapBoostPreference.setOnPreferenceClickListener(this);
        oneTapCleanPreference.setOnPreferenceClickListener(this);
        temperaturePreference.setOnPreferenceChangeListener(this);
        findPreference("ignore_list").setOnPreferenceClickListener(this);

        // Every key wired here has a case in onPreferenceChange that casts the new value to
        // Boolean, so each must be a two-state preference.
        findPreference("notification_switch").setOnPreferenceChangeListener(this);
        findPreference("clean_switch").setOnPreferenceChangeListener(this);
        findPreference("boost_switch").setOnPreferenceChangeListener(this);
        findPreference("cooler_switch").setOnPreferenceChangeListener(this);
        findPreference("remove_switch").setOnPreferenceChangeListener(this);
        findPreference("install_switch").setOnPreferenceChangeListener(this);
        findPreference("auto_optimizer_switch").setOnPreferenceChangeListener(this);
        findPreference("battery_saver_switch").setOnPreferenceChangeListener(this);
        findPreference("notify_cleaner_switch").setOnPreferenceChangeListener(this);
        findPreference("caller_switch").setOnPreferenceChangeListener(this);

        // Shows the display text of the stored choice at startup; both change callbacks refresh it
        // later.
        temperaturePreference.setSummary(temperaturePreference.getEntry());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.commonBackground));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch takes its state from AppPrefs rather than from its own stored value, so it is
        // overwritten each time the view is created; setChecked does not call onPreferenceChange,
        // so no analytics event is logged for it.
        SwitchPreference autoOptimizerSwitch = (SwitchPreference) findPreference("auto_optimizer_switch");
        boolean optimizerSwitchOn = !AppPrefs.isAutoOptimizerSwitchOff();
        autoOptimizerSwitch.setChecked(optimizerSwitchOn);
    }

    @Override
    public void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Runs after the new value is stored, so getEntry now reflects the new choice, unlike in
        // onPreferenceChange; every other key is ignored.
        if (key.equals("is_temperature_unit_celsius")) {
            temperaturePreference.setSummary(temperaturePreference.getEntry());
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // The framework calls this before storing newValue, and the final return of true lets
        // every change be saved; no key is vetoed.
        String key = preference.getKey();
        switch (key) {

            case "notification_switch":
                if ((Boolean) newValue) {
                    // Casting null to Map selects the logEvent overload that takes a parameter map
                    // and passes none; the caller case below uses the one-argument form.
                    Analytics.logEvent("settings_notification_toggle_on", (Map) null);
                    StickyNotificationService.start(getActivity());
                } else {
                    Analytics.logEvent("settings_notification_toggle_off", (Map) null);
                    StickyNotificationService.cancel(getActivity());
                }
                break;

            case "is_temperature_unit_celsius":
                // The value is not stored yet here, so getEntry still gives the previous entry;
                // onSharedPreferenceChanged sets the summary again once the write lands.
                temperaturePreference.setSummary(temperaturePreference.getEntry());
                break;


            case "clean_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_reminder_junk_clean_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_reminder_junk_clean_off", (Map) null);
                }
                break;

            case "boost_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_reminder_phone_boost_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_reminder_phone_boost_off", (Map) null);
                }
                break;

            case "cooler_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_reminder_cpu_cooler_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_reminder_cpu_cooler_off", (Map) null);
                }
                break;

            case "remove_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_reminder_app_uninstall_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_reminder_app_uninstall_off", (Map) null);
                }
                break;
            case "install_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_reminder_app_install_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_reminder_app_install_off", (Map) null);
                }
                break;

            case "auto_optimizer_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_auto_optimizer_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_auto_optimizer_off", (Map) null);
                }
                break;

            case "battery_saver_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_reminder_battery_saver_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_reminder_battery_saver_off", (Map) null);
                }
                break;

            case "notify_cleaner_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_notification_cleaner_on", (Map) null);
                } else {
                    Analytics.logEvent("settings_notification_cleaner_off", (Map) null);
                }
                // Subscribers get the new state over RxBus before the preference has been written.
                RxBus.get().post(new FlagHolder((Boolean) newValue));
                break;

            case "caller_switch":
                if ((Boolean) newValue) {
                    Analytics.logEvent("settings_caller_on");
                    // Mirrors the switch into CallerSettings through the application context, so
                    // the caller module's own setting changes along with this preference.
                    CallerSettings.setCallerSwitch(OptimizeApplication.getAppContext(), true);
                } else {
                    Analytics.logEvent("settings_caller_off");
                    CallerSettings.setCallerSwitch(OptimizeApplication.getAppContext(), false);
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Rows not named below fall through the switch and still report the click as handled.
        String key = preference.getKey();
        switch (key) {
            case "one_tap_boost":
                Analytics.logEvent("settings_click_one_tap_boost", (Map) null);
                ShortcutHelper.createBoostShortcut(getActivity());
                ToastUtil.show(R.string.settings_toast_boost_shortcut);
                break;
            case "one_tap_clean":
                Analytics.logEvent("settings_click_one_tap_clean", (Map) null);
                ShortcutHelper.createCleanShortcut(getActivity());
                ToastUtil.show(R.string.settings_toast_clean_shortcut);
                break;
            case "ignore_list":
                Analytics.logEvent("settings_click_ignore_list", (Map) null);
                IgnoreListActivity.start(getActivity());
                break;
        }
        return true;
    }
}
