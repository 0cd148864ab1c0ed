/*
 * Drives the stat screen's export form through Robolectric, answers the document picker with a
 * temporary file, and reads the written PDF or CSV back to check that only rows inside the last
 * seven days were exported. Fasts and weights are stored through the StatJobsTest and
 * WeightJobsTest helpers before the screen opens, so its first load already sees them. The third
 * test skips the screen, calls PDFCSVExport directly with a file Uri, and records the order of its
 * callbacks. pickFile only works after the export button has been pressed, because it answers the
 * create-document request that press starts.
 */
package com.welvetia.ifasting.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.export.Callback;
import com.welvetia.ifasting.data.export.PDFCSVExport;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.weight.WeightJobsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Export job E1 from the stat screen's export form, and the PDF check. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * Each test gets a fresh directory, removed afterwards, so the files handed to the picker
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** E1: fasting as PDF and weight as CSV for the last 7 days hold that range's stored rows. */
    @Test
    public void exportFastingPdfAndWeightCsv() throws Exception {
        // Arguments are daysAgo, hours, minutes and target hours; fasts ending 2 and 1 days ago
        // fall inside the last seven days, which gives the "2x" and "14h 5min" checks below.
        StatJobsTest.fast(2, 16, 0, 16);
        StatJobsTest.fast(1, 14, 5, 16);
        StatJobsTest.fast(9, 20, 0, 16);          // before the range
        Calendar old = Calendar.getInstance();
        old.add(Calendar.DATE, -10);
        // Ten days back lies outside the seven-day range, so 80 must not reach the CSV.
        new WeightJobsTest().store(80f, old);     // before the range
        new WeightJobsTest().store(72.5f, Calendar.getInstance());
        // Opened only after every row is stored, so the screen's first load includes them all.
        Activity stat = StatJobsTest.statScreen();

        stat.findViewById(R.id.materialcardview_export).performClick();
        // The form is left untouched here, so pickFile's extension check expects the default
        // export to ask for a .pdf document.
        exportButton();
        File pdf = pickFile(stat, "fasting.pdf");
        // The toast is read after pickFile has settled, which lets the write and its success
        // report finish first.
        assertEquals(stat.getString(R.string.str_successfully_exported), ShadowToast.getTextOfLatestToast());
        String text = pdfText(pdf);
        assertTrue(text, text.contains("Fasting"));
        assertTrue(text, text.contains("2x"));
        assertTrue(text, text.contains("14h 5min"));
        // "20h" can only come from the 20-hour fast nine days back; "14h 5min" does not contain
        // it, so the check isolates the out-of-range row.
        assertFalse(text, text.contains("20h"));

        // The earlier picker request was already drained by pickFile, so the next documentRequest
        // sees only this export's request.
        stat.findViewById(R.id.materialcardview_export).performClick();
        // Fetched after the click, so the format and category fields belong to this second form.
        AlertDialog form = WeightJobsTest.dialog();
        form.findViewById(R.id.format).performClick();
        // pick works on the latest popup menu, which the click just above opened.
        StatJobsTest.pick(R.id.menu_csv);
        form.findViewById(R.id.category).performClick();
        StatJobsTest.pick(R.id.menu_weight);
        exportButton();
        String csv = new String(Files.readAllBytes(pickFile(stat, "weight.csv").toPath()), StandardCharsets.UTF_8);
        assertTrue(csv, csv.startsWith("Date,Weight"));
        // 72.5 is today's weight and 80 the one from ten days back, so the CSV holds the in-range
        // row and drops the other.
        assertTrue(csv, csv.contains("72.5kg"));
        assertFalse(csv, csv.contains("80kg"));
    }

    /** E1: a range with no stored rows shows the "nothing to export" dialog and asks for no file. */
    @Test
    public void emptyRangeShowsNothingToExport() throws Exception {
        // Nothing is stored in this test, so the drink category chosen below has no rows in the
        // range.
        Activity stat = StatJobsTest.statScreen();
        stat.findViewById(R.id.materialcardview_export).performClick();
        AlertDialog form = WeightJobsTest.dialog();
        form.findViewById(R.id.category).performClick();
        StatJobsTest.pick(R.id.menu_drink);
        exportButton();

        // Fetched after the export click, so this is the dialog the empty range opened and not the
        // form.
        AlertDialog noData = WeightJobsTest.dialog();
        assertEquals(stat.getString(R.string.str_no_data_to_export_dialog_message),
                ((android.widget.TextView) noData.findViewById(android.R.id.message)).getText().toString());
        // documentRequest returns null when no ACTION_CREATE_DOCUMENT intent was started, so no
        // file was asked for.
        assertEquals(null, documentRequest(stat));
    }

    /** Two fasts exported through PDFCSVExport can be read back with OpenPDF. */
    @Test
    public void pdfOfTwoFastsReadsBack() throws Exception {
        // Percents are 990/960×100 ≈ 103 and 720/1080×100 ≈ 67, so one fast reaches its target and
        // one falls short, which the "50%" check expects.
        FastingViewModel a = StatJobsTest.fast(3, 16, 30, 16);
        FastingViewModel b = StatJobsTest.fast(2, 12, 0, 18);
        File file = folder.newFile("two.pdf");
        // Collects each callback as it arrives, so both the set of callbacks and their order can
        // be asserted.
        List<String> calls = new ArrayList<>();
        PDFCSVExport export = PDFCSVExport.builder()
                .context(RuntimeEnvironment.getApplication())
                .callback(new Callback() {
                    @Override public void success(String path) { calls.add("success"); }
                    @Override public void error(String message) { calls.add("error " + message); }
                    @Override public void complete() { calls.add("complete"); }
                })
                .build();

        // The Intent's data Uri is the output file; six days back through today gives a seven-date
        // range.
        export.exportFastingToPdf(new Intent().setData(Uri.fromFile(file)),
                LocalDate.now().minusDays(6), LocalDate.now(), Arrays.asList(a, b));

        // No settle happens before this check, so success and complete must already have run when
        // exportFastingToPdf returns.
        assertEquals(Arrays.asList("success", "complete"), calls);
        String text = pdfText(file);
        assertTrue(text, text.contains("Times Fasts"));
        assertTrue(text, text.contains("2x"));
        assertTrue(text, text.contains("16h 30min"));
        assertTrue(text, text.contains("12h"));
        assertTrue(text, text.contains("Completed"));
        assertTrue(text, text.contains("50%"));
    }

    // ---------------------------------------------------------------------------------------

    private static void exportButton() {
        // Settling runs the work the positive button queued before the caller checks any result.
        WeightJobsTest.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    /** The document picker's answer: a file Uri handed back to the request the activity made. */
    private File pickFile(Activity activity, String name) throws Exception {
        // The title's extension must match the name's, taken from its first dot: "weight.csv"
        // checks ".csv".
        Intent request = documentRequest(activity);
        assertTrue(request.getStringExtra(Intent.EXTRA_TITLE), request.getStringExtra(Intent.EXTRA_TITLE)
                .endsWith(name.substring(name.indexOf('.'))));
        File file = folder.newFile(name);
        // Delivers RESULT_OK with the temporary file's Uri to the activity, as if the user had
        // picked that file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the export finish writing before the caller reads the file or the toast.
        Host.settle();
        return file;
    }

    /** The last document-picker request the activity made, or null. */
    private static Intent documentRequest(Activity activity) {
        Intent found = null;
        // Each getNextStartedActivity call removes one intent from the queue, so the loop drains
        // every started intent and keeps the last create-document one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CREATE_DOCUMENT.equals(next.getAction())) found = next;
        }
        return found;
    }

    private static String pdfText(File file) throws Exception {
        // Pages are numbered from 1, so the loop runs 1 through getNumberOfPages inclusive, with a
        // newline after each page.
        PdfReader reader = new PdfReader(file.getPath());
        try {
            StringBuilder text = new StringBuilder();
            PdfTextExtractor extractor = new PdfTextExtractor(reader);
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(extractor.getTextFromPage(page)).append('\n');
            }
            return text.toString();
        } finally {
            // Closed in finally so a failed extraction still releases the file.
            reader.close();
        }
    }
}
