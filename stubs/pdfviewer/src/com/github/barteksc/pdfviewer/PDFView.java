// Stand-in for com.github.barteksc.pdfviewer.PDFView (barteksc AndroidPdfViewer; JitPack only,
// and it renders through native PdfiumAndroid): an empty layout so layouts inflate.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
