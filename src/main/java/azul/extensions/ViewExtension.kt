/*
 * View helpers that find the hosting activity or a lifecycle owner, show and hide views, and style
 * links and buttons. getParentActivity backs unFocusView. getParentLifecycleOwner checks the view
 * tree first, then the fragment holding the view, then the activity.
 */
package azul.extensions

import android.content.ContextWrapper
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.transition.Fade
import androidx.transition.TransitionManager
import azul.base.BaseActivity

fun View.getParentActivity(): BaseActivity<*, *>? {
    var context = this.context
    // Unwraps ContextWrapper layers until a BaseActivity appears, and returns null once the
    // context is no longer a wrapper.
    while (context is ContextWrapper) {
        if (context is BaseActivity<*, *>) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun ViewGroup.getParentAndClean() {
    this.isClickable = false
    this.isFocusable = false

    // Recurses through every ancestor that is a ViewGroup and stops at the first parent that is
    // not one.
    if (this.parent != null) {
        if (this.parent is ViewGroup) {
            (this.parent as ViewGroup).getParentAndClean()
        }
    }
}

fun View.getParentLifecycleOwner(): LifecycleOwner? {
    // The first owner set on this view or its nearest ancestor wins.
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.findViewTreeLifecycleOwner() }
        .firstOrNull()
        ?.let { return it }

    var context = context
    while (context is ContextWrapper) {
        // When no fragment holds the view, findFragment throws IllegalStateException. That becomes
        // null, so the search falls through to the activity check.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(this@getParentLifecycleOwner)
                ?: error("View $this does not have a Fragment set")
        } catch (ex: IllegalStateException) {
            null
        }
        fragment?.let { return fragment.viewLifecycleOwner }
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

inline fun View.gone() {
    visibility = View.GONE
}

inline fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A null text counts as empty.
 */
inline fun EditText.isEmpty() = text?.isEmpty() ?: true

fun TextView.removeLinkViewStyle() {
    val spanText = SpannableString(this.text)

    // Each URLSpan gets a span over the same range and URL that draws without an underline.
    spanText.getSpans(0, spanText.length, URLSpan::class.java).forEach {
        val urlSpan = object : URLSpan(it.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        spanText.setSpan(urlSpan, spanText.getSpanStart(it), spanText.getSpanEnd(it), 0)
    }

    text = spanText
}

fun AppCompatButton.setEnableButton(value: Boolean) {
    isActivated = value
    if (value) {
        isEnabled = true
        isClickable = true
    } else {
        isClickable = false
        isEnabled = false
    }
}

fun View.setVisibilityWithAnimation(visibility: Int) {
    val transition = Fade().apply {
        duration = 300
    }

    // The parent must be a ViewGroup or this cast throws.
    TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)

    this.visibility = visibility
}

inline fun View.unFocusView() {
    // Clears whatever view has focus in the hosting activity, not necessarily this one. It does
    // nothing without a BaseActivity.
    this.getParentActivity()?.run { currentFocus?.clearFocus() }
}

inline fun View.visible() {
    visibility = View.VISIBLE
}
