/*
 * Checks back-up and restore from the settings screen by clicking their preferences and answering
 * the document picker with a content URI whose streams are backed by one cache file. Fasts are
 * written straight through FastingRepositoryImpl and read back with storedIds to see what storage
 * holds before and after a restore. A restore ends in a confirmation dialog and a restart request
 * through ProcessPhoenix; restartRequested detects that request without following it, and a later
 * Host.launch plays the app started again.
 */
package com.welvetia.ifasting.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.impl.FastingRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** E2 / E3: back-up and restore from the settings screen through the document picker. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * The same URI answers both the create and the open picker, so a restore reads exactly the
     * bytes the back-up wrote.
     */
    private static final Uri DOCUMENT = Uri.parse("content://com.android.externalstorage.documents/document/backup.realm");

    /**
     * Reads and writes fasts outside any screen; the tests rely on it seeing the same storage the
     * app uses.
     */
    private final FastingRepository fasts = new FastingRepositoryImpl();

    /**
     * Builds a completed fast of 16 hours against a 16-hour target at 100 percent, ending daysAgo
     * days before now. For example, daysAgo 2 ends two days ago at the current clock time and
     * starts 16 hours earlier, which may fall on the previous date. Calendar.MONTH is zero-based
     * and is passed on as it is.
     */
    private static FastingViewModel fast(String id, int daysAgo) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The start is a clone, so moving it back does not move the end.
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.HOUR_OF_DAY, -16);
        return FastingViewModel.builder().id(id).elapseHours(16).elapseMinutes(0)
                .month(end.get(Calendar.MONTH)).dateOfMonth(end.get(Calendar.DAY_OF_MONTH))
                .weekOfMonth(end.get(Calendar.WEEK_OF_MONTH)).year(end.get(Calendar.YEAR))
                .startDate(start.getTime()).endDate(end.getTime()).target(16).percent(100f)
                .notes("").timestamp(new Date()).mood("").build();
    }

    private List<String> storedIds() {
        // blockingGet waits for the repository's result, and the ids are sorted so comparisons
        // don't depend on the order it returns them in.
        return fasts.getAll().blockingGet().stream().map(FastingViewModel::getId).sorted().collect(Collectors.toList());
    }

    /** Clicks the settings preference, then answers the document picker it opened. */
    private static void pickDocument(Activity settings, String key, String expectedAction, int resultCode, Intent data) {
        // The preference fragment is looked up by its tag in the settings activity's fragment
        // manager.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) ((AppCompatActivity) settings)
                .getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        fragment.findPreference(key).performClick();
        // The click must have started an activity for result, and its action tells a create picker
        // from an open picker.
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(expectedAction, picker.intent.getAction());
        // The result is handed back to the settings activity as the picker's answer, and settle
        // lets the work it starts finish.
        shadowOf(settings).receiveResult(picker.intent, resultCode, data);
        Host.settle();
    }

    /** The document provider: the picked document is a plain file here. */
    private static void provideDocument(Activity settings, File file) {
        // Each supplier opens a fresh stream on every call; FileOutputStream truncates the file,
        // so each back-up replaces the previous one.
        ShadowContentResolver resolver = shadowOf(settings.getContentResolver());
        resolver.registerOutputStreamSupplier(DOCUMENT, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                // A Supplier cannot throw checked exceptions, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerInputStreamSupplier(DOCUMENT, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Whether ProcessPhoenix was asked to start the app again (it is never followed: it ends the JVM). */
    static boolean restartRequested(Activity activity) {
        Intent started;
        // Drains the application's queue of started activities and consumes each intent, so a
        // later call only sees starts made after this one.
        while ((started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents carry no component, hence the null check before comparing class
            // names.
            if (started.getComponent() != null
                    && ProcessPhoenix.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void restoreBringsBackTheBackedUpFasts() throws Exception {
        Activity main = Host.launch();
        fasts.addFasting(fast("first", 3)).blockingGet();
        fasts.addFasting(fast("second", 2)).blockingGet();
        Activity settings = Host.open(main, "SettingsActivity");
        File document = new File(settings.getCacheDir(), "picked-document");
        provideDocument(settings, document);

        // The back-up runs while two fasts are stored; the toast and a non-empty file show that
        // the write happened.
        pickDocument(settings, "back_up", Intent.ACTION_CREATE_DOCUMENT, Activity.RESULT_OK, new Intent().setData(DOCUMENT));
        assertEquals(settings.getString(R.string.str_back_up_successfully_exported), ShadowToast.getTextOfLatestToast());
        assertTrue(document.length() > 0);

        // A third fast added after the back-up is what the restore must drop.
        fasts.addFasting(fast("third", 1)).blockingGet();
        assertEquals(List.of("first", "second", "third"), storedIds());

        pickDocument(settings, "restore", Intent.ACTION_OPEN_DOCUMENT, Activity.RESULT_OK, new Intent().setData(DOCUMENT));
        AlertDialog restored = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.str_backup_restored_message),
                ((TextView) restored.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog leads to the restart, so the restored contents are only checked on
        // the next launch.
        restored.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue("the app restarts", restartRequested(settings));

        // The app as started again holds the two backed-up fasts, not the third.
        Host.launch();
        // The restored contents replace what was stored rather than merging with it.
        assertEquals(List.of("first", "second"), storedIds());
    }

    @Test
    public void cancelledPickerReportsAnError() throws Exception {
        Activity settings = Host.open(Host.launch(), "SettingsActivity");
        fasts.addFasting(fast("kept", 1)).blockingGet();

        // A cancelled picker with no data must show an error dialog rather than fail silently.
        pickDocument(settings, "back_up", Intent.ACTION_CREATE_DOCUMENT, Activity.RESULT_CANCELED, null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("No back-up file was chosen.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The first dialog is dismissed so that the next isShowing check can only pass on a dialog
        // the cancelled restore opens.
        error.dismiss();

        pickDocument(settings, "restore", Intent.ACTION_OPEN_DOCUMENT, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A cancelled restore leaves storage as it was.
        assertEquals(List.of("kept"), storedIds());
    }
}
