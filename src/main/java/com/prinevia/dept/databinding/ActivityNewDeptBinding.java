/*
 * Gives typed, named access to the views of the activity_new_dept layout. inflate builds the view
 * tree from that layout and hands the root to bind. bind looks up twenty required views by id in a
 * fixed order and passes them, with the root, to the private constructor. bind stops at the first
 * id it cannot find and throws a NullPointerException naming it, so a binding it returns never
 * holds a null field. The root must be a LinearLayout, because bind casts it, and every field is
 * final and set once.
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

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityNewDeptBinding implements ViewBinding {
  /**
   * The layout's top view exactly as passed to bind; getRoot returns it as the view to display or
   * attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * Like every public field here, each of the seven EditText fields is found under the root by its
   * snake_case id, e.g. etContractMoney from R.id.et_contract_money.
   */
  @NonNull
  public final EditText etContractMoney;

  @NonNull
  public final EditText etGetMoney;

  @NonNull
  public final EditText etLoanTerm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotYet;

  @NonNull
  public final EditText etPayBack;

  @NonNull
  public final EditText etRepaid;

  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llBackData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMonthPay;

  @NonNull
  public final LinearLayout llPlatName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBackData;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvPlatName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are non-null
   * here.
   */
  private ActivityNewDeptBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull EditText etContractMoney, @NonNull EditText etGetMoney, @NonNull EditText etLoanTerm,
      @NonNull EditText etName, @NonNull EditText etNotYet, @NonNull EditText etPayBack,
      @NonNull EditText etRepaid, @NonNull FrameLayout frameAddImage, @NonNull ImageView image,
      @NonNull LinearLayout llAddImage, @NonNull LinearLayout llBackData,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMonthPay,
      @NonNull LinearLayout llPlatName, @NonNull TitleBar titleBar, @NonNull TextView tvBackData,
      @NonNull TextView tvMonthPay, @NonNull TextView tvPlatName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContractMoney = etContractMoney;
    this.etGetMoney = etGetMoney;
    this.etLoanTerm = etLoanTerm;
    this.etName = etName;
    this.etNotYet = etNotYet;
    this.etPayBack = etPayBack;
    this.etRepaid = etRepaid;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBackData = llBackData;
    this.llData = llData;
    this.llMonthPay = llMonthPay;
    this.llPlatName = llPlatName;
    this.titleBar = titleBar;
    this.tvBackData = tvBackData;
    this.tvMonthPay = tvMonthPay;
    this.tvPlatName = tvPlatName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so that the root's layout
    // attributes become LayoutParams for it. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Control reaches the
    // return inside the block only when all twenty lookups succeed.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches the views under rootView. The result takes the type of the
      // variable it is assigned to, so a view of another class under this id fails with a
      // ClassCastException rather than returning null.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_contract_money;
      EditText etContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etContractMoney == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      EditText etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.et_loan_term;
      EditText etLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_not_yet;
      EditText etNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etNotYet == null) {
        break missingId;
      }

      id = R.id.et_pay_back;
      EditText etPayBack = ViewBindings.findChildViewById(rootView, id);
      if (etPayBack == null) {
        break missingId;
      }

      id = R.id.et_repaid;
      EditText etRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etRepaid == null) {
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

      id = R.id.ll_back_data;
      LinearLayout llBackData = ViewBindings.findChildViewById(rootView, id);
      if (llBackData == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_month_pay;
      LinearLayout llMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthPay == null) {
        break missingId;
      }

      id = R.id.ll_plat_name;
      LinearLayout llPlatName = ViewBindings.findChildViewById(rootView, id);
      if (llPlatName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_data;
      TextView tvBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvBackData == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      TextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_plat_name;
      TextView tvPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityNewDeptBinding((LinearLayout) rootView, btnCommit, etContractMoney,
          etGetMoney, etLoanTerm, etName, etNotYet, etPayBack, etRepaid, frameAddImage, image,
          llAddImage, llBackData, llData, llMonthPay, llPlatName, titleBar, tvBackData, tvMonthPay,
          tvPlatName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g.
    // com.prinevia.dept:id/tv_time when the last lookup fails, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
