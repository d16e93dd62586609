/*
 * Declares the typed handle for the profile screen's layout, with one public final reference for
 * each view a caller uses, all filled once by the constructor. A concrete subclass finds the views
 * and passes them in. Code holding this type can then reach the search button, ID input, image,
 * three count labels and web view without looking them up itself. The 0 given to the superclass
 * means no observable fields are tracked.
 */
package azul.vpn.android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appbroker.roundedimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  public final MaterialButton btnSearch;

  public final LinearLayoutCompat buttonBack;

  public final ConstraintLayout cvImage;

  public final ConstraintLayout cvInput;

  public final TextInputEditText etId;

  public final RoundedImageView ivImage;

  public final TextInputLayout tilId;

  public final AppCompatTextView tvFollowers;

  public final AppCompatTextView tvFollowing;

  public final AppCompatTextView tvPosts;

  public final WebView webview;

  /**
   * Arguments are stored exactly as given, in the order the fields are assigned, with no null
   * check, so a view that was not found shows up later as a null field.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root,
      MaterialButton btnSearch, LinearLayoutCompat buttonBack, ConstraintLayout cvImage,
      ConstraintLayout cvInput, TextInputEditText etId, RoundedImageView ivImage,
      TextInputLayout tilId, AppCompatTextView tvFollowers, AppCompatTextView tvFollowing,
      AppCompatTextView tvPosts, WebView webview) {
    super(_bindingComponent, _root, 0);
    this.btnSearch = btnSearch;
    this.buttonBack = buttonBack;
    this.cvImage = cvImage;
    this.cvInput = cvInput;
    this.etId = etId;
    this.ivImage = ivImage;
    this.tilId = tilId;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvPosts = tvPosts;
    this.webview = webview;
  }
}
