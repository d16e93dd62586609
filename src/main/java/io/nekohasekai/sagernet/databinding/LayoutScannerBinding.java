/*
 * Binds the scanner layout: a FrameLayout root holding an ImageView ivFlashlight, a CameraX
 * PreviewView and a ViewfinderView from the com.king.zxing package. bind finds ivFlashlight,
 * previewView and viewfinderView in that order and builds the binding only if all three exist.
 * inflate creates the tree and delegates to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutScannerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final ImageView ivFlashlight;

    @NonNull public final PreviewView previewView;

    @NonNull public final ViewfinderView viewfinderView;

    private LayoutScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlashlight, @NonNull PreviewView previewView, @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.ivFlashlight = ivFlashlight;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; attachToParent
        // true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.layout_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScannerBinding bind(@NonNull View rootView) {
        int id;
        // The IDs here are camel case and match the field names exactly. The first null lookup
        // breaks with its ID, so a missing previewView is reported even if viewfinderView is also
        // missing.
        missingId: {
            ImageView ivFlashlight = (ImageView) RegexKt.findChildViewById(rootView, R.id.ivFlashlight);
            if (ivFlashlight == null) {
                id = R.id.ivFlashlight;
                break missingId;
            }

            PreviewView previewView = (PreviewView) RegexKt.findChildViewById(rootView, R.id.previewView);
            if (previewView == null) {
                id = R.id.previewView;
                break missingId;
            }

            ViewfinderView viewfinderView = (ViewfinderView) RegexKt.findChildViewById(rootView, R.id.viewfinderView);
            if (viewfinderView == null) {
                id = R.id.viewfinderView;
                break missingId;
            }

            // The cast to FrameLayout runs only after all three lookups succeed; any other root
            // type throws ClassCastException.
            return new LayoutScannerBinding((FrameLayout) rootView, ivFlashlight, previewView, viewfinderView);
        }
        // id holds the first missing ID; its resource name is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
