/*
 * Holds typed references to the views of the item_analyse_skin_guide_empty layout, so callers can
 * reach each view without doing their own ID lookups. Callers get an instance in one of two ways:
 * inflate creates the view tree from the layout resource and can attach it to a parent, while bind
 * works on a tree that already exists, and inflate ends by calling bind. bind looks up every
 * required child by ID in a fixed order and passes them by position to the constructor, which only
 * stores them in final fields. A missing view stops binding with an exception naming the first
 * absent ID, so a binding returned by bind has no null fields.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;

import org.libpag.PAGImageView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The instance holds
 * nothing but view references, all final and set once in the constructor, and keeping the binding
 * alive keeps those views reachable.
 */
public final class ItemAnalyseSkinGuideEmptyBinding implements ViewBinding {
    /**
     * Top of the inflated tree, also returned by getRoot. bind requires it to be a
     * ConstraintLayout because it casts rootView to that type before building the binding.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, so only View methods are reachable without a cast. The field keeps the
     * underscore spelling of its ID R.id.bg_skin_score, while the local holding it in bind is
     * called bgSkinScore.
     */
    @NonNull
    public final View bg_skin_score;

    /**
     * First of five ConstraintLayout containers looked up in a row: csEye, csPore, csSkin, csSpot
     * and csWrinkle. Each one is checked on its own, so if any one of them is absent, bind fails
     * even when the other four exist.
     */
    @NonNull
    public final ConstraintLayout csEye;

    @NonNull
    public final ConstraintLayout csPore;

    @NonNull
    public final ConstraintLayout csSkin;

    @NonNull
    public final ConstraintLayout csSpot;

    @NonNull
    public final ConstraintLayout csWrinkle;

    /**
     * Declared with the Material ShapeableImageView type, so that class's own methods, such as its
     * shape appearance and stroke setters, can be called through the field without a cast.
     */
    @NonNull
    public final ShapeableImageView ivImg;

    /**
     * Its type comes from the org.libpag library. Like every field, bind checks it only for null.
     * Its class is enforced by the cast applied where findChildViewById's generic result is
     * assigned to a local of this type.
     */
    @NonNull
    public final PAGImageView pagImageView;

    /**
     * Plain android.widget.ProgressBar rather than an AppCompat or Material variant, so callers
     * get only the framework API through this field.
     */
    @NonNull
    public final ProgressBar scoreProgressBar;

    /**
     * Keeps the underscore of its ID R.id.tv_ahead, unlike its local name tvAhead in bind. Both
     * names refer to the same view, joined by position in the constructor call.
     */
    @NonNull
    public final AppCompatTextView tv_ahead;

    @NonNull
    public final AppCompatTextView tvDownload;

    /**
     * The only GradientTextView in the binding. It is a class from this app's ui.view package, so
     * the layout must declare that class or a subclass of it for bind to succeed.
     */
    @NonNull
    public final GradientTextView tvDownloadReport;

    /**
     * The eye group has three numbered text views and three Hide image views, while the pore,
     * skin, spot and wrinkle groups each have five of each. Code that walks the numbered eye views
     * must stop at 3.
     */
    @NonNull
    public final ExcludeFontPaddingTextView tvEye;

    @NonNull
    public final AppCompatTextView tvEye1;

    @NonNull
    public final AppCompatTextView tvEye2;

    @NonNull
    public final AppCompatTextView tvEye3;

    /**
     * Despite the tv prefix, every Hide field in every group is an AppCompatImageView, not a text
     * view, so text methods such as setText are not available on them.
     */
    @NonNull
    public final AppCompatImageView tvEyeHide1;

    @NonNull
    public final AppCompatImageView tvEyeHide2;

    @NonNull
    public final AppCompatImageView tvEyeHide3;

    /**
     * The single score view of the eye, pore, spot and wrinkle groups is an
     * ExcludeFontPaddingTextView, and so is each group's title view such as tvEye. The numbered
     * entries and the SeeVideo views are plain AppCompatTextView.
     */
    @NonNull
    public final ExcludeFontPaddingTextView tvEyeScore;

    /**
     * Each of the five groups has exactly one SeeVideo view, and all five are plain
     * AppCompatTextView typed the same way.
     */
    @NonNull
    public final AppCompatTextView tvEyeSeeVideo;

