/*
 * Binds a ConstraintLayout-rooted tree with one image, nine RadioButtons, two TextViews and a
 * Guideline. bind walks the thirteen ids in a fixed order, and at the first null it leaves the
 * labelled block to report that id. When all thirteen resolve, it hands them with the cast root to
 * the constructor, whose argument order mirrors the fields. Any grouping of the radio buttons
 * lives in the layout, not in this class.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class LayoutAnimalQ5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgPet;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns arguments to fields one-to-one without checks; nine adjacent RadioButton parameters
   * make an out-of-order call compile but bind the wrong buttons.
   */
  public LayoutAnimalQ5Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imgPet, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull RadioButton radioButton8, @NonNull RadioButton radioButton9,
      @NonNull TextView tvBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgPet = imgPet;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed through bind, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Guideline is looked up first, so a root that is not a ViewGroup fails on this id
      // before any other is tried.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The id img_pet is the single image here, as opposed to the numbered img_pet ids of
      // LayoutAnimalQ4Binding.
      id = R.id.img_pet;
      ImageView imgPet = ViewBindings.findChildViewById(rootView, id);
      if (imgPet == null) {
        break missingId;
      }

      // Ids rb_1 to rb_9 are stored as radioButton1 to radioButton9; a view with one of these ids
      // that is not a RadioButton throws ClassCastException on assignment.
      id = R.id.rb_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.rb_6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.rb_7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.rb_8;
      RadioButton radioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.rb_9;
      RadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      // tv_btn is bound as a TextView, so any TextView subclass passes the implicit cast.
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen locals are non-null; the cast requires the root itself to
      // be a ConstraintLayout.
      return new LayoutAnimalQ5Binding((ConstraintLayout) rootView, guideline, imgPet, radioButton1,
          radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7,
          radioButton8, radioButton9, tvBtn, tvTitle);
    }
    // For example, if rb_5 and tv_title are both absent, id is R.id.rb_5 here because the block
    // was left at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
