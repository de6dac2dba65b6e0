package com.syratix.nuranihafeziquransharif.components;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Window;
import android.widget.EditText;

import com.syratix.nuranihafeziquransharif.R;

/**
 * The reader's small dialog: one field and a submit button. A BOOKMARK dialog hands the title to
 * its OnBookMarkSubmit, a SEARCH dialog hands the page number to its OnSearchSubmit. An empty field
 * is refused with a message on the field. The listener decides when the dialog closes.
 */
public class QuranDialog extends Dialog {

    public interface OnBookMarkSubmit {
        void onSubmit(QuranDialog dialog, String title);
    }

    public interface OnSearchSubmit {
        void onSubmit(QuranDialog dialog, int page);
    }

    private OnBookMarkSubmit onBookMarkSubmit;
    private OnSearchSubmit onSearchSubmit;

    private QuranDialog(Builder builder) {
        super(builder.context);
        onBookMarkSubmit = builder.onBookMarkSubmit;
        onSearchSubmit = builder.onSearchSubmit;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quran);
        EditText field = findViewById(R.id.dialog_field);
        boolean search = builder.type == DialogType.SEARCH;
        if (search) {
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        field.setHint(search ? R.string.search_hint : R.string.bookmark_hint);
        findViewById(R.id.dialog_submit).setOnClickListener(view -> {
            String text = field.getText().toString().trim();
            // Nine digits at most, so the page number always fits an int.
            if (text.isEmpty() || search && !text.matches("\\d{1,9}")) {
                field.setError(getContext().getString(R.string.field_required));
            } else if (search && onSearchSubmit != null) {
                onSearchSubmit.onSubmit(this, Integer.parseInt(text));
            } else if (!search && onBookMarkSubmit != null) {
                onBookMarkSubmit.onSubmit(this, text);
            }
        });
    }

    /**
     * Drops the listeners and closes the dialog, for the owning screen's onDestroy.
     */
    public void clear() {
        onBookMarkSubmit = null;
        onSearchSubmit = null;
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private DialogType type = DialogType.BOOKMARK;
        private OnBookMarkSubmit onBookMarkSubmit;
        private OnSearchSubmit onSearchSubmit;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setOnBookMarkSubmit(OnBookMarkSubmit onBookMarkSubmit) {
            this.onBookMarkSubmit = onBookMarkSubmit;
            return this;
        }

        public Builder setOnSearchSubmit(OnSearchSubmit onSearchSubmit) {
            this.onSearchSubmit = onSearchSubmit;
            return this;
        }

        public QuranDialog build() {
            return new QuranDialog(this);
        }
    }
}