    /**
     * Belongs to no group and sits between the eye and pore views in the lookup order. That
     * position only affects which ID is reported when several views are missing at once.
     */
    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Pore, skin, spot and wrinkle each declare numbered text views 1 to 5 and Hide image views 1
     * to 5. The binding offers no arrays or lists over them, so index-based code must map each
     * index to a field by name.
     */
    @NonNull
    public final ExcludeFontPaddingTextView tvPore;

    @NonNull
    public final AppCompatTextView tvPore1;

    @NonNull
    public final AppCompatTextView tvPore2;

    @NonNull
    public final AppCompatTextView tvPore3;

    @NonNull
    public final AppCompatTextView tvPore4;

    @NonNull
    public final AppCompatTextView tvPore5;

    @NonNull
    public final AppCompatImageView tvPoreHide1;

    @NonNull
    public final AppCompatImageView tvPoreHide2;

    @NonNull
    public final AppCompatImageView tvPoreHide3;

    @NonNull
    public final AppCompatImageView tvPoreHide4;

    @NonNull
    public final AppCompatImageView tvPoreHide5;

    @NonNull
    public final ExcludeFontPaddingTextView tvPoreScore;

    @NonNull
    public final AppCompatTextView tvPoreSeeVideo;

    @NonNull
    public final ExcludeFontPaddingTextView tvSkin;

    @NonNull
    public final AppCompatTextView tvSkin1;

    @NonNull
    public final AppCompatTextView tvSkin2;

    @NonNull
    public final AppCompatTextView tvSkin3;

    @NonNull
    public final AppCompatTextView tvSkin4;

    @NonNull
    public final AppCompatTextView tvSkin5;

    /**
     * The skin group has three score-named views, unlike the single score view of the other
     * groups. tvSkinAnalysisScore and tvSkinTotalScore are ExcludeFontPaddingTextView, while
     * tvSkinScore is a plain AppCompatTextView.
     */
    @NonNull
    public final ExcludeFontPaddingTextView tvSkinAnalysisScore;

    @NonNull
    public final AppCompatImageView tvSkinHide1;

    @NonNull
    public final AppCompatImageView tvSkinHide2;

    @NonNull
    public final AppCompatImageView tvSkinHide3;

    @NonNull
    public final AppCompatImageView tvSkinHide4;

    @NonNull
    public final AppCompatImageView tvSkinHide5;

    /**
     * Typed differently from its two sibling skin score views, so any method that only
     * ExcludeFontPaddingTextView offers needs a cast when called through this field.
     */
    @NonNull
    public final AppCompatTextView tvSkinScore;

    @NonNull
    public final AppCompatTextView tvSkinSeeVideo;

    @NonNull
    public final ExcludeFontPaddingTextView tvSkinTotalScore;

    @NonNull
    public final ExcludeFontPaddingTextView tvSpot;

    @NonNull
    public final AppCompatTextView tvSpot1;

    @NonNull
    public final AppCompatTextView tvSpot2;

    @NonNull
    public final AppCompatTextView tvSpot3;

    @NonNull
    public final AppCompatTextView tvSpot4;

    @NonNull
    public final AppCompatTextView tvSpot5;

    @NonNull
    public final AppCompatImageView tvSpotHide1;

    @NonNull
    public final AppCompatImageView tvSpotHide2;

    @NonNull
    public final AppCompatImageView tvSpotHide3;

    @NonNull
    public final AppCompatImageView tvSpotHide4;

    @NonNull
    public final AppCompatImageView tvSpotHide5;

    @NonNull
    public final ExcludeFontPaddingTextView tvSpotScore;

    @NonNull
    public final AppCompatTextView tvSpotSeeVideo;

    /**
     * Belongs to no group, yet bind still requires it. It is looked up between the last spot view
     * and the first wrinkle view.
     */
    @NonNull
    public final AppCompatTextView tvUnlock;

    @NonNull
    public final ExcludeFontPaddingTextView tvWrinkle;

    @NonNull
    public final AppCompatTextView tvWrinkle1;

    @NonNull
    public final AppCompatTextView tvWrinkle2;

    @NonNull
    public final AppCompatTextView tvWrinkle3;

    @NonNull
    public final AppCompatTextView tvWrinkle4;

    @NonNull
    public final AppCompatTextView tvWrinkle5;

    @NonNull
    public final AppCompatImageView tvWrinkleHide1;

