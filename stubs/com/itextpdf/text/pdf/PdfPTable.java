// Stand-in for iText 5 (com.itextpdf.text, AGPL): a thin wrapper that hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

    public PdfPTable(int numColumns) {
        super(numColumns);
    }
}
