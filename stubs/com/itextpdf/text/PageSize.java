// Stand-in for iText 5 (com.itextpdf.text, AGPL): a thin wrapper that hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public final class PageSize {
    public static final Rectangle A4 = com.lowagie.text.PageSize.A4;

    private PageSize() {
    }
}
