/*
 * Gives typed access to the dialog_view layout: a RelativeLayout root with an ImageView, two
 * LinearLayouts and a title TextView. Both inflate overloads end in bind. bind finds the four
 * children by ID in order, then either returns a new binding or throws with the first missing ID.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llDept;

  @NonNull
  public final TextView tvTitle;

  private DialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llDept, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.llCard = llCard;
    this.llDept = llDept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the dialog's own root. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If close is absent, id still equals R.id.close when the break exits this block, so the error
    // names close and not a later ID.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_dept;
      LinearLayout llDept = ViewBindings.findChildViewById(rootView, id);
      if (llDept == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last; any other root type throws ClassCastException at this
      // point.
      return new DialogViewBinding((RelativeLayout) rootView, close, llCard, llDept, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a fixed prefix with the resource name of the failing ID, so a
    // missing ll_dept shows up as a name ending in id/ll_dept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
