/*
 * Stand-in for the PDF viewer library: the served one draws through native pdfium, which does not
 * load on the JVM. This view opens the asset, keeps the shown page and the night mode, and paints
 * only its background: black at night, white by day.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private int currentPage;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void jumpTo(int page) {
        currentPage = page;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private boolean nightMode;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        /** A missing asset is logged, as on a device with no error listener, and shows nothing. */
        public void load() {
            try (InputStream document = getContext().getAssets().open(assetName)) {
                PDFView.this.nightMode = nightMode;
                currentPage = defaultPage;
                setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
            }
        }
    }
}
