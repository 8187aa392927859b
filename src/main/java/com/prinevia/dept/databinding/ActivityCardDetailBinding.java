/*
 * Binds the activity_card_detail layout, whose LinearLayout root holds a sign button, an
 * ImageView, a LinearLayout llAddImage, a title bar and seven TextViews, among them etMoney and
 * etName. Every instance is built through bind, which is reached either directly or from either
 * inflate overload. bind resolves the eleven children by id one after another and throws on the
 * first one that is absent, so a returned binding never has a null field. The object only stores
 * these references and keeps no other state.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  /**
   * etMoney and etName are typed as TextView here despite the et prefix, so code that needs
   * EditText methods on them would have to cast.
   */
  @NonNull
  public final TextView etMoney;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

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
   * Private; bind is the only caller, and it passes the views only after checking that each one is
   * non-null.
   */
  private ActivityCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull TextView etMoney, @NonNull TextView etName,
      @NonNull ImageView image, @NonNull LinearLayout llAddImage, @NonNull TitleBar titleBar,
      @NonNull TextView tvBank, @NonNull TextView tvCuishou, @NonNull TextView tvLawyer,
      @NonNull TextView tvSue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.etMoney = etMoney;
    this.etName = etName;
    this.image = image;
    this.llAddImage = llAddImage;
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
    // Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the caller is
    // responsible for placing the returned root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag says, so bind always receives the layout's own
    // root rather than the parent; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the lookups run in the order written, and id is updated
    // before each one, so the exception names the first missing view; for example, if tv_bank is
    // absent, the four lookups after it are never made.
    missingId: {
      id = R.id.btn_sign;
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.et_money;
      TextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the binding.
      return new ActivityCardDetailBinding((LinearLayout) rootView, btnSign, etMoney, etName, image,
          llAddImage, titleBar, tvBank, tvCuishou, tvLawyer, tvSue, tvTime);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
