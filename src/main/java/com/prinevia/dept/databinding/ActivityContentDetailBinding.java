/*
 * Binds the activity_content_detail layout, a LinearLayout root that contains a title bar, a
 * TextView and a WebView. Either inflate overload yields the root and hands it to bind. bind finds
 * all three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webView;

  private ActivityContentDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvContent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a break leaves it on the missing view; for
    // example, if title_bar is absent, the other two lookups are skipped.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityContentDetailBinding((LinearLayout) rootView, titleBar, tvContent, webView);
    }
    // The resource name of the missing id is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
