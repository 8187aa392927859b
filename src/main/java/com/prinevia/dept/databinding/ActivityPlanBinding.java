/*
 * Gives typed access to the three required views of the activity_plan layout: a RecyclerView, a
 * TitleBar and a ViewPager. inflate builds the layout and passes its root to bind. bind looks up
 * each view by id and either returns a binding holding all three plus the LinearLayout root, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpPager;

  private ActivityPlanBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTab,
      @NonNull TitleBar titleBar, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.titleBar = titleBar;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root its LayoutParams. When
    // attachToParent is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the view being sought; rv_tab is
    // checked first, then title_bar, then vp_pager.
    missingId: {
      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityPlanBinding((LinearLayout) rootView, rvTab, titleBar, vpPager);
    }
    // e.g. a layout without vp_pager gives a message ending in com.prinevia.dept:id/vp_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
