/*
 * Binds the fragment_person layout to typed fields. The root is a FrameLayout, and its children
 * are five SettingBar rows, three TextViews and a Toolbar. inflate creates the tree and calls
 * bind. bind looks up each ID in a fixed order and returns a new instance only when all nine are
 * found. Otherwise it throws with the resource name of the first ID that is missing.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

/**
 * Instances are created only in bind, and each public field is final and already checked non-null
 * there.
 */
public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingBar llAboutUs;

  @NonNull
  public final SettingBar llAddress;

  @NonNull
  public final SettingBar llCallUs;

  @NonNull
  public final SettingBar llProgram;

  @NonNull
  public final SettingBar llRecord;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The five SettingBar parameters and the three TextView parameters are not told apart by type.
   * Their order here must match the call in bind, or fields would refer to the wrong rows.
   */
  private FragmentPersonBinding(@NonNull FrameLayout rootView, @NonNull SettingBar llAboutUs,
      @NonNull SettingBar llAddress, @NonNull SettingBar llCallUs, @NonNull SettingBar llProgram,
      @NonNull SettingBar llRecord, @NonNull TextView loginOut, @NonNull Toolbar toolbar,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAddress = llAddress;
    this.llCallUs = llCallUs;
    this.llProgram = llProgram;
    this.llRecord = llRecord;
    this.loginOut = loginOut;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind receives the FrameLayout root itself. It
    // is added to parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Control leaves this block either through the return at its end or through a break from a
    // failed lookup. In the second case id still holds the failing ID.
    missingId: {
      id = R.id.ll_about_us;
      SettingBar llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_address;
      SettingBar llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_call_us;
      SettingBar llCallUs = ViewBindings.findChildViewById(rootView, id);
      if (llCallUs == null) {
        break missingId;
      }

      id = R.id.ll_program;
      SettingBar llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ll_record;
      SettingBar llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      // Uses the same R.id.toolbar value as other layouts. The lookup is confined to this
      // rootView, so it resolves to this layout's Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all nine lookups, so a root of another type throws
      // ClassCastException and not the missing-ID error.
      return new FragmentPersonBinding((FrameLayout) rootView, llAboutUs, llAddress, llCallUs,
          llProgram, llRecord, loginOut, toolbar, tvName, tvPhone);
    }
    // For example, when tv_name is absent but every earlier ID resolved, id is R.id.tv_name. The
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
