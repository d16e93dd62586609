/*
 * Base for bottom sheets that inflate a data-binding layout. Subclasses give the layout and style
 * and put their setup in doOnCreated, which runs once the view exists and binding is assigned.
 */
package io.nekohasekai.custom.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Bottom sheet bound to its layout; style is (DialogFragment style, theme)
abstract class BaseBottomSheetDialogFragment<V : ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var binding: V
    abstract val layoutRes: Int
    abstract val style: Pair<Int, Int?>

    abstract fun doOnCreated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built. A null theme becomes 0, which lets
        // DialogFragment pick the default theme for the style.
        setStyle(style.first, style.second ?: 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doOnCreated()
    }
}
