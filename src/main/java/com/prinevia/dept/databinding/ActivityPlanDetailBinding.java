/*
 * Binds the activity_plan_detail layout to typed fields so callers can reach its views without
 * doing their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by ID in a fixed order, then either builds an instance through the
 * private constructor or throws with the name of the first ID it could not find. The root is a
 * LinearLayout. Its children include a commit button, a TitleBar, a TextView, a nested
 * LinearLayout and many SettingBar rows. An instance only holds these references and keeps no
 * other state.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

/**
 * Instances can only come from bind, because the constructor is private, and bind has already
 * checked every public field for null. Callers can therefore use any field without a null check.
 */
public final class ActivityPlanDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final SettingBar llAdviser;

  @NonNull
  public final SettingBar llCode;

  @NonNull
  public final SettingBar llMeetMoney;

  @NonNull
  public final SettingBar llMonthMoney;

  @NonNull
  public final SettingBar llName;

  @NonNull
  public final SettingBar llOrderTime;

  @NonNull
  public final SettingBar llOverdue;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final SettingBar llPayType;

  @NonNull
  public final SettingBar llPhone;

  @NonNull
  public final SettingBar llPlatform;

  @NonNull
  public final SettingBar llProgramName;

  @NonNull
  public final SettingBar llProgramType;

  @NonNull
  public final SettingBar llStagesTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPay;

  /**
   * Only stores references; all lookups and checks have already run in bind. The parameter order
   * must match the call at the end of bind, because several neighbouring parameters share the
   * SettingBar type and a swap would still compile.
   */
  private ActivityPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull SettingBar llAdviser, @NonNull SettingBar llCode,
      @NonNull SettingBar llMeetMoney, @NonNull SettingBar llMonthMoney,
      @NonNull SettingBar llName, @NonNull SettingBar llOrderTime, @NonNull SettingBar llOverdue,
      @NonNull LinearLayout llPay, @NonNull SettingBar llPayType, @NonNull SettingBar llPhone,
      @NonNull SettingBar llPlatform, @NonNull SettingBar llProgramName,
      @NonNull SettingBar llProgramType, @NonNull SettingBar llStagesTime,
      @NonNull TitleBar titleBar, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.llAdviser = llAdviser;
    this.llCode = llCode;
    this.llMeetMoney = llMeetMoney;
    this.llMonthMoney = llMonthMoney;
    this.llName = llName;
    this.llOrderTime = llOrderTime;
    this.llOverdue = llOverdue;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.llPhone = llPhone;
    this.llPlatform = llPlatform;
    this.llProgramName = llProgramName;
    this.llProgramType = llProgramType;
    this.llStagesTime = llStagesTime;
    this.titleBar = titleBar;
    this.tvPay = tvPay;
  }

  /**
   * The covariant return type lets callers use the root as a LinearLayout without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container.
   */
  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the view returned is the layout's own root rather than the
    // parent. That keeps the argument to bind correct when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_detail, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's IDs, not only one produced by inflate. The
   * first lookup that fails skips all the later ones.
   */
  @NonNull
  public static ActivityPlanDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Control only reaches the code after this block through a break, because the block's last
    // statement returns.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_adviser;
      SettingBar llAdviser = ViewBindings.findChildViewById(rootView, id);
      if (llAdviser == null) {
        break missingId;
      }

      id = R.id.ll_code;
      SettingBar llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_meet_money;
      SettingBar llMeetMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMeetMoney == null) {
        break missingId;
      }

      id = R.id.ll_month_money;
      SettingBar llMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMonthMoney == null) {
        break missingId;
      }

      id = R.id.ll_name;
      SettingBar llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      SettingBar llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      SettingBar llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      SettingBar llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      SettingBar llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      SettingBar llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_program_name;
      SettingBar llProgramName = ViewBindings.findChildViewById(rootView, id);
      if (llProgramName == null) {
        break missingId;
      }

      id = R.id.ll_program_type;
      SettingBar llProgramType = ViewBindings.findChildViewById(rootView, id);
      if (llProgramType == null) {
        break missingId;
      }

      id = R.id.ll_stages_time;
      SettingBar llStagesTime = ViewBindings.findChildViewById(rootView, id);
      if (llStagesTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-ID error.
      return new ActivityPlanDetailBinding((LinearLayout) rootView, btnCommit, llAdviser, llCode,
          llMeetMoney, llMonthMoney, llName, llOrderTime, llOverdue, llPay, llPayType, llPhone,
          llPlatform, llProgramName, llProgramType, llStagesTime, titleBar, tvPay);
    }
    // For example, if ll_phone is absent but every earlier ID resolves, id equals R.id.ll_phone
    // here. The message then ends with its full resource name in package:type/entry form, ending
    // in id/ll_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, in line with its NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
