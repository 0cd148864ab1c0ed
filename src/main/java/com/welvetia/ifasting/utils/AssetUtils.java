/*
 * Reads a text asset as UTF-8 into a list of its lines, with readLine dropping the line
 * terminators.
 */
package com.welvetia.ifasting.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class AssetUtils {

    private AssetUtils() {

    }

    /**
     * The lines of the asset file; empty when it cannot be read.
     */
    public static List<String> getTextArrayFromAsset(Context context, String fileName) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // A failure midway returns the lines already read; a failure to open returns an empty
            // list.
            Timber.e(e);
        }
        return lines;
    }
}
