package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Text watcher that reports each change of one EditText, with the field itself and its new text.
 */
public class EditTextWatcher implements TextWatcher {

    public interface TextChangeListener {
        void onTextChanged(EditText editText, String text);
    }

    private final EditText editText;
    private final TextChangeListener listener;

    public EditTextWatcher(EditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reported after the change, where a listener may still set the text (e.g. trim it).
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onTextChanged(editText, s.toString());
        }
    }
}
