/*
 * Renders V2ray server entries as rows and reports taps through a replaceable callback. Each row
 * shows a flag image, a highlighted background when selected, a status view when connected, and a
 * black or grey country name depending on status. The diff callback keeps updates incremental when
 * a new list is submitted.
 */
package azul.azul.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import azul.extensions.gone
import azul.extensions.loadImageUrl
import azul.network.models.config.V2ray
import azul.vpn.android.R
import azul.vpn.android.databinding.ItemServerBinding

typealias V2rayCLickListener = (V2ray) -> Unit

class ServerAdapter :
    ListAdapter<V2ray, ServerAdapter.ViewHolder>(ServerAdapterDiffUtil(0)) {

    /**
     * Starts as a no-op, so taps before a listener is assigned do nothing.
     */
    var clickListener: V2rayCLickListener = {}

    class ViewHolder constructor(val binding: ItemServerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every visual property is set in both branches so a reused holder does not keep the
         * previous row's state.
         */
        fun bind(item: V2ray, clickListener: V2rayCLickListener? = null) {
            item.apply {
                val irselected = hamrahaval
                val irancellStatus = irancell
                val mci = mokhaberat
                val taliya = rightel
                val ali = allIsp
                binding.apply {
                    ivMainFlag.loadImageUrl(flag)

                    val isSelected = selected == true
                    clRoot.apply {
                        // Resource 0 removes the background entirely.
                        if (isSelected) setBackgroundResource(R.drawable.bg_azul_blue_selected)
                        else setBackgroundResource(0)
                    }
                    val isConnect = connected == true
                    laStatus.apply {
                        if (isConnect) visibility = View.VISIBLE
                        else gone()
                    }
                    if (isPremiumServer == true) tvSubscription.text = "Please recharge you account"
                    val premiums = isPremium
                    // The tap passes the item captured at bind time, not the holder's current
                    // adapter position.
                    clRoot.setOnClickListener { clickListener?.invoke(item) }
                    val isStatus = status == true
                    tvCountry.apply {
                        // Null status counts as inactive, for example a server with status null
                        // shows its name in grey with the inactive suffix.
                        if (isStatus) {
                            text = "$name"
                            setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                        } else {
                            text = name + "Not Active"
                            setTextColor(ResourcesCompat.getColor(resources, R.color.disabled_view_grey, null))
                        }
                    }                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The adapter's current listener is looked up at click time
        holder.bind(item, clickListener = { clickListener(it) })
    }

    /**
     * Giving every position its own view type means a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}
