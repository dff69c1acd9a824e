// Stand-in for the game server API's BlockListener: block events, each ignored unless overridden.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
    public void onBlockBreak(BlockBreakEvent event) {}
    public void onBlockPlace(BlockPlaceEvent event) {}
    public void onSignChange(SignChangeEvent event) {}
    public void onBlockBurn(BlockBurnEvent event) {}
    public void onBlockIgnite(BlockIgniteEvent event) {}
    public void onBlockRedstoneChange(BlockRedstoneEvent event) {}
    public void onBlockPistonExtend(BlockPistonExtendEvent event) {}
    public void onBlockPistonRetract(BlockPistonRetractEvent event) {}
}
