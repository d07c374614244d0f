/*
 * Supplies the guide screen's strings, choosing French or English text for each known key at call
 * time from the client's selected language. get does the lookup through one switch, and component
 * wraps its result in a literal Component, so the text never passes through resource-pack language
 * files. The language is read on every call, so a language change shows up the next time any text
 * is requested. Keys name six categories, each with pages 1 and 2 split into left and right
 * halves, and any other key comes back unchanged.
 */
package net.mcreator.cobraxitemod.client.gui;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Only static members are reachable, because the class is final and its constructor is private.
 */
public final class CobraxiteGuideTexts {

	/**
	 * Private so that no instance can be made; callers use the static methods directly.
	 */
	private CobraxiteGuideTexts() {
	}

	/**
	 * Component.literal shows the string as given, with no translation lookup, so the display text
	 * is exactly get(key); for example component("gui.cobraxite_guide.close") shows "Close", or
	 * "Fermer" under a fr_* locale.
	 */
	public static Component component(String key) {
		return Component.literal(get(key));
	}

	/**
	 * A string switch compares keys with equals, so matching is exact and case-sensitive, and a
	 * null key throws NullPointerException before any case is tried.
	 */
	public static String get(String key) {
		// Read once per call, before the switch, so a single lookup never mixes the two languages.
		boolean french = isFrench();
		return switch (key) {
			case "gui.cobraxite_guide.title" -> french ? "Guide Cobraxite" : "Cobraxite Guide";
			case "gui.cobraxite_guide.close" -> french ? "Fermer" : "Close";
			case "gui.cobraxite_guide.home" -> french ? "Accueil" : "Home";
			case "gui.cobraxite_guide.welcome" -> french ? "Astuces et infos utiles." : "Useful tips and information.";
			case "gui.cobraxite_guide.subtitle" -> french ? "Choisis une catégorie." : "Choose a category.";
			case "gui.cobraxite_guide.categories" -> french ? "Catégories" : "Categories";
			case "gui.cobraxite_guide.category.resources" -> french ? "Ressources" : "Resources";
			// Both branches hold the same word, so this entry reads the same in either language.
			case "gui.cobraxite_guide.category.cobras" -> french ? "Cobras" : "Cobras";
			case "gui.cobraxite_guide.category.water" -> french ? "Eau en cobraxite" : "Cobraxite Water";
			case "gui.cobraxite_guide.category.equipment" -> french ? "Équipement" : "Equipment";
			case "gui.cobraxite_guide.category.explosives" -> french ? "Explosifs" : "Explosives";
			case "gui.cobraxite_guide.category.tips" -> french ? "Astuces" : "Tips";
			// Page keys follow <category>.page.<n>.left or .right, and only pages 1 and 2 exist
			// for each of the six categories; asking for page 3 falls through to default and
			// returns the key itself.
			case "gui.cobraxite_guide.resources.page.1.left" -> french
					? "La cobraxite existe sous plusieurs formes : fragments, ressources brutes, lingots et blocs. Garde quelques fragments sans les transformer, car certaines utilisations les demandent directement."
					: "Cobraxite exists in several forms: fragments, raw materials, ingots and blocks. Keep a few fragments unprocessed, as some uses require them directly.";
			case "gui.cobraxite_guide.resources.page.1.right" -> french
					? "Les blocs de cobraxite brute sont particulièrement rares. Explore de grandes zones souterraines et inspecte attentivement les cavernes que tu traverses."
					: "Raw cobraxite blocks are particularly rare. Explore large underground areas and carefully inspect the caves you travel through.";
			case "gui.cobraxite_guide.resources.page.2.left" -> french
					? "Évite de transformer immédiatement toutes tes ressources. Certains crafts utilisent des fragments, tandis que d’autres demandent des lingots ou des blocs."
					: "Avoid processing all your resources immediately. Some recipes use fragments, while others require ingots or blocks.";
			case "gui.cobraxite_guide.resources.page.2.right" -> french
					? "Les blocs sont utiles pour économiser de la place dans les coffres. Reconvertis uniquement la quantité nécessaire lorsque tu souhaites fabriquer un objet."
					: "Blocks are useful for saving chest space. Convert only the amount you need when you want to craft an item.";
			case "gui.cobraxite_guide.cobras.page.1.left" -> french
					? "Les cobras se trouvent principalement dans les biomes chauds, notamment les jungles, les déserts, les savanes et les badlands."
					: "Cobras are mainly found in warm biomes, including jungles, deserts, savannas and badlands.";
			case "gui.cobraxite_guide.cobras.page.1.right" -> french
					? "Regarde autour de toi avant d’attaquer un cobra : jusqu’à trois cobras proches peuvent venir l’aider."
					: "Look around before attacking a cobra: up to three nearby cobras may come to help it.";
			case "gui.cobraxite_guide.cobras.page.2.left" -> french
					? "Les écailles sont plus rares que la viande. Un cobra tué par le feu ou avec Aspect de feu peut laisser tomber directement de la viande cuite."
					: "Scales are rarer than meat. A cobra killed by fire or Fire Aspect may directly drop cooked meat.";
			case "gui.cobraxite_guide.cobras.page.2.right" -> french
					? "Les cobras peuvent être attachés avec une laisse. Pour en apprivoiser un, prépare plusieurs nourritures pour reptile, car plusieurs tentatives peuvent être nécessaires."
					: "Cobras can be attached to a lead. To tame one, prepare several reptile foods, as multiple attempts may be required.";
			case "gui.cobraxite_guide.water.page.1.left" -> french
					? "L’eau en cobraxite peut être placée dans les blocs compatibles avec le waterlogging. Elle peut ainsi occuper certains blocs sans les remplacer."
					: "Cobraxite Water can be placed inside blocks compatible with waterlogging. It can occupy certain blocks without replacing them.";
			case "gui.cobraxite_guide.water.page.1.right" -> french
					? "Lorsque l’eau en cobraxite entre en contact avec de la lave, elle peut produire de la deepslate au lieu des blocs créés par l’eau classique."
					: "When Cobraxite Water comes into contact with lava, it can produce deepslate instead of the blocks created by regular water.";
			case "gui.cobraxite_guide.water.page.2.left" -> french
					? "L’eau en cobraxite est nécessaire pour certaines mécaniques particulières, notamment le rituel permettant de faire apparaître un cobra."
					: "Cobraxite Water is required for certain special mechanics, including the ritual used to summon a cobra.";
			case "gui.cobraxite_guide.water.page.2.right" -> french
					? "Garde un seau d’eau en cobraxite dans ta base. Cela évite d’avoir à rechercher une nouvelle source lorsque tu en as besoin."
					: "Keep a bucket of Cobraxite Water in your base. This avoids having to search for another source whenever you need it.";
			case "gui.cobraxite_guide.equipment.page.1.left" -> french
					? "L’équipement en cobraxite demande des ressources rares. Prépare suffisamment de matériaux avant de commencer à fabriquer un ensemble complet."
					: "Cobraxite equipment requires rare resources. Prepare enough materials before beginning to craft a complete set.";
			case "gui.cobraxite_guide.equipment.page.1.right" -> french
					? "L’arc en cobraxite peut recevoir Réparation et Infinité en même temps, contrairement à un arc classique."
					: "The Cobraxite Bow can receive Mending and Infinity at the same time, unlike a regular bow.";
			case "gui.cobraxite_guide.equipment.page.2.left" -> french
					? "La pomme en cobraxite procure des effets pendant plusieurs minutes. Utilise-la avant un combat important ou une exploration dangereuse."
					: "The Cobraxite Apple provides effects for several minutes. Use it before an important fight or a dangerous exploration.";
			case "gui.cobraxite_guide.equipment.page.2.right" -> french
					? "Garde toujours quelques ressources en réserve après avoir fabriqué ton équipement. Elles pourront servir à d’autres crafts du mod."
					: "Always keep a few resources in reserve after crafting your equipment. They may be needed for other mod recipes.";
			case "gui.cobraxite_guide.explosives.page.1.left" -> french
					? "La dynamite explose environ cinq secondes après s’être immobilisée. Elle peut tomber à nouveau si le bloc placé sous elle est détruit."
					: "Dynamite explodes about five seconds after coming to rest. It can fall again if the block beneath it is destroyed.";
			case "gui.cobraxite_guide.explosives.page.1.right" -> french
					? "Une dynamite tombée dans l’eau commence immédiatement son compte à rebours. Les courants peuvent également la déplacer avant son explosion."
					: "Dynamite that falls into water immediately begins its countdown. Currents can also move it before it explodes.";
			case "gui.cobraxite_guide.explosives.page.2.left" -> french
					? "La dynamite rebondit sur les blocs de slime et peut être repoussée par les explosions. Les distributeurs peuvent aussi la lancer."
					: "Dynamite bounces on slime blocks and can be pushed by explosions. Dispensers can also launch it.";
			case "gui.cobraxite_guide.explosives.page.2.right" -> french
					? "La TNT en cobraxite est beaucoup plus puissante que la TNT classique. Un feu proche peut également finir par l’allumer."
					: "Cobraxite TNT is much more powerful than regular TNT. Nearby fire can also eventually ignite it.";
			case "gui.cobraxite_guide.tips.page.1.left" -> french
					? "Conserve quelques fleurs de cobraxite, fragments et écailles. Ces ressources servent à plusieurs crafts et mécaniques particulières."
					: "Keep a few Cobraxite Flowers, fragments and scales. These resources are used in several recipes and special mechanics.";
			case "gui.cobraxite_guide.tips.page.1.right" -> french
					? "Attaquer un cobra sans vérifier les alentours peut rapidement attirer plusieurs ennemis. Éloigne-toi du groupe avant de combattre."
					: "Attacking a cobra without checking the surroundings can quickly attract several enemies. Move away from the group before fighting.";
			case "gui.cobraxite_guide.tips.page.2.left" -> french
					? "Ne considère jamais une dynamite tombée dans l’eau comme désactivée : son explosion est toujours imminente."
					: "Never assume dynamite that has fallen into water is disabled: its explosion is still imminent.";
			case "gui.cobraxite_guide.tips.page.2.right" -> french
					? "Pense à tester les enchantements Réparation et Infinité ensemble sur l’arc en cobraxite. Cette combinaison est propre à cet arc."
					: "Remember to try Mending and Infinity together on the Cobraxite Bow. This combination is unique to this bow.";
			// An unknown key is returned as-is, so a missing entry shows its raw key on screen
			// instead of blank text or an exception; for example
			// "gui.cobraxite_guide.resources.page.3.left" returns that same string.
			default -> key;
		};
	}

	// French when the selected client language is any fr_* locale
	private static boolean isFrench() {
		// The selected language code is read from the running client, so this method only works
		// where a Minecraft client instance exists.
		String selectedLanguage = Minecraft.getInstance().getLanguageManager().getSelected();
		// With no selected language, the method answers false, so get falls back to the English
		// strings.
		if (selectedLanguage == null) {
			return false;
		}
		// Lowercasing with Locale.ROOT keeps the result independent of the JVM's default locale;
		// "FR_CA" becomes "fr_ca" and matches, while a bare "fr" with no underscore does not match
		// and gets English.
		return selectedLanguage.toLowerCase(Locale.ROOT).startsWith("fr_");
	}
}
