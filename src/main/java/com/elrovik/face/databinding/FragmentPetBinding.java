/*
 * Holds typed references to the views of the fragment_pet layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and passes all of them to the
 * constructor. A missing child stops bind at once with a NullPointerException that names the
 * resource id, so a returned binding has every field set. All fields are final, so one binding
 * always reflects the single view tree it was built from.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ScrollHRecyclerView;
import com.animalface.camera.R;

import org.libpag.PAGView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class keeps no
 * state beyond the final view references.
 */
public final class FragmentPetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to ConstraintLayout only after
   * all child lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCountdownCompleted;

  @NonNull
  public final ImageView imgEditName;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgLeftMore;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgPack;

  @NonNull
  public final ImageView imgPackBack;

  @NonNull
  public final ImageView imgPetHead;

  @NonNull
  public final ImageView imgRightMore;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final ImageView imgTiming;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ConstraintLayout layoutLevel;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final PAGView pagViewAddGold;

  @NonNull
  public final PAGView pagViewCountdownCompleted;

  @NonNull
  public final PAGView pagViewLevelUp;

  @NonNull
  public final PAGView pagViewPackBubble;

  @NonNull
  public final PAGView pagViewPet;

  @NonNull
  public final PAGView pagViewPetStatusBubble;

  @NonNull
  public final PAGView pagViewPropUse;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ScrollHRecyclerView is this app's own class; bind fills this field with the view whose id is
   * rv_pack_2, whose class must be assignable to that type.
   */
  @NonNull
  public final ScrollHRecyclerView recyclerViewPack2;

  @NonNull
  public final ScrollHRecyclerView recyclerViewPack3;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSec;

  /**
   * viewChange and viewPet are typed only as View, so callers get no widget-specific methods from
   * them without a cast.
   */
  @NonNull
  public final View viewChange;

  @NonNull
  public final View viewPet;

  public FragmentPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCountdownCompleted, @NonNull ImageView imgEditName,
      @NonNull ImageView imgGold, @NonNull ImageView imgLeftMore, @NonNull ImageView imgLevel,
      @NonNull ImageView imgPack, @NonNull ImageView imgPackBack, @NonNull ImageView imgPetHead,
      @NonNull ImageView imgRightMore, @NonNull ImageView imgShop, @NonNull ImageView imgTiming,
      @NonNull ImageView imgVip, @NonNull ConstraintLayout layoutGold,
      @NonNull ConstraintLayout layoutLevel, @NonNull ConstraintLayout layoutName,
      @NonNull PAGView pagViewAddGold, @NonNull PAGView pagViewCountdownCompleted,
      @NonNull PAGView pagViewLevelUp, @NonNull PAGView pagViewPackBubble,
      @NonNull PAGView pagViewPet, @NonNull PAGView pagViewPetStatusBubble,
      @NonNull PAGView pagViewPropUse, @NonNull ProgressBar progressBar,
      @NonNull ScrollHRecyclerView recyclerViewPack2, @NonNull ScrollHRecyclerView recyclerViewPack3,
      @NonNull TextView tvGold, @NonNull TextView tvLevel, @NonNull TextView tvMin,
      @NonNull TextView tvName, @NonNull TextView tvSec, @NonNull View viewChange,
      @NonNull View viewPet) {
    this.rootView = rootView;
    this.imgCountdownCompleted = imgCountdownCompleted;
    this.imgEditName = imgEditName;
    this.imgGold = imgGold;
    this.imgLeftMore = imgLeftMore;
    this.imgLevel = imgLevel;
    this.imgPack = imgPack;
    this.imgPackBack = imgPackBack;
    this.imgPetHead = imgPetHead;
    this.imgRightMore = imgRightMore;
    this.imgShop = imgShop;
    this.imgTiming = imgTiming;
    this.imgVip = imgVip;
    this.layoutGold = layoutGold;
    this.layoutLevel = layoutLevel;
    this.layoutName = layoutName;
    this.pagViewAddGold = pagViewAddGold;
    this.pagViewCountdownCompleted = pagViewCountdownCompleted;
    this.pagViewLevelUp = pagViewLevelUp;
    this.pagViewPackBubble = pagViewPackBubble;
    this.pagViewPet = pagViewPet;
    this.pagViewPetStatusBubble = pagViewPetStatusBubble;
    this.pagViewPropUse = pagViewPropUse;
    this.progressBar = progressBar;
    this.recyclerViewPack2 = recyclerViewPack2;
    this.recyclerViewPack3 = recyclerViewPack3;
    this.tvGold = tvGold;
    this.tvLevel = tvLevel;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvSec = tvSec;
    this.viewChange = viewChange;
    this.viewPet = viewPet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root. With true, inflate would return the parent
    // itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_pet, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly. The view is
    // attached before bind runs, but the lookups search only below root and do not depend on
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one made by inflate; a binding is
   * returned only if every lookup succeeds.
   */
  @NonNull
  public static FragmentPetBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The labeled block acts as a forward jump: each failed lookup breaks out to the error path
    // while id still holds the id that failed, and a full pass reaches the return inside the
    // block.
    missingId: {
      id = R.id.img_countdown_completed;
      // findChildViewById searches below rootView, and its generic result is assigned to the
      // declared type. A view with this id but an incompatible class therefore throws
      // ClassCastException here rather than being reported as missing.
      ImageView imgCountdownCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgCountdownCompleted == null) {
        break missingId;
      }

      id = R.id.img_edit_name;
      ImageView imgEditName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditName == null) {
        break missingId;
      }

      // Example: if img_countdown_completed and img_edit_name are found but img_gold is not, the
      // break leaves id equal to R.id.img_gold, the message names that resource, and no later view
      // is searched.
      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_left_more;
      ImageView imgLeftMore = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftMore == null) {
        break missingId;
      }

      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_pack;
      ImageView imgPack = ViewBindings.findChildViewById(rootView, id);
      if (imgPack == null) {
        break missingId;
      }

      id = R.id.img_pack_back;
      ImageView imgPackBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPackBack == null) {
        break missingId;
      }

      id = R.id.img_pet_head;
      ImageView imgPetHead = ViewBindings.findChildViewById(rootView, id);
      if (imgPetHead == null) {
        break missingId;
      }

      id = R.id.img_right_more;
      ImageView imgRightMore = ViewBindings.findChildViewById(rootView, id);
      if (imgRightMore == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.img_timing;
      ImageView imgTiming = ViewBindings.findChildViewById(rootView, id);
      if (imgTiming == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_level;
      ConstraintLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.pagView_add_gold;
      PAGView pagViewAddGold = ViewBindings.findChildViewById(rootView, id);
      if (pagViewAddGold == null) {
        break missingId;
      }

      id = R.id.pagView_countdown_completed;
      PAGView pagViewCountdownCompleted = ViewBindings.findChildViewById(rootView, id);
      if (pagViewCountdownCompleted == null) {
        break missingId;
      }

      id = R.id.pagView_levelUp;
      PAGView pagViewLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (pagViewLevelUp == null) {
        break missingId;
      }

      id = R.id.pagView_pack_bubble;
      PAGView pagViewPackBubble = ViewBindings.findChildViewById(rootView, id);
      if (pagViewPackBubble == null) {
        break missingId;
      }

      // This id is pagViewPet, with no underscore, while its neighbours use the pagView_ prefix;
      // the lookup needs the exact name as it appears in R.id.
      id = R.id.pagViewPet;
      PAGView pagViewPet = ViewBindings.findChildViewById(rootView, id);
      if (pagViewPet == null) {
        break missingId;
      }

      id = R.id.pagView_pet_status_bubble;
      PAGView pagViewPetStatusBubble = ViewBindings.findChildViewById(rootView, id);
      if (pagViewPetStatusBubble == null) {
        break missingId;
      }

      id = R.id.pagView_prop_use;
      PAGView pagViewPropUse = ViewBindings.findChildViewById(rootView, id);
      if (pagViewPropUse == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ids rv_pack_2 and rv_pack_3 fill the recyclerViewPack2 and recyclerViewPack3 fields,
      // so a search of the layout for the field names will not find them.
      id = R.id.rv_pack_2;
      ScrollHRecyclerView recyclerViewPack2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPack2 == null) {
        break missingId;
      }

      id = R.id.rv_pack_3;
      ScrollHRecyclerView recyclerViewPack3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPack3 == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.view_change;
      View viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      id = R.id.view_pet;
      View viewPet = ViewBindings.findChildViewById(rootView, id);
      if (viewPet == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The root cast comes last, so a layout whose
      // root is not a ConstraintLayout fails with ClassCastException even when every child exists.
      return new FragmentPetBinding((ConstraintLayout) rootView, imgCountdownCompleted, imgEditName,
          imgGold, imgLeftMore, imgLevel, imgPack, imgPackBack, imgPetHead, imgRightMore, imgShop,
          imgTiming, imgVip, layoutGold, layoutLevel, layoutName, pagViewAddGold,
          pagViewCountdownCompleted, pagViewLevelUp, pagViewPackBubble, pagViewPet,
          pagViewPetStatusBubble, pagViewPropUse, progressBar, recyclerViewPack2, recyclerViewPack3,
          tvGold, tvLevel, tvMin, tvName, tvSec, viewChange, viewPet);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at binding time instead of leaving a null field that
    // would break later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
