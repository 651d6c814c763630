/*
 * Validator that passes only when the whole EditText text matches the given regex; a null pattern
 * is rejected in the constructor.
 */
package com.tt.timeline.ui.widget.validator;

import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternValidator extends TextValidator {

    private java.util.regex.Pattern pattern;

    public PatternValidator(String message, java.util.regex.Pattern pattern) {
        super(message);

        if(pattern == null)
            throw new IllegalArgumentException("_pattern must not be null");
        this.pattern = pattern;
    }

    public boolean validate(EditText editText) {
        Matcher matcher = pattern.matcher(editText.getText());
        // matches() needs the entire text to match, so the pattern "\\d+" accepts "12" but rejects
        // "12a".
        return matcher.matches();
    }
}
