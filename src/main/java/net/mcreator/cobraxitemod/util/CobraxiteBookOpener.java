/*
 * Holds one replaceable callback that open() runs; it starts as a no-op and setOpener rejects
 * null.
 */
package net.mcreator.cobraxitemod.util;

import java.util.Objects;

public final class CobraxiteBookOpener {
	private static Runnable opener = () -> {};

	private CobraxiteBookOpener() {
	}

	public static void setOpener(Runnable newOpener) {
		opener = Objects.requireNonNull(newOpener);
	}

	public static void open() {
		opener.run();
	}
}
