/*
 * Binds the STUN test screen: a CoordinatorLayout root with a NestedScrollView main_layout, a
 * result TextView, an EditText for the server, a Button and a LinearLayout wait_layout. bind first
 * casts the root to get coordinator, then looks up five children in order and stops at the first
 * missing one. getRoot and coordinator return the same object.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutStunBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootView;

    /**
     * Never looked up by ID; bind sets it to the root view itself.
     */
    @NonNull public final CoordinatorLayout coordinator;

    @NonNull public final NestedScrollView mainLayout;

    @NonNull public final TextView natResult;

    @NonNull public final EditText natStunServer;

    @NonNull public final Button stunTest;

    @NonNull public final LinearLayout waitLayout;

    private LayoutStunBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView mainLayout, @NonNull TextView natResult, @NonNull EditText natStunServer, @NonNull Button stunTest, @NonNull LinearLayout waitLayout) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.mainLayout = mainLayout;
        this.natResult = natResult;
        this.natStunServer = natStunServer;
        this.stunTest = stunTest;
        this.waitLayout = waitLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with the parent used only for layout params; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_stun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStunBinding bind(@NonNull View rootView) {
        // Done before the labeled block, so a root that is not a CoordinatorLayout throws
        // ClassCastException before any child lookup.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        int id;
        // The lookup order is main_layout, nat_result, nat_stun_server, stunTest, wait_layout; the
        // first null records its ID and breaks out.
        missingId: {
            NestedScrollView mainLayout = (NestedScrollView) RegexKt.findChildViewById(rootView, R.id.main_layout);
            if (mainLayout == null) {
                id = R.id.main_layout;
                break missingId;
            }

            TextView natResult = (TextView) RegexKt.findChildViewById(rootView, R.id.nat_result);
            if (natResult == null) {
                id = R.id.nat_result;
                break missingId;
            }

            EditText natStunServer = (EditText) RegexKt.findChildViewById(rootView, R.id.nat_stun_server);
            if (natStunServer == null) {
                id = R.id.nat_stun_server;
                break missingId;
            }

            // stunTest is a camel-case ID among snake-case ones; the R.id name must match the
            // layout's id exactly.
            Button stunTest = (Button) RegexKt.findChildViewById(rootView, R.id.stunTest);
            if (stunTest == null) {
                id = R.id.stunTest;
                break missingId;
            }

            LinearLayout waitLayout = (LinearLayout) RegexKt.findChildViewById(rootView, R.id.wait_layout);
            if (waitLayout == null) {
                id = R.id.wait_layout;
                break missingId;
            }

            // This second cast of rootView repeats the one done for coordinator, so both arguments
            // refer to one view.
            return new LayoutStunBinding((CoordinatorLayout) rootView, coordinator, mainLayout, natResult, natStunServer, stunTest, waitLayout);
        }
        // id names the first missing child; getResourceName makes it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
