// Stand-in for Minecraft's font: measures and word-wraps with an AWT font, 9 px lines.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	/**
	 * Widths come from a 9-point AWT sans-serif font, so they differ from Minecraft's glyph
	 * widths.
	 */
	static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

	public int width(String text) {
		return (int) Math.ceil(AWT.getStringBounds(text, FRC).getWidth());
	}

	public int width(Component text) {
		return width(text.getString());
	}

	public int width(FormattedCharSequence text) {
		return width(text.text());
	}

	// Breaks at spaces (the space is dropped) and at newlines; a word wider than maxWidth is cut.
	public List<FormattedCharSequence> split(Component text, int maxWidth) {
		List<FormattedCharSequence> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n", -1)) {
			String line = null;
			for (String word : paragraph.split(" ", -1)) {
				String joined = line == null ? word : line + " " + word;
				if (line != null && width(joined) > maxWidth) {
					lines.add(sequence(line));
					joined = word;
				}
				while (joined.length() > 1 && width(joined) > maxWidth) {
					int n = 1;
					while (n < joined.length() - 1 && width(joined.substring(0, n + 1)) <= maxWidth)
						n++;
					lines.add(sequence(joined.substring(0, n)));
					joined = joined.substring(n);
				}
				line = joined;
			}
			lines.add(sequence(line));
		}
		return lines;
	}

	private static FormattedCharSequence sequence(String text) {
		return () -> text;
	}
}
