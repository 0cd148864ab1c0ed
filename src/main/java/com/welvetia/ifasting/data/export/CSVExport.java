/*
 * Streams a collection of string-array rows as CSV into the content URI carried by an Intent, then
 * reports through the Callback: success with the URI path or error with the exception message,
 * followed by complete. Both context and callback must be set, via builder or setters, before
 * export is called.
 */
package com.welvetia.ifasting.data.export;

import android.content.Context;
import android.content.Intent;

import de.siegmar.fastcsv.writer.CsvWriter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import timber.log.Timber;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CSVExport {
    private Context context ;
    private Callback callback;
    public void export(Intent data, Collection<String[]> list){
        OutputStream outputStream;
        try {
            outputStream = context.getContentResolver().
                    openOutputStream(data.getData());
            try (var writer = new OutputStreamWriter(outputStream)) {
                CsvWriter csvWriter = new CsvWriter();
                csvWriter.write(writer, list);
                writer.close();
            }
            // Reached only when opening the stream and writing the rows finished without throwing.
            callback.success(data.getData().getPath());
        }
        catch (Exception e) {
            Timber.e(e);
            callback.error(e.getMessage());
        }finally {
            // Runs after either success or error.
            callback.complete();
        }
    }
    public interface Callback{
        public void success(String path);
        public void error(String error);
        public void complete();
    }
}
