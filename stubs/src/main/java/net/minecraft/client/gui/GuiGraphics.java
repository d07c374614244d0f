// Stand-in for Minecraft's GUI drawing context: draws onto a java.awt image and records the text drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
	public record DrawnText(String text, int x, int y, int color) {
	}

	public final BufferedImage image;
	/**
	 * Each string drawn is also kept here with its position and final colour, which Minecraft's
	 * GuiGraphics does not record.
	 */
	public final List<DrawnText> drawnText = new ArrayList<>();
	private final Graphics2D g;
	private final int scale;

	public GuiGraphics(BufferedImage image, int scale) {
		this.image = image;
		this.scale = scale;
		g = image.createGraphics();
		g.scale(scale, scale);
		g.setFont(Font.AWT);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
	}

	public int guiWidth() {
		return image.getWidth() / scale;
	}

	public int guiHeight() {
		return image.getHeight() / scale;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		g.setColor(new Color(color, true));
		g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	// As the game's font: a colour with no alpha bits is drawn opaque; the shadow is a quarter as bright, 1 px off.
	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		if ((color & 0xFC000000) == 0)
			color |= 0xFF000000;
		drawnText.add(new DrawnText(text, x, y, color));
		if (shadow) {
			g.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
			g.drawString(text, x + 1f, y + 8f);
		}
		g.setColor(new Color(color, true));
		g.drawString(text, (float) x, y + 7f);
		return x + font.width(text) + (shadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.getString(), x, y, color, shadow);
	}

	public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.text(), x, y, color, shadow);
	}

	public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
		drawString(font, text, centerX - font.width(text) / 2, y, color, true);
	}
}
