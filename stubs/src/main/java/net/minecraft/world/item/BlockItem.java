// Stand-in for Minecraft's block item: places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		// The game fills its block-to-item map at item registration, not in the constructor.
		Block.BY_BLOCK.put(block, this);
	}

	/** Places the block in the clicked block if replaceable, else beside it; EntityPlaceEvent follows with the previous state as snapshot. */
	public InteractionResult useOn(Player player, InteractionHand hand, BlockHitResult hit) {
		Level level = player.level();
		BlockPos pos = level.getBlockState(hit.getBlockPos()).canBeReplaced() ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
		if (!level.getBlockState(pos).canBeReplaced())
			return InteractionResult.FAIL;
		BlockSnapshot snapshot = BlockSnapshot.create(level, pos);
		level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
		if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, level.getBlockState(hit.getBlockPos()), player)).isCanceled()) {
			level.setBlock(pos, snapshot.getState(), Block.UPDATE_ALL);
			return InteractionResult.FAIL;
		}
		player.getItemInHand(hand).consume(1, player);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public String getDescriptionId() {
		var id = BuiltInRegistries.BLOCK.getKey(block);
		return "block." + id.getNamespace() + "." + id.getPath();
	}
}
