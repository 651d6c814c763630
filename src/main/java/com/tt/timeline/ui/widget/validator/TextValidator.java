/*
 * Base for validators; it holds the message passed at construction and returns it from getMessage.
 */
package com.tt.timeline.ui.widget.validator;

public abstract class TextValidator {

    protected String message;

    public TextValidator(String message) {
        this.message = message;
    }

    public String getMessage(){
        return message;
    }
}
