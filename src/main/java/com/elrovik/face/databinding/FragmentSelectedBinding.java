/*
 * Binds the fragment_selected layout by resolving sixteen descendant views and storing them, with
 * the root ConstraintLayout, in public final fields. inflate builds the view tree and passes it to
 * bind. bind checks every ID in a fixed order, from ad_inter_home to view_44. Because bind stops
 * at the first view it cannot find, one exception reports one absent ID even if several are
 * absent. Callers then use getRoot and the fields directly; the binding holds no other state and
 * does no setup on the views.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGView;

public final class FragmentSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adInterHome;

  @NonNull
  public final ConstraintLayout conVipToSub;

  @NonNull
  public final ImageView imgBgTop;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivVipClose;

  @NonNull
  public final ConstraintLayout layoutScrollGuide;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final PAGView pagViewScrollGuide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final View view44;

  /**
   * Assigns all sixteen references as passed, with no null or type checks; only bind guarantees
   * they were found in the layout.
   */
  public FragmentSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adInterHome, @NonNull ConstraintLayout conVipToSub,
      @NonNull ImageView imgBgTop, @NonNull ImageView imgGift, @NonNull ImageView imgHead,
      @NonNull ImageView imgSettings, @NonNull ImageView imgToTop, @NonNull ImageView imgTriangle,
      @NonNull ImageView imgVip, @NonNull ImageView ivVipClose,
      @NonNull ConstraintLayout layoutScrollGuide, @NonNull ConstraintLayout layoutTop,
      @NonNull PAGView pagViewScrollGuide, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGift, @NonNull View view44) {
    this.rootView = rootView;
    this.adInterHome = adInterHome;
    this.conVipToSub = conVipToSub;
    this.imgBgTop = imgBgTop;
    this.imgGift = imgGift;
    this.imgHead = imgHead;
    this.imgSettings = imgSettings;
    this.imgToTop = imgToTop;
    this.imgTriangle = imgTriangle;
    this.imgVip = imgVip;
    this.ivVipClose = ivVipClose;
    this.layoutScrollGuide = layoutScrollGuide;
    this.layoutTop = layoutTop;
    this.pagViewScrollGuide = pagViewScrollGuide;
    this.recyclerView = recyclerView;
    this.tvGift = tvGift;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the root comes back detached and its root-level layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the layout root, which
    // bind needs. A requested attachment is done afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block, so the code after it knows
    // which view was absent.
    int id;
    missingId: {
      id = R.id.ad_inter_home;
      // findChildViewById searches the whole subtree under rootView, not only its direct children,
      // so nested views such as those inside layout_top can still be found by ID.
      FrameLayout adInterHome = ViewBindings.findChildViewById(rootView, id);
      if (adInterHome == null) {
        break missingId;
      }

      id = R.id.con_vip_toSub;
      ConstraintLayout conVipToSub = ViewBindings.findChildViewById(rootView, id);
      if (conVipToSub == null) {
        break missingId;
      }

      id = R.id.img_bg_top;
      ImageView imgBgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTop == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      // Lookups continue one by one in this order; for example, if img_head and tv_gift are both
      // absent, the first break happens here and tv_gift is never checked.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      ImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_close;
      ImageView ivVipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVipClose == null) {
        break missingId;
      }

      id = R.id.layout_scroll_guide;
      ConstraintLayout layoutScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollGuide == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pagView_scroll_guide;
      PAGView pagViewScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (pagViewScrollGuide == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.view_44;
      // Fetched as a plain View, so the check passes whatever widget class carries the view_44 ID.
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentSelectedBinding((ConstraintLayout) rootView, adInterHome, conVipToSub,
          imgBgTop, imgGift, imgHead, imgSettings, imgToTop, imgTriangle, imgVip, ivVipClose,
          layoutScrollGuide, layoutTop, pagViewScrollGuide, recyclerView, tvGift, view44);
    }
    // Looks up the full resource name of the ID that failed, for example one ending in
    // "id/recyclerView" when only that view is absent. It then throws before any instance is
    // created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
