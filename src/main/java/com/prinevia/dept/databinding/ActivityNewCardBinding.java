/*
 * Binds the activity_new_card layout: a LinearLayout root with a commit button, the EditTexts
 * etMoney and etName, a FrameLayout and ImageView for the image area, a LinearLayout llAddImage,
 * five row LinearLayouts (llBank, llCs, llLawyer, llSue, llTime) each matched by a TextView
 * (tvBank, tvCuishou, tvLawyer, tvSue, tvTime), and a title bar. Both inflate overloads inflate
 * the layout and call bind. bind resolves all seventeen children by id in the written order and
 * constructs the binding only after the last lookup succeeds, so no field of a returned binding is
 * null. The class keeps no state beyond these final references.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityNewCardBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * Unlike the same-named fields in ActivityCardDetailBinding, etMoney and etName are typed
   * EditText here, so the views under et_money and et_name must be EditTexts or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etName;

  /**
   * A FrameLayout distinct from llAddImage; both are looked up separately, and both must be
   * present.
   */
  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  /**
   * Five LinearLayouts, one per row, which bind looks up separately from the TextViews tvBank
   * through tvTime.
   */
  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llLawyer;

  @NonNull
  public final LinearLayout llSue;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCuishou;

  @NonNull
  public final TextView tvLawyer;

  @NonNull
  public final TextView tvSue;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the sole caller and passes only views it has already checked for null, in the
   * same order as the field declarations.
   */
  private ActivityNewCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull EditText etMoney, @NonNull EditText etName, @NonNull FrameLayout frameAddImage,
      @NonNull ImageView image, @NonNull LinearLayout llAddImage, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llCs, @NonNull LinearLayout llLawyer, @NonNull LinearLayout llSue,
      @NonNull LinearLayout llTime, @NonNull TitleBar titleBar, @NonNull TextView tvBank,
      @NonNull TextView tvCuishou, @NonNull TextView tvLawyer, @NonNull TextView tvSue,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etMoney = etMoney;
    this.etName = etName;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBank = llBank;
    this.llCs = llCs;
    this.llLawyer = llLawyer;
    this.llSue = llSue;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvBank = tvBank;
    this.tvCuishou = tvCuishou;
    this.tvLawyer = tvLawyer;
    this.tvSue = tvSue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root; the optional
    // addView attaches it, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first missing view. For
    // example, if ll_cs is absent, the lookups from btn_commit through ll_bank succeed, id is set
    // to R.id.ll_cs, the lookup returns null, and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_lawyer;
      LinearLayout llLawyer = ViewBindings.findChildViewById(rootView, id);
      if (llLawyer == null) {
        break missingId;
      }

      id = R.id.ll_sue;
      LinearLayout llSue = ViewBindings.findChildViewById(rootView, id);
      if (llSue == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_cuishou;
      TextView tvCuishou = ViewBindings.findChildViewById(rootView, id);
      if (tvCuishou == null) {
        break missingId;
      }

      id = R.id.tv_lawyer;
      TextView tvLawyer = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyer == null) {
        break missingId;
      }

      id = R.id.tv_sue;
      TextView tvSue = ViewBindings.findChildViewById(rootView, id);
      if (tvSue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast still requires the layout root to be a
      // LinearLayout.
      return new ActivityNewCardBinding((LinearLayout) rootView, btnCommit, etMoney, etName,
          frameAddImage, image, llAddImage, llBank, llCs, llLawyer, llSue, llTime, titleBar, tvBank,
          tvCuishou, tvLawyer, tvSue, tvTime);
    }
    // Only the break path reaches this line, and the message names the missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
