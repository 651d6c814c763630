package com.tt.timeline.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * E-mail field that offers the typed text followed by each common mail domain as a suggestion.
 */
public class EmailAutoCompleteEditText extends AutoCompleteTextView {
    public static final String[] EMAIL_DOMAINS = {"@qq.com", "@163.com", "@126.com", "@sina.com",
            "@gmail.com", "@hotmail.com", "@outlook.com"};

    public EmailAutoCompleteEditText(Context context) {
        super(context);
        init(context);
    }

    public EmailAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        EmailSuggestionAdapter adapter = new EmailSuggestionAdapter(this, context);
        setAdapter(adapter);
        addTextChangedListener(new EmailTextWatcher(this, adapter, context));
        // Suggestions follow from the first typed character.
        setThreshold(1);
    }
}
