// Stand-in for Minecraft's text formats (colours).
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Minecraft has many more formats; only six exist here.
	 */
	DARK_GREEN(0x00AA00), GRAY(0xAAAAAA), GREEN(0x55FF55), AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF);

	private final Integer color;

	ChatFormatting(int color) {
		this.color = color;
	}

	public Integer getColor() {
		return color;
	}
}
