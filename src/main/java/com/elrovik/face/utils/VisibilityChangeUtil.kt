/*
 * Calls a callback with a view and a visible/hidden flag as the view shows or hides, and keeps the
 * last reported state in a view tag so most paths report only changes. Layout, scroll and
 * window-focus events re-check visibility. Children added to the given groups become an anchor
 * that hides the view when it covers it. Listeners are removed once the view leaves its window.
 */
package com.elrovik.face.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.OnHierarchyChangeListener
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.view.ViewTreeObserver.OnWindowFocusChangeListener
import androidx.core.view.ViewCompat

/**
 * True only when the view is attached, VISIBLE, and at least part of it lies inside its parents'
 * clipping, as getLocalVisibleRect reports.
 */
fun View.isViewVisible(): Boolean {
    return ViewCompat.isAttachedToWindow(this)&&visibility == View.VISIBLE && getLocalVisibleRect(Rect())
}

fun View.onVisibilityChange(
    viewGroups: List<ViewGroup> = emptyList(),
    listenScroll: Boolean = true,
    block: (view: View, isVisible: Boolean) -> Unit
) {
    // Tag keys: one marks that the listeners are installed, the other stores the last reported visibility
    val KEY_LISTENER_SET = 112828121
    val KEY_VISIBILITY = -208931566

    // A second call on the same view returns here, so the first call's block and viewGroups stay
    // in effect.
    if (getTag(KEY_LISTENER_SET) == true) return

    val checkVisibility: () -> Unit = {
        val previousVisibility = getTag(KEY_VISIBILITY) as? Boolean
        val currentVisibility = isViewVisible()

        when (previousVisibility) {
            // With no stored state yet, only a visible view is reported; a view that starts hidden
            // stays silent until it first shows.
            null -> if (currentVisibility) {
                block(this, true)
                setTag(KEY_VISIBILITY, true)
            }

            currentVisibility -> {}
            else -> {
                block(this, currentVisibility)
                setTag(KEY_VISIBILITY, currentVisibility)
            }
        }
    }

    val globalLayoutListener = object : OnGlobalLayoutListener {
        var anchor: View? = null
        override fun onGlobalLayout() {
            // While an anchor is set, the view counts as hidden exactly when the anchor's
            // on-screen rect fully contains the view's. Every layout pass reports again, even if
            // nothing changed.
            if (anchor != null) {
                // check whether the anchor been cover
                val r1 = Rect()
                anchor?.getGlobalVisibleRect(r1)
                val r2 = Rect()
                this@onVisibilityChange.getGlobalVisibleRect(r2)
                if (r1.contains(r2)) {
                    // the anchor cover the view, this mean's view is invisible
                    block(this@onVisibilityChange, false)
                    setTag(KEY_VISIBILITY, false)
                } else {
                    // reverse
                    block(this@onVisibilityChange, true)
                    setTag(KEY_VISIBILITY, true)
                }
            } else {
                checkVisibility()
            }
        }
    }

    // 監聽 ViewGroup 的子 View 變化
    viewGroups.forEach {
        // hierarchy change listener only listen children, it's not listen self and descendants of children.
        it.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // Only the most recently added child is tracked, and removing any child clears the
                // anchor even if another added child remains.
                globalLayoutListener.anchor = child
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                globalLayoutListener.anchor = null
            }
        })
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

    // 監聽滾動
    val onScrollChangedListener = if (listenScroll) {
        // With listenScroll false no scroll listener is created, and the null is skipped at
        // removal.
        OnScrollChangedListener { checkVisibility() }.also {
            viewTreeObserver.addOnScrollChangedListener(it)
        }
    } else null

    // 監聽 Window Focus 狀態
    val onWindowFocusChangeListener = OnWindowFocusChangeListener { hasFocus ->
        val tag = getTag(KEY_VISIBILITY) as? Boolean
        val currentVisibility = isViewVisible()
        when {
            // On regaining focus, a report is made only if the stored state differs. On losing
            // focus, hidden is reported only if the view was last reported visible.
            hasFocus -> if (tag != currentVisibility) {
                block(this, currentVisibility)
                setTag(KEY_VISIBILITY, currentVisibility)
            }

            tag == true -> {
                block(this, false)
                setTag(KEY_VISIBILITY, false)
            }
        }
    }
    viewTreeObserver.addOnWindowFocusChangeListener(onWindowFocusChangeListener)

    // 在 View 從 Window 上摘除時移除所有監聽器
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Removal is posted to run after the current detach dispatch. The catch falls back to
            // the deprecated removal method.
            post {
                try {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                } catch (e: Exception) {
                    v.viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener)
                }
                v.viewTreeObserver.removeOnWindowFocusChangeListener(onWindowFocusChangeListener)
                onScrollChangedListener?.let {
                    v.viewTreeObserver.removeOnScrollChangedListener(it)
                }
                viewGroups.forEach {
                    it.setOnHierarchyChangeListener(null)
                }
            }
            // 取消對 View attach/detach 狀態的再次監聽
            removeOnAttachStateChangeListener(this)
        }
    })

    setTag(KEY_LISTENER_SET, true)
}
