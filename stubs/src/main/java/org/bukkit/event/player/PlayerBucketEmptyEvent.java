// Stand-in for the game server API's PlayerBucketEmptyEvent: a bucket used on a block.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerBucketEmptyEvent extends PlayerEvent {
    private final Block clicked;
    private final Material bucket;

    public PlayerBucketEmptyEvent(Player player, Block clicked, Material bucket) {
        super(Type.PLAYER_BUCKET_EMPTY, player);
        this.clicked = clicked;
        this.bucket = bucket;
    }

    public Block getBlockClicked() { return clicked; }
    public Material getBucket() { return bucket; }
}
