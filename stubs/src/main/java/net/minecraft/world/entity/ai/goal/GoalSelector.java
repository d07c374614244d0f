// Stand-in for Minecraft's goal selector: goals by priority, a flag held by one running goal at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	public Set<WrappedGoal> getAvailableGoals() {
		return availableGoals;
	}

	public void tick() {
		List<WrappedGoal> goals = new ArrayList<>(availableGoals);
		goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
		// There is no disabled-flag check here, whereas Minecraft's selector also stops and skips
		// goals that use a flag the mob has disabled.
		for (WrappedGoal wrapped : goals)
			if (wrapped.running && !wrapped.getGoal().canContinueToUse())
				wrapped.stop();
		for (WrappedGoal wrapped : goals) {
			if (wrapped.running || !canTakeFlags(goals, wrapped) || !wrapped.getGoal().canUse())
				continue;
			for (WrappedGoal other : goals)
				if (other.running && other != wrapped && shareFlag(other, wrapped))
					other.stop();
			wrapped.running = true;
			wrapped.getGoal().start();
		}
		for (WrappedGoal wrapped : goals)
			if (wrapped.running)
				wrapped.getGoal().tick();
	}

	private static boolean shareFlag(WrappedGoal a, WrappedGoal b) {
		for (Goal.Flag flag : a.getGoal().getFlags())
			if (b.getGoal().getFlags().contains(flag))
				return true;
		return false;
	}

	private static boolean canTakeFlags(List<WrappedGoal> goals, WrappedGoal wrapped) {
		for (WrappedGoal other : goals)
			if (other.running && other != wrapped && shareFlag(other, wrapped) && (other.getPriority() <= wrapped.getPriority() || !other.getGoal().isInterruptable()))
				return false;
		return true;
	}
}
