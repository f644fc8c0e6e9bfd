package com.belsatro.ui.view.diary;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsatro.R;
import com.belsatro.databinding.ViewDiarySinglePickableBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One labelled field of a form: a text input with a hint and an optional arrow. It is typed into
 * when editable; a click listener makes it a picker, whose value is set from code.
 */
public class ViewDiarySinglePickable extends LinearLayout {

    private final ViewDiarySinglePickableBinding binding;

    public ViewDiarySinglePickable(@NonNull Context context) {
        this(context, null);
    }

    public ViewDiarySinglePickable(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_diary_single_pickable, this);
        binding = ViewDiarySinglePickableBinding.bind(this);
        // Every pickable's field has the same id: the screen's owner restores the text, not Android.
        binding.edtDiarySingleItemView.setSaveEnabled(false);
    }

    /**
     * The listener also goes on the inner field, which would otherwise take the taps. A field with
     * a click listener is a picker, so it stops being editable.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        binding.edtDiarySingleItemView.setOnClickListener(l);
        if (l != null) {
            setIsEditable(false);
        }
    }

    @NonNull
    public EditText getInputField() {
        return binding.edtDiarySingleItemView;
    }

    public String getHint() {
        CharSequence hint = binding.tilDiarySingleItemView.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setHint(String hint) {
        binding.tilDiarySingleItemView.setHint(hint);
    }

    public String getText() {
        return getUserInput();
    }

    public void setText(String text) {
        binding.edtDiarySingleItemView.setText(text);
    }

    /**
     * What the field holds now, typed or set; empty rather than null.
     */
    @NonNull
    public String getUserInput() {
        Editable text = binding.edtDiarySingleItemView.getText();
        return text == null ? "" : text.toString();
    }

    /**
     * A field that is not editable takes no focus, so a tap reaches the click listener at once
     * instead of opening the keyboard.
     */
    public void setIsEditable(boolean editable) {
        binding.edtDiarySingleItemView.setFocusable(editable);
        binding.edtDiarySingleItemView.setFocusableInTouchMode(editable);
        binding.edtDiarySingleItemView.setLongClickable(editable);
        binding.edtDiarySingleItemView.setCursorVisible(editable);
    }

    public boolean getShowArrow() {
        return binding.imgArrowNext.getVisibility() == View.VISIBLE;
    }

    public void setShowArrow(boolean showArrow) {
        binding.imgArrowNext.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

    /**
     * Calls listener with the field's text after every change, including changes made by
     * setText.
     */
    public void addTextChangedListener(@NonNull Function1<? super Editable, Unit> listener) {
        binding.edtDiarySingleItemView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s);
            }
        });
    }
}
