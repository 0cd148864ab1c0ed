package com.welvetia.ifasting.data.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import com.welvetia.ifasting.BuildConfig;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.Builder;
import timber.log.Timber;

/**
 * Copies the Realm database file to a document the user picked (back-up), and a picked document
 * back over the database file (restore). The intents are the document pickers' results and are
 * null when the picker was cancelled. Results go to the callback on the calling thread.
 */
@Builder
public class RealmBackupRestore {

    private final Context context;
    private final Callback callback;

    public void backUp(@Nullable Intent data) {
        if (data == null || data.getData() == null) {
            callback.error("No back-up file was chosen.");
            return;
        }
        Uri uri = data.getData();
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = new FileInputStream(getDatabaseFile());
             OutputStream out = resolver.openOutputStream(uri, "wt")) {
            if (out == null) {
                throw new IOException("Cannot write to " + uri);
            }
            copy(in, out);
        } catch (IOException e) {
            Timber.e(e);
            callback.error("The back-up could not be written: " + e.getMessage());
            return;
        }
        callback.backUpSuccess(getDisplayName(resolver, uri));
    }

    /**
     * The document is first copied next to the database and then renamed over it, so a read that
     * fails half-way leaves the current data untouched.
     */
    public void restore(@Nullable Intent data) {
        if (data == null || data.getData() == null) {
            callback.error("No back-up file was chosen.");
            return;
        }
        File databaseFile = getDatabaseFile();
        File restoredFile = new File(databaseFile.getPath() + ".restore");
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(restoredFile)) {
            if (in == null) {
                throw new IOException("Cannot read " + data.getData());
            }
            copy(in, out);
        } catch (IOException e) {
            Timber.e(e);
            restoredFile.delete();
            callback.error("The back-up could not be read: " + e.getMessage());
            return;
        }

        // Close the open Realm so the next instance reads the restored file.
        Realm realm = Realm.getDefaultInstance();
        realm.close();

        if (!restoredFile.renameTo(databaseFile)) {
            restoredFile.delete();
            callback.error("The back-up could not replace the current data.");
            return;
        }
        callback.restoreSuccess();
    }

    private File getDatabaseFile() {
        return new File(context.getFilesDir(), BuildConfig.DB_NAME);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    /**
     * The name the document provider shows for the document, or the last segment of its uri.
     */
    private static String getDisplayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    public interface Callback {
        void backUpSuccess(String backupFilename);

        void restoreSuccess();

        void error(String message);
    }
}
