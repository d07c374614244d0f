// Host helper: renders one client frame (HUD, then the open screen) into an image, and clicks on the screen.
package standin;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Frames {
	private static final int SCALE = 2;

	private Frames() {
	}

	// The frame's graphics, with its image and the text drawn on it.
	public static GuiGraphics draw(Minecraft mc) {
		int w = mc.getWindow().getGuiScaledWidth(), h = mc.getWindow().getGuiScaledHeight();
		GuiGraphics graphics = new GuiGraphics(new BufferedImage(w * SCALE, h * SCALE, BufferedImage.TYPE_INT_RGB), SCALE);
		graphics.fill(0, 0, w, h, 0xFF5C7A8C);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		if (mc.screen != null)
			mc.screen.render(graphics, -1, -1, 0f);
		return graphics;
	}

	public static BufferedImage render(Minecraft mc) {
		return draw(mc).image;
	}

	public static void save(Minecraft mc, Path png) throws IOException {
		if (png.getParent() != null)
			Files.createDirectories(png.getParent());
		ImageIO.write(render(mc), "png", png.toFile());
	}

	public static boolean click(Minecraft mc, double x, double y) {
		return mc.screen != null && mc.screen.mouseClicked(x, y, 0);
	}
}
