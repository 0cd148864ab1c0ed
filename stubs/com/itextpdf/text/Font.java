// Stand-in for iText 5 (com.itextpdf.text, AGPL): a thin wrapper that hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

    /** iText 5 names the base-14 families with an enum; OpenPDF uses int constants. */
    public enum FontFamily {
        COURIER(com.lowagie.text.Font.COURIER),
        HELVETICA(com.lowagie.text.Font.HELVETICA),
        TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN),
        SYMBOL(com.lowagie.text.Font.SYMBOL),
        ZAPFDINGBATS(com.lowagie.text.Font.ZAPFDINGBATS);

        private final int family;

        FontFamily(int family) {
            this.family = family;
        }
    }

    public Font(FontFamily family, float size, int style) {
        super(family.family, size, style);
    }
}
