/*
 * Binds the fragment_prop_store layout, exposing its two RecyclerViews, the gold widgets, a text
 * view and two plain views as final fields. inflate builds the tree and passes its root to bind.
 * bind checks each child in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first missing id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentPropStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ConstraintLayout layoutGold;

  /**
   * Filled from the id rv, not recyclerView, and recyclerViewPack from rv_pack, so the layout must
   * be searched by those ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPack;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPack;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Stores arguments as given without null checks; the non-null guarantee comes only from bind,
   * which passes views it has already checked, in this parameter order.
   */
  public FragmentPropStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgGold, @NonNull ConstraintLayout layoutGold,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewPack,
      @NonNull TextView tvGold, @NonNull TextView tvPack, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgGold = imgGold;
    this.layoutGold = layoutGold;
    this.recyclerView = recyclerView;
    this.recyclerViewPack = recyclerViewPack;
    this.tvGold = tvGold;
    this.tvPack = tvPack;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true flag requires a non-null parent, since addView is called on it directly after
    // inflating with attach set to false.
    View root = inflater.inflate(R.layout.fragment_prop_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropStoreBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found. For example, if rv
    // is absent, imgBack, imgGold and layoutGold are found, id holds R.id.rv, and rv_pack is never
    // searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // img_gold, layout_gold and tv_gold are the same R.id values used by the pet screen binding.
      // That is harmless, because bind searches only below the rootView it is given.
      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_pack;
      RecyclerView recyclerViewPack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPack == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_pack;
      TextView tvPack = ViewBindings.findChildViewById(rootView, id);
      if (tvPack == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast comes last, so a
      // non-ConstraintLayout root throws ClassCastException even when every child exists.
      return new FragmentPropStoreBinding((ConstraintLayout) rootView, imgBack, imgGold, layoutGold,
          recyclerView, recyclerViewPack, tvGold, tvPack, viewBottom, viewTop);
    }
    // getResourceName turns the failed id into its package:type/entry name so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
