package com.welvetia.ifasting.data.export;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import de.siegmar.fastcsv.writer.CsvWriter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import timber.log.Timber;

/**
 * One instance serves one export at a time. Each export method reports through the callback,
 * calling either success or error and then complete. The context and callback must be set before
 * any export is called.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PDFCSVExport {

    private Context context;
    private Callback callback;

    private static final Font TITLE_FONT = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
    private static final Font SUB_TITLE_FONT = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD);
    private static final Font DATE_SUB_TITLE_FONT = new Font(Font.FontFamily.HELVETICA, 14, Font.NORMAL);
    private static final Font TABLE_HEADER_FONT = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
    private static final Font NORMAL_FONT = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
    private static final Font OVERVIEW_CELL_FONT = new Font(Font.FontFamily.HELVETICA, 12.5f, Font.NORMAL);

    /**
     * Exports data to a CSV file using the provided intent and a collection of string arrays representing the data rows.
     *
     * @param intent the intent used to create the output stream for writing the CSV file.
     * @param data   the collection of string arrays representing the data to be written to the CSV file.
     */
    public void exportCsv(Intent intent, Collection<String[]> data) {
        OutputStream outputStream = null;
        try {
            // The stream comes from the content resolver for the URI in the intent, so the caller
            // decides where the file goes. The stream is closed in the finally block whatever the
            // outcome.
            outputStream = context.getContentResolver().openOutputStream(intent.getData());
            OutputStreamWriter writer = new OutputStreamWriter(outputStream);
            CsvWriter csvWriter = new CsvWriter();
            csvWriter.write(writer, data);

            // Closing the writer flushes the CSV to the stream. Success is reported only after the
            // close returns.
            writer.close();
            callback.success(intent.getData().getPath());
        } catch (Exception ex) {
            Timber.e(ex);
            // The message from the exception can be null, and it is passed on unchanged.
            callback.error(ex.getMessage());
        } finally {
            // complete runs after either success or error, so it fires exactly once per export
            // whatever the outcome.
            closeQuietly(outputStream);
            callback.complete();
        }
    }

    /**
     * Exports fasting data to a PDF file using the provided intent, start date, end date,
     * and a list of fasting view models.
     *
     * @param intent         the intent for the PDF export operation.
     * @param fromDate       the start date of the fasting data range.
     * @param toDate         the end date of the fasting data range.
     * @param fastingHistory the list of fasting view models representing the fasting data.
     */
    public void exportFastingToPdf(Intent intent, LocalDate fromDate, LocalDate toDate, List<FastingViewModel> fastingHistory) {
        OutputStream outputStream = null;
        try {
            Document document = new Document();
            // The margins are left, right, top and bottom, in points. The same layout is used by
            // every PDF export.
            document.setMargins(24f, 24f, 32f, 32f);
            document.setPageSize(PageSize.A4);
            outputStream = context.getContentResolver().openOutputStream(intent.getData());
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            // Full compression shrinks the file. It is set before open, while the writer can still
            // change its settings.
            pdfWriter.setFullCompression();

            document.open();

            Paragraph title = new Paragraph("Fasting", TITLE_FONT);
            title.setAlignment(Element.ALIGN_CENTER);
            document.add(title);

            // A paragraph holding a single space works as a vertical gap below the title.
            document.add(new Paragraph(" "));

            // With an empty list the PDF holds only the title and a blank line, with no date
            // range, overview or history. The document is still closed and success is still
            // reported.
            if (Boolean.FALSE.equals(fastingHistory.isEmpty())) {
                Paragraph outputSubTitle = new Paragraph(fromDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())) + " - "
                        + toDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())), DATE_SUB_TITLE_FONT);
                outputSubTitle.setAlignment(Element.ALIGN_CENTER);
                document.add(outputSubTitle);

                Paragraph overview = new Paragraph("Overview", SUB_TITLE_FONT);
                overview.setAlignment(Element.ALIGN_CENTER);
                overview.setSpacingBefore(30f);
                document.add(overview);

                PdfPTable overviewTableDataTable = createOverviewTableWithoutHeader(2, new float[]{1f, 1f});
                overviewTableDataTable.setSpacingBefore(10f);
                Font font = OVERVIEW_CELL_FONT;

                // Add Times Fast
                overviewTableDataTable.addCell(createCellOverviewData(new Chunk("Times Fasts", font), Element.ALIGN_LEFT));
                overviewTableDataTable.addCell(createCellOverviewData(new Chunk(fastingHistory.size() + "x", font), Element.ALIGN_CENTER));

                // Add Total Fasting
                long totalHours = fastingHistory.stream().mapToLong(FastingViewModel::getElapseHours).sum();
                long totalMinutes = fastingHistory.stream().mapToLong(FastingViewModel::getElapseMinutes).sum();
                // Hours and minutes are summed separately and converted to seconds only at the
                // end. Example: fasts of 10h30min and 5h45min give 15 hours and 75 minutes, which
                // is 54000 + 4500 = 58500 seconds, or 16h15min.
                long totalSeconds = TimeUnit.HOURS.toSeconds(totalHours) + TimeUnit.MINUTES.toSeconds(totalMinutes);

                overviewTableDataTable.addCell(createCellOverviewData(new Chunk("Total Fasts", font), Element.ALIGN_LEFT));
                // The spannable string is flattened with toString, so any styling it builds for
                // the "h" and "d" markers is lost and only its text reaches the PDF.
                overviewTableDataTable.addCell(createCellOverviewData(new Chunk(Utils.createSpannableString(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(totalSeconds), new String[]{"h", "d"}, 14).toString(), font), Element.ALIGN_CENTER));

                // Add Completed
                long completed = fastingHistory.stream().filter(model -> (int) (model.getElapseHours() + (model.getElapseMinutes() / 60)) >= model.getTarget()).count();

                overviewTableDataTable.addCell(createCellOverviewData(new Chunk("Completed", font), Element.ALIGN_LEFT));
                overviewTableDataTable.addCell(createCellOverviewData(new Chunk(String.valueOf(completed), font), Element.ALIGN_CENTER));

                // Add Completion Rate
                int completedFastingRate = (int) NumberUtils.computeAccumulatedPercentage(completed, completed + fastingHistory.stream().filter(model -> (int) (model.getElapseHours() + (model.getElapseMinutes() / 60)) < model.getTarget()).count());

                overviewTableDataTable.addCell(createCellOverviewData(new Chunk("Completion Rate", font), Element.ALIGN_LEFT));
                // Only the text of the spannable string reaches the PDF; the styling for the "h"
                // and "%" markers is dropped.
                overviewTableDataTable.addCell(createCellOverviewData(new Chunk(Utils.createSpannableString(NumberUtils.removeTrailingZeros(completedFastingRate) + "%", new String[]{"h", "%"}, 14).toString(), font), Element.ALIGN_CENTER));

                document.add(overviewTableDataTable);

                Paragraph history = new Paragraph("History", SUB_TITLE_FONT);
                history.setAlignment(Element.ALIGN_CENTER);
                history.setSpacingBefore(30f);
                document.add(history);

                PdfPTable historyTableDataTable = createHistoryTableWithHeader(4, new float[]{1.3f, 1.3f, .7f, .7f}, 100f);
                historyTableDataTable.setSpacingBefore(10f);

                // Column labels; start and end are left aligned, the rest centered
                String[] labels = new String[]{"Start", "End", "Target (" + "hr" + ")", "Fasted"};

                // Alignment is picked by the label text, so renaming "Start" or "End" would make
                // that column centered.
                for (int i = 0; i < labels.length; i++) {
                    String label = labels[i];
                    int alignment = label.equalsIgnoreCase("Start") || label.equalsIgnoreCase("End") ?
                            Element.ALIGN_LEFT : Element.ALIGN_CENTER;

                    historyTableDataTable.addCell(createHistoryCellHeader(label, alignment));
                }

                // The history times follow the device's 12 or 24 hour setting, while the month
                // names follow the default locale.
                DateTimeFormatter historyDateTimeFormat = DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "MMM dd, yyyy HH:mm" : "MMM dd, yyyy hh:mm a", Locale.getDefault());

                for (FastingViewModel model : fastingHistory) {
                    // The stored dates are converted through the system default zone, so the same
                    // export shows different wall-clock times on devices set to different zones.
                    LocalDateTime startDate = model.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
                    LocalDateTime endDate = model.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();

                    historyTableDataTable.addCell(createCellHistoryData(startDate.format(historyDateTimeFormat), Element.ALIGN_LEFT));
                    historyTableDataTable.addCell(createCellHistoryData(endDate.format(historyDateTimeFormat), Element.ALIGN_LEFT));
                    historyTableDataTable.addCell(createCellHistoryData(String.valueOf(model.getTarget()), Element.ALIGN_CENTER));

                    StringBuilder length = new StringBuilder();
                    length.append(model.getElapseHours()).append("h");
                    // A zero minute part is left out. Example: 16 hours and 0 minutes prints
                    // "16h", while 16 hours and 5 minutes prints "16h 5min".
                    if (model.getElapseMinutes() != 0) {
                        length.append(" ").append(model.getElapseMinutes()).append("min");
                    }

                    historyTableDataTable.addCell(createCellHistoryData(length.toString(), Element.ALIGN_CENTER));
                }

                document.add(historyTableDataTable);
            }

            // The document is closed before the writer so the content is flushed to the stream
            // first. Success is reported only after both calls return, so an error while writing
            // goes to the error callback instead.
            document.close();
            pdfWriter.close();
            callback.success(intent.getData().getPath());
        } catch (Exception ex) {
            Timber.e(ex);
            callback.error(ex.getMessage());
        } finally {
            // complete runs after either success or error, so it fires exactly once per export.
            closeQuietly(outputStream);
            callback.complete();
        }
    }

    /**
     * Exports drink data to a PDF file using the provided intent, preferences, start date,
     * end date, and a list of intake target view models.
     *
     * @param intent         The Intent used to start the file export.
     * @param preferences    The PreferencesHelper used to retrieve user preferences.
     * @param startDate      The start date of the data export range.
     * @param endDate        The end date of the data export range.
     * @param intakeTracking The list of IntakeTargetViewModel representing the intake tracking data.
     */
    public void exportDrinkToPdf(Intent intent, PreferencesHelper preferences, LocalDate startDate, LocalDate endDate, List<IntakeTargetViewModel> intakeTracking) {
        OutputStream outputStream = null;
        try {
            Document document = new Document();
            document.setMargins(24f, 24f, 32f, 32f);
            document.setPageSize(PageSize.A4);
            outputStream = context.getContentResolver().openOutputStream(intent.getData());
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            pdfWriter.setFullCompression();

            document.open();

            Paragraph title = new Paragraph("Drink", TITLE_FONT);
            title.setAlignment(Element.ALIGN_CENTER);
            document.add(title);

            document.add(new Paragraph(" "));

            // With an empty list the PDF holds only the title and a blank line, and success is
            // still reported.
            if (Boolean.FALSE.equals(intakeTracking.isEmpty())) {
                Paragraph subTitle = new Paragraph(startDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())) + " - "
                        + endDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())), DATE_SUB_TITLE_FONT);
                subTitle.setAlignment(Element.ALIGN_CENTER);
                document.add(subTitle);

                Paragraph overview = new Paragraph("Overview", SUB_TITLE_FONT);
                overview.setAlignment(Element.ALIGN_CENTER);
                overview.setSpacingBefore(30f);
                document.add(overview);

                PdfPTable overViewTable = createOverviewTableWithHeader(4, new float[]{1f, 1f, 1f, 1f});
                overViewTable.setSpacingBefore(10f);

                VolumeUnit volumeUnit = preferences.getPrefVolumeUnit();
                String[] headers = new String[]{"", "Target" + "(" + volumeUnit.symbol + ")", "Intake" + "(" + volumeUnit.symbol + ")", "No. of Times"};
                for (String header : headers) {
                    // The first header is empty and becomes a borderless blank cell above the date
                    // column. The table repeats its first row on each page, because
                    // createOverviewTableWithHeader sets one header row.
                    if (TextUtils.isEmpty(header)) {
                        PdfPCell emptyCell = new PdfPCell(new Phrase(""));
                        emptyCell.setBorderWidth(0);
                        overViewTable.addCell(emptyCell);
                    } else {
                        overViewTable.addCell(createOverviewCellHeader(header));
                    }
                }

                DateTimeFormatter overViewTableDateTimeFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault());

                for (IntakeTargetViewModel intakeTarget : intakeTracking) {
                    LocalDate dateTime = intakeTarget.getTargetDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

                    overViewTable.addCell(createCellOverviewData(new Chunk(dateTime.format(overViewTableDateTimeFormat), OVERVIEW_CELL_FONT), Element.ALIGN_LEFT));

                    long targetQuantity = IntakeTargetViewModel.getQuantity(intakeTarget, volumeUnit);
                    overViewTable.addCell(createCellOverviewData(new Chunk(String.valueOf(targetQuantity), OVERVIEW_CELL_FONT), Element.ALIGN_CENTER));

                    // Each quantity is converted to the chosen unit on its own before summing, so
                    // any rounding done inside getQuantity adds up across the entries.
                    long intakeQuantity = intakeTarget.getIntakeViewModels().stream().mapToLong(model -> IntakeViewModel.getQuantity(model, volumeUnit)).sum();
                    overViewTable.addCell(createCellOverviewData(new Chunk(String.valueOf(intakeQuantity), OVERVIEW_CELL_FONT), Element.ALIGN_CENTER));

                    long times = intakeTarget.getIntakeViewModels().size();
                    overViewTable.addCell(createCellOverviewData(new Chunk(String.valueOf(times), OVERVIEW_CELL_FONT), Element.ALIGN_CENTER));
                }

                document.add(overViewTable);

                Paragraph history = new Paragraph("History", SUB_TITLE_FONT);
                history.setAlignment(Element.ALIGN_CENTER);
                history.setSpacingBefore(30f);
                document.add(history);

                PdfPTable historyTable = createHistoryTableWithoutHeader(2, new float[]{1f, 1f}, 60f);
                historyTable.setSpacingBefore(10f);

                DateTimeFormatter historyTableDateTimeFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault());

                // For each target day the history gets a row holding its date and the intake unit,
                // followed by one row for each intake. Because this table has no header rows, the
                // per-day rows do not repeat on a new page.
                for (IntakeTargetViewModel intakeTarget : intakeTracking) {
                    LocalDate targetDate = intakeTarget.getTargetDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

                    String intakeHeader = "Intake (" + volumeUnit.symbol + ")";
                    String[] fields = new String[]{targetDate.format(historyTableDateTimeFormat), intakeHeader};

                    for (int i = 0; i < fields.length; i++) {
                        String field = fields[i];
                        // The match is on the text rather than the position. A date that formats
                        // to the same text as the intake header would be styled as that header.
                        if (intakeHeader.equalsIgnoreCase(field)) {
                            // Intake column header: centered, bottom border
                            historyTable.addCell(createHistoryCellHeader(field, Element.ALIGN_CENTER, 0f, 1f, 0f, 0f));
                        } else {
                            // Date header: left aligned, bottom border
                            historyTable.addCell(createHistoryCellHeader(field, Element.ALIGN_LEFT, 0f, 1f, 0f, 0f));
                        }
                    }

                    for (IntakeViewModel intake : intakeTarget.getIntakeViewModels()) {
                        historyTable.addCell(createCellHistoryData(DateTimeUtils.formatHourMin(context, intake.getDateIntake()).toString(), Element.ALIGN_LEFT, 0f, 0f));
                        historyTable.addCell(createCellHistoryData(String.valueOf(IntakeViewModel.getQuantity(intake, volumeUnit)), Element.ALIGN_CENTER, 0f, 0f));
                    }
                }

                document.add(historyTable);
            }

            document.close();
            pdfWriter.close();
            callback.success(intent.getData().getPath());
        } catch (Exception ex) {
            Timber.e(ex);
            callback.error(ex.getMessage());
        } finally {
            closeQuietly(outputStream);
            callback.complete();
        }
    }

    /**
     * Exports weight data to a PDF file using the provided intent, preferences, start date,
     * end date, and a list of weight view models.
     *
     * @param intent        The Intent used to start the file export.
     * @param preferences   The PreferencesHelper used to retrieve user preferences.
     * @param startDate     The start date of the data export range.
     * @param endDate       The end date of the data export range.
     * @param weightHistory The list of WeightViewModel representing the weight history data.
     */
    public void exportWeightToPdf(Intent intent, PreferencesHelper preferences, LocalDate startDate, LocalDate endDate, List<WeightViewModel> weightHistory) {
        OutputStream outputStream = null;
        try {
            Document document = new Document();
            document.setMargins(24f, 24f, 32f, 32f);
            document.setPageSize(PageSize.A4);
            outputStream = context.getContentResolver().openOutputStream(intent.getData());
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            pdfWriter.setFullCompression();

            document.open();

            Paragraph title = new Paragraph("Weight", TITLE_FONT);
            title.setAlignment(Element.ALIGN_CENTER);
            document.add(title);

            document.add(new Paragraph(" "));

            // With an empty list the PDF holds only the title and a blank line. This also keeps
            // the max lookup below from ever running on an empty list.
            if (Boolean.FALSE.equals(weightHistory.isEmpty())) {
                Paragraph subTitle = new Paragraph(startDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())) + " - "
                        + endDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())), DATE_SUB_TITLE_FONT);
                subTitle.setAlignment(Element.ALIGN_CENTER);
                document.add(subTitle);

                Paragraph overview = new Paragraph("Overview", SUB_TITLE_FONT);
                overview.setAlignment(Element.ALIGN_CENTER);
                overview.setSpacingBefore(30f);
                document.add(overview);

                WeightUnit unit = preferences.getPrefWeightUnit(context);

                PdfPTable tableRecentDataMeasurement = createOverviewTableWithoutHeader(2, new float[]{1f, 1f});
                tableRecentDataMeasurement.setSpacingBefore(10f);
                Font font = OVERVIEW_CELL_FONT;

                // Add current weight
                tableRecentDataMeasurement.addCell(createCellOverviewData(new Chunk("Current", font), Element.ALIGN_LEFT));
                // The newest entry is chosen by timestamp, not by its position in the list.
                Optional<WeightViewModel> lastRecentWeight = weightHistory.stream().max(Comparator.comparing(weightViewModel -> weightViewModel.getTimestamp()));

                float weight = 0f;
                if (lastRecentWeight.isPresent()) {
                    WeightViewModel latest = lastRecentWeight.get();
                    weight = NumberUtils.round(WeightUtils.getWeight(latest, unit), 1);
                }

                // A weight of zero, which is also the value when nothing was found, is shown as
                // "--" instead of "0". Rounding happens first, so a weight that rounds to 0.0 is
                // shown as "--" too.
                tableRecentDataMeasurement.addCell(createCellOverviewData(new Chunk(weight == 0f ? "--" : NumberUtils.removeTrailingZeros(weight) + unit.name(), font), Element.ALIGN_CENTER));

                // Add heaviest weight
                tableRecentDataMeasurement.addCell(createCellOverviewData(new Chunk("Heaviest", font), Element.ALIGN_LEFT));

                float heaviestWeight = WeightUtils.getHeaviestWeight(weightHistory, unit);
                // A heaviest weight of zero is shown as "--".
                tableRecentDataMeasurement.addCell(createCellOverviewData(new Chunk(heaviestWeight == 0f ? "--" : NumberUtils.removeTrailingZeros(heaviestWeight) + unit.name(), font), Element.ALIGN_CENTER));

                // Add lightest weight
                tableRecentDataMeasurement.addCell(createCellOverviewData(new Chunk("Lightest", font), Element.ALIGN_LEFT));

                float lightestWeight = WeightUtils.getLightestWeight(weightHistory, unit);

                // A lightest weight of zero is shown as "--".
                tableRecentDataMeasurement.addCell(createCellOverviewData(new Chunk(lightestWeight == 0f ? "--" : NumberUtils.removeTrailingZeros(lightestWeight) + unit.name(), font), Element.ALIGN_CENTER));

                document.add(tableRecentDataMeasurement);

                Paragraph history = new Paragraph("History", SUB_TITLE_FONT);
                history.setAlignment(Element.ALIGN_CENTER);
                history.setSpacingBefore(30f);
                document.add(history);

                PdfPTable historyDataTable = createHistoryTableWithHeader(2, new float[]{1f, 1f}, 60f);
                historyDataTable.setSpacingBefore(10f);

                String[] headers = new String[]{"Date", "Weight (" + unit.name() + ")"};
                for (String header : headers) {
                    // Alignment is picked by the header text, so only the "Date" column is left
                    // aligned.
                    int alignment = header.equalsIgnoreCase("Date") ? Element.ALIGN_LEFT : Element.ALIGN_CENTER;
                    historyDataTable.addCell(createHistoryCellHeader(header, alignment, 0f, 1f, 0f, 0f));
                }

                DateTimeFormatter weightHistoryDateTimeFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault());

                for (WeightViewModel weightEntry : weightHistory) {
                    LocalDate dateTime = weightEntry.getTimestamp().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

                    historyDataTable.addCell(createCellHistoryData(dateTime.format(weightHistoryDateTimeFormat), Element.ALIGN_LEFT, 0f, 0f));

                    float weightValue = WeightUtils.getWeight(weightEntry, unit);
                    // Each entry is rounded to one decimal before trailing zeros are removed.
                    // Example: 70.04 becomes 70.0 and prints as 70.
                    historyDataTable.addCell(createCellHistoryData(NumberUtils.removeTrailingZeros(NumberUtils.round(weightValue, 1)), Element.ALIGN_CENTER, 0f, 0f));
                }

                document.add(historyDataTable);
            }

            document.close();
            pdfWriter.close();
            callback.success(intent.getData().getPath());
        } catch (Exception ex) {
            Timber.e(ex);
            callback.error(ex.getMessage());
        } finally {
            closeQuietly(outputStream);
            callback.complete();
        }
    }

    /**
     * Creates an overview table without a header.
     *
     * @param columns the number of columns for the table.
     * @param widths  the widths of each column.
     * @return a PdfPTable instance of the overview table.
     * @throws DocumentException if there's a problem with the PDF document.
     */
    private PdfPTable createOverviewTableWithoutHeader(int columns, float[] widths) throws DocumentException {
        PdfPTable tableDataMeasurement = new PdfPTable(columns);
        // 60 percent of the usable page width; the overview table made with a header uses 80
        // percent.
        tableDataMeasurement.setWidthPercentage(60f);
        tableDataMeasurement.setWidths(widths);
        return tableDataMeasurement;
    }

    /**
     * Creates an overview table with a header.
     *
     * @param columns the number of columns for the table.
     * @param widths  the widths of each column.
     * @return a PdfPTable instance of the overview table.
     * @throws DocumentException if there's a problem with the PDF document.
     */
    private PdfPTable createOverviewTableWithHeader(int columns, float[] widths) throws DocumentException {
        PdfPTable overViewTable = new PdfPTable(columns);
        overViewTable.setWidthPercentage(80f);
        overViewTable.setWidths(widths);
        // The first row is repeated at the top of each page the table runs onto. That means the
        // first row added to this table has to be the header.
        overViewTable.setHeaderRows(1);
        return overViewTable;
    }

    /**
     * Creates a history table with a header.
     *
     * @param columns         the number of columns for the table.
     * @param widths          the widths of each column.
     * @param widthPercentage the percentage of the page width to use for the table.
     * @return a PdfPTable instance of the history table.
     * @throws DocumentException if there's a problem with the PDF document.
     */
    private PdfPTable createHistoryTableWithHeader(int columns, float[] widths, float widthPercentage) throws DocumentException {
        PdfPTable historyTable = new PdfPTable(columns);
        historyTable.setWidthPercentage(widthPercentage);
        historyTable.setWidths(widths);
        // The header is one row, so callers must add exactly one cell for each column before any
        // data.
        historyTable.setHeaderRows(1);
        return historyTable;
    }

    /**
     * Creates a history table without a header.
     *
     * @param columns         the number of columns for the table.
     * @param widths          the widths of each column.
     * @param widthPercentage the percentage of the page width to use for the table.
     * @return a PdfPTable instance of the history table.
     * @throws DocumentException if there's a problem with the PDF document.
     */
    private PdfPTable createHistoryTableWithoutHeader(int columns, float[] widths, float widthPercentage) throws DocumentException {
        PdfPTable historyDataTable = new PdfPTable(columns);
        historyDataTable.setWidthPercentage(widthPercentage);
        historyDataTable.setWidths(widths);
        return historyDataTable;
    }

    /**
     * Creates a cell for the overview table with a header.
     *
     * @param data the header text.
     * @return a PdfPCell instance.
     */
    private PdfPCell createOverviewCellHeader(String data) {
        PdfPCell measurementHeaderCell = new PdfPCell(new Phrase(data, TABLE_HEADER_FONT));
        measurementHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        // Element.ALIGN_CENTER is used here as the vertical value, and useAscender aligns the text
        // by its ascender height instead of the font box.
        measurementHeaderCell.setVerticalAlignment(Element.ALIGN_CENTER);
        measurementHeaderCell.setUseAscender(true);
        measurementHeaderCell.setPaddingLeft(4f);
        measurementHeaderCell.setPaddingRight(4f);
        measurementHeaderCell.setPaddingTop(12f);
        measurementHeaderCell.setPaddingBottom(12f);
        measurementHeaderCell.setBorderWidth(0f);
        return measurementHeaderCell;
    }

    /**
     * Creates a cell for the history table with a header.
     *
     * @param data  the header text.
     * @param align the horizontal alignment of the cell.
     * @return a PdfPCell instance.
     */
    private PdfPCell createHistoryCellHeader(String data, int align) {
        PdfPCell emptyCell = new PdfPCell(new Phrase(data, TABLE_HEADER_FONT));
        emptyCell.setHorizontalAlignment(align);
        emptyCell.setVerticalAlignment(Element.ALIGN_CENTER);
        emptyCell.setUseAscender(true);
        emptyCell.setPaddingLeft(4f);
        emptyCell.setPaddingRight(4f);
        emptyCell.setPaddingTop(12f);
        emptyCell.setPaddingBottom(12f);
        emptyCell.setBorderWidth(0f);
        return emptyCell;
    }

    /**
     * Creates a cell for the history table with a header and specified border widths.
     *
     * @param data   the header text.
     * @param align  the horizontal alignment of the cell.
     * @param top    the border width for the top side of the cell.
     * @param bottom the border width for the bottom side of the cell.
     * @param left   the border width for the left side of the cell.
     * @param right  the border width for the right side of the cell.
     * @return a PdfPCell instance.
     */
    private PdfPCell createHistoryCellHeader(String data, int align, float top, float bottom, float left, float right) {
        PdfPCell emptyCell = new PdfPCell(new Phrase(data, TABLE_HEADER_FONT));
        emptyCell.setHorizontalAlignment(align);
        emptyCell.setVerticalAlignment(Element.ALIGN_CENTER);
        emptyCell.setUseAscender(true);
        emptyCell.setPaddingLeft(4f);
        emptyCell.setPaddingRight(4f);
        emptyCell.setPaddingTop(12f);
        emptyCell.setPaddingBottom(12f);
        // Each side is set separately so that callers can draw only a rule under the header, with
        // bottom at 1 and the rest at 0.
        emptyCell.setBorderWidthTop(top);
        emptyCell.setBorderWidthBottom(bottom);
        emptyCell.setBorderWidthRight(right);
        emptyCell.setBorderWidthLeft(left);
        return emptyCell;
    }

    /**
     * Creates a cell for the overview table with data.
     *
     * @param chunk the text and formatting for the cell content.
     * @param align the horizontal alignment of the cell.
     * @return a PdfPCell instance.
     */
    private PdfPCell createCellOverviewData(Chunk chunk, int align) {
        PdfPCell measurementDataCell = new PdfPCell(new Phrase(chunk));
        measurementDataCell.setHorizontalAlignment(align);
        measurementDataCell.setVerticalAlignment(Element.ALIGN_CENTER);
        measurementDataCell.setUseAscender(true);
        measurementDataCell.setPaddingLeft(4f);
        measurementDataCell.setPaddingRight(4f);
        measurementDataCell.setPaddingTop(6f);
        measurementDataCell.setPaddingBottom(6f);
        measurementDataCell.setBorderWidth(0f);
        return measurementDataCell;
    }

    /**
     * Creates a cell for the history table with data.
     *
     * @param data  the data text.
     * @param align the horizontal alignment of the cell.
     * @return a PdfPCell instance.
     */
    private PdfPCell createCellHistoryData(String data, int align) {
        PdfPCell dateDataCell = new PdfPCell(new Phrase(data, NORMAL_FONT));
        dateDataCell.setHorizontalAlignment(align);
        dateDataCell.setVerticalAlignment(Element.ALIGN_CENTER);
        dateDataCell.setUseAscender(true);
        dateDataCell.setPaddingLeft(4f);
        dateDataCell.setPaddingRight(4f);
        dateDataCell.setPaddingTop(10f);
        dateDataCell.setPaddingBottom(10f);
        // Only the side borders are removed. Top and bottom keep the default width, so rows are
        // split by horizontal lines.
        dateDataCell.setBorderWidthLeft(0f);
        dateDataCell.setBorderWidthRight(0f);
        return dateDataCell;
    }

    /**
     * Creates a cell for the history table with data and specified border widths.
     *
     * @param data   the data text.
     * @param align  the horizontal alignment of the cell.
     * @param top    the border width for the top side of the cell.
     * @param bottom the border width for the bottom side of the cell.
     * @return a PdfPCell instance.
     */
    private PdfPCell createCellHistoryData(String data, int align, float top, float bottom) {
        PdfPCell dateDataCell = new PdfPCell(new Phrase(data, NORMAL_FONT));
        dateDataCell.setHorizontalAlignment(align);
        dateDataCell.setVerticalAlignment(Element.ALIGN_CENTER);
        dateDataCell.setUseAscender(true);
        dateDataCell.setPaddingLeft(4f);
        dateDataCell.setPaddingRight(4f);
        dateDataCell.setPaddingTop(10f);
        dateDataCell.setPaddingBottom(10f);
        dateDataCell.setBorderWidthLeft(0f);
        dateDataCell.setBorderWidthRight(0f);
        // Passing zero for top and bottom gives a fully borderless row, as the drink and weight
        // histories use.
        dateDataCell.setBorderWidthTop(top);
        dateDataCell.setBorderWidthBottom(bottom);
        return dateDataCell;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            Timber.e(ex);
        }
    }
}
