/*
 * Binds the activity_main layout, whose root is a RelativeLayout rather than a LinearLayout. The
 * root holds a ViewPager, a TextView homeDialog, a LinearLayout llBottom, two item groups (llOne
 * and llTwo, each with an ImageView, a TextView and a plain View) and nothing else that is bound.
 * Instances are created only by bind, which either inflate overload calls after inflating. bind
 * checks the eleven children by id in order and gives up at the first missing one, so every field
 * of a returned binding is set.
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
import androidx.viewpager.widget.ViewPager;

import com.prinevia.dept.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; getRoot exposes it with that type, so callers can use RelativeLayout
   * methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeDialog;

  @NonNull
  public final ImageView itemImgOne;

  @NonNull
  public final ImageView itemImgTwo;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemTwo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ViewPager mainPager;

  /**
   * viewOne and viewTwo are typed as plain View, so any view class under view_one and view_two
   * satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private; only bind calls it, and only with non-null views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView homeDialog,
      @NonNull ImageView itemImgOne, @NonNull ImageView itemImgTwo, @NonNull TextView itemOne,
      @NonNull TextView itemTwo, @NonNull LinearLayout llBottom, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llTwo, @NonNull ViewPager mainPager, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.homeDialog = homeDialog;
    this.itemImgOne = itemImgOne;
    this.itemImgTwo = itemImgTwo;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.llBottom = llBottom;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.mainPager = mainPager;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Overrides ViewBinding's View return type with RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out with id left on that view's id. For example, if
    // main_pager is missing, the eight lookups before it succeed, id becomes R.id.main_pager, and
    // view_one and view_two are never looked up.
    missingId: {
      id = R.id.home_dialog;
      TextView homeDialog = ViewBindings.findChildViewById(rootView, id);
      if (homeDialog == null) {
        break missingId;
      }

      id = R.id.item_img_one;
      ImageView itemImgOne = ViewBindings.findChildViewById(rootView, id);
      if (itemImgOne == null) {
        break missingId;
      }

      id = R.id.item_img_two;
      ImageView itemImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemImgTwo == null) {
        break missingId;
      }

      id = R.id.item_one;
      TextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another class fails
      // with ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, homeDialog, itemImgOne, itemImgTwo,
          itemOne, itemTwo, llBottom, llOne, llTwo, mainPager, viewOne, viewTwo);
    }
    // The id's resource name is added to the message, so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
