/*
 * Holds the views of the fragment_face_analyse layout: a ConstraintLayout root with eleven
 * required children, namely an ImageView, three AppCompatImageViews, a PAGImageView, four
 * TextViews and two plain Views. The layout can be inflated with or without a parent, and either
 * way the result goes through bind. bind finds every child by id and returns a finished binding,
 * or throws as soon as one id is absent.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class FragmentFaceAnalyseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final AppCompatImageView imgTitle1;

  @NonNull
  public final AppCompatImageView imgTitle2;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTest;

  /**
   * Declared as plain View, so any view class placed under view_history satisfies bind; callers
   * get only the base View API from this field.
   */
  @NonNull
  public final View viewHistory;

  @NonNull
  public final View viewShare;

  public FragmentFaceAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHistory, @NonNull AppCompatImageView imgTitle1,
      @NonNull AppCompatImageView imgTitle2, @NonNull AppCompatImageView ivShare,
      @NonNull PAGImageView pagImageView, @NonNull TextView tvBtn, @NonNull TextView tvHistory,
      @NonNull TextView tvPeople, @NonNull TextView tvTest, @NonNull View viewHistory,
      @NonNull View viewShare) {
    this.rootView = rootView;
    this.imgHistory = imgHistory;
    this.imgTitle1 = imgTitle1;
    this.imgTitle2 = imgTitle2;
    this.ivShare = ivShare;
    this.pagImageView = pagImageView;
    this.tvBtn = tvBtn;
    this.tvHistory = tvHistory;
    this.tvPeople = tvPeople;
    this.tvTest = tvTest;
    this.viewHistory = viewHistory;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root receives no parent-generated
   * layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentFaceAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the new root itself; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_face_analyse, parent, false);
    // Setting attachToParent while passing a null parent would fail here, since addView is called
    // on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAnalyseBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup is still available to the
    // error path after the break.
    int id;
    missingId: {
      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_title1;
      AppCompatImageView imgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle1 == null) {
        break missingId;
      }

      id = R.id.img_title2;
      AppCompatImageView imgTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Bound as PAGImageView, so the layout must declare that class, or a subclass, for this id;
      // another class yields ClassCastException rather than the missing-view error.
      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Like the other lookups, this one searches rootView's descendants and is required; a
      // missing view_history stops binding even though its type is just View.
      id = R.id.view_history;
      View viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_share;
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast requires a
      // ConstraintLayout as the layout's top element.
      return new FragmentFaceAnalyseBinding((ConstraintLayout) rootView, imgHistory, imgTitle1,
          imgTitle2, ivShare, pagImageView, tvBtn, tvHistory, tvPeople, tvTest, viewHistory,
          viewShare);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
