/*
 * Binds the fragment_dept_list layout to final fields: a FrameLayout root, a LinearLayout and a
 * RecyclerView. Both inflate overloads pass the new tree to bind. bind looks up ll_empty and then
 * recycle, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

public final class FragmentDeptListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycle;

  private FragmentDeptListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is always the layout's root, which bind
    // then casts. Attachment to parent happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dept_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeptListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the checks decides which ID is reported when several are missing: ll_empty is
    // checked first and so wins.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new FragmentDeptListBinding((FrameLayout) rootView, llEmpty, recycle);
    }
    // For example, when only recycle is absent, id holds R.id.recycle, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
