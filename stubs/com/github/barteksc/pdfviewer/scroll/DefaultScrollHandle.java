/*
 * Stand-in for the PDF viewer library: the served one draws through native pdfium, which does not
 * load on the JVM. This view opens the asset, keeps the shown page and the night mode, and paints
 * only its background: black at night, white by day.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
