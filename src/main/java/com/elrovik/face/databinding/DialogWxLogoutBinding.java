/*
 * Binds the dialog_wx_logout layout, holding two ImageViews, four TextViews and a plain View under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind. bind searches rootView
 * for each child in declaration order and returns a complete binding. Otherwise it fails with a
 * NullPointerException naming the first ID it could not resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class DialogWxLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as View, so any view type carrying ID view_bg is accepted.
   */
  @NonNull
  public final View viewBg;

  public DialogWxLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull ImageView imgVip, @NonNull TextView tvCancel, @NonNull TextView tvLogoff,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgVip = imgVip;
    this.tvCancel = tvCancel;
    this.tvLogoff = tvLogoff;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.dialog_wx_logout, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // img_head is checked first, so when it is missing the message names it even if later views
      // are also absent.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogWxLogoutBinding((ConstraintLayout) rootView, imgHead, imgVip, tvCancel,
          tvLogoff, tvLogout, tvName, viewBg);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
