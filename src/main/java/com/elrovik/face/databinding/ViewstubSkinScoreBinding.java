/*
 * Wraps one inflated ConstraintLayout tree and exposes its child views as typed final fields. bind
 * is the one factory here. It looks up each child by id beneath the given root in a fixed order.
 * At the first missing id it stops and throws a NullPointerException that names that id's
 * resource. When every lookup succeeds, it passes the found views and the root to the constructor,
 * which only stores them, and getRoot hands the root back. The binding owns none of the views; it
 * only keeps references into the tree it was bound to.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.animalface.camera.R;

/**
 * Holds final references only, so once bound it cannot be pointed at a different tree; a new tree
 * needs a new call to bind. Fields are sorted by name, and the constructor and bind follow that
 * same order. Their position here has no effect on the view tree itself.
 */
public final class ViewstubSkinScoreBinding implements ViewBinding {
  /**
   * The same object that bind received as its argument. getRoot returns it, and score refers to it
   * as well, so a change made through either field acts on the one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First of four ConstraintLayout containers: csEye, csPore, csSpot and csWrinkle. bind finds
   * each by id beneath the root, so each must be a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout csEye;

  @NonNull
  public final ConstraintLayout csPore;

  @NonNull
  public final ConstraintLayout csSpot;

  @NonNull
  public final ConstraintLayout csWrinkle;

  /**
   * Declared as the framework ProgressBar, so the layout element with this id must be a
   * ProgressBar or a subclass. Any other class fails with a ClassCastException inside bind, not
   * with the missing-view exception.
   */
  @NonNull
  public final ProgressBar faceProgressDetail;

  /**
   * Begins the seven AppCompatImageView fields, ivAnimal through ivWrinkle. As with every
   * looked-up field, the declared type is what bind casts the found view to, so the layout and
   * this declaration must change together.
   */
  @NonNull
  public final AppCompatImageView ivAnimal;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivPore;

  @NonNull
  public final AppCompatImageView ivSpot;

  @NonNull
  public final AppCompatImageView ivWrinkle;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object as rootView.
   * An element with a score id deeper in the tree would not be picked up here.
   */
  @NonNull
  public final ConstraintLayout score;

  /**
   * Most text fields use ExcludeFontPaddingTextView. A few use AppCompatTextView: tvBlackEye,
   * tvEyeBag, tvSearchDownload and the numbered status fields. Switching a field from one type to
   * the other needs both the layout element and this declaration changed.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvAnimalTitle;

  /**
   * An AppCompatTextView, yet its score and status partners just below are
   * ExcludeFontPaddingTextView. That is the reverse of the pore, spot and wrinkle groups, where
   * the status fields are the AppCompatTextView ones.
   */
  @NonNull
  public final AppCompatTextView tvBlackEye;

  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeStatus;

  /**
   * Its view id is tv_examination, with an underscore, while every other field bind looks up
   * matches its id name exactly. A search of the layout for tvExamination will not find the
   * element.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvExamination;

  @NonNull
  public final ExcludeFontPaddingTextView tvEye;

  @NonNull
  public final AppCompatTextView tvEyeBag;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvFanShaped;

  @NonNull
  public final ExcludeFontPaddingTextView tvLeadDetail;

  @NonNull
  public final ExcludeFontPaddingTextView tvLeftEye;

  @NonNull
  public final ExcludeFontPaddingTextView tvParallel;

  /**
   * Heads the pore group: four numbered labels, a message, four scores, four status fields and a
   * total. Fields sharing a suffix from 1 to 4 form one row. The spot group below has the same
   * shape.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvPore;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore4;

  /**
   * Each group has one message field: tvEyeMessage, tvPoreMessage, tvSpotMessage and
   * tvWrinkleMessage. In this list it sits after the numbered labels and before the scores,
   * because of the name sort.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvPoreMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore4;

  /**
   * The numbered status fields in the pore, spot and wrinkle groups are AppCompatTextView, unlike
   * their label and score neighbours.
   */
  @NonNull
  public final AppCompatTextView tvPoreStatus1;

  @NonNull
  public final AppCompatTextView tvPoreStatus2;

