/*
 * Typed references to the views of acrivity_dept_detail, whose root must be a LinearLayout.
 * inflate builds the layout and hands it to bind. bind resolves each required child by id and
 * throws if any is missing, so every field of a built instance is non-null.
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

public final class AcrivityDeptDetailBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final TextView etContractMoney;

  @NonNull
  public final TextView etGetMoney;

  @NonNull
  public final TextView etLoanTerm;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etNotYet;

  @NonNull
  public final TextView etPayBack;

  @NonNull
  public final TextView etRepaid;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llAddImage;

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
   * Private, so bind is the only way to build an instance, and it passes only views it actually
   * found.
   */
  private AcrivityDeptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull TextView etContractMoney,
      @NonNull TextView etGetMoney, @NonNull TextView etLoanTerm, @NonNull TextView etName,
      @NonNull TextView etNotYet, @NonNull TextView etPayBack, @NonNull TextView etRepaid,
      @NonNull ImageView image, @NonNull LinearLayout llAddImage, @NonNull TitleBar titleBar,
      @NonNull TextView tvBackData, @NonNull TextView tvMonthPay, @NonNull TextView tvPlatName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.etContractMoney = etContractMoney;
    this.etGetMoney = etGetMoney;
    this.etLoanTerm = etLoanTerm;
    this.etName = etName;
    this.etNotYet = etNotYet;
    this.etPayBack = etPayBack;
    this.etRepaid = etRepaid;
    this.image = image;
    this.llAddImage = llAddImage;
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
  public static AcrivityDeptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcrivityDeptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand. This way the view
    // passed to bind is the layout root, not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.acrivity_dept_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcrivityDeptDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can name the view that was
    // missing.
    int id;
    // Labelled block: any missing view breaks out to the throw below, and only a complete lookup
    // returns from inside.
    missingId: {
      id = R.id.btn_sign;
      // Searches the root's descendants for the id; null means the layout lacks that view.
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.et_contract_money;
      TextView etContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etContractMoney == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      TextView etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.et_loan_term;
      TextView etLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_not_yet;
      TextView etNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etNotYet == null) {
        break missingId;
      }

      id = R.id.et_pay_back;
      TextView etPayBack = ViewBindings.findChildViewById(rootView, id);
      if (etPayBack == null) {
        break missingId;
      }

      id = R.id.et_repaid;
      TextView etRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etRepaid == null) {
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

      // The title bar is required here just like the other views.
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

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcrivityDeptDetailBinding((LinearLayout) rootView, btnSign, etContractMoney,
          etGetMoney, etLoanTerm, etName, etNotYet, etPayBack, etRepaid, image, llAddImage,
          titleBar, tvBackData, tvMonthPay, tvPlatName, tvTime);
    }
    // Turns the numeric id into its full resource name, such as com.prinevia.dept:id/btn_sign, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with the missing view's name rather than returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
