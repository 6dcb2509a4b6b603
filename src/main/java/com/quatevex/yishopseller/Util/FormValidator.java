/*
 * Keeps a submit view enabled, clickable and selected only while each registered EditText holds at
 * least its minimum trimmed length and, when a CheckBox is set, that box is ticked. A Builder
 * gathers the fields, the submit view and the counter, and the constructor attaches the listeners.
 * Every text or checkbox event then rescans all fields. The text watcher also shows a count/limit
 * label and cuts text past the limit.
 */
package com.quatevex.yishopseller.Util;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FormValidator {
    private final List<FieldEntry> fields;
    private final View submitView;
    private final CheckBox checkBox;
    private final TextView counterView;
    /**
     * Character limit for the counter label; zero or less turns off both the label and the
     * truncation.
     */
    private final int maxLength;

    public FormValidator(Builder builder) {
        this.fields = builder.fields;
        this.submitView = builder.view;
        this.checkBox = builder.checkBox;
        this.counterView = builder.counterView;
        this.maxLength = builder.maxLength;
        // Only the listeners are attached here; no submit state is computed until the first edit
        // or checkbox change.
        bindListeners();
    }

    /**
     * Length is checked after trimming, so with the default minimum of 1 a field holding only
     * spaces counts as unfilled. Returns true when no fields are registered.
     */
    private boolean isAllFilled() {
        for (FieldEntry entry : this.fields) {
            String text = entry.getEditText().getText().toString().trim();
            int len = entry.getMinLength();
            if (text.length() < len) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same scan as isAllFilled plus the checkbox test; it must only be called while checkBox is
     * non-null.
     */
    private boolean isAllFilledAndChecked() {
        for (FieldEntry entry : this.fields) {
            String text = entry.getEditText().getText().toString().trim();
            int len = entry.getMinLength();
            if (text == null || text.length() < len || !this.checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void bindListeners() {
        if (this.fields.size() > 0) {
            for (FieldEntry entry : this.fields) {
                // All fields share one counterView and maxLength, so the label shows whichever
                // field changed last.
                entry.getEditText().addTextChangedListener(new CounterWatcher(new TextCallback() {
                    public void onChanged(String str) {
                        FormValidator.this.updateSubmitState(str);
                    }
                }));
            }
        }
        if (this.checkBox != null) {
            this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    FormValidator.this.onAgreeChanged(buttonView, isChecked);
                }
            });
        }
    }

    /**
     * The changed text is not used; the whole form is re-evaluated. Without a checkbox, the field
     * lengths alone decide the state.
     */
    private void updateSubmitState(String text) {
        if (this.checkBox == null) {
            if (this.submitView != null) {
                this.submitView.setEnabled(isAllFilled());
                this.submitView.setClickable(isAllFilled());
                this.submitView.setSelected(isAllFilled());
                return;
            }
            return;
        }
        if (this.submitView != null) {
            this.submitView.setEnabled(isAllFilledAndChecked());
            this.submitView.setClickable(isAllFilledAndChecked());
            this.submitView.setSelected(isAllFilledAndChecked());
        }
    }

    /**
     * Uses the checked value the listener passes together with the field scan, so ticking the box
     * when all fields are filled enables submit at once.
     */
    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.submitView != null) {
            this.submitView.setEnabled(isChecked && isAllFilled());
            this.submitView.setClickable(isChecked && isAllFilled());
            this.submitView.setSelected(isChecked && isAllFilled());
        }
    }

    private class CounterWatcher implements TextWatcher {
        private final TextCallback callback;

        public CounterWatcher(TextCallback textCallback) {
            this.callback = textCallback;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * The callback runs before truncation, so the submit state is computed on the over-long
         * text and again when the delete re-enters this method.
         */
        public void afterTextChanged(Editable s) {
            this.callback.onChanged(s.toString());
            if (FormValidator.this.maxLength > 0) {
                String str = s.toString();
                if (FormValidator.this.counterView != null && str != null && str.length() > 0) {
                    // Shows the current length over the limit, e.g. 12/10 for 12 characters with a
                    // limit of 10. An empty field leaves the previous label unchanged.
                    FormValidator.this.counterView.setText(Html.fromHtml(String.format("<font color = '#f23030'>%s</font>/%s", new Object[]{Integer.valueOf(str.length()), Integer.valueOf(FormValidator.this.maxLength)})));
                    if (str.length() > FormValidator.this.maxLength) {
                        // With a limit of 10 and 12 characters, this deletes indexes 10 and 11.
                        // The edit fires this watcher again with 10 characters, which shows 10/10
                        // and deletes nothing more.
                        s.delete(FormValidator.this.maxLength, str.length());
                        ToastHelper.forceShowToast("输入字符达到了最大限制");
                    }
                }
            }
        }
    }

    public interface TextCallback {
        void onChanged(String str);
    }

    private static class FieldEntry {
        private EditText editText;
        private int minLength;

        public EditText getEditText() {
            return this.editText;
        }

        public int getMinLength() {
            return this.minLength;
        }

        public void setEditText(EditText editText2) {
            this.editText = editText2;
        }

        public void setMinLength(int minLength2) {
            this.minLength = minLength2;
        }
    }

    public static class Builder {
        private View view;
        private CheckBox checkBox;
        private TextView counterView;
        private List<FieldEntry> fields = new ArrayList<>();
        private int maxLength;

        public Builder addField(EditText editText) {
            addFieldWithMinLength(editText, 1);
            return this;
        }

        /**
         * Returns void, so it ends a builder chain; the minimum is compared against the trimmed
         * length.
         */
        public void addFieldWithMinLength(EditText editText, int minLength) {
            FieldEntry entry = new FieldEntry();
            entry.setEditText(editText);
            entry.setMinLength(minLength);
            this.fields.add(entry);
        }

        public Builder setSubmitView(View view2) {
            this.view = view2;
            return this;
        }

        /**
         * Sets the label and the limit together; leaving this unset keeps maxLength at 0 and
         * disables counting.
         */
        public Builder setCounterView(TextView textView, int length) {
            this.counterView = textView;
            this.maxLength = length;
            return this;
        }

        /**
         * The validator is not returned; the listeners it registers keep it reachable. Calling
         * build twice attaches a second set of listeners.
         */
        public void build() {
            new FormValidator(this);
        }
    }
}
