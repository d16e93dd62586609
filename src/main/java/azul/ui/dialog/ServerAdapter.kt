/*
 * Renders V2ray server entries as RecyclerView rows, using a DataBinding item layout and
 * ServerAdapterDiffUtil for list diffing. Each row shows the flag image, a selected background, a
 * connection indicator and the server name, coloured and suffixed by the item's status flag. Taps
 * on a row are forwarded to clickListener with the bound item.
 */
package azul.ui.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import azul.extensions.gone
import azul.extensions.loadImageUrl
import azul.extensions.visible
import azul.network.models.config.V2ray
import azul.vpn.android.R
import azul.vpn.android.databinding.ItemServerBinding

class ServerAdapter :
    ListAdapter<V2ray, RecyclerView.ViewHolder>(ServerAdapterDiffUtil()) {

    /**
     * Defaults to a no-op. The row click handler reads this property at click time, so a listener
     * assigned after binding still takes effect.
     */
    var clickListener: ((V2ray) -> Unit) = {}

    class ViewHolder(
        val binding: ItemServerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemServerBinding>(
            inflater,
            R.layout.item_server,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Returning the position as the view type gives every position its own type, so view holders
     * are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val hamrahaval = item.hamrahaval == true
        val irancell = item.irancell == true
        val mokhaberat = item.mokhaberat == true
        val rightel = item.rightel == true
        val allIsp = item.allIsp == true
        val binding = (holder as ViewHolder).binding
        binding.ivMainFlag.loadImageUrl(item.flag)

        // The nullable Boolean flags are compared with true, so null counts as false.
        val isSelected = item.selected == true
        if (isSelected) {
            binding.clRoot.setBackgroundResource(R.drawable.bg_azul_blue_selected)
        } else {
            // Resource id 0 clears the background, so a previously selected row loses its
            // highlight when rebound.
            binding.clRoot.setBackgroundResource(0)
        }

        val isConnected = item.connected == true
        if (isConnected) {
            binding.laStatus.visible()
        } else {
            binding.laStatus.gone()
        }

        val serverIsPremium = item.isPremiumServer == true
        if (serverIsPremium) {
            binding.tvSubscription.text = "Please recharge you account"
        }

        val accountIsPremium = item.isPremium == true

        binding.clRoot.setOnClickListener {
            clickListener.invoke(item)
        }
        val isActive = item.status == true
        // Inactive servers get grey text and the name with "Not Active" appended directly.
        // getColor with a theme argument exists only from API 23 (M), so older versions use the
        // deprecated overload.
        if (!isActive) {
            binding.tvCountry.setTextColor(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        binding.tvCountry.resources.getColor(R.color.disabled_view_grey, null)
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        binding.tvCountry.resources.getColor(R.color.disabled_view_grey)
                    }
                }
            )
            binding.tvCountry.text = item.name + "Not Active"
        } else {
            // Active servers restore black text, since a rebound row may previously have been
            // grey.
            binding.tvCountry.text = item.name.toString()
            binding.tvCountry.apply {
                setTextColor(
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            binding.tvCountry.resources.getColor(R.color.black, null)
                        }
                        else -> {
                            @Suppress("DEPRECATION")
                            binding.tvCountry.resources.getColor(R.color.black)
                        }
                    }
                )
            }
        }

    }
}
