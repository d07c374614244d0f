// Stand-in for Minecraft's formatted character sequence (here one line of plain text).
package net.minecraft.util;

public interface FormattedCharSequence {
	String text();
}