  @NonNull
  public final AppCompatTextView tvPoreStatus3;

  @NonNull
  public final AppCompatTextView tvPoreStatus4;

  /**
   * The pore, spot and wrinkle groups each end with a total score field. The eye fields have
   * tvEyeScore and the separate black-eye and eye-bag scores instead.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvPoreTotalScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvRightEye;

  /**
   * An AppCompatTextView with no group suffix. Its lookup sits between tvRightEye and tvSpot only
   * because of the name order.
   */
  @NonNull
  public final AppCompatTextView tvSearchDownload;

  /**
   * Starts the spot group, which repeats the pore group's four-row layout of label, score and
   * status fields.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvSpot;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot1;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot2;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot3;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot4;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore4;

  @NonNull
  public final AppCompatTextView tvSpotStatus1;

  @NonNull
  public final AppCompatTextView tvSpotStatus2;

  @NonNull
  public final AppCompatTextView tvSpotStatus3;

  @NonNull
  public final AppCompatTextView tvSpotStatus4;

  /**
   * Closes the spot group. Like tvPoreTotalScore, it is a separate field and not derived from the
   * four row scores by anything in this class.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvSpotTotalScore;

  /**
   * tvTitle, tvTotalScoreDetail and tvTotalScoreTip carry no group suffix and stand outside the
   * numbered rows.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScoreDetail;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScoreTip;

  /**
   * Heads the only group with five numbered rows, tvWrinkle1 to tvWrinkle5, each with matching
   * score and status fields. Code sharing one row count of four across the groups would leave the
   * fifth wrinkle row untouched.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle1;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle2;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle3;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle4;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle5;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleMessage;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore4;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore5;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus1;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus2;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus3;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus4;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus5;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleTotalScore;

  /**
   * viewBackground is looked up last in bind. A layout that lacks it passes every earlier lookup
   * before failing, and the message then names this id.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  public ViewstubSkinScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEye, @NonNull ConstraintLayout csPore,
      @NonNull ConstraintLayout csSpot, @NonNull ConstraintLayout csWrinkle,
      @NonNull ProgressBar faceProgressDetail, @NonNull AppCompatImageView ivAnimal,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivPore,
      @NonNull AppCompatImageView ivSpot, @NonNull AppCompatImageView ivWrinkle,
      @NonNull ConstraintLayout score, @NonNull ExcludeFontPaddingTextView tvAnimalTitle,
      @NonNull AppCompatTextView tvBlackEye, @NonNull ExcludeFontPaddingTextView tvBlackEyeScore,
      @NonNull ExcludeFontPaddingTextView tvBlackEyeStatus,
      @NonNull ExcludeFontPaddingTextView tvExamination, @NonNull ExcludeFontPaddingTextView tvEye,
      @NonNull AppCompatTextView tvEyeBag, @NonNull ExcludeFontPaddingTextView tvEyeBagScore,
      @NonNull ExcludeFontPaddingTextView tvEyeBagStatus,
      @NonNull ExcludeFontPaddingTextView tvEyeMessage, @NonNull ExcludeFontPaddingTextView tvEyeScore,
      @NonNull ExcludeFontPaddingTextView tvFanShaped,
      @NonNull ExcludeFontPaddingTextView tvLeadDetail,
      @NonNull ExcludeFontPaddingTextView tvLeftEye,
      @NonNull ExcludeFontPaddingTextView tvParallel, @NonNull ExcludeFontPaddingTextView tvPore,
      @NonNull ExcludeFontPaddingTextView tvPore1, @NonNull ExcludeFontPaddingTextView tvPore2,
      @NonNull ExcludeFontPaddingTextView tvPore3, @NonNull ExcludeFontPaddingTextView tvPore4,
      @NonNull ExcludeFontPaddingTextView tvPoreMessage,
      @NonNull ExcludeFontPaddingTextView tvPoreScore1,
      @NonNull ExcludeFontPaddingTextView tvPoreScore2,
      @NonNull ExcludeFontPaddingTextView tvPoreScore3,
      @NonNull ExcludeFontPaddingTextView tvPoreScore4,
      @NonNull AppCompatTextView tvPoreStatus1, @NonNull AppCompatTextView tvPoreStatus2,
      @NonNull AppCompatTextView tvPoreStatus3, @NonNull AppCompatTextView tvPoreStatus4,
      @NonNull ExcludeFontPaddingTextView tvPoreTotalScore,
      @NonNull ExcludeFontPaddingTextView tvRightEye,
      @NonNull AppCompatTextView tvSearchDownload,
      @NonNull ExcludeFontPaddingTextView tvSpot, @NonNull ExcludeFontPaddingTextView tvSpot1,
      @NonNull ExcludeFontPaddingTextView tvSpot2, @NonNull ExcludeFontPaddingTextView tvSpot3,
      @NonNull ExcludeFontPaddingTextView tvSpot4, @NonNull ExcludeFontPaddingTextView tvSpotMessage,
      @NonNull ExcludeFontPaddingTextView tvSpotScore1,
      @NonNull ExcludeFontPaddingTextView tvSpotScore2,
      @NonNull ExcludeFontPaddingTextView tvSpotScore3,
      @NonNull ExcludeFontPaddingTextView tvSpotScore4,
      @NonNull AppCompatTextView tvSpotStatus1, @NonNull AppCompatTextView tvSpotStatus2,
      @NonNull AppCompatTextView tvSpotStatus3, @NonNull AppCompatTextView tvSpotStatus4,
      @NonNull ExcludeFontPaddingTextView tvSpotTotalScore,
      @NonNull ExcludeFontPaddingTextView tvTitle,
      @NonNull ExcludeFontPaddingTextView tvTotalScoreDetail,
      @NonNull ExcludeFontPaddingTextView tvTotalScoreTip,
      @NonNull ExcludeFontPaddingTextView tvWrinkle, @NonNull ExcludeFontPaddingTextView tvWrinkle1,
      @NonNull ExcludeFontPaddingTextView tvWrinkle2, @NonNull ExcludeFontPaddingTextView tvWrinkle3,
      @NonNull ExcludeFontPaddingTextView tvWrinkle4, @NonNull ExcludeFontPaddingTextView tvWrinkle5,
      @NonNull ExcludeFontPaddingTextView tvWrinkleMessage,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore1,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore2,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore3,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore4,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore5,
      @NonNull AppCompatTextView tvWrinkleStatus1, @NonNull AppCompatTextView tvWrinkleStatus2,
      @NonNull AppCompatTextView tvWrinkleStatus3, @NonNull AppCompatTextView tvWrinkleStatus4,
      @NonNull AppCompatTextView tvWrinkleStatus5,
      @NonNull ExcludeFontPaddingTextView tvWrinkleTotalScore,
      @NonNull ConstraintLayout viewBackground) {
    // The fields are final, so each must be assigned exactly once here and cannot be reassigned
    // after construction. Leaving one out is a compile error.
    this.rootView = rootView;
    this.csEye = csEye;
    this.csPore = csPore;
    this.csSpot = csSpot;
    this.csWrinkle = csWrinkle;
    this.faceProgressDetail = faceProgressDetail;
    this.ivAnimal = ivAnimal;
    this.ivBg = ivBg;
    this.ivEye = ivEye;
    this.ivHead = ivHead;
    this.ivPore = ivPore;
    this.ivSpot = ivSpot;
    this.ivWrinkle = ivWrinkle;
    // When built through bind, score receives the same object as rootView.
    this.score = score;
    this.tvAnimalTitle = tvAnimalTitle;
    this.tvBlackEye = tvBlackEye;
    this.tvBlackEyeScore = tvBlackEyeScore;
    this.tvBlackEyeStatus = tvBlackEyeStatus;
    this.tvExamination = tvExamination;
    this.tvEye = tvEye;
    this.tvEyeBag = tvEyeBag;
    this.tvEyeBagScore = tvEyeBagScore;
    this.tvEyeBagStatus = tvEyeBagStatus;
    this.tvEyeMessage = tvEyeMessage;
    this.tvEyeScore = tvEyeScore;
    this.tvFanShaped = tvFanShaped;
    this.tvLeadDetail = tvLeadDetail;
    this.tvLeftEye = tvLeftEye;
    this.tvParallel = tvParallel;
    this.tvPore = tvPore;
    this.tvPore1 = tvPore1;
    this.tvPore2 = tvPore2;
    this.tvPore3 = tvPore3;
    this.tvPore4 = tvPore4;
    this.tvPoreMessage = tvPoreMessage;
    this.tvPoreScore1 = tvPoreScore1;
    this.tvPoreScore2 = tvPoreScore2;
    this.tvPoreScore3 = tvPoreScore3;
    this.tvPoreScore4 = tvPoreScore4;
    this.tvPoreStatus1 = tvPoreStatus1;
    this.tvPoreStatus2 = tvPoreStatus2;
    this.tvPoreStatus3 = tvPoreStatus3;
    this.tvPoreStatus4 = tvPoreStatus4;
    this.tvPoreTotalScore = tvPoreTotalScore;
    this.tvRightEye = tvRightEye;
    this.tvSearchDownload = tvSearchDownload;
    this.tvSpot = tvSpot;
    this.tvSpot1 = tvSpot1;
    this.tvSpot2 = tvSpot2;
    this.tvSpot3 = tvSpot3;
    this.tvSpot4 = tvSpot4;
    this.tvSpotMessage = tvSpotMessage;
    this.tvSpotScore1 = tvSpotScore1;
    this.tvSpotScore2 = tvSpotScore2;
    this.tvSpotScore3 = tvSpotScore3;
    this.tvSpotScore4 = tvSpotScore4;
    this.tvSpotStatus1 = tvSpotStatus1;
    this.tvSpotStatus2 = tvSpotStatus2;
    this.tvSpotStatus3 = tvSpotStatus3;
    this.tvSpotStatus4 = tvSpotStatus4;
    this.tvSpotTotalScore = tvSpotTotalScore;
    this.tvTitle = tvTitle;
    this.tvTotalScoreDetail = tvTotalScoreDetail;
    this.tvTotalScoreTip = tvTotalScoreTip;
    this.tvWrinkle = tvWrinkle;
    this.tvWrinkle1 = tvWrinkle1;
    this.tvWrinkle2 = tvWrinkle2;
    this.tvWrinkle3 = tvWrinkle3;
    this.tvWrinkle4 = tvWrinkle4;
    this.tvWrinkle5 = tvWrinkle5;
    this.tvWrinkleMessage = tvWrinkleMessage;
    this.tvWrinkleScore1 = tvWrinkleScore1;
    this.tvWrinkleScore2 = tvWrinkleScore2;
    this.tvWrinkleScore3 = tvWrinkleScore3;
    this.tvWrinkleScore4 = tvWrinkleScore4;
    this.tvWrinkleScore5 = tvWrinkleScore5;
    this.tvWrinkleStatus1 = tvWrinkleStatus1;
    this.tvWrinkleStatus2 = tvWrinkleStatus2;
    this.tvWrinkleStatus3 = tvWrinkleStatus3;
    this.tvWrinkleStatus4 = tvWrinkleStatus4;
    this.tvWrinkleStatus5 = tvWrinkleStatus5;
    this.tvWrinkleTotalScore = tvWrinkleTotalScore;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the stored root with the narrower ConstraintLayout type. Java allows this when
   * overriding the View-returning method of ViewBinding, so callers get a ConstraintLayout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be an inflated ConstraintLayout whose descendants carry every id below.
   * Lookups run one at a time in field order. Each either yields a typed view or jumps out of the
   * labelled block. The first absent id ends the method, so later ids are never checked and one
   * call reports at most one missing view.
   */
  @NonNull
  public static ViewstubSkinScoreBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed. The exception message needs that id.
    int id;
    // The labelled block avoids deep nesting: any break missingId skips past the return, straight
    // to the throw at the end of the method.
    missingId: {
      // id is assigned before every lookup, so at a break its value always matches the view that
      // came back null.
      id = R.id.csEye;
      // findChildViewById returns a generic type, so the cast to ConstraintLayout happens at this
      // assignment. An element with this id but a different view class throws ClassCastException
      // here, not the NullPointerException at the end.
      ConstraintLayout csEye = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found beneath rootView. A view of the wrong class
      // never reaches this check, because the cast above fails first.
      if (csEye == null) {
        break missingId;
      }

      id = R.id.csPore;
      ConstraintLayout csPore = ViewBindings.findChildViewById(rootView, id);
      if (csPore == null) {
        break missingId;
      }

      id = R.id.csSpot;
      ConstraintLayout csSpot = ViewBindings.findChildViewById(rootView, id);
      if (csSpot == null) {
        break missingId;
      }

      id = R.id.csWrinkle;
      ConstraintLayout csWrinkle = ViewBindings.findChildViewById(rootView, id);
      if (csWrinkle == null) {
        break missingId;
      }

      id = R.id.faceProgressDetail;
      ProgressBar faceProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (faceProgressDetail == null) {
        break missingId;
      }

      id = R.id.ivAnimal;
      AppCompatImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPore;
      AppCompatImageView ivPore = ViewBindings.findChildViewById(rootView, id);
      if (ivPore == null) {
        break missingId;
      }

      id = R.id.ivSpot;
      AppCompatImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivSpot == null) {
        break missingId;
      }

