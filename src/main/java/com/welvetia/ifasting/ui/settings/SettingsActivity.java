/*
 * Hosts SettingsFragment and carries out the actions it requests through
 * OnFragmentInteractionListener. Backup and restore go through system document pickers: the picker
 * result is passed to a RealmBackupRestore helper, whose callback reports success with a toast or
 * a restart dialog and failure with an error dialog. Theme changes and a completed restore restart
 * the whole process through ProcessPhoenix. Toggling the sticky notification restarts a running
 * fasting service and, when switched on, shows a battery optimization tip. onCreate sets up
 * edge-to-edge drawing, sizes two spacer views from the window insets, then sets up the toolbar,
 * the fragment and the backup helper, in that order.
 */
package com.welvetia.ifasting.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.storage.RealmBackupRestore;
import com.welvetia.ifasting.databinding.ActivitySettingsBinding;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.edgetoedge.EdgeToEdgeUtil;
import com.jakewharton.processphoenix.ProcessPhoenix;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> implements SettingsFragment.OnFragmentInteractionListener {

    private static final String REALM_EXTENSION = ".realm";
    private static final String EXPORT_DATE_FORMAT = "dd-MMM-yyyy_HH-mm-ss";
    private static final String FASTING_BACKUP_FILENAME_PREFIX = "ifasting-backup";
    /**
     * Built in onCreate and used by both result launchers; their results only come back after a
     * launch started from a settings click, by which time it is set.
     */
    private RealmBackupRestore realmBackupRestore;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Each flag makes its inset listener resize its spacer view once per activity instance; later
     * inset passes leave the height as first set.
     */
    private boolean isTopViewInsetConfigured = false;
    private boolean isBottomViewInsetConfigured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdgeUtil.applyEdgeToEdgeSupportForceLightTheme(this, this, false);
        handleEdgeToEdgeInsets();
        setToolbar();
        addFragment();
        setUpBackUpRestore();
    }

    @Override
    protected ActivitySettingsBinding getViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            // For example, a combined system bar and cutout top inset of 24 px makes the top
            // spacer 24 px tall.
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                // Get the current layout parameters
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // Set the new height to the view based on the top inset
                layoutParams.height = insets.top;

                // Apply the updated layout parameters back to the view
                view.setLayoutParams(layoutParams);
            }

            // Consume the insets to prevent them from being dispatched to child views
            return WindowInsetsCompat.CONSUMED;
        });

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomView, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            // The bottom spacer gets the bottom inset the same way, such as the height of a
            // navigation bar.
            if (!isBottomViewInsetConfigured) {
                isBottomViewInsetConfigured = true;

                // Get the current layout parameters
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // Set the new height to the view based on the bottom inset
                layoutParams.height = insets.bottom;

                // Apply the updated layout parameters back to the view
                view.setLayoutParams(layoutParams);
            }

            // Consume the insets to prevent them from being dispatched to child views
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);

        // Both calls throw a NullPointerException if setSupportActionBar left no action bar; the
        // up arrow shown here is handled in onOptionsItemSelected.
        Objects.requireNonNull(
                getSupportActionBar()
        ).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(
                getSupportActionBar()
        ).setHomeAsUpIndicator(
                R.drawable.ic_interface_arrows_button_left_18
        );

        // mutate gives this toolbar its own copy of the icon's state, so the black tint does not
        // reach other users of the same drawable resource.
        Drawable drawable = binding.toolbar.getNavigationIcon().mutate();
        if (drawable != null) {
            DrawableCompat.setTint(
                    drawable,
                    Color.BLACK
            );
        }
    }

    private void addFragment() {
        addFragment(
                R.id.fragment_container,
                new SettingsFragment(),
                "SettingsFragment",
                false
        );
    }

    private void setUpBackUpRestore() {
        // The builder gets this activity as context and a callback for three outcomes: a finished
        // backup shows a toast and ignores the file name it is given, a finished restore asks for
        // a restart, and an error shows its message in a dialog.
        realmBackupRestore = RealmBackupRestore.builder()
                .context(this)
                .callback(new RealmBackupRestore.Callback() {
                    @Override
                    public void backUpSuccess(String backupFilename) {
                        Toast.makeText(
                                SettingsActivity.this,
                                R.string.str_back_up_successfully_exported,
                                Toast.LENGTH_LONG
                        ).show();
                    }

                    @Override
                    public void restoreSuccess() {
                        showDialogBackUpRestored();
                    }

                    @Override
                    public void error(String message) {
                        showGenericErrorDialog(message);
                    }
                })
                .build();
    }

    /**
     * The dialog's only button restarts the app process, so the app opens again from its launch
     * state.
     */
    private void showDialogBackUpRestored() {
        new MaterialAlertDialogBuilder(
                this,
                ThemeUtils.getAlertDialogTheme(
                        this,
                        preferencesHelper
                )
        )
        .setTitle(R.string.str_backup_restored)
        .setMessage(R.string.str_backup_restored_message)
        .setPositiveButton(R.string.str_restart, (dialogInterface, i) ->
                ProcessPhoenix.triggerRebirth(getApplicationContext())
        )
        .show();
    }

    private void showGenericErrorDialog(String message) {
        new MaterialAlertDialogBuilder(
                this,
                ThemeUtils.getAlertDialogTheme(
                        this,
                        preferencesHelper
                )
        )
        .setTitle(R.string.str_error)
        .setMessage(message)
        .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
        .show();
    }

    private void restoreRealmFile() {
        // Lets the user pick any openable file, whatever its MIME type; the result goes to
        // restoreRealmResultLauncher and on to RealmBackupRestore.restore.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        restoreRealmResultLauncher.launch(intent);
    }

    private void createRealmBackUpFile() {
        // The user chooses where to save; the suggested name comes from composeFileName and the
        // picker's result is handed to RealmBackupRestore.backUp.
        String filename = composeFileName();
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*"); //not important
        intent.putExtra(Intent.EXTRA_TITLE, filename);
        backupRealmResultLauncher.launch(intent);
    }

    private String composeFileName() {
        // Joins the prefix, an underscore, the current time formatted with EXPORT_DATE_FORMAT and
        // ".realm", giving a name shaped like ifasting-backup_dd-MMM-yyyy_HH-mm-ss.realm; hyphens
        // separate the time fields, so the name holds no colons, and HH gives a 24-hour clock.
        return FASTING_BACKUP_FILENAME_PREFIX +
                "_" + DateTimeUtils.formatDate(
                EXPORT_DATE_FORMAT,
                System.currentTimeMillis()
        ) + REALM_EXTENSION;
    }

    /**
     * The Settings button opens the battery optimization request and dismisses the tip; Close only
     * dismisses it.
     */
    private void notifyUserToRequestDozeModeWhitelist() {
        new MaterialAlertDialogBuilder(
                this,
                ThemeUtils.getAlertDialogTheme(
                        this,
                        preferencesHelper
                )
        )
        .setTitle(R.string.str_tip)
        .setMessage(R.string.str_ignore_optimization_message)
        .setPositiveButton(R.string.str_settings, (dialogInterface, i) -> {
            requestDozeModeWhitelist();
            dialogInterface.dismiss();
        })
        .setNeutralButton(R.string.str_close, (dialogInterface, i) ->
                dialogInterface.dismiss()
        )
        .show();
    }

    @SuppressLint("BatteryLife")
    private void requestDozeModeWhitelist() {
        // Tries three screens in turn, each fallback used only when the one before has no activity
        // to handle it: the direct exemption request, the battery optimization settings list, then
        // the general settings screen. The BatteryLife lint warning about the direct request is
        // suppressed on this method.
        try {
            startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
        }
        catch (android.content.ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            }
            catch (android.content.ActivityNotFoundException ex) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
    }

    /**
     * Registered as field initializers so the launcher exists before the activity starts, as
     * registerForActivityResult requires; the result's data Intent goes to the helper as it is.
     */
    ActivityResultLauncher<Intent> restoreRealmResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result ->
                    realmBackupRestore.restore(result.getData())
    );

    ActivityResultLauncher<Intent> backupRealmResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result ->
                    realmBackupRestore.backUp(result.getData())
    );

    public static Intent getIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChangeTheme() {
        //restart the app after a short delay
        Toast.makeText(
                this,
                R.string.str_kindly_wait_app_will_restart,
                Toast.LENGTH_SHORT
        ).show();
        // The restart is posted 600 ms after the toast, so the message has time to appear before
        // the process is replaced.
        new Handler()
                .postDelayed(
                () ->
                        ProcessPhoenix.triggerRebirth(getApplicationContext()),
                        600
        );
    }

    @Override
    public void onBackUp() {
        createRealmBackUpFile();
    }

    @Override
    public void onRestoreBackUp() {
        restoreRealmFile();
    }

    @Override
    public void onChangeStickyNotification(boolean enable) {
        // Only a fast in progress has a running service to restart: it is stopped now and started
        // again 300 ms later with the new notification setting passed in.
        if (preferencesHelper.getPrefIsFastingOnProgress()) {
            //stop fasting service
            MainActivity.stopFastingService(this);

            //then restart it after a 300ms delay
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> MainActivity.startFastingService(this, enable),
                    300
            );
        }

        // Switching the notification on shows the battery tip whether or not a fast is running.
        if (enable) {
            notifyUserToRequestDozeModeWhitelist();
        }
    }

    @Override
    public void navigateToPurchase() {
        Navigator.navigateToPurchaseActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
