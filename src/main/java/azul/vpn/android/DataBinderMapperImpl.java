package azul.vpn.android;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import azul.vpn.android.databinding.ActivityMainVBindingImpl;
import azul.vpn.android.databinding.ActivityProfileBindingImpl;
import azul.vpn.android.databinding.BottomSheetCountryBindingImpl;
import azul.vpn.android.databinding.DialogProgressLoaderBindingImpl;
import azul.vpn.android.databinding.FragmentForgotPasswordBindingImpl;
import azul.vpn.android.databinding.FragmentLoginBindingImpl;
import azul.vpn.android.databinding.FragmentMainBindingImpl;
import azul.vpn.android.databinding.FragmentRegisterBindingImpl;
import azul.vpn.android.databinding.FragmentUpdatePasswordBindingImpl;
import azul.vpn.android.databinding.ItemServerBindingImpl;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_country, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_loader, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server, 10);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new io.nekohasekai.sagernet.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    if (!"layout/activity_main_v_0".equals(tagObj)) {
                        String mainV = "The tag for activity_main_v is invalid. Received: ";
                        throw new IllegalArgumentException(mainV + tagObj);
                    }
                    Object[] sSparseIntArray = ViewDataBinding.mapBindings(null, view, 10, null, ActivityMainVBindingImpl.sViewsWithIds);
                    ActivityMainVBindingImpl b1 = new ActivityMainVBindingImpl(null, view,
                            (DrawerLayout) sSparseIntArray[0],
                            (AppCompatImageView) sSparseIntArray[5], (AppCompatImageView) sSparseIntArray[7], (AppCompatImageView) sSparseIntArray[6],
                            (TextView) sSparseIntArray[3], (TextView) sSparseIntArray[4],
                            (WebView) sSparseIntArray[9]);
                    b1.mDirtyFlags = -1L;
                    b1.drawerLayout.setTag(null);
                    b1.setRootTag(view);
                    b1.invalidateAll();
                    return b1;
                case 2:
                    if (!"layout/activity_profile_0".equals(tagObj)) {
                        String profile = "The tag for activity_profile is invalid. Received: ";
                        throw new IllegalArgumentException(profile + tagObj);
                    }
                    return new ActivityProfileBindingImpl(view);
                case 3:
                    if (!"layout/bottom_sheet_country_0".equals(tagObj)) {
                        String bottom_sheet = "The tag for bottom_sheet_country is invalid. Received: ";
                        throw new IllegalArgumentException(bottom_sheet + tagObj);
                    }
                    Object[] sSparseIntArray2 = ViewDataBinding.mapBindings(null, view, 13, null, BottomSheetCountryBindingImpl.sViewsWithIds);
                    BottomSheetCountryBindingImpl b2 = new BottomSheetCountryBindingImpl(null, view,
                            (MaterialButton) sSparseIntArray2[12], (ConstraintLayout) sSparseIntArray2[1],
                            (ImageView) sSparseIntArray2[9], (AppCompatImageView) sSparseIntArray2[4],
                            (ImageView) sSparseIntArray2[8], (ProgressBar) sSparseIntArray2[3],
                            (ConstraintLayout) sSparseIntArray2[0], (RecyclerView) sSparseIntArray2[11],
                            (TextView) sSparseIntArray2[5], (TextView) sSparseIntArray2[6],
                            (TextView) sSparseIntArray2[7], (View) sSparseIntArray2[2],
                            (View) sSparseIntArray2[10]);
                    b2.mDirtyFlags = -1L;
                    b2.rootBottomSheet.setTag(null);
                    b2.setRootTag(view);
                    b2.invalidateAll();
                    return b2;
                case 4:
                    if (!"layout/dialog_progress_loader_0".equals(tagObj)) {
                        String progress = "The tag for dialog_progress_loader is invalid. Received: ";
                        throw new IllegalArgumentException(progress + tagObj);
                    }
                    return new DialogProgressLoaderBindingImpl(view);
                case 5:
                    if (!"layout/fragment_forgot_password_0".equals(tagObj)) {
                        String forgot = "The tag for fragment_forgot_password is invalid. Received: ";
                        throw new IllegalArgumentException(forgot + tagObj);
                    }
                    return new FragmentForgotPasswordBindingImpl(view);
                case 6:
                    if (!"layout/fragment_login_0".equals(tagObj)) {
                        String fragmentLogin = "The tag for fragment_login is invalid. Received: ";
                        throw new IllegalArgumentException(fragmentLogin + tagObj);
                    }
                    return new FragmentLoginBindingImpl(view);
                case 7:
                    if (!"layout/fragment_main_0".equals(tagObj)) {
                        String fragmentMain = "The tag for fragment_main is invalid. Received: ";
                        throw new IllegalArgumentException(fragmentMain + tagObj);
                    }
                    return new FragmentMainBindingImpl(view);
                case 8:
                    if (!"layout/fragment_register_0".equals(tagObj)) {
                        String fragmentRegister = "The tag for fragment_register is invalid. Received: ";
                        throw new IllegalArgumentException(fragmentRegister + tagObj);
                    }
                    return new FragmentRegisterBindingImpl(view);
                case 9:
                    if (!"layout/fragment_update_password_0".equals(tagObj)) {
                        String fragmentUpd = "The tag for fragment_update_password is invalid. Received: ";
                        throw new IllegalArgumentException(fragmentUpd + tagObj);
                    }
                    return new FragmentUpdatePasswordBindingImpl(view);
                case 10:
                    if (!"layout/item_server_0".equals(tagObj)) {
                        String itemServer = "The tag for item_server is invalid. Received: ";
                        throw new IllegalArgumentException(itemServer + tagObj);
                    }
                    Object[] sSparseIntArray3 = ViewDataBinding.mapBindings(null, view, 13, null, ItemServerBindingImpl.sViewsWithIds);
                    ItemServerBindingImpl b3 = new ItemServerBindingImpl(null, view,
                            (ConstraintLayout) sSparseIntArray3[1], (CardView) sSparseIntArray3[0],
                            (AppCompatImageView) sSparseIntArray3[3], (LinearLayoutCompat) sSparseIntArray3[4],
                            (TextView) sSparseIntArray3[6], (TextView) sSparseIntArray3[2]);
                    b3.mDirtyFlags = -1L;
                    b3.cvRoot.setTag(null);
                    b3.setRootTag(view);
                    b3.invalidateAll();
                    return b3;
                default:return null;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) return null;
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }
}
