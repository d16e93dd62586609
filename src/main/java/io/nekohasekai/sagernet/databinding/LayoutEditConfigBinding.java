/*
 * Holds typed references to eight children of the layout_edit_config tree, among them a
 * TextProcessor, a TextScroller, an ExtendedKeyboard, a LinearLayout and four ImageViews, plus the
 * LinearLayout root. inflate builds the tree from the layout resource and passes it to bind, which
 * resolves every child in a fixed order and builds the binding only when all eight were found.
 * getRoot and getRoot_2 return the same root, the latter typed as View.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.editorkit.widget.TextScroller;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

import moe.matsuri.nb4a.ui.ExtendedKeyboard;

public final class LayoutEditConfigBinding {
    private final LinearLayout rootView;

    public final ImageView actionFormat;

    public final ImageView actionRedo;

    public final ImageView actionTab;

    public final ImageView actionUndo;

    public final TextProcessor editor;

    public final ExtendedKeyboard extendedKeyboard;

    public final LinearLayout keyboardContainer;

    public final TextScroller scroller;

    /**
     * Private, so instances come only from bind, which has already checked every field for null.
     */
    private LayoutEditConfigBinding(LinearLayout rootView, ImageView actionFormat, ImageView actionRedo, ImageView actionTab, ImageView actionUndo, TextProcessor editor, ExtendedKeyboard extendedKeyboard, LinearLayout keyboardContainer, TextScroller scroller) {
        this.rootView = rootView;
        this.actionFormat = actionFormat;
        this.actionRedo = actionRedo;
        this.actionTab = actionTab;
        this.actionUndo = actionUndo;
        this.editor = editor;
        this.extendedKeyboard = extendedKeyboard;
        this.keyboardContainer = keyboardContainer;
        this.scroller = scroller;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order action_format, action_redo, action_tab, action_undo, editor,
     * extended_keyboard, keyboard_container, scroller, and stop at the first null. id always holds
     * the id of the last lookup attempted, so the exception names the first missing view; if both
     * editor and scroller were absent, only editor would be reported.
     */
    public static LayoutEditConfigBinding bind(View view) {
        int id = R.id.action_format;
        ImageView actionFormat = RegexKt.findChildViewById(view, id);
        if (actionFormat != null) {
            id = R.id.action_redo;
            ImageView actionRedo = RegexKt.findChildViewById(view, id);
            if (actionRedo != null) {
                id = R.id.action_tab;
                ImageView actionTab = RegexKt.findChildViewById(view, id);
                if (actionTab != null) {
                    id = R.id.action_undo;
                    ImageView actionUndo = RegexKt.findChildViewById(view, id);
                    if (actionUndo != null) {
                        id = R.id.editor;
                        TextProcessor editor = RegexKt.findChildViewById(view, id);
                        if (editor != null) {
                            id = R.id.extended_keyboard;
                            ExtendedKeyboard extendedKeyboard = RegexKt.findChildViewById(view, id);
                            if (extendedKeyboard != null) {
                                id = R.id.keyboard_container;
                                LinearLayout keyboardContainer = RegexKt.findChildViewById(view, id);
                                if (keyboardContainer != null) {
                                    id = R.id.scroller;
                                    TextScroller scroller = RegexKt.findChildViewById(view, id);
                                    if (scroller != null) {
                                        // The root is cast rather than looked up, so a root that
                                        // is not a LinearLayout raises ClassCastException even
                                        // when every child exists.
                                        return new LayoutEditConfigBinding((LinearLayout) view, actionFormat, actionRedo, actionTab, actionUndo, editor, extendedKeyboard, keyboardContainer, scroller);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutEditConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView
     * directly. Passing parent while inflating without attaching still lets the inflater use it
     * for the root's layout parameters.
     */
    public static LayoutEditConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_edit_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
