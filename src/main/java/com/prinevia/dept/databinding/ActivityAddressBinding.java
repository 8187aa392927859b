/*
 * Binds the activity_address layout: a LinearLayout root holding a title bar, a RecyclerView, a
 * LinearLayout named llEmpty and an add button. The inflate overloads produce the root and pass it
 * to bind. bind looks up the four children by id in a fixed order and constructs the instance only
 * when all of them are present.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycleAddress;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycleAddress,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llEmpty = llEmpty;
    this.recycleAddress = recycleAddress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is not part of any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to this label with id still holding the value set just before it;
    // for example, a missing recycle_address view leaves id at R.id.recycle_address, and the
    // title_bar check is skipped.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycle_address;
      RecyclerView recycleAddress = ViewBindings.findChildViewById(rootView, id);
      if (recycleAddress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be of that class.
      return new ActivityAddressBinding((LinearLayout) rootView, btnAdd, llEmpty, recycleAddress,
          titleBar);
    }
    // The resource name of the failing id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
