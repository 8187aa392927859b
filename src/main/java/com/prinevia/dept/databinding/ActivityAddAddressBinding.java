/*
 * Holds typed references to the views of the activity_add_address layout: a LinearLayout root with
 * a title bar, four EditTexts, a checkbox and a commit button. Both inflate overloads end in bind,
 * and a caller can also pass an already inflated root straight to bind. bind looks up all seven
 * children by id and builds the instance only when every one is found, so each public field is
 * non-null once an object exists.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDeliteAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind, after bind has null-checked each argument.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull CheckBox checkbox, @NonNull EditText etAddress,
      @NonNull EditText etDeliteAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etDeliteAddress = etDeliteAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached from
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // left off here; the addView below does it instead, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the first view that was
    // not found; the later lookups never run.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_delite_address;
      EditText etDeliteAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDeliteAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddAddressBinding((LinearLayout) rootView, btnCommit, checkbox, etAddress,
          etDeliteAddress, etName, etPhone, titleBar);
    }
    // This line is reached only through a break, and the message carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
