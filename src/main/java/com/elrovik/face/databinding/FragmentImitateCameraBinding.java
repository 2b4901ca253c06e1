/*
 * Holds typed references to the views of the fragment_imitate_camera layout, which has a title
 * bar, three style images with their overlays, a PAGView, two ViewStubs and a capture view.
 * inflate creates the layout and passes its root to bind. bind looks up the children one by one
 * and then builds the instance. titleLayout is not looked up; bind takes it from the root, so it
 * is the same object as rootView.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGView;

public final class FragmentImitateCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three fgInsStyle fields are typed as plain View, so callers need a cast for anything
   * beyond View methods.
   */
  @NonNull
  public final View fgInsStyle1;

  @NonNull
  public final View fgInsStyle2;

  @NonNull
  public final View fgInsStyle3;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDeeplinkBack;

  @NonNull
  public final ImageView insStyle1;

  @NonNull
  public final ImageView insStyle2;

  @NonNull
  public final ImageView insStyle3;

  @NonNull
  public final ConstraintLayout layoutDeeplinkBack;

  @NonNull
  public final PAGView pagView;

  /**
   * Same object as rootView, because bind casts the root into it. Changing one reference changes
   * what the other sees.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvDeeplinkBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ViewStub builds its layout only when inflated or made visible, and then removes itself from
   * the hierarchy. After that, this field points at the detached stub, not at the content.
   */
  @NonNull
  public final ViewStub viewStubFaceDetectError;

  /**
   * Same ViewStub behaviour as viewStubFaceDetectError: use the view returned by inflate, not this
   * field, to reach the loaded content.
   */
  @NonNull
  public final ViewStub viewStubLoading;

  @NonNull
  public final View viewTake;

  public FragmentImitateCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fgInsStyle1, @NonNull View fgInsStyle2, @NonNull View fgInsStyle3,
      @NonNull ImageView img, @NonNull ImageView imgBack, @NonNull ImageView imgDeeplinkBack,
      @NonNull ImageView insStyle1, @NonNull ImageView insStyle2, @NonNull ImageView insStyle3,
      @NonNull ConstraintLayout layoutDeeplinkBack, @NonNull PAGView pagView,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvDeeplinkBack,
      @NonNull TextView tvTitle, @NonNull ViewStub viewStubFaceDetectError,
      @NonNull ViewStub viewStubLoading, @NonNull View viewTake) {
    this.rootView = rootView;
    this.fgInsStyle1 = fgInsStyle1;
    this.fgInsStyle2 = fgInsStyle2;
    this.fgInsStyle3 = fgInsStyle3;
    this.img = img;
    this.imgBack = imgBack;
    this.imgDeeplinkBack = imgDeeplinkBack;
    this.insStyle1 = insStyle1;
    this.insStyle2 = insStyle2;
    this.insStyle3 = insStyle3;
    this.layoutDeeplinkBack = layoutDeeplinkBack;
    this.pagView = pagView;
    this.titleLayout = titleLayout;
    this.tvDeeplinkBack = tvDeeplinkBack;
    this.tvTitle = tvTitle;
    this.viewStubFaceDetectError = viewStubFaceDetectError;
    this.viewStubLoading = viewStubLoading;
    this.viewTake = viewTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImitateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not the parent, reaches bind, then
   * attaches by hand when asked. A true flag with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static FragmentImitateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imitate_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImitateCameraBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id naming that resource. Only a full
    // pass reaches the return inside the block.
    missingId: {
      // The lookup order decides which id is reported when several views are absent: the earliest
      // one in this sequence wins.
      id = R.id.fg_ins_style_1;
      View fgInsStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (fgInsStyle1 == null) {
        break missingId;
      }

      id = R.id.fg_ins_style_2;
      View fgInsStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (fgInsStyle2 == null) {
        break missingId;
      }

      id = R.id.fg_ins_style_3;
      View fgInsStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (fgInsStyle3 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_deeplink_back;
      ImageView imgDeeplinkBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDeeplinkBack == null) {
        break missingId;
      }

      id = R.id.ins_style_1;
      ImageView insStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (insStyle1 == null) {
        break missingId;
      }

      id = R.id.ins_style_2;
      ImageView insStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (insStyle2 == null) {
        break missingId;
      }

      id = R.id.ins_style_3;
      ImageView insStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (insStyle3 == null) {
        break missingId;
      }

      id = R.id.layout_deeplink_back;
      // The result is assigned to a ConstraintLayout, so a view of another class under
      // layout_deeplink_back throws ClassCastException here instead of taking the missing-view
      // path.
      ConstraintLayout layoutDeeplinkBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeeplinkBack == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break out. It throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = R.id.tv_deeplink_back;
      TextView tvDeeplinkBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDeeplinkBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStub_face_detect_error;
      ViewStub viewStubFaceDetectError = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFaceDetectError == null) {
        break missingId;
      }

      id = R.id.viewStub_loading;
      ViewStub viewStubLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLoading == null) {
        break missingId;
      }

      id = R.id.view_take;
      View viewTake = ViewBindings.findChildViewById(rootView, id);
      if (viewTake == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once directly and once as titleLayout.
      return new FragmentImitateCameraBinding((ConstraintLayout) rootView, fgInsStyle1, fgInsStyle2,
          fgInsStyle3, img, imgBack, imgDeeplinkBack, insStyle1, insStyle2, insStyle3,
          layoutDeeplinkBack, pagView, titleLayout, tvDeeplinkBack, tvTitle,
          viewStubFaceDetectError, viewStubLoading, viewTake);
    }
    // For example, if every view through pagView is found but tv_deeplink_back is not, id is
    // R.id.tv_deeplink_back. getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
