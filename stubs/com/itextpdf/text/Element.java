// Stand-in for iText 5 (com.itextpdf.text, AGPL): a thin wrapper that hands the work on to OpenPDF (com.lowagie.text).
// Only the alignment constants are used; they are OpenPDF's, inherited from its Element.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
