// Stand-in for Minecraft's advancement store, read from data/<ns>/advancement/*.json.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;


import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import standin.Data;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	public ServerAdvancementManager() {
		Data.load("advancement").forEach((id, json) -> {
			// Only criterion names are kept; rewards, parents and requirements are dropped, unlike
			// Minecraft's parsed advancements.
			List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
			advancements.put(id, new AdvancementHolder(id, new Advancement(criteria)));
		});
	}

	@Nullable
	public AdvancementHolder get(ResourceLocation id) {
		return advancements.get(id);
	}
}
