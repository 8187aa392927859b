/*
 * Binds the fragment_home layout to typed fields. The root is a ScrollView, and its children are
 * two CardViews, four LinearLayouts, three RecyclerViews, a Toolbar and an XBanner. Both inflate
 * overloads hand the new tree to bind. bind resolves all eleven IDs in a fixed order and builds an
 * instance through the private constructor. If any ID is not found, bind throws a
 * NullPointerException naming the first missing one, and the instance keeps no state beyond these
 * references.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.stx.xhb.androidx.XBanner;

/**
 * bind is the only way to get an instance, so every public field is known to be non-null and is
 * never reassigned.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView llComplain;

  @NonNull
  public final CardView llConsu;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llPartner;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RecyclerView recycleExample;

  @NonNull
  public final RecyclerView recyclePartner;

  @NonNull
  public final RecyclerView recycleProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final XBanner xbanner;

  /**
   * Only stores references. The three RecyclerView parameters and the four LinearLayout parameters
   * share types, so their order must match the call in bind or fields would silently point at the
   * wrong views.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull CardView llComplain,
      @NonNull CardView llConsu, @NonNull LinearLayout llExample, @NonNull LinearLayout llFour,
      @NonNull LinearLayout llPartner, @NonNull LinearLayout llProduct,
      @NonNull RecyclerView recycleExample, @NonNull RecyclerView recyclePartner,
      @NonNull RecyclerView recycleProduct, @NonNull Toolbar toolbar, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.llComplain = llComplain;
    this.llConsu = llConsu;
    this.llExample = llExample;
    this.llFour = llFour;
    this.llPartner = llPartner;
    this.llProduct = llProduct;
    this.recycleExample = recycleExample;
    this.recyclePartner = recyclePartner;
    this.recycleProduct = recycleProduct;
    this.toolbar = toolbar;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ScrollView root and not parent. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup exits this block with id still set to the ID that failed. The code after
    // the block reads it to name the missing view.
    missingId: {
      id = R.id.ll_complain;
      CardView llComplain = ViewBindings.findChildViewById(rootView, id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.ll_consu;
      CardView llConsu = ViewBindings.findChildViewById(rootView, id);
      if (llConsu == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout llPartner = ViewBindings.findChildViewById(rootView, id);
      if (llPartner == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.recycle_example;
      RecyclerView recycleExample = ViewBindings.findChildViewById(rootView, id);
      if (recycleExample == null) {
        break missingId;
      }

      id = R.id.recycle_partner;
      RecyclerView recyclePartner = ViewBindings.findChildViewById(rootView, id);
      if (recyclePartner == null) {
        break missingId;
      }

      id = R.id.recycle_product;
      RecyclerView recycleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduct == null) {
        break missingId;
      }

      // R.id.toolbar is the same ID value used by other layouts. The lookup only searches under
      // this rootView, so it finds this layout's Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // The ScrollView cast happens after all eleven lookups. A root of another type throws
      // ClassCastException instead of the missing-ID error.
      return new FragmentHomeBinding((ScrollView) rootView, llComplain, llConsu, llExample, llFour,
          llPartner, llProduct, recycleExample, recyclePartner, recycleProduct, toolbar, xbanner);
    }
    // For example, if recycle_partner is missing and everything before it resolved, id is
    // R.id.recycle_partner. The message then ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
