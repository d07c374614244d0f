// Stand-in for Minecraft's goal entry of a selector.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
	private final int priority;
	private final Goal goal;
	boolean running;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public Goal getGoal() {
		return goal;
	}

	public int getPriority() {
		return priority;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Calls stop even when not running, unlike Minecraft.
	 */
	public void stop() {
		running = false;
		goal.stop();
	}
}
