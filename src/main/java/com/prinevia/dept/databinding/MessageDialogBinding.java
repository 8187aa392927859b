/*
 * Binds the message_dialog layout, a LinearLayout root with two AppCompatTextViews, to final
 * fields. Both inflate overloads hand the new tree to bind. bind looks up tv_message_link and then
 * tv_message_message, and throws naming the first ID it cannot find.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMessageLink;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  private MessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMessageLink, @NonNull AppCompatTextView tvMessageMessage) {
    this.rootView = rootView;
    this.tvMessageLink = tvMessageLink;
    this.tvMessageMessage = tvMessageMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the value passed to bind is the dialog's root. When
    // attachToParent is true, it is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both children are AppCompatTextViews, so only the lookup order tells them apart. A tree
    // missing both reports tv_message_link.
    missingId: {
      id = R.id.tv_message_link;
      AppCompatTextView tvMessageLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLink == null) {
        break missingId;
      }

      id = R.id.tv_message_message;
      AppCompatTextView tvMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMessage == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new MessageDialogBinding((LinearLayout) rootView, tvMessageLink, tvMessageMessage);
    }
    // id still holds the ID that failed, so a missing tv_message_message produces a message ending
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