    @NonNull
    public final AppCompatImageView tvWrinkleHide2;

    @NonNull
    public final AppCompatImageView tvWrinkleHide3;

    @NonNull
    public final AppCompatImageView tvWrinkleHide4;

    @NonNull
    public final AppCompatImageView tvWrinkleHide5;

    @NonNull
    public final ExcludeFontPaddingTextView tvWrinkleScore;

    @NonNull
    public final AppCompatTextView tvWrinkleSeeVideo;

    /**
     * viewAnalysis, viewDownload2 and viewUpload are typed as plain View, so any View subclass in
     * the layout satisfies bind. They are the last three lookups, checked only after every group
     * view has been found.
     */
    @NonNull
    public final View viewAnalysis;

    @NonNull
    public final View viewDownload2;

    @NonNull
    public final View viewUpload;

    /**
     * Assigns each argument to the field of the same name and does nothing else. It makes no null
     * or type checks, so the non-null guarantee holds only for instances made by bind. Arguments
     * are positional and many share a type, so swapping two AppCompatTextView arguments in a call
     * still compiles but puts each view in the other's field. bind's argument list must follow
     * this parameter order exactly.
     */
    public ItemAnalyseSkinGuideEmptyBinding(@NonNull ConstraintLayout root, @NonNull View bg_skin_score, @NonNull ConstraintLayout csEye, @NonNull ConstraintLayout csPore, @NonNull ConstraintLayout csSkin, @NonNull ConstraintLayout csSpot, @NonNull ConstraintLayout csWrinkle, @NonNull ShapeableImageView ivImg, @NonNull PAGImageView pagImageView,
            @NonNull ProgressBar scoreProgressBar, @NonNull AppCompatTextView tv_ahead, @NonNull AppCompatTextView tvDownload, @NonNull GradientTextView tvDownloadReport, @NonNull ExcludeFontPaddingTextView tvEye, @NonNull AppCompatTextView tvEye1, @NonNull AppCompatTextView tvEye2, @NonNull AppCompatTextView tvEye3, @NonNull AppCompatImageView tvEyeHide1,
            @NonNull AppCompatImageView tvEyeHide2, @NonNull AppCompatImageView tvEyeHide3, @NonNull ExcludeFontPaddingTextView tvEyeScore, @NonNull AppCompatTextView tvEyeSeeVideo, @NonNull AppCompatTextView tvMessage, @NonNull ExcludeFontPaddingTextView tvPore, @NonNull AppCompatTextView tvPore1,
            @NonNull AppCompatTextView tvPore2, @NonNull AppCompatTextView tvPore3, @NonNull AppCompatTextView tvPore4, @NonNull AppCompatTextView tvPore5, @NonNull AppCompatImageView tvPoreHide1, @NonNull AppCompatImageView tvPoreHide2, @NonNull AppCompatImageView tvPoreHide3, @NonNull AppCompatImageView tvPoreHide4,
            @NonNull AppCompatImageView tvPoreHide5, @NonNull ExcludeFontPaddingTextView tvPoreScore, @NonNull AppCompatTextView tvPoreSeeVideo, @NonNull ExcludeFontPaddingTextView tvSkin, @NonNull AppCompatTextView tvSkin1, @NonNull AppCompatTextView tvSkin2, @NonNull AppCompatTextView tvSkin3, @NonNull AppCompatTextView tvSkin4,
            @NonNull AppCompatTextView tvSkin5, @NonNull ExcludeFontPaddingTextView tvSkinAnalysisScore, @NonNull AppCompatImageView tvSkinHide1, @NonNull AppCompatImageView tvSkinHide2, @NonNull AppCompatImageView tvSkinHide3, @NonNull AppCompatImageView tvSkinHide4, @NonNull AppCompatImageView tvSkinHide5, @NonNull AppCompatTextView tvSkinScore,
            @NonNull AppCompatTextView tvSkinSeeVideo, @NonNull ExcludeFontPaddingTextView tvSkinTotalScore, @NonNull ExcludeFontPaddingTextView tvSpot, @NonNull AppCompatTextView tvSpot1, @NonNull AppCompatTextView tvSpot2, @NonNull AppCompatTextView tvSpot3, @NonNull AppCompatTextView tvSpot4, @NonNull AppCompatTextView tvSpot5,
            @NonNull AppCompatImageView tvSpotHide1, @NonNull AppCompatImageView tvSpotHide2, @NonNull AppCompatImageView tvSpotHide3, @NonNull AppCompatImageView tvSpotHide4, @NonNull AppCompatImageView tvSpotHide5, @NonNull ExcludeFontPaddingTextView tvSpotScore, @NonNull AppCompatTextView tvSpotSeeVideo, @NonNull AppCompatTextView tvUnlock,
            @NonNull ExcludeFontPaddingTextView tvWrinkle, @NonNull AppCompatTextView tvWrinkle1, @NonNull AppCompatTextView tvWrinkle2, @NonNull AppCompatTextView tvWrinkle3, @NonNull AppCompatTextView tvWrinkle4, @NonNull AppCompatTextView tvWrinkle5, @NonNull AppCompatImageView tvWrinkleHide1, @NonNull AppCompatImageView tvWrinkleHide2,
            @NonNull AppCompatImageView tvWrinkleHide3, @NonNull AppCompatImageView tvWrinkleHide4, @NonNull AppCompatImageView tvWrinkleHide5, @NonNull ExcludeFontPaddingTextView tvWrinkleScore, @NonNull AppCompatTextView tvWrinkleSeeVideo, @NonNull View viewAnalysis,
            @NonNull View viewDownload2, @NonNull View viewUpload) {
        // Fields are final, so this is their only assignment. A binding cannot be pointed at a
        // different view tree; a fresh inflate or bind is needed for each tree.
        this.root = root;
        this.bg_skin_score = bg_skin_score;
        this.csEye = csEye;
        this.csPore = csPore;
        this.csSkin = csSkin;
        this.csSpot = csSpot;
        this.csWrinkle = csWrinkle;
        this.ivImg = ivImg;
        this.pagImageView = pagImageView;
        this.scoreProgressBar = scoreProgressBar;
        this.tv_ahead = tv_ahead;
        this.tvDownload = tvDownload;
        this.tvDownloadReport = tvDownloadReport;
        this.tvEye = tvEye;
        this.tvEye1 = tvEye1;
        this.tvEye2 = tvEye2;
        this.tvEye3 = tvEye3;
        this.tvEyeHide1 = tvEyeHide1;
        this.tvEyeHide2 = tvEyeHide2;
        this.tvEyeHide3 = tvEyeHide3;
        this.tvEyeScore = tvEyeScore;
        this.tvEyeSeeVideo = tvEyeSeeVideo;
        this.tvMessage = tvMessage;
        this.tvPore = tvPore;
        this.tvPore1 = tvPore1;
        this.tvPore2 = tvPore2;
        this.tvPore3 = tvPore3;
        this.tvPore4 = tvPore4;
        this.tvPore5 = tvPore5;
        this.tvPoreHide1 = tvPoreHide1;
        this.tvPoreHide2 = tvPoreHide2;
        this.tvPoreHide3 = tvPoreHide3;
        this.tvPoreHide4 = tvPoreHide4;
        this.tvPoreHide5 = tvPoreHide5;
        this.tvPoreScore = tvPoreScore;
        this.tvPoreSeeVideo = tvPoreSeeVideo;
        this.tvSkin = tvSkin;
        this.tvSkin1 = tvSkin1;
        this.tvSkin2 = tvSkin2;
        this.tvSkin3 = tvSkin3;
        this.tvSkin4 = tvSkin4;
        this.tvSkin5 = tvSkin5;
        this.tvSkinAnalysisScore = tvSkinAnalysisScore;
        this.tvSkinHide1 = tvSkinHide1;
        this.tvSkinHide2 = tvSkinHide2;
        this.tvSkinHide3 = tvSkinHide3;
        this.tvSkinHide4 = tvSkinHide4;
        this.tvSkinHide5 = tvSkinHide5;
        this.tvSkinScore = tvSkinScore;
        this.tvSkinSeeVideo = tvSkinSeeVideo;
        this.tvSkinTotalScore = tvSkinTotalScore;
        this.tvSpot = tvSpot;
        this.tvSpot1 = tvSpot1;
        this.tvSpot2 = tvSpot2;
        this.tvSpot3 = tvSpot3;
        this.tvSpot4 = tvSpot4;
        this.tvSpot5 = tvSpot5;
        this.tvSpotHide1 = tvSpotHide1;
        this.tvSpotHide2 = tvSpotHide2;
        this.tvSpotHide3 = tvSpotHide3;
        this.tvSpotHide4 = tvSpotHide4;
        this.tvSpotHide5 = tvSpotHide5;
        this.tvSpotScore = tvSpotScore;
        this.tvSpotSeeVideo = tvSpotSeeVideo;
        this.tvUnlock = tvUnlock;
        this.tvWrinkle = tvWrinkle;
        this.tvWrinkle1 = tvWrinkle1;
        this.tvWrinkle2 = tvWrinkle2;
        this.tvWrinkle3 = tvWrinkle3;
        this.tvWrinkle4 = tvWrinkle4;
        this.tvWrinkle5 = tvWrinkle5;
        this.tvWrinkleHide1 = tvWrinkleHide1;
        this.tvWrinkleHide2 = tvWrinkleHide2;
        this.tvWrinkleHide3 = tvWrinkleHide3;
        this.tvWrinkleHide4 = tvWrinkleHide4;
        this.tvWrinkleHide5 = tvWrinkleHide5;
        this.tvWrinkleScore = tvWrinkleScore;
        this.tvWrinkleSeeVideo = tvWrinkleSeeVideo;
        this.viewAnalysis = viewAnalysis;
        this.viewDownload2 = viewDownload2;
        this.viewUpload = viewUpload;
    }

