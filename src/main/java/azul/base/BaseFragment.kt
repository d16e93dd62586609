/*
 * Open base fragment whose lifecycle overrides only forward to the AndroidX Fragment superclass.
 */
package azul.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

open class BaseFragment() : Fragment() {

    /**
     * Final, so subclasses cannot override onCreate and must do their setup in later callbacks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-argument Fragment constructor sets no layout, so this returns null unless a
        // subclass overrides it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
