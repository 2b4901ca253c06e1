/*
 * Binds a NestedScrollView root to twenty-six required views looked up under it by resource id.
 * These include plain and gradient progress bars, image views, several text view types and a plain
 * View. The static bind method searches for them in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. Only when every lookup succeeds does it call the
 * constructor, which copies all references into final fields. The root also fills a second field,
 * scrollView, so two fields point at one NestedScrollView.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.elrovik.face.ui.view.GradientProgressBarView;
import com.animalface.camera.R;

public final class ViewstubTotalScoreBinding implements ViewBinding {
  /**
   * The inflated root; bind fills it from its rootView argument, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Each child field from here on is final and set once by the constructor from a successful
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout csSave;

  /**
   * One of three plain ProgressBar children; like every other child it is a required lookup, so a
   * layout without this id makes bind throw.
   */
  @NonNull
  public final ProgressBar faceProgressSave;

  @NonNull
  public final AppCompatImageView imgHeadSave;

  @NonNull
  public final AppCompatImageView ivAnalyseBg;

  @NonNull
  public final AppCompatImageView ivAnimal;

  @NonNull
  public final AppCompatImageView ivAnimalFaceSave;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivMajorTable;

  @NonNull
  public final ProgressBar potentialProgressSave;

  /**
   * Not found by id: bind passes the cast root here too, so scrollView and rootView are the same
   * object and changes made through either reach one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * findChildViewById is generic, so the declared type of the receiving local decides the cast. A
   * view of another class under this id would throw ClassCastException at that assignment.
   */
  @NonNull
  public final GradientProgressBarView scoreProgressBarSave;

  @NonNull
  public final ProgressBar skinProgressSave;

  @NonNull
  public final AppCompatTextView tvAnimalMessageSave;

  @NonNull
  public final TextView tvAnimalName;

  @NonNull
  public final ExcludeFontPaddingTextView tvAnimalTitle;

  @NonNull
  public final AppCompatTextView tvFace;

  /**
   * bind only checks that a view exists under tvFaceScoreSave; its class must be
   * ExcludeFontPaddingTextView or the typed assignment fails.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvFaceScoreSave;

  @NonNull
  public final AppCompatTextView tvLeadSave;

  @NonNull
  public final AppCompatTextView tvPotential;

  @NonNull
  public final ExcludeFontPaddingTextView tvPotentialScoreSave;

  @NonNull
  public final AppCompatTextView tvSearchDownload;

  @NonNull
  public final AppCompatTextView tvSkin;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkinScoreSave;

  @NonNull
  public final ExcludeFontPaddingTextView tvTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScoreSave;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScoreTip;

  /**
   * Typed only as View, so a view of any class under viewBackground satisfies bind.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Performs no checks itself, so a caller other than bind must pass the right non-null views in
   * this exact parameter order, which follows the field order.
   */
  public ViewstubTotalScoreBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout csSave, @NonNull ProgressBar faceProgressSave,
      @NonNull AppCompatImageView imgHeadSave, @NonNull AppCompatImageView ivAnalyseBg,
      @NonNull AppCompatImageView ivAnimal, @NonNull AppCompatImageView ivAnimalFaceSave,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivMajorTable,
      @NonNull ProgressBar potentialProgressSave, @NonNull NestedScrollView scrollView,
      @NonNull GradientProgressBarView scoreProgressBarSave, @NonNull ProgressBar skinProgressSave,
      @NonNull AppCompatTextView tvAnimalMessageSave, @NonNull TextView tvAnimalName,
      @NonNull ExcludeFontPaddingTextView tvAnimalTitle, @NonNull AppCompatTextView tvFace,
      @NonNull ExcludeFontPaddingTextView tvFaceScoreSave, @NonNull AppCompatTextView tvLeadSave,
      @NonNull AppCompatTextView tvPotential,
      @NonNull ExcludeFontPaddingTextView tvPotentialScoreSave,
      @NonNull AppCompatTextView tvSearchDownload, @NonNull AppCompatTextView tvSkin,
      @NonNull ExcludeFontPaddingTextView tvSkinScoreSave, @NonNull ExcludeFontPaddingTextView tvTitle,
      @NonNull ExcludeFontPaddingTextView tvTotalScoreSave,
      @NonNull ExcludeFontPaddingTextView tvTotalScoreTip, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.csSave = csSave;
    this.faceProgressSave = faceProgressSave;
    this.imgHeadSave = imgHeadSave;
    this.ivAnalyseBg = ivAnalyseBg;
    this.ivAnimal = ivAnimal;
    this.ivAnimalFaceSave = ivAnimalFaceSave;
    this.ivBg = ivBg;
    this.ivMajorTable = ivMajorTable;
    this.potentialProgressSave = potentialProgressSave;
    this.scrollView = scrollView;
    this.scoreProgressBarSave = scoreProgressBarSave;
    this.skinProgressSave = skinProgressSave;
    this.tvAnimalMessageSave = tvAnimalMessageSave;
    this.tvAnimalName = tvAnimalName;
    this.tvAnimalTitle = tvAnimalTitle;
    this.tvFace = tvFace;
    this.tvFaceScoreSave = tvFaceScoreSave;
    this.tvLeadSave = tvLeadSave;
    this.tvPotential = tvPotential;
    this.tvPotentialScoreSave = tvPotentialScoreSave;
    this.tvSearchDownload = tvSearchDownload;
    this.tvSkin = tvSkin;
    this.tvSkinScoreSave = tvSkinScoreSave;
    this.tvTitle = tvTitle;
    this.tvTotalScoreSave = tvTotalScoreSave;
    this.tvTotalScoreTip = tvTotalScoreTip;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the same NestedScrollView that is also held in scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * All twenty-six lookups must succeed because the constructor needs every child; the first
   * missing one aborts the whole binding.
   */
  @NonNull
  public static ViewstubTotalScoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is overwritten just before each search so that,
    // on a break, it names the child that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path below;
    // control never falls through, because the block ends in a return.
    missingId: {
      id = R.id.csSave;
      ConstraintLayout csSave = ViewBindings.findChildViewById(rootView, id);
      if (csSave == null) {
        break missingId;
      }

      id = R.id.faceProgressSave;
      ProgressBar faceProgressSave = ViewBindings.findChildViewById(rootView, id);
      if (faceProgressSave == null) {
        break missingId;
      }

      id = R.id.imgHeadSave;
      AppCompatImageView imgHeadSave = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadSave == null) {
        break missingId;
      }

      id = R.id.ivAnalyseBg;
      AppCompatImageView ivAnalyseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyseBg == null) {
        break missingId;
      }

      id = R.id.ivAnimal;
      AppCompatImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.ivAnimalFaceSave;
      AppCompatImageView ivAnimalFaceSave = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimalFaceSave == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMajorTable;
      AppCompatImageView ivMajorTable = ViewBindings.findChildViewById(rootView, id);
      if (ivMajorTable == null) {
        break missingId;
      }

      id = R.id.potentialProgressSave;
      ProgressBar potentialProgressSave = ViewBindings.findChildViewById(rootView, id);
      if (potentialProgressSave == null) {
        break missingId;
      }

      // The root needs no lookup. This cast runs after the first nine children are found, so a
      // root that is not a NestedScrollView throws ClassCastException here, before the remaining
      // children are checked; id is left unchanged.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups resume with id reassigned. For example, a missing scoreProgressBarSave leaves id
      // equal to R.id.scoreProgressBarSave for the message.
      id = R.id.scoreProgressBarSave;
      GradientProgressBarView scoreProgressBarSave = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressBarSave == null) {
        break missingId;
      }

      id = R.id.skinProgressSave;
      ProgressBar skinProgressSave = ViewBindings.findChildViewById(rootView, id);
      if (skinProgressSave == null) {
        break missingId;
      }

      id = R.id.tvAnimalMessageSave;
      AppCompatTextView tvAnimalMessageSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalMessageSave == null) {
        break missingId;
      }

      id = R.id.tvAnimalName;
      TextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalName == null) {
        break missingId;
      }

      id = R.id.tvAnimalTitle;
      ExcludeFontPaddingTextView tvAnimalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalTitle == null) {
        break missingId;
      }

      id = R.id.tvFace;
      AppCompatTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvFaceScoreSave;
      ExcludeFontPaddingTextView tvFaceScoreSave = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceScoreSave == null) {
        break missingId;
      }

      id = R.id.tvLeadSave;
      AppCompatTextView tvLeadSave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadSave == null) {
        break missingId;
      }

      id = R.id.tvPotential;
      AppCompatTextView tvPotential = ViewBindings.findChildViewById(rootView, id);
      if (tvPotential == null) {
        break missingId;
      }

      id = R.id.tvPotentialScoreSave;
      ExcludeFontPaddingTextView tvPotentialScoreSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialScoreSave == null) {
        break missingId;
      }

      id = R.id.tvSearchDownload;
      AppCompatTextView tvSearchDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDownload == null) {
        break missingId;
      }

      id = R.id.tvSkin;
      AppCompatTextView tvSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin == null) {
        break missingId;
      }

      id = R.id.tvSkinScoreSave;
      ExcludeFontPaddingTextView tvSkinScoreSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinScoreSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ExcludeFontPaddingTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreSave;
      ExcludeFontPaddingTextView tvTotalScoreSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreSave == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreTip;
      ExcludeFontPaddingTextView tvTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTip == null) {
        break missingId;
      }

      // Last required child; once it is found, all twenty-six lookups have succeeded.
      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and scrollView, the same object, fills the
      // scrollView parameter.
      return new ViewstubTotalScoreBinding((NestedScrollView) rootView, csSave, faceProgressSave,
          imgHeadSave, ivAnalyseBg, ivAnimal, ivAnimalFaceSave, ivBg, ivMajorTable,
          potentialProgressSave, scrollView, scoreProgressBarSave, skinProgressSave,
          tvAnimalMessageSave, tvAnimalName, tvAnimalTitle, tvFace, tvFaceScoreSave, tvLeadSave,
          tvPotential, tvPotentialScoreSave, tvSearchDownload, tvSkin, tvSkinScoreSave, tvTitle,
          tvTotalScoreSave, tvTotalScoreTip, viewBackground);
    }
    // Converts the failing id into its full resource name so the message identifies the view;
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, keeps every @NonNull field
    // of a returned binding populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
