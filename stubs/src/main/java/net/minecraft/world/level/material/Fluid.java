// Stand-in for Minecraft's fluid.
package net.minecraft.world.level.material;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
	private FluidState defaultFluidState;

	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
	}

	/** Built on first use, so subclasses may define their properties from their own fields. */
	public final FluidState defaultFluidState() {
		if (defaultFluidState == null) {
			StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>();
			createFluidStateDefinition(builder);
			Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
			for (Property<?> property : builder.create().getProperties())
				values.put(property, property.getPossibleValues().get(0));
			defaultFluidState = new FluidState(this, values);
		}
		return defaultFluidState;
	}

	public boolean isSame(Fluid fluid) {
		return fluid == this;
	}

	public boolean is(TagKey<Fluid> tag) {
		return tag.contains(this);
	}

	public abstract boolean isSource(FluidState state);

	public abstract int getAmount(FluidState state);

	public int getTickDelay(LevelReader level) {
		// Every fluid waits 5 ticks here; in Minecraft lava waits 30 outside the Nether.
		return 5;
	}

	public Item getBucket() {
		return Items.AIR;
	}

	protected BlockState createLegacyBlock(FluidState state) {
		return Blocks.AIR.defaultBlockState();
	}

	public abstract FluidType getFluidType();

	@Override
	public String toString() {
		return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}";
	}
}