    /**
     * Satisfies ViewBinding with the narrower return type ConstraintLayout, which Java allows as a
     * covariant override, so callers using this class directly need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same object that was passed to bind; no lookup happens
        // here.
        return root;
    }

    /**
     * Builds a new view tree from R.layout.item_analyse_skin_guide_empty and binds it. parent may
     * be null only when attachToParent is false. With attachToParent true and a null parent, the
     * addView call throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static ItemAnalyseSkinGuideEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted. parent, when present,
        // still supplies layout parameters for the new root, and the call returns the new root
        // rather than parent, which bind needs. Inflating with true would return parent, so bind
        // would search from and cast the wrong view.
        View root = inflater.inflate(R.layout.item_analyse_skin_guide_empty, parent, false);
        // Attaching by hand after inflation has the same effect as attachToRoot true, while the
        // returned view stays the layout's own root. addView uses the layout parameters that
        // inflation already set on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required child is missing, the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    /**
     * Works on any existing tree whose top view is a ConstraintLayout holding all the required
     * IDs. Each findChildViewById result is checked for null in a fixed sequence. The first
     * failure leaves the labeled block and the method then throws. Views after the first missing
     * one are never looked up, so one call reports one missing ID even when several are absent.
     */
    @NonNull
    public static ItemAnalyseSkinGuideEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The labeled block lets every failed check jump to the same exception code with a plain
        // break, instead of repeating the throw at each lookup. Control falls out of the block
        // only through break, because the successful path returns from inside it.
        missingId: {
            id = R.id.bg_skin_score;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no view has the ID. If rootView is not a ViewGroup, this first
            // lookup already returns null, so bind reports bg_skin_score as missing.
            View bgSkinScore = ViewBindings.findChildViewById(rootView, id);
            if (bgSkinScore == null) {
                break missingId;
            }

            id = R.id.csEye;
            // Assigning to a ConstraintLayout local casts the found view. A view with this ID but
            // of another class throws ClassCastException here instead of being reported as
            // missing, and the same holds for every typed lookup below.
            ConstraintLayout csEye = ViewBindings.findChildViewById(rootView, id);
            if (csEye == null) {
                break missingId;
            }

            id = R.id.csPore;
            ConstraintLayout csPore = ViewBindings.findChildViewById(rootView, id);
            if (csPore == null) {
                break missingId;
            }

            id = R.id.csSkin;
            ConstraintLayout csSkin = ViewBindings.findChildViewById(rootView, id);
            if (csSkin == null) {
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

            id = R.id.ivImg;
            ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.pagImageView;
            PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
            if (pagImageView == null) {
                break missingId;
            }

            id = R.id.scoreProgressBar;
            ProgressBar scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (scoreProgressBar == null) {
                break missingId;
            }

            id = R.id.tv_ahead;
            // The local is tvAhead, while the ID and field keep the spelling tv_ahead. The
            // constructor call passes this local to the tv_ahead parameter by position.
            AppCompatTextView tvAhead = ViewBindings.findChildViewById(rootView, id);
            if (tvAhead == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvDownloadReport;
            GradientTextView tvDownloadReport = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadReport == null) {
                break missingId;
            }

            id = R.id.tvEye;
            ExcludeFontPaddingTextView tvEye = ViewBindings.findChildViewById(rootView, id);
            if (tvEye == null) {
                break missingId;
            }

            // The eye group's numbered views stop at 3; there is no tvEye4 lookup. A further eye
            // row would need a new field, constructor parameter, lookup and argument, all kept in
            // the same order.
            id = R.id.tvEye1;
            AppCompatTextView tvEye1 = ViewBindings.findChildViewById(rootView, id);
            if (tvEye1 == null) {
                break missingId;
            }

            id = R.id.tvEye2;
            AppCompatTextView tvEye2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEye2 == null) {
                break missingId;
            }

            id = R.id.tvEye3;
            AppCompatTextView tvEye3 = ViewBindings.findChildViewById(rootView, id);
            if (tvEye3 == null) {
                break missingId;
            }

            id = R.id.tvEyeHide1;
            AppCompatImageView tvEyeHide1 = ViewBindings.findChildViewById(rootView, id);
            if (tvEyeHide1 == null) {
                break missingId;
            }

            id = R.id.tvEyeHide2;
            AppCompatImageView tvEyeHide2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEyeHide2 == null) {
                break missingId;
            }

