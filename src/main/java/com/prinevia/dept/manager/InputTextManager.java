/*
 * Keeps one main view's enabled state in step with a set of inputs. Views are added to three
 * lists, setMain picks the view to toggle, and build registers this object as the text watcher or
 * check listener on each view and runs a first check. Every text edit or check change then calls
 * notifyChanged, which re-evaluates all three lists, not only the changed view. setMain must come
 * before build, because notifyChanged calls setEnabled on the main view.
 */
package com.prinevia.dept.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.prinevia.dept.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the main view only while every added view has text, every phone view holds a phone
 * number and every check box is checked; checked again on each change.
 */
public final class InputTextManager implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    private final List<TextView> mViews = new ArrayList<>();
    private final List<EditText> mPhoneViews = new ArrayList<>();
    private final List<CheckBox> mCheckBoxes = new ArrayList<>();
    private View mMainView;

    /**
     * The activity is not used; each call returns a new, empty manager.
     */
    public static InputTextManager with(Activity activity) {
        return new InputTextManager();
    }

    public InputTextManager addView(TextView view) {
        mViews.add(view);
        return this;
    }

    public InputTextManager addPhoneView(EditText view) {
        mPhoneViews.add(view);
        return this;
    }

    public InputTextManager addCheckBox(CheckBox view) {
        mCheckBoxes.add(view);
        return this;
    }

    public InputTextManager setMain(View view) {
        mMainView = view;
        return this;
    }

    public InputTextManager build() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        for (EditText view : mPhoneViews) {
            view.addTextChangedListener(this);
        }
        for (CheckBox view : mCheckBoxes) {
            // setOnCheckedChangeListener replaces any listener the box already had, whereas text
            // watchers are added alongside existing ones.
            view.setOnCheckedChangeListener(this);
        }
        // Sets the starting state, e.g. disabled while any field is still empty.
        notifyChanged();
        return this;
    }

    public void notifyChanged() {
        boolean enabled = true;
        for (TextView view : mViews) {
            // &= reads every view even after enabled has become false; one empty view, one failing
            // phone number or one unchecked box is enough to leave it false.
            enabled &= !TextUtils.isEmpty(view.getText());
        }
        for (EditText view : mPhoneViews) {
            enabled &= PhoneUtil.isPhoneNumber(view.getText().toString());
        }
        for (CheckBox view : mCheckBoxes) {
            enabled &= view.isChecked();
        }
        // mMainView is null until setMain is called, and without it this line throws a
        // NullPointerException.
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        notifyChanged();
    }
}
