/*
 * Binds the dialog_base_skin_api_ad layout to a ConstraintLayout root plus fifteen children: a
 * Group, four image views, two libpag views and eight text views. Both inflate overloads end in
 * bind, which resolves the children one by one in a fixed order. The instance is built only after
 * every lookup succeeds. An absent id aborts binding with a NullPointerException naming it, so a
 * layout edit that drops or renames a child fails here rather than at first use.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class DialogBaseSkinApiAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. It is looked up
   * like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final AppCompatImageView ivBtn;

  @NonNull
  public final PAGImageView pagImageView1;

  /**
   * Despite its name, this field holds a PAGView, not a PAGImageView. The lookup at
   * R.id.pagImageView_2 is typed to match.
   */
  @NonNull
  public final PAGView pagImageView2;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final AppCompatTextView tvDownMillSecond;

  @NonNull
  public final AppCompatTextView tvDownMin;

  @NonNull
  public final AppCompatTextView tvDownSecond;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given without checking them. Callers other than bind must supply
   * views from the same inflated tree.
   */
  public DialogBaseSkinApiAdBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView imgAds, @NonNull ImageView imgClose, @NonNull ImageView imgHead,
      @NonNull AppCompatImageView ivBtn, @NonNull PAGImageView pagImageView1,
      @NonNull PAGView pagImageView2, @NonNull TextView tvBtn, @NonNull TextView tvDes,
      @NonNull AppCompatTextView tvDownMillSecond, @NonNull AppCompatTextView tvDownMin,
      @NonNull AppCompatTextView tvDownSecond, @NonNull AppCompatTextView tvText1,
      @NonNull AppCompatTextView tvText2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.group = group;
    this.imgAds = imgAds;
    this.imgClose = imgClose;
    this.imgHead = imgHead;
    this.ivBtn = ivBtn;
    this.pagImageView1 = pagImageView1;
    this.pagImageView2 = pagImageView2;
    this.tvBtn = tvBtn;
    this.tvDes = tvDes;
    this.tvDownMillSecond = tvDownMillSecond;
    this.tvDownMin = tvDownMin;
    this.tvDownSecond = tvDownSecond;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSkinApiAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSkinApiAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-style layout params. The
    // returned view is still the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_base_skin_api_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSkinApiAdBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Say group through iv_btn resolve but pagImageView_1 does not. Then the message names
    // pagImageView_1, and the nine later ids are never searched.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.pagImageView_1;
      // The generic result is cast to the declared type. A view of another class at this id throws
      // ClassCastException, while an absent id yields null.
      PAGImageView pagImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView1 == null) {
        break missingId;
      }

      id = R.id.pagImageView_2;
      PAGView pagImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView2 == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // tv_down_mill_second, tv_down_min and tv_down_second are three separate AppCompatTextViews,
      // each checked on its own.
      id = R.id.tv_down_mill_second;
      AppCompatTextView tvDownMillSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMillSecond == null) {
        break missingId;
      }

      id = R.id.tv_down_min;
      AppCompatTextView tvDownMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMin == null) {
        break missingId;
      }

      id = R.id.tv_down_second;
      AppCompatTextView tvDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      AppCompatTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. Swapping two views of the same type, such
      // as tvBtn and tvDes, would compile but bind the wrong widgets.
      return new DialogBaseSkinApiAdBinding((ConstraintLayout) rootView, group, imgAds, imgClose,
          imgHead, ivBtn, pagImageView1, pagImageView2, tvBtn, tvDes, tvDownMillSecond, tvDownMin,
          tvDownSecond, tvText1, tvText2, tvTitle);
    }
    // Java keeps labels apart from variables, so this local can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