            id = R.id.tvEyeHide3;
            AppCompatImageView tvEyeHide3 = ViewBindings.findChildViewById(rootView, id);
            if (tvEyeHide3 == null) {
                break missingId;
            }

            id = R.id.tvEyeScore;
            ExcludeFontPaddingTextView tvEyeScore = ViewBindings.findChildViewById(rootView, id);
            if (tvEyeScore == null) {
                break missingId;
            }

            id = R.id.tvEyeSeeVideo;
            AppCompatTextView tvEyeSeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvEyeSeeVideo == null) {
                break missingId;
            }

            // tvMessage is checked after the whole eye group. If an eye view and tvMessage are
            // both missing, only the eye view is named in the exception.
            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPore;
            ExcludeFontPaddingTextView tvPore = ViewBindings.findChildViewById(rootView, id);
            if (tvPore == null) {
                break missingId;
            }

            // The pore group is checked title first, then numbered texts 1 to 5, then Hide images
            // 1 to 5, then score and SeeVideo. The spot and wrinkle groups follow the same order.
            id = R.id.tvPore1;
            AppCompatTextView tvPore1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPore1 == null) {
                break missingId;
            }

            id = R.id.tvPore2;
            AppCompatTextView tvPore2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPore2 == null) {
                break missingId;
            }

            id = R.id.tvPore3;
            AppCompatTextView tvPore3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPore3 == null) {
                break missingId;
            }

            id = R.id.tvPore4;
            AppCompatTextView tvPore4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPore4 == null) {
                break missingId;
            }

            id = R.id.tvPore5;
            AppCompatTextView tvPore5 = ViewBindings.findChildViewById(rootView, id);
            if (tvPore5 == null) {
                break missingId;
            }

            id = R.id.tvPoreHide1;
            AppCompatImageView tvPoreHide1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreHide1 == null) {
                break missingId;
            }

            id = R.id.tvPoreHide2;
            AppCompatImageView tvPoreHide2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreHide2 == null) {
                break missingId;
            }

            id = R.id.tvPoreHide3;
            AppCompatImageView tvPoreHide3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreHide3 == null) {
                break missingId;
            }

            id = R.id.tvPoreHide4;
            AppCompatImageView tvPoreHide4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreHide4 == null) {
                break missingId;
            }

            id = R.id.tvPoreHide5;
            AppCompatImageView tvPoreHide5 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreHide5 == null) {
                break missingId;
            }

            id = R.id.tvPoreScore;
            ExcludeFontPaddingTextView tvPoreScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreScore == null) {
                break missingId;
            }

            id = R.id.tvPoreSeeVideo;
            AppCompatTextView tvPoreSeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvPoreSeeVideo == null) {
                break missingId;
            }

            id = R.id.tvSkin;
            ExcludeFontPaddingTextView tvSkin = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin == null) {
                break missingId;
            }

            id = R.id.tvSkin1;
            AppCompatTextView tvSkin1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin1 == null) {
                break missingId;
            }

            id = R.id.tvSkin2;
            AppCompatTextView tvSkin2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin2 == null) {
                break missingId;
            }

            id = R.id.tvSkin3;
            AppCompatTextView tvSkin3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin3 == null) {
                break missingId;
            }

            id = R.id.tvSkin4;
            AppCompatTextView tvSkin4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin4 == null) {
                break missingId;
            }

            id = R.id.tvSkin5;
            AppCompatTextView tvSkin5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkin5 == null) {
                break missingId;
            }

            // tvSkinAnalysisScore is looked up between the numbered skin texts and their Hide
            // images. tvSkinScore, tvSkinSeeVideo and tvSkinTotalScore follow the Hide images.
            // This order only decides which ID the exception names first.
            id = R.id.tvSkinAnalysisScore;
            ExcludeFontPaddingTextView tvSkinAnalysisScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinAnalysisScore == null) {
                break missingId;
            }

            id = R.id.tvSkinHide1;
            AppCompatImageView tvSkinHide1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinHide1 == null) {
                break missingId;
            }

            id = R.id.tvSkinHide2;
            AppCompatImageView tvSkinHide2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinHide2 == null) {
                break missingId;
            }

            id = R.id.tvSkinHide3;
            AppCompatImageView tvSkinHide3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinHide3 == null) {
                break missingId;
            }

            id = R.id.tvSkinHide4;
            AppCompatImageView tvSkinHide4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinHide4 == null) {
                break missingId;
            }

            id = R.id.tvSkinHide5;
            AppCompatImageView tvSkinHide5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinHide5 == null) {
                break missingId;
            }

            id = R.id.tvSkinScore;
            AppCompatTextView tvSkinScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinScore == null) {
                break missingId;
            }

            id = R.id.tvSkinSeeVideo;
            AppCompatTextView tvSkinSeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinSeeVideo == null) {
                break missingId;
            }

            id = R.id.tvSkinTotalScore;
            ExcludeFontPaddingTextView tvSkinTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSkinTotalScore == null) {
                break missingId;
            }

            id = R.id.tvSpot;
            ExcludeFontPaddingTextView tvSpot = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot == null) {
                break missingId;
            }

            id = R.id.tvSpot1;
            AppCompatTextView tvSpot1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot1 == null) {
                break missingId;
            }

            id = R.id.tvSpot2;
            AppCompatTextView tvSpot2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot2 == null) {
                break missingId;
            }

            id = R.id.tvSpot3;
            AppCompatTextView tvSpot3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot3 == null) {
                break missingId;
            }

            id = R.id.tvSpot4;
            AppCompatTextView tvSpot4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot4 == null) {
                break missingId;
            }

            id = R.id.tvSpot5;
            AppCompatTextView tvSpot5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpot5 == null) {
                break missingId;
            }

            id = R.id.tvSpotHide1;
            AppCompatImageView tvSpotHide1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotHide1 == null) {
                break missingId;
            }

            id = R.id.tvSpotHide2;
            AppCompatImageView tvSpotHide2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotHide2 == null) {
                break missingId;
            }

            id = R.id.tvSpotHide3;
            AppCompatImageView tvSpotHide3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotHide3 == null) {
                break missingId;
            }

            id = R.id.tvSpotHide4;
            AppCompatImageView tvSpotHide4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotHide4 == null) {
                break missingId;
            }

            id = R.id.tvSpotHide5;
            AppCompatImageView tvSpotHide5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotHide5 == null) {
                break missingId;
            }

            id = R.id.tvSpotScore;
            ExcludeFontPaddingTextView tvSpotScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotScore == null) {
                break missingId;
            }

            id = R.id.tvSpotSeeVideo;
            AppCompatTextView tvSpotSeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvSpotSeeVideo == null) {
                break missingId;
            }

            // tvUnlock sits between the spot and wrinkle groups. If both it and a wrinkle view are
            // missing, the message names tvUnlock.
            id = R.id.tvUnlock;
            AppCompatTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.tvWrinkle;
            ExcludeFontPaddingTextView tvWrinkle = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkle == null) {
                break missingId;
            }

            id = R.id.tvWrinkle1;
            AppCompatTextView tvWrinkle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkle1 == null) {
                break missingId;
            }

            id = R.id.tvWrinkle2;
            AppCompatTextView tvWrinkle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkle2 == null) {
                break missingId;
            }

            id = R.id.tvWrinkle3;
            AppCompatTextView tvWrinkle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkle3 == null) {
                break missingId;
            }

            id = R.id.tvWrinkle4;
            AppCompatTextView tvWrinkle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkle4 == null) {
                break missingId;
            }

            id = R.id.tvWrinkle5;
            AppCompatTextView tvWrinkle5 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkle5 == null) {
                break missingId;
            }

            id = R.id.tvWrinkleHide1;
            AppCompatImageView tvWrinkleHide1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleHide1 == null) {
                break missingId;
            }

            id = R.id.tvWrinkleHide2;
            AppCompatImageView tvWrinkleHide2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleHide2 == null) {
                break missingId;
            }

            id = R.id.tvWrinkleHide3;
            AppCompatImageView tvWrinkleHide3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleHide3 == null) {
                break missingId;
            }

            id = R.id.tvWrinkleHide4;
            AppCompatImageView tvWrinkleHide4 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleHide4 == null) {
                break missingId;
            }

            id = R.id.tvWrinkleHide5;
            AppCompatImageView tvWrinkleHide5 = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleHide5 == null) {
                break missingId;
            }

            id = R.id.tvWrinkleScore;
            ExcludeFontPaddingTextView tvWrinkleScore = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleScore == null) {
                break missingId;
            }

            id = R.id.tvWrinkleSeeVideo;
            AppCompatTextView tvWrinkleSeeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvWrinkleSeeVideo == null) {
                break missingId;
            }

            id = R.id.viewAnalysis;
            // Plain View type, so no cast can fail here; only absence stops bind.
            View viewAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (viewAnalysis == null) {
                break missingId;
            }

            id = R.id.viewDownload2;
            View viewDownload2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDownload2 == null) {
                break missingId;
            }

            id = R.id.viewUpload;
            // Last check. Reaching the return below means every lookup found a view of the
            // expected class.
            View viewUpload = ViewBindings.findChildViewById(rootView, id);
            if (viewUpload == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout only now, after all lookups. A tree whose top
            // view is another ViewGroup therefore has all its children searched and fails with
            // ClassCastException here, unless a child was missing first. Arguments follow the
            // constructor's parameter order one for one.
            return new ItemAnalyseSkinGuideEmptyBinding((ConstraintLayout) rootView, bgSkinScore,
                    csEye, csPore, csSkin, csSpot, csWrinkle, ivImg, pagImageView, scoreProgressBar,
                    tvAhead, tvDownload, tvDownloadReport, tvEye, tvEye1, tvEye2, tvEye3,
                    tvEyeHide1, tvEyeHide2, tvEyeHide3, tvEyeScore, tvEyeSeeVideo, tvMessage,
                    tvPore, tvPore1, tvPore2, tvPore3, tvPore4, tvPore5, tvPoreHide1, tvPoreHide2,
                    tvPoreHide3, tvPoreHide4, tvPoreHide5, tvPoreScore, tvPoreSeeVideo, tvSkin,
                    tvSkin1, tvSkin2, tvSkin3, tvSkin4, tvSkin5, tvSkinAnalysisScore, tvSkinHide1,
                    tvSkinHide2, tvSkinHide3, tvSkinHide4, tvSkinHide5, tvSkinScore,
                    tvSkinSeeVideo, tvSkinTotalScore, tvSpot, tvSpot1, tvSpot2, tvSpot3, tvSpot4,
                    tvSpot5, tvSpotHide1, tvSpotHide2, tvSpotHide3, tvSpotHide4, tvSpotHide5,
                    tvSpotScore, tvSpotSeeVideo, tvUnlock, tvWrinkle, tvWrinkle1, tvWrinkle2,
                    tvWrinkle3, tvWrinkle4, tvWrinkle5, tvWrinkleHide1, tvWrinkleHide2,
                    tvWrinkleHide3, tvWrinkleHide4, tvWrinkleHide5, tvWrinkleScore,
                    tvWrinkleSeeVideo, viewAnalysis, viewDownload2, viewUpload);
        }
        // Reached only through a break, with id holding the first ID that had no view.
        // getResourceName turns it into a full resource name; for example, when csPore was the
        // missing view, the name ends in id/csPore.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch only other exception types will
        // not see it. inflate does not catch it either and passes it on to its own caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
