/*
 * Binds the gold store screen layout to typed view fields. inflate creates the view tree,
 * optionally attaching it to a parent, and bind then looks up seven required children in order. It
 * returns a binding only when all of them are present, and otherwise throws a NullPointerException
 * naming the first one that is missing.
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

import org.libpag.PAGView;

public final class FragmentGoldStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final PAGView pagViewAddGold;

  /**
   * Filled from the view with id rv, which is the one field here whose name does not follow its
   * resource id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final View viewTop;

  public FragmentGoldStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgGold, @NonNull ConstraintLayout layoutGold,
      @NonNull PAGView pagViewAddGold, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGold, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgGold = imgGold;
    this.layoutGold = layoutGold;
    this.pagViewAddGold = pagViewAddGold;
    this.recyclerView = recyclerView;
    this.tvGold = tvGold;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value passed to bind is the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_gold_store, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.pagView_add_gold;
      PAGView pagViewAddGold = ViewBindings.findChildViewById(rootView, id);
      if (pagViewAddGold == null) {
        break missingId;
      }

      // The lookup uses R.id.rv. Renaming that id in the layout means updating this line, or bind
      // will report rv as missing.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new FragmentGoldStoreBinding((ConstraintLayout) rootView, imgBack, imgGold, layoutGold,
          pagViewAddGold, recyclerView, tvGold, viewTop);
    }
    // id is left at whichever lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