      id = R.id.ivWrinkle;
      AppCompatImageView ivWrinkle = ViewBindings.findChildViewById(rootView, id);
      if (ivWrinkle == null) {
        break missingId;
      }

      // Filled by casting the root, with no lookup and no null check. If rootView is not a
      // ConstraintLayout, this line throws ClassCastException after the lookups above have all
      // succeeded.
      ConstraintLayout score = (ConstraintLayout) rootView;

      // Lookups resume with the text fields, in name order: tvAnimalTitle first and
      // tvWrinkleTotalScore last among them.
      id = R.id.tvAnimalTitle;
      ExcludeFontPaddingTextView tvAnimalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalTitle == null) {
        break missingId;
      }

      // The cast target here is AppCompatTextView, so the layout element must be that class or a
      // subclass of it.
      id = R.id.tvBlackEye;
      AppCompatTextView tvBlackEye = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEye == null) {
        break missingId;
      }

      id = R.id.tvBlackEyeScore;
      ExcludeFontPaddingTextView tvBlackEyeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEyeScore == null) {
        break missingId;
      }

      id = R.id.tvBlackEyeStatus;
      ExcludeFontPaddingTextView tvBlackEyeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEyeStatus == null) {
        break missingId;
      }

      // Looks up tv_examination while storing the view in tvExamination. Renaming the id in the
      // layout means updating this constant, since the field name gives no hint of it.
      id = R.id.tv_examination;
      ExcludeFontPaddingTextView tvExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvExamination == null) {
        break missingId;
      }

      id = R.id.tvEye;
      ExcludeFontPaddingTextView tvEye = ViewBindings.findChildViewById(rootView, id);
      if (tvEye == null) {
        break missingId;
      }

      id = R.id.tvEyeBag;
      AppCompatTextView tvEyeBag = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeBag == null) {
        break missingId;
      }

      id = R.id.tvEyeBagScore;
      ExcludeFontPaddingTextView tvEyeBagScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeBagScore == null) {
        break missingId;
      }

      id = R.id.tvEyeBagStatus;
      ExcludeFontPaddingTextView tvEyeBagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeBagStatus == null) {
        break missingId;
      }

      id = R.id.tvEyeMessage;
      ExcludeFontPaddingTextView tvEyeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeMessage == null) {
        break missingId;
      }

      id = R.id.tvEyeScore;
      ExcludeFontPaddingTextView tvEyeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeScore == null) {
        break missingId;
      }

      id = R.id.tvFanShaped;
      ExcludeFontPaddingTextView tvFanShaped = ViewBindings.findChildViewById(rootView, id);
      if (tvFanShaped == null) {
        break missingId;
      }

      id = R.id.tvLeadDetail;
      ExcludeFontPaddingTextView tvLeadDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadDetail == null) {
        break missingId;
      }

      id = R.id.tvLeftEye;
      ExcludeFontPaddingTextView tvLeftEye = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftEye == null) {
        break missingId;
      }

      id = R.id.tvParallel;
      ExcludeFontPaddingTextView tvParallel = ViewBindings.findChildViewById(rootView, id);
      if (tvParallel == null) {
        break missingId;
      }

      // From here the pore group is looked up in name order: label, the four numbered labels,
      // message, scores 1 to 4, statuses 1 to 4, then the total. The spot and wrinkle groups
      // follow the same order.
      id = R.id.tvPore;
      ExcludeFontPaddingTextView tvPore = ViewBindings.findChildViewById(rootView, id);
      if (tvPore == null) {
        break missingId;
      }

      id = R.id.tvPore1;
      ExcludeFontPaddingTextView tvPore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore1 == null) {
        break missingId;
      }

      id = R.id.tvPore2;
      ExcludeFontPaddingTextView tvPore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore2 == null) {
        break missingId;
      }

      id = R.id.tvPore3;
      ExcludeFontPaddingTextView tvPore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore3 == null) {
        break missingId;
      }

      id = R.id.tvPore4;
      ExcludeFontPaddingTextView tvPore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore4 == null) {
        break missingId;
      }

      id = R.id.tvPoreMessage;
      ExcludeFontPaddingTextView tvPoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreMessage == null) {
        break missingId;
      }

      id = R.id.tvPoreScore1;
      ExcludeFontPaddingTextView tvPoreScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore1 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore2;
      ExcludeFontPaddingTextView tvPoreScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore2 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore3;
      ExcludeFontPaddingTextView tvPoreScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore3 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore4;
      ExcludeFontPaddingTextView tvPoreScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore4 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus1;
      AppCompatTextView tvPoreStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus1 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus2;
      AppCompatTextView tvPoreStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus2 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus3;
      AppCompatTextView tvPoreStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus3 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus4;
      AppCompatTextView tvPoreStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus4 == null) {
        break missingId;
      }

      id = R.id.tvPoreTotalScore;
      ExcludeFontPaddingTextView tvPoreTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreTotalScore == null) {
        break missingId;
      }

      id = R.id.tvRightEye;
      ExcludeFontPaddingTextView tvRightEye = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEye == null) {
        break missingId;
      }

      id = R.id.tvSearchDownload;
      AppCompatTextView tvSearchDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDownload == null) {
        break missingId;
      }

      // The spot lookups mirror the pore lookups one for one, so a layout missing any row fails at
      // the first absent id in that order.
      id = R.id.tvSpot;
      ExcludeFontPaddingTextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tvSpot1;
      ExcludeFontPaddingTextView tvSpot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot1 == null) {
        break missingId;
      }

      id = R.id.tvSpot2;
      ExcludeFontPaddingTextView tvSpot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot2 == null) {
        break missingId;
      }

      id = R.id.tvSpot3;
      ExcludeFontPaddingTextView tvSpot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot3 == null) {
        break missingId;
      }

      id = R.id.tvSpot4;
      ExcludeFontPaddingTextView tvSpot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot4 == null) {
        break missingId;
      }

      id = R.id.tvSpotMessage;
      ExcludeFontPaddingTextView tvSpotMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotMessage == null) {
        break missingId;
      }

      id = R.id.tvSpotScore1;
      ExcludeFontPaddingTextView tvSpotScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore1 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore2;
      ExcludeFontPaddingTextView tvSpotScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore2 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore3;
      ExcludeFontPaddingTextView tvSpotScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore3 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore4;
      ExcludeFontPaddingTextView tvSpotScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore4 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus1;
      AppCompatTextView tvSpotStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus1 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus2;
      AppCompatTextView tvSpotStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus2 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus3;
      AppCompatTextView tvSpotStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus3 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus4;
      AppCompatTextView tvSpotStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus4 == null) {
        break missingId;
      }

      id = R.id.tvSpotTotalScore;
      ExcludeFontPaddingTextView tvSpotTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ExcludeFontPaddingTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreDetail;
      ExcludeFontPaddingTextView tvTotalScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreDetail == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreTip;
      ExcludeFontPaddingTextView tvTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTip == null) {
        break missingId;
      }

      // Five numbered ids are required here for each of label, score and status. A layout with
      // only four wrinkle rows fails at tvWrinkle5 and throws with that name.
      id = R.id.tvWrinkle;
      ExcludeFontPaddingTextView tvWrinkle = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle == null) {
        break missingId;
      }

      id = R.id.tvWrinkle1;
      ExcludeFontPaddingTextView tvWrinkle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle1 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle2;
      ExcludeFontPaddingTextView tvWrinkle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle3;
      ExcludeFontPaddingTextView tvWrinkle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle3 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle4;
      ExcludeFontPaddingTextView tvWrinkle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle4 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle5;
      ExcludeFontPaddingTextView tvWrinkle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle5 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleMessage;
      ExcludeFontPaddingTextView tvWrinkleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleMessage == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore1;
      ExcludeFontPaddingTextView tvWrinkleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore1 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore2;
      ExcludeFontPaddingTextView tvWrinkleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore3;
      ExcludeFontPaddingTextView tvWrinkleScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore3 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore4;
      ExcludeFontPaddingTextView tvWrinkleScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore4 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore5;
      ExcludeFontPaddingTextView tvWrinkleScore5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore5 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus1;
      AppCompatTextView tvWrinkleStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus1 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus2;
      AppCompatTextView tvWrinkleStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus3;
      AppCompatTextView tvWrinkleStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus3 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus4;
      AppCompatTextView tvWrinkleStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus4 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus5;
      AppCompatTextView tvWrinkleStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus5 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleTotalScore;
      ExcludeFontPaddingTextView tvWrinkleTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleTotalScore == null) {
        break missingId;
      }

      // Reaching the return after this check means every id was found and the root cast above
      // succeeded.
      id = R.id.viewBackground;
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter, while score already holds the same object,
      // so both fields refer to one view. The arguments must keep the constructor's order, which
      // mirrors the lookups above.
      return new ViewstubSkinScoreBinding((ConstraintLayout) rootView, csEye, csPore, csSpot,
          csWrinkle, faceProgressDetail, ivAnimal, ivBg, ivEye, ivHead, ivPore, ivSpot, ivWrinkle,
          score, tvAnimalTitle, tvBlackEye, tvBlackEyeScore, tvBlackEyeStatus, tvExamination, tvEye,
          tvEyeBag, tvEyeBagScore, tvEyeBagStatus, tvEyeMessage, tvEyeScore, tvFanShaped,
          tvLeadDetail, tvLeftEye, tvParallel, tvPore, tvPore1, tvPore2, tvPore3, tvPore4,
          tvPoreMessage, tvPoreScore1, tvPoreScore2, tvPoreScore3, tvPoreScore4, tvPoreStatus1,
          tvPoreStatus2, tvPoreStatus3, tvPoreStatus4, tvPoreTotalScore, tvRightEye,
          tvSearchDownload, tvSpot, tvSpot1, tvSpot2, tvSpot3, tvSpot4, tvSpotMessage,
          tvSpotScore1, tvSpotScore2, tvSpotScore3, tvSpotScore4, tvSpotStatus1, tvSpotStatus2,
          tvSpotStatus3, tvSpotStatus4, tvSpotTotalScore, tvTitle, tvTotalScoreDetail,
          tvTotalScoreTip, tvWrinkle, tvWrinkle1, tvWrinkle2, tvWrinkle3, tvWrinkle4, tvWrinkle5,
          tvWrinkleMessage, tvWrinkleScore1, tvWrinkleScore2, tvWrinkleScore3, tvWrinkleScore4,
          tvWrinkleScore5, tvWrinkleStatus1, tvWrinkleStatus2, tvWrinkleStatus3, tvWrinkleStatus4,
          tvWrinkleStatus5, tvWrinkleTotalScore, viewBackground);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing tvWrinkle5, for example, is reported by name rather than by its number. The
    // name is read from the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
