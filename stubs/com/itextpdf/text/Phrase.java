// Stand-in for iText 5 (com.itextpdf.text, AGPL): a thin wrapper that hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {

    public Phrase(String string) {
        super(string);
    }

    public Phrase(String string, Font font) {
        super(string, font);
    }

    public Phrase(Chunk chunk) {
        super(chunk);
    }
}
