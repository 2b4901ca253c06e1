/*
 * Binds a ConstraintLayout-rooted screen containing six CheckBoxes, six ImageViews, two TextViews,
 * a Guideline and a plain View. bind resolves sixteen ids one after another, leaves at the first
 * null, and otherwise builds the binding with the cast root in a single constructor call. Each
 * checkbox id pairs with the image id that carries the same digit only by name; the code itself
 * never links them. The fields are final and reference views inside the tree that getRoot returns.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class LayoutAnimalQ4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgPet1;

  @NonNull
  public final ImageView imgPet2;

  @NonNull
  public final ImageView imgPet3;

  @NonNull
  public final ImageView imgPet4;

  @NonNull
  public final ImageView imgPet5;

  @NonNull
  public final ImageView imgPet6;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the element with id view_pet may be of any view class without failing
   * the implicit cast in bind.
   */
  @NonNull
  public final View viewPet;

  /**
   * Takes seventeen arguments in field order; many neighbours share a type, so a swapped pair
   * would compile and silently bind the wrong views.
   */
  public LayoutAnimalQ4Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull CheckBox checkBox5, @NonNull CheckBox checkBox6, @NonNull Guideline guideline,
      @NonNull ImageView imgPet1, @NonNull ImageView imgPet2, @NonNull ImageView imgPet3,
      @NonNull ImageView imgPet4, @NonNull ImageView imgPet5, @NonNull ImageView imgPet6,
      @NonNull TextView tvBtn, @NonNull TextView tvTitle, @NonNull View viewPet) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.guideline = guideline;
    this.imgPet1 = imgPet1;
    this.imgPet2 = imgPet2;
    this.imgPet3 = imgPet3;
    this.imgPet4 = imgPet4;
    this.imgPet5 = imgPet5;
    this.imgPet6 = imgPet6;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
    this.viewPet = viewPet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed through bind, which has already been cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids cb_1 to cb_6 are stored in fields checkBox1 to checkBox6, so a search by field name
      // will not find the id.
      id = R.id.cb_1;
      // An id that exists but names a view that is not a CheckBox throws ClassCastException on
      // this assignment instead of being reported as missing.
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.cb_3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.cb_4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.cb_5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.cb_6;
      CheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Lookups continue in this order; if img_pet3 and tv_btn are both absent, the exception
      // names img_pet3, because the break happens before tv_btn is looked up.
      id = R.id.img_pet1;
      ImageView imgPet1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPet1 == null) {
        break missingId;
      }

      id = R.id.img_pet2;
      ImageView imgPet2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPet2 == null) {
        break missingId;
      }

      id = R.id.img_pet3;
      ImageView imgPet3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPet3 == null) {
        break missingId;
      }

      id = R.id.img_pet4;
      ImageView imgPet4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPet4 == null) {
        break missingId;
      }

      id = R.id.img_pet5;
      ImageView imgPet5 = ViewBindings.findChildViewById(rootView, id);
      if (imgPet5 == null) {
        break missingId;
      }

      id = R.id.img_pet6;
      ImageView imgPet6 = ViewBindings.findChildViewById(rootView, id);
      if (imgPet6 == null) {
        break missingId;
      }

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

      id = R.id.view_pet;
      // A View result accepts anything, so this lookup can fail only when no view with the id
      // exists under the root.
      View viewPet = ViewBindings.findChildViewById(rootView, id);
      if (viewPet == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so every argument is non-null; the root
      // cast still throws if the root is another ViewGroup type.
      return new LayoutAnimalQ4Binding((ConstraintLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, checkBox6, guideline, imgPet1, imgPet2, imgPet3, imgPet4, imgPet5,
          imgPet6, tvBtn, tvTitle, viewPet);
    }
    // id holds whichever lookup last ran, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
