package azul.azul.dialog;

import androidx.recyclerview.widget.DiffUtil$ItemCallback;

import azul.network.models.config.V2ray;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;

import io.socket.client.On;

import java.util.ArrayList;

public final class ServerAdapterDiffUtil extends DiffUtil$ItemCallback {
    // 0: V2ray servers, 1: about items, otherwise about cards
    public final int kind;

    public ServerAdapterDiffUtil(int i) {
        this.kind = i;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        int i = this.kind;
        boolean result = true;
        switch (i) {
            case 0:
                V2ray v2ray = (V2ray) oldItem;
                V2ray v2ray2 = (V2ray) newItem;
                return On.areEqual(v2ray.getJkdfidiodooo(), v2ray2.getJkdfidiodooo()) && On.areEqual(v2ray.getStatus(), v2ray2.getStatus()) && On.areEqual(v2ray.getDefault(), v2ray2.getDefault()) && On.areEqual(v2ray.getFlag(), v2ray2.getFlag()) && On.areEqual(v2ray.getName(), v2ray2.getName()) && On.areEqual(v2ray.getConnected(), v2ray2.getConnected()) && On.areEqual(v2ray.isPremium(), v2ray2.isPremium()) && On.areEqual(v2ray.getSelected(), v2ray2.getSelected()) && On.areEqual(v2ray.isPremiumServer(), v2ray2.isPremiumServer()) && On.areEqual(v2ray.getAllIsp(), v2ray2.getAllIsp());
            case 1:
                MaterialAboutItem materialAboutItem = (MaterialAboutItem) oldItem;
                MaterialAboutItem materialAboutItem2 = (MaterialAboutItem) newItem;
                return materialAboutItem.getDetailString().equals(materialAboutItem2.getDetailString());
            default:
                MaterialAboutCard materialAboutCard = (MaterialAboutCard) oldItem;
                MaterialAboutCard materialAboutCard2 = (MaterialAboutCard) newItem;
                boolean cardsEqual = materialAboutCard.toString().equals(materialAboutCard2.toString());
                ArrayList items = materialAboutCard.items;
                if (items.size() == materialAboutCard2.items.size()) {
                    for (int index = 0; index < items.size(); index++) {
                        if (!((MaterialAboutItem) items.get(index)).getDetailString().equals(((MaterialAboutItem) materialAboutCard2.items.get(index)).getDetailString())) {
                            return false;
                        }
                    }
                    return cardsEqual;
                }
                result = false;
                return result;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        int i = this.kind;
        switch (i) {
            case 0:
                V2ray v2ray = (V2ray) oldItem;
                V2ray v2ray2 = (V2ray) newItem;
                return On.areEqual(v2ray.getJkdfidiodooo(), v2ray2.getJkdfidiodooo());
            case 1:
                MaterialAboutItem materialAboutItem = (MaterialAboutItem) oldItem;
                MaterialAboutItem materialAboutItem2 = (MaterialAboutItem) newItem;
                return materialAboutItem.id.equals(materialAboutItem2.id);
            default:
                MaterialAboutCard materialAboutCard = (MaterialAboutCard) oldItem;
                MaterialAboutCard materialAboutCard2 = (MaterialAboutCard) newItem;
                return materialAboutCard.id.equals(materialAboutCard2.id);
        }
    }
}
