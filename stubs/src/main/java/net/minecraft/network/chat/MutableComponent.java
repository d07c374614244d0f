// Stand-in for Minecraft's styled text component: a literal or a translation key with arguments.
package net.minecraft.network.chat;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final Object[] args;
	private ChatFormatting style;

	MutableComponent(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		// Keeps only the last format given, unlike Minecraft, which adds each one to the style.
		this.style = format;
		return this;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getString() {
		if (literal != null)
			return literal;
		String pattern = Language.getInstance().getOrDefault(key);
		Object[] resolved = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
		try {
			return String.format(Locale.ROOT, pattern, resolved);
		} catch (RuntimeException e) {
			return pattern;
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
