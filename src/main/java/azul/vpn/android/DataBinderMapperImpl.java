/*
 * Maps layout resource ids and root-view tags to the data-binding classes for ten layouts. A
 * layout id is first turned into an index from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the matching binding. getLayoutId turns a tag back into a layout id,
 * convertBrIdToString turns a binding variable id into its name, and collectDependencies adds the
 * library's base adapter mapper.
 */
package azul.vpn.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
     * For that reason the indices start at 1.
     */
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

    /**
     * Used only by getLayoutId, to reverse a root-view tag into its layout resource id.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(10);

    static {
        LAYOUT_IDS_BY_TAG.put("layout/activity_main_v_0", R.layout.activity_main_v);
        LAYOUT_IDS_BY_TAG.put("layout/activity_profile_0", R.layout.activity_profile);
        LAYOUT_IDS_BY_TAG.put("layout/bottom_sheet_country_0", R.layout.bottom_sheet_country);
        LAYOUT_IDS_BY_TAG.put("layout/dialog_progress_loader_0", R.layout.dialog_progress_loader);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_login_0", R.layout.fragment_login);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_main_0", R.layout.fragment_main);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_register_0", R.layout.fragment_register);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
        LAYOUT_IDS_BY_TAG.put("layout/item_server_0", R.layout.item_server);
    }

    /**
     * Indexed by binding variable id: 0 is "_all", 1 is "dividerVisibility" and 2 is "viewModel".
     */
    private static final String[] BR_NAMES = {"_all", "dividerVisibility", "viewModel"};

    @Override
    public final List collectDependencies() {
        // The returned mapper is consulted for layouts that this class does not list.
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout that is not in the table, get returns 0, the if is skipped, and the method
        // returns null at the end.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            Object tagObj = view.getTag();
            // A missing tag is rejected before any tag comparison, with a RuntimeException rather
            // than the IllegalArgumentException used for a wrong tag.
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    // Calling equals on the constant handles a tag of any type. For example, an
                    // Integer tag simply fails to match, and its toString appears in the message.
                    if (!"layout/activity_main_v_0".equals(tagObj)) {
                        String mainV = "The tag for activity_main_v is invalid. Received: ";
                        throw new IllegalArgumentException(mainV + tagObj);
                    }
                    return new ActivityMainVBindingImpl(view);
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
                    return new BottomSheetCountryBindingImpl(view);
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
                    return new ItemServerBindingImpl(view);
                // The lookup stores only the values 1 to 10, so this branch is reached only if the
                // table and the switch go out of step.
                default:return null;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the ten layouts is built from several roots here. The method returns null for an
        // empty array, and otherwise either throws on an untagged first view of a known layout or
        // returns null.
        if (views.length == 0) return null;
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0. For example, "layout/item_server_0" gives
        // R.layout.item_server, while "layout/item_server_1" gives 0.
        Integer id = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check keeps out-of-range ids from throwing: an id of 2 gives "viewModel",
        // while 3 or -1 gives null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
