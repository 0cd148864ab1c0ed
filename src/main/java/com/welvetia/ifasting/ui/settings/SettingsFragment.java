/*
 * Builds the settings screen from the preferences XML and connects each preference to its effect.
 * Settings that only change stored values write them through preferencesHelper and announce the
 * change on EventBus: the weight unit, the two progress bar colours and the last fast timer.
 * Actions that need the activity, namely theme change, backup, restore, sticky notification and
 * purchase, are handed to the host through OnFragmentInteractionListener. The host is captured in
 * onAttach and cleared in onDetach, and attaching to a host without the interface fails at once.
 * Turning biometrics on is allowed only when the device reports that it can authenticate.
 */
package com.welvetia.ifasting.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.ProgressBarType;
import com.welvetia.ifasting.data.enums.ThemeType;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.event.ProgressBarColorChanged;
import com.welvetia.ifasting.event.ShowLastFastTimerEvent;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.base.BasePreferenceFragmentCompat;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.kizitonwose.colorpreferencecompat.ColorPreferenceCompat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SettingsFragment extends BasePreferenceFragmentCompat {

    private static final String TAG = "SettingsFragment";
    /**
     * The host activity, set in onAttach and null after onDetach; the click and change listeners
     * call it directly.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreatePreferences(
            Bundle savedInstanceState,
            String rootKey
    ) {
        // Comes first, since the findPreference calls below look up keys defined by this resource.
        addPreferencesFromResource(R.xml.preferences);
        // Both values are read once, when the screen is built; the theme click listener keeps
        // using this captured themeType.
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        String themeType = preferencesHelper.getPrefThemeType(getContext());

        // The remove ads entry is hidden in every case; its click listener below is still
        // attached.
        setUpRemoveAdsPreferenceVisibility();

        ListPreference prefWeightUnit = findPreference("pref_weight_unit");
        if (null != prefWeightUnit) {
            prefWeightUnit.setSummary(weightUnit.toString());
            // Before the list opens, the selection is set to the unit stored in preferences, so
            // the dialog marks the current choice.
            prefWeightUnit.setOnPreferenceClickListener(preference -> {
                setWeightListPreferenceValue(
                        prefWeightUnit,
                        preferencesHelper.getPrefWeightUnit(getContext())
                );
                return false;
            });
            // Returning false stops the ListPreference from saving the value itself; the unit is
            // stored through preferencesHelper after WeightUnit.valueOf, which throws if the entry
            // value is not the exact name of a WeightUnit constant.
            prefWeightUnit.setOnPreferenceChangeListener((preference, newValue) -> {
                prefWeightUnit.setSummary((CharSequence) newValue);
                preferencesHelper.setPrefWeightUnit(
                        getContext(),
                        WeightUnit.valueOf(String.valueOf(newValue))
                );

                // The event carries no data; subscribers only learn that the unit changed.
                EventBus.getDefault().post(
                        new WeightUnitChanged()
                );
                return false;
            });
        }

        Preference removeAds = findPreference("remove_ads");
        if (null != removeAds) {
            removeAds.setOnPreferenceClickListener(preference -> {
                mListener.navigateToPurchase();
                return false;
            });
        }

        /*
         * Back up current DB
         */
        Preference backUp = findPreference("back_up");
        if (null != backUp) {
            // Backup and restore are carried out by the activity, which owns the document picker
            // launchers, so the fragment only forwards the click.
            backUp.setOnPreferenceClickListener(preference -> {
                mListener.onBackUp();
                return false;
            });
        }

        /*
         * Restore DB from a backup
         */
        Preference restore = findPreference("restore");
        if (null != restore) {
            restore.setOnPreferenceClickListener(preference -> {
                mListener.onRestoreBackUp();
                return false;
            });
        }

        /*
         * Visit privacy policy
         */
        Preference privacyPolicy = findPreference("privacy_policy");
        if (null != privacyPolicy) {
            privacyPolicy.setOnPreferenceClickListener(preference -> {
                // Any failure to open the page, such as no app able to view it, is logged and the
                // click otherwise has no effect.
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://privacy-policy.example/app")
                            )
                    );
                } catch (Exception e) {
                    Timber.e(e);
                }
                return false;
            });
        }

        /*
         * Rate us button
         */
        Preference rateUs = findPreference("rate_us");
        if (null != rateUs) {

            rateUs.setOnPreferenceClickListener(preference -> {
                // The store app's market link is tried first; if starting it throws, the same
                // details page is opened as a web address instead.
                final String rawResId = "market://details?id=" + requireContext().getPackageName();
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(rawResId)
                            )
                    );
                } catch (Exception e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())
                    ));
                }
                return false;
            });
        }

        /*
         * Change theme
         */
        ListPreference prefTheme = findPreference("pref_theme");
        if (null != prefTheme) {
            prefTheme.setSummary(themeType);
            // Marks the stored theme in the list before it opens, by matching the theme text
            // against R.array.array_themes.
            prefTheme.setOnPreferenceClickListener(preference -> {
                setThemeListPreferenceValue(
                        prefTheme,
                        themeType
                );

                return true;
            });

            // Maps the chosen text back to a ThemeType, stores it and asks the activity to restart
            // the app; requireNonNull throws if the text matches no theme. Returning true lets the
            // list keep the new value.
            prefTheme.setOnPreferenceChangeListener((preference, newValue) -> {
                prefTheme.setSummary((CharSequence) newValue);
                ThemeType type = Objects.requireNonNull(
                        ThemeType.getThemeByText(
                                String.valueOf(newValue)
                        )
                );
                preferencesHelper.setPrefThemeType(requireContext(), type);

                //notify activity to apply theme
                mListener.onChangeTheme();

                return true;
            });
        }

        /*
         * App Version
         */
        Preference appVersion = findPreference("app_version");
        if (null != appVersion) {
            // The summary is a fixed string set in code.
            appVersion.setSummary("2.248.0");
        }

        Preference stickyNotification = findPreference("pref_sticky_notification");
        if (null != stickyNotification) {
            // The switch's new state is forwarded as a Boolean, and returning true lets the switch
            // keep it.
            stickyNotification.setOnPreferenceChangeListener((preference, newValue) -> {
                mListener.onChangeStickyNotification((Boolean) newValue);
                return true;
            });
        }

        ColorPreferenceCompat progressBarColor = findPreference("pref_progress_bar_color");
        if (null != progressBarColor) {
            // The new colour arrives as an Integer colour value; it is stored, then a
            // ProgressBarColorChanged event tagged FASTING tells subscribers which bar changed.
            progressBarColor.setOnPreferenceChangeListener((preference, newValue) -> {

                preferencesHelper.setPrefProgressBarColor(
                        (Integer) newValue,
                        requireContext()
                );
                EventBus.getDefault().post(
                        new ProgressBarColorChanged(ProgressBarType.FASTING)
                );

                return true;
            });
        }

        // Same flow as the fasting colour, stored separately and announced with INTAKE.
        ColorPreferenceCompat intakeProgressBarColor = findPreference("pref_intake_progress_bar_color");
        if (null != intakeProgressBarColor) {
            intakeProgressBarColor.setOnPreferenceChangeListener((preference, newValue) -> {

                preferencesHelper.setPrefIntakeProgressBarColor(
                        (Integer) newValue,
                        requireContext()
                );
                EventBus.getDefault().post(
                        new ProgressBarColorChanged(ProgressBarType.INTAKE)
                );

                return true;
            });
        }

        SwitchPreference showLastFastTimer = findPreference("pref_show_time_since_last_fast_counter");
        if (null != showLastFastTimer) {
            showLastFastTimer.setOnPreferenceClickListener(preference -> {
                // The ShowLastFastTimerEvent is posted on the main thread 600 ms after the click
                // and carries no value of the switch.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> EventBus.getDefault().post(
                                new ShowLastFastTimerEvent()
                        ),
                        600
                );

                return true;
            });
        }

        Preference biometric = findPreference("pref_biometric");
        if (null != biometric) {
            biometric.setOnPreferenceChangeListener((preference, newValue) -> {
                // Only switching on is checked; switching off is always accepted.
                boolean enabled = (Boolean) newValue;
                if (enabled) {
                    BiometricManager biometricManager = BiometricManager.from(requireContext());

                    int errorMessage;
                    // Asks whether strong or weak biometrics can be used. BIOMETRIC_SUCCESS and
                    // any code not listed accept the change; each listed failure picks a message
                    // that is shown before the change is rejected. For example, a device with a
                    // sensor but nothing enrolled returns BIOMETRIC_ERROR_NONE_ENROLLED, so the
                    // enrolment message appears and the switch stays off.
                    switch (biometricManager.canAuthenticate(
                            BiometricManager.Authenticators.BIOMETRIC_STRONG
                                    | BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                        case BiometricManager.BIOMETRIC_SUCCESS -> {
                            return true;
                        }
                        case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
                                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                            errorMessage = R.string.str_this_device_does_not_support_biometric;
                        }
                        case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                            errorMessage = R.string.str_no_biometric_is_enrolled_in_this_device;
                        }
                        case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                            errorMessage = R.string.str_biometric_need_update;
                        }
                        case BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                            errorMessage = R.string.str_biometric_status_is_unknown;
                        }
                        default -> {
                            return true;
                        }
                    }

                    showBiometricErrorDialog(errorMessage);
                    // Returning false keeps the switch in its previous, off state.
                    return false;
                }
                return true;
            });
        }
    }

    private void showBiometricErrorDialog(int errorMessage) {
        new MaterialAlertDialogBuilder(
                requireContext(),
                ThemeUtils.getAlertDialogTheme(
                        requireContext(),
                        preferencesHelper
                )
        )
        .setTitle(R.string.str_error)
        .setMessage(errorMessage)
        .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
        .show();
    }

    /**
     * The index is found in R.array.array_themes but applied to the preference's entry values, so
     * both arrays must list themes in the same order, and themeType must match one item exactly.
     */
    private void setThemeListPreferenceValue(
            ListPreference listPreference,
            String themeType
    ) {
        ArrayList<String> listThemes = new ArrayList<>(
                Arrays.asList(getResources().getStringArray(R.array.array_themes))
        );
        listPreference.setValueIndex(listThemes.indexOf(themeType));
    }

    /**
     * Same index lookup for the weight unit, matching WeightUnit.toString against
     * R.array.list_weight_unit.
     */
    private void setWeightListPreferenceValue(
            ListPreference listPreference,
            WeightUnit weightUnit
    ) {
        ArrayList<String> listWeightUnit = new ArrayList<>(
                Arrays.asList(getResources().getStringArray(R.array.list_weight_unit))
        );
        listPreference.setValueIndex(listWeightUnit.indexOf(weightUnit.toString()));
    }

    private void setUpRemoveAdsPreferenceVisibility() {
        Preference removeAds = findPreference("remove_ads");
        removeAds.setVisible(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws at attach time when the host lacks the interface, so the listener calls below
        // never meet a host of the wrong type.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment keeps no activity once detached.
        mListener = null;
    }

    /**
     * SettingsActivity implements this: each method hands one settings action to the host, which
     * restarts the app, launches a document picker, restarts the fasting service or opens the
     * purchase screen.
     */
    public interface OnFragmentInteractionListener {
        void onChangeTheme();
        void onBackUp();
        void onRestoreBackUp();
        void onChangeStickyNotification(boolean enable);
        void navigateToPurchase();
    }
}
