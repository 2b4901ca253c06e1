/*
 * Binds the views of the dialog_fragment_share layout to typed, final fields so callers can reach
 * each widget without their own findViewById calls. The inflate overloads build the layout with a
 * LayoutInflater and then hand its root to bind. bind looks up every required ID under that root
 * in a fixed order and passes the results to the constructor, which only stores them. If any ID is
 * not found, bind stops at the first gap and throws a NullPointerException naming that resource,
 * so no partly filled binding is ever returned.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.HorizontalProgressView;
import com.elrovik.face.ui.view.ProgressBarView;
import com.elrovik.face.ui.view.ShareStarView;
import com.animalface.camera.R;

import org.libpag.PAGView;

/**
 * Holds one reference per required view. Every field is final and is set once by the constructor,
 * so a binding instance always points at the views of the single tree it was built from; a newly
 * inflated layout needs a new binding.
 */
public final class DialogFragmentShareBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to ConstraintLayout before storing it here; getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A HorizontalProgressView, not a plain Button, so callers can use whatever progress API that
   * view offers through this field.
   */
  @NonNull
  public final HorizontalProgressView btnShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout csCountDown;

  @NonNull
  public final ConstraintLayout csSaveProgress;

  @NonNull
  public final ConstraintLayout csTag;

  @NonNull
  public final ConstraintLayout csTop;

  /**
   * A ConstraintLayout Group is a helper, not a container: it has no children of its own and
   * applies properties such as visibility to the views it references.
   */
  @NonNull
  public final Group groupMessage;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivNum1;

  @NonNull
  public final AppCompatImageView ivNum2;

  @NonNull
  public final AppCompatImageView ivScale;

  @NonNull
  public final AppCompatImageView ivShareDownload;

  @NonNull
  public final AppCompatImageView ivShareSystem;

  @NonNull
  public final AppCompatImageView ivShareTiktok;

  @NonNull
  public final ConstraintLayout llMessage;

  @NonNull
  public final LinearLayout llNoVideo;

  @NonNull
  public final LinearLayout llShare;

  /**
   * A PAGView from org.libpag; this class only holds the reference and neither loads nor plays any
   * content in it.
   */
  @NonNull
  public final PAGView pagImageView;

  @NonNull
  public final ProgressBarView progressBar;

  /**
   * Only the view is bound here; an adapter and a layout manager must be set by the caller before
   * the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The first of three ShareStarView fields, shareHot1 to shareHot3, each bound to its own ID and
   * filled in by callers.
   */
  @NonNull
  public final ShareStarView shareHot1;

  @NonNull
  public final ShareStarView shareHot2;

  @NonNull
  public final ShareStarView shareHot3;

  @NonNull
  public final AppCompatTextView tvAnimal;

  /**
   * tvDownHour, tvDownMin and tvDownSecond are separate text views under their own IDs; this class
   * writes no text into any of them.
   */
  @NonNull
  public final AppCompatTextView tvDownHour;

  @NonNull
  public final AppCompatTextView tvDownMin;

  @NonNull
  public final AppCompatTextView tvDownSecond;

  @NonNull
  public final AppCompatTextView tvEye;

  @NonNull
  public final AppCompatTextView tvEyeView;

  @NonNull
  public final AppCompatTextView tvHappens;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessage1;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final AppCompatTextView tvMessage3;

  @NonNull
  public final AppCompatTextView tvMessage4;

  @NonNull
  public final AppCompatTextView tvMessage5;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A field of plain View type bound to the ID named view, kept under that name as declared.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBg;

  public DialogFragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalProgressView btnShare, @NonNull CardView cardView,
      @NonNull ConstraintLayout csCountDown, @NonNull ConstraintLayout csSaveProgress,
      @NonNull ConstraintLayout csTag, @NonNull ConstraintLayout csTop, @NonNull Group groupMessage,
      @NonNull ImageView imgClose, @NonNull AppCompatImageView ivImg,
      @NonNull AppCompatImageView ivNum1, @NonNull AppCompatImageView ivNum2,
      @NonNull AppCompatImageView ivScale, @NonNull AppCompatImageView ivShareDownload,
      @NonNull AppCompatImageView ivShareSystem, @NonNull AppCompatImageView ivShareTiktok,
      @NonNull ConstraintLayout llMessage, @NonNull LinearLayout llNoVideo,
      @NonNull LinearLayout llShare, @NonNull PAGView pagImageView,
      @NonNull ProgressBarView progressBar, @NonNull RecyclerView recyclerViewList,
      @NonNull NestedScrollView scrollView, @NonNull ShareStarView shareHot1,
      @NonNull ShareStarView shareHot2, @NonNull ShareStarView shareHot3,
      @NonNull AppCompatTextView tvAnimal, @NonNull AppCompatTextView tvDownHour,
      @NonNull AppCompatTextView tvDownMin, @NonNull AppCompatTextView tvDownSecond,
      @NonNull AppCompatTextView tvEye, @NonNull AppCompatTextView tvEyeView,
      @NonNull AppCompatTextView tvHappens, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLikeView, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessage1, @NonNull AppCompatTextView tvMessage2,
      @NonNull AppCompatTextView tvMessage3, @NonNull AppCompatTextView tvMessage4,
      @NonNull AppCompatTextView tvMessage5, @NonNull AppCompatTextView tvTest,
      @NonNull AppCompatTextView tvText1, @NonNull AppCompatTextView tvText2,
      @NonNull AppCompatTextView tvTitle, @NonNull View view, @NonNull View viewBg) {
    // Plain assignments; the order here has no effect because nothing is read until construction
    // ends.
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.csCountDown = csCountDown;
    this.csSaveProgress = csSaveProgress;
    this.csTag = csTag;
    this.csTop = csTop;
    this.groupMessage = groupMessage;
    this.imgClose = imgClose;
    this.ivImg = ivImg;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
    this.ivScale = ivScale;
    this.ivShareDownload = ivShareDownload;
    this.ivShareSystem = ivShareSystem;
    this.ivShareTiktok = ivShareTiktok;
    this.llMessage = llMessage;
    this.llNoVideo = llNoVideo;
    this.llShare = llShare;
    this.pagImageView = pagImageView;
    this.progressBar = progressBar;
    this.recyclerViewList = recyclerViewList;
    this.scrollView = scrollView;
    this.shareHot1 = shareHot1;
    this.shareHot2 = shareHot2;
    this.shareHot3 = shareHot3;
    this.tvAnimal = tvAnimal;
    this.tvDownHour = tvDownHour;
    this.tvDownMin = tvDownMin;
    this.tvDownSecond = tvDownSecond;
    this.tvEye = tvEye;
    this.tvEyeView = tvEyeView;
    this.tvHappens = tvHappens;
    this.tvLike = tvLike;
    this.tvLikeView = tvLikeView;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvMessage4 = tvMessage4;
    this.tvMessage5 = tvMessage5;
    this.tvTest = tvTest;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewBg = viewBg;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type to ConstraintLayout, so callers get
   * the root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build layout params for the root, so the root's layout_ attributes are
   * dropped until the view is added to a parent.
   */
  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false even when attaching. The parent is still passed so
    // LayoutInflater can build layout params of the parent's type. Because the root is returned
    // rather than the parent, bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true, while keeping
    // the returned view equal to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every binding comes from bind, so a missing required view makes inflate throw as well.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. The cast at the end runs only after every
   * lookup succeeds, so a wrong root type shows up as a ClassCastException, while a missing ID
   * shows up as a NullPointerException first.
   */
  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup. When a lookup fails, the code after the
    // labeled block reads it to report which view was missing.
    int id;
    // A labeled block serves as an early exit. Any break missingId skips the return and lands on
    // the throw after the block, so the method either returns a complete binding or throws.
    missingId: {
      id = R.id.btn_share;
      // ViewBindings.findChildViewById searches the views under rootView for the ID and returns
      // null when nothing matches. The result is assigned to the declared field type with no
      // explicit cast.
      HorizontalProgressView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order. Only the first missing ID is reported,
      // even when several are absent.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cs_count_down;
      ConstraintLayout csCountDown = ViewBindings.findChildViewById(rootView, id);
      if (csCountDown == null) {
        break missingId;
      }

      id = R.id.cs_save_progress;
      ConstraintLayout csSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (csSaveProgress == null) {
        break missingId;
      }

      id = R.id.cs_tag;
      ConstraintLayout csTag = ViewBindings.findChildViewById(rootView, id);
      if (csTag == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.group_message;
      // A missing Group breaks out the same way as a missing widget. Helpers are required just
      // like visible views.
      Group groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_num1;
      AppCompatImageView ivNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum1 == null) {
        break missingId;
      }

      id = R.id.iv_num2;
      AppCompatImageView ivNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum2 == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      AppCompatImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_share_download;
      AppCompatImageView ivShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDownload == null) {
        break missingId;
      }

      id = R.id.iv_share_system;
      AppCompatImageView ivShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSystem == null) {
        break missingId;
      }

      id = R.id.iv_share_tiktok;
      AppCompatImageView ivShareTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTiktok == null) {
        break missingId;
      }

      id = R.id.ll_message;
      ConstraintLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_no_video;
      LinearLayout llNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideo == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      // The lookup only finds an existing PAGView; a plain View under this ID would fail the
      // assignment's implicit cast with a ClassCastException rather than the missing-view
      // exception.
      PAGView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_list;
      // Example: if the layout lacked recyclerView_list, id would be R.id.recyclerView_list when
      // the break runs. All earlier lookups would have succeeded and been discarded, and none of
      // the later ones would run.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_hot1;
      ShareStarView shareHot1 = ViewBindings.findChildViewById(rootView, id);
      if (shareHot1 == null) {
        break missingId;
      }

      id = R.id.share_hot2;
      ShareStarView shareHot2 = ViewBindings.findChildViewById(rootView, id);
      if (shareHot2 == null) {
        break missingId;
      }

      id = R.id.share_hot3;
      ShareStarView shareHot3 = ViewBindings.findChildViewById(rootView, id);
      if (shareHot3 == null) {
        break missingId;
      }

      id = R.id.tv_animal;
      AppCompatTextView tvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal == null) {
        break missingId;
      }

      id = R.id.tv_down_hour;
      AppCompatTextView tvDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDownHour == null) {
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

      id = R.id.tv_eye;
      AppCompatTextView tvEye = ViewBindings.findChildViewById(rootView, id);
      if (tvEye == null) {
        break missingId;
      }

      id = R.id.tv_eye_view;
      AppCompatTextView tvEyeView = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeView == null) {
        break missingId;
      }

      id = R.id.tv_happens;
      AppCompatTextView tvHappens = ViewBindings.findChildViewById(rootView, id);
      if (tvHappens == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_view;
      AppCompatTextView tvLikeView = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message1;
      AppCompatTextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      AppCompatTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message3;
      AppCompatTextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.tv_message4;
      AppCompatTextView tvMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage4 == null) {
        break missingId;
      }

      id = R.id.tv_message5;
      AppCompatTextView tvMessage5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage5 == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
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
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Bound like the others. A layout element with this ID is needed even though its Java type
      // is plain View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The last required lookup. Passing this check means all required views exist and the
      // binding can be built.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all checks. Arguments are listed in exactly the
      // constructor's order.
      return new DialogFragmentShareBinding((ConstraintLayout) rootView, btnShare, cardView,
          csCountDown, csSaveProgress, csTag, csTop, groupMessage, imgClose, ivImg, ivNum1, ivNum2,
          ivScale, ivShareDownload, ivShareSystem, ivShareTiktok, llMessage, llNoVideo, llShare,
          pagImageView, progressBar, recyclerViewList, scrollView, shareHot1, shareHot2, shareHot3,
          tvAnimal, tvDownHour, tvDownMin, tvDownSecond, tvEye, tvEyeView, tvHappens, tvLike,
          tvLikeView, tvMessage, tvMessage1, tvMessage2, tvMessage3, tvMessage4, tvMessage5, tvTest,
          tvText1, tvText2, tvTitle, view, viewBg);
    }
    // Reached only through a break, so id is the failed lookup's ID. getResourceName gives a name
    // of the form package:id/entry, e.g. ending in id/cs_tag when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the message identifies the
    // layout element to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
