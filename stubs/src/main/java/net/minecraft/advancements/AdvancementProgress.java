// Stand-in for Minecraft's progress of one player on one advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final List<String> criteria;
	private final Set<String> done = new HashSet<>();

	public AdvancementProgress(List<String> criteria) {
		this.criteria = criteria;
	}

	/**
	 * Every criterion is required here; Minecraft's requirement groups are not modelled.
	 */
	public boolean isDone() {
		return done.containsAll(criteria);
	}

	public Iterable<String> getRemainingCriteria() {
		List<String> remaining = new ArrayList<>(criteria);
		remaining.removeAll(done);
		return remaining;
	}

	public boolean grantProgress(String criterion) {
		return criteria.contains(criterion) && done.add(criterion);
	}
}
