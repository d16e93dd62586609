/*
 * Implements the main screen binding. It resolves 36 objects by index, one of which is the
 * included bottom sheet with its own binding, and hands them to the superclass. No variables or
 * expressions are bound, so its binding pass only clears its flags and runs the nested binding's
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the nested
 * binding, keeping the two in step.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import azul.ui.customviews.RipplePulseLayout;
import azul.ui.customviews.ShadowView;
import azul.vpn.android.R;

public final class FragmentMainBindingImpl extends FragmentMainBinding {
	/**
	 * Describes the single included layout: under the root view (entry 0), the
	 * bottom_sheet_country layout goes into object index 1, using its layout resource id.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags;

	static {
		// 36 is the object array size, matching indexes 0 to 35 used below.
		sIncludes = new ViewDataBinding.IncludedLayouts(36);
		String[] include0 = {
		"bottom_sheet_country",  };
		int[] include1 = {
		1,  };
		int[] include2 = {
		R.layout.bottom_sheet_country,  };
		// Entry 0 of each array belongs to the view at index 0, the root, which holds the include.
		sIncludes.layouts[0] = include0;
		sIncludes.indexes[0] = include1;
		sIncludes.layoutIds[0] = include2;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.glStart,  2);
		sViewsWithIds.put(R.id.glEnd,  3);
		sViewsWithIds.put(R.id.llInfo,  4);
		sViewsWithIds.put(R.id.tvCurrent,  5);
		sViewsWithIds.put(R.id.tvIp,  6);
		sViewsWithIds.put(R.id.pbIp,  7);
		sViewsWithIds.put(R.id.tvPlan,  8);
		sViewsWithIds.put(R.id.tvPlanStatus,  9);
		sViewsWithIds.put(R.id.tvRemainDays,  10);
		sViewsWithIds.put(R.id.pbPlan,  11);
		sViewsWithIds.put(R.id.layout_ripplepulse,  12);
		sViewsWithIds.put(R.id.shadow_view,  13);
		sViewsWithIds.put(R.id.llConnectStatus,  14);
		sViewsWithIds.put(R.id.ivConnectStatus,  15);
		sViewsWithIds.put(R.id.tvConnectStatus,  16);
		sViewsWithIds.put(R.id.profileDownloader,  17);
		sViewsWithIds.put(R.id.tvFindServer,  18);
		sViewsWithIds.put(R.id.connectType,  19);
		sViewsWithIds.put(R.id.cbConnectType,  20);
		sViewsWithIds.put(R.id.llSpeed,  21);
		sViewsWithIds.put(R.id.tvUpload,  22);
		sViewsWithIds.put(R.id.tvUploadUnit,  23);
		sViewsWithIds.put(R.id.tvDownload,  24);
		sViewsWithIds.put(R.id.tvDownloadUnit,  25);
		sViewsWithIds.put(R.id.ivFlag,  26);
		sViewsWithIds.put(R.id.progressBar,  27);
		sViewsWithIds.put(R.id.sData,  28);
		sViewsWithIds.put(R.id.sExpiration,  29);
		sViewsWithIds.put(R.id.sLimit,  30);
		sViewsWithIds.put(R.id.sPlan,  31);
		sViewsWithIds.put(R.id.textView5,  32);
		sViewsWithIds.put(R.id.tvDownloadSpeed,  33);
		sViewsWithIds.put(R.id.tvSelectedConfigName,  34);
		sViewsWithIds.put(R.id.tvUploadSpeed,  35);
	}


	public FragmentMainBindingImpl(View root) {
		this(root, mapBindings(null, root, 36,
		sIncludes, sViewsWithIds));
	}

	private FragmentMainBindingImpl(View root, Object[] b) {
		// Index 1 is the include, cast to its binding rather than to a view. The other indexes
		// follow sViewsWithIds; for example, 20 is cbConnectType and 35 is tvUploadSpeed.
		super(null, root, (BottomSheetCountryBinding)b[1],
		(SwitchCompat)b[20], (LinearLayoutCompat)b[19],
		(ImageView)b[15], (ImageView)b[26], (RipplePulseLayout)b[12],
		(LinearLayoutCompat)b[14], (LinearLayoutCompat)b[21],
		(ProgressBar)b[7], (ProgressBar)b[11], (LinearLayoutCompat)b[17],
		(ProgressBar)b[27], (TextView)b[28], (TextView)b[29], (TextView)b[30], (TextView)b[31],
		(ShadowView)b[13], (TextView)b[32], (TextView)b[16],
		(TextView)b[24], (TextView)b[33], (TextView)b[25], (TextView)b[18],
		(TextView)b[6], (TextView)b[9], (TextView)b[34], (TextView)b[22], (TextView)b[35], (TextView)b[23])
;
		// -1 sets every bit, so the binding counts as pending until invalidateAll, a few lines
		// below, narrows the flags to 2.
		this.mDirtyFlags = -1L;
		// Registers the bottom sheet binding as a child of this one.
		setContainedBinding(this.bottomSheetCountry);
		((CoordinatorLayout)b[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
		}

@Override
public final boolean hasPendingBindings() {
		synchronized(this) {
				if (mDirtyFlags != 0) {
				return true;
				}
				}
				// Pending work in the nested binding also counts as pending here, so either
				// binding's changes are reported.
				if (bottomSheetCountry.hasPendingBindings()) {
				return true;
				}
				return false;
				}

@Override
public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 2L;
				}
				// Invalidating the child too means a full rebind also refreshes the bottom sheet.
				bottomSheetCountry.invalidateAll();
				requestRebind();
				}

@Override
public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The nested binding is given the same lifecycle owner as this one.
		bottomSheetCountry.setLifecycleOwner(lifecycleOwner);
		}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
		}

@Override
public final boolean onFieldChange(int localFieldId, Object object , int fieldId)  {
	// Local field id 0, the bottom sheet binding, is the only field this binding watches.
	switch(localFieldId) {
		case 0 :
			return onChangeBottomSheetCountry((BottomSheetCountryBinding) object, fieldId);
	}
	return false;
	}

 private boolean onChangeBottomSheetCountry(BottomSheetCountryBinding bottomSheetCountry, int fieldId)
	{
				// Only fieldId 0, a change to the whole object, marks bit 0x1 and reports a
				// change. Other property ids are ignored.
				if (fieldId == 0) {
				synchronized(this) {
					this.mDirtyFlags |= 0x1L;
				}
				return true;
				}
				return false;
				}

@Override
public final void executeBindings() {
	synchronized(this) {
			   // The flags are cleared without being read because no expression here depends on
			   // them. The only work in the pass is running the nested binding's pass.
			   mDirtyFlags = 0;
	}
        executeBindingsOn(bottomSheetCountry);
}
}
