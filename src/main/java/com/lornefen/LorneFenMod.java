package com.lornefen;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2631;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.class_9290;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class registers three things: the death hook that drops a head, the periodic ritual check,
 * and the /ritual test command.
 */
public class LorneFenMod implements ModInitializer {

	// ---------------------------------------------------------------------
	// Constantes & etat global
	// ---------------------------------------------------------------------
	public static final String MOD_ID = "lornefen";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/** Format de date affiche dans le lore des tetes (dd/MM/yyyy a HH:mm). */
	private static final DateTimeFormatter DATE_FORMAT =
		DateTimeFormatter.ofPattern("dd/MM/yyyy 'à' HH:mm");

	/** Frequence de verification du rituel : tous les 10 ticks serveur (~0.5 s). */
	private static final int CHECK_INTERVAL_TICKS = 10;

	/** Rayon de recherche des blocs de lanterne autour du joueur (en X et Z). */
	private static final int SCAN_RADIUS_XZ = 8;

	/** Rayon vertical de recherche des blocs de lanterne. */
	private static final int SCAN_RADIUS_Y = 3;

	/**
	 * Verrou GLOBAL et PERMANENT : vrai des qu'un rituel a ete complete une fois.
	 * Tant que cette valeur est a vrai, aucun nouveau rituel ne peut etre valide,
	 * quel que soit le joueur. Reste a false uniquement si le mod n'a jamais
	 * declenche de rituel (donc : un seul rituel possible par session de jeu).
	 * <p>
	 * ATTENTION : cette valeur n'est PAS persistee. Sur un serveur multi-joueurs
	 * dedie qui doit empecher le rituel pour la duree de "vie" du serveur (meme
	 * apres redemarrage), il faudra sauvegarder/restaurer ce drapeau dans les
	 * donnees persistantes du serveur (WorldSavedData / PersistentState).
	 * */
	private static boolean ritualCompleted = false;

	/**
	 * Potion consommable donnant la resistance au feu infini (rejouable a chaque
	 * utilisation). Donnee en recompense du rituel des 4 tetes.
	 */
	public static final class_1792 INFINITE_FIRE_RESISTANCE_POTION =
		class_2378.method_10230(
			class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "infinite_fire_resistance_potion"),
			new InfiniteFireResistancePotionItem(new class_1792.class_1793().method_7889(1))
		);

	/**
	 * Registration order does not matter here. Each callback is independent and reads only the
	 * shared lock.
	 */
	@Override
	public void onInitialize() {
		// Quand un joueur meurt, on fait tomber sa tete.
		ServerLivingEntityEvents.AFTER_DEATH.register(LorneFenMod::onEntityDeath);

		// Chaque tick serveur, on verifie si le rituel des 4 tetes autour d'une
		// lanterne est complete (voir constantes en haut de classe pour la frequence).
		ServerTickEvents.END_SERVER_TICK.register(LorneFenMod::checkRituals);

		// Commande de test : /ritual declenche les memes effets que le rituel reussi,
		// sans supprimer les blocs ni activer le verrou du rituel.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(class_2170.method_9247("ritual")
				.requires(source -> source.method_9259(2))
				.executes(LorneFenMod::executeRitualTestCommand)));

		// This logs once when the mod finishes registering its callbacks.
		LOGGER.info("[LorneFen] Mod initialise : une tete de joueur tombera desormais a chaque mort.");
	}

	/**
	 * Appele quand une entite meurt. Si c'est un joueur, on cree sa tete et
	 * on la fait tomber a sa position de mort.
	 */
	private static void onEntityDeath(class_1309 entity, class_1282 damageSource) {
		// Only player deaths produce a head. Every other entity returns without any effect.
		if (!(entity instanceof class_3222 player)) {
			return; // On ignore les morts d'entites non-joueurs.
		}

		// Any exception while building or dropping the head is logged here. It does not propagate
		// into the death event.
		try {
			class_3218 world = player.method_51469();
			class_1799 head = createHeadFor(player, damageSource);
			dropHead(world, player.method_19538(), head);

			LOGGER.info("[LorneFen] {} est mort, sa tete est tombee.", player.method_7334().getName());
		} catch (Exception e) {
			LOGGER.error("[LorneFen] Impossible de faire tomber la tete de {}", player.method_7334().getName(), e);
		}
	}

	// ---------------------------------------------------------------------
	// Creation de la tete et de son lore
	// ---------------------------------------------------------------------

	/**
	 * Construit un ItemStack de tete de joueur avec :
	 * - la texture (profil) du joueur,
	 * - un nom personnalise : "Tete de <pseudo>",
	 * - un lore contenant la cause de mort et la date.
	 */
	private static class_1799 createHeadFor(class_3222 player, class_1282 damageSource) {
		// The same profile supplies both the head texture component and the name shown in the
		// custom item name.
		GameProfile profile = player.method_7334();

		// On repart de la tete de joueur vanilla et on lui applique les
		// composants de donnees (data components).
		class_1799 head = new class_1799(class_1802.field_8575);

		// 1) Applique la texture / le skin du joueur sur la tete.
		head.method_57379(class_9334.field_49617, new class_9296(profile));

		// 2) Donne un nom custom a l'item.
		head.method_57379(class_9334.field_49631, class_2561.method_43470("Tête de " + profile.getName()));

		// 3) Construit le lore (description sous le nom, dans l'infobulle).
		head.method_57379(class_9334.field_49632, createLoreFor(player, damageSource));

		// The stack has a count of one and carries the profile, name and lore components set
		// above.
		return head;
	}

	/**
	 * Construit le lore de la tete : intitule de la mort et date.
	 */
	private static class_9290 createLoreFor(class_3222 player, class_1282 damageSource) {
		// Intitule de la mort : recupere le message de mort vanilla via la
		// source des degats du joueur.
		class_2561 deathMessage = damageSource.method_5506(player)
			.method_27661()
			.method_27692(class_124.field_1080);

		// Date en francais.
		String date = LocalDateTime.now().format(DATE_FORMAT);
		// The date comes from the server's local clock at the moment of death, in the pattern
		// dd/MM/yyyy 'à' HH:mm.
		class_2561 dateLine = class_2561.method_43470("Mort le " + date).method_27692(class_124.field_1063);

		// Le composant de lore : chaque Text de la liste = une ligne dans l'infobulle.
		return new class_9290(List.of(deathMessage, dateLine));
	}

	// ---------------------------------------------------------------------
	// Chute de la tete dans le monde
	// ---------------------------------------------------------------------

	/**
	 * Fait apparaitre la tete sous forme d'entite item a la position de mort
	 * du joueur, pour qu'elle soit ramassable comme un objet classique.
	 */
	private static void dropHead(class_3218 world, class_243 pos, class_1799 head) {
		// The item spawns at the death coordinates, half a block higher on Y.
		class_1542 itemEntity = new class_1542(
			world,
			pos.field_1352,
			pos.field_1351 + 0.5, // un peu au-dessus du sol de la cellule
			pos.field_1350,
			head
		);
		// Empeche le ramassage instantane juste apres avoir fait tomber l'item.
		itemEntity.method_6988();
		// The entity only enters the world after the pickup delay has been set on it.
		world.method_8649(itemEntity);
	}

	// ---------------------------------------------------------------------
	// Rituel des 4 tetes autour d'une lanterne
	// ---------------------------------------------------------------------

	/**
	 * Verifie periodiquement (a frequence reduite, voir CHECK_INTERVAL_TICKS),
	 * pour chaque joueur en ligne, s'il se tient pres d'un bloc de lanterne entoure
	 * de 4 tetes de 4 joueurs differents. Si oui, lance les effets du rituel.
	 * <p>
	 * Une fois le rituel reussi une premiere fois, {@code ritualCompleted} passe
	 * a {@code true} et cette methode n'execute plus rien.
	 */
	private static void checkRituals(MinecraftServer server) {
		// Once the lock is set, every later tick returns here before any scan is done.
		if (ritualCompleted) {
			return;
		}
		// Runs only on ticks whose count is a multiple of CHECK_INTERVAL_TICKS: with 10, that is
		// ticks 0, 10, 20 and so on. This keeps the cost of the box scan below to one check in ten
		// ticks.
		if (server.method_3780() % CHECK_INTERVAL_TICKS != 0) {
			return;
		}

		for (class_3222 player : server.method_3760().method_14571()) {
			// The flag is re-read before each player. Once one player's scan completes the ritual,
			// no later player in the same pass can complete a second one.
			if (ritualCompleted) {
				return; // Securite supplementaire si plusieurs joueurs declenchent en meme temps.
			}
			class_3218 world = player.method_51469();
			class_2338 center = player.method_24515();

			// The box spans center minus 8 to center plus 8 in X and Z, and minus 3 to plus 3 in
			// Y. That is 17 × 7 × 17 = 2023 block positions scanned per online player on each
			// check.
			class_2338 from = center.method_10069(-SCAN_RADIUS_XZ, -SCAN_RADIUS_Y, -SCAN_RADIUS_XZ);
			class_2338 to = center.method_10069(SCAN_RADIUS_XZ, SCAN_RADIUS_Y, SCAN_RADIUS_XZ);

			for (class_2338 pos : class_2338.method_10097(from, to)) {
				if (!world.method_8320(pos).method_27852(class_2246.field_16541)) {
					continue;
				}
				// The position from the block iterator is copied before use, because it is passed
				// on and kept in the head array after the loop moves to the next position.
				class_2338 lanternPos = pos.method_10062();
				if (tryCompleteRitual(world, lanternPos, player)) {
					// The lock is set only after tryCompleteRitual has returned true, which means
					// the blocks have already been removed and the rewards given. It stays true
					// until the server process stops.
					ritualCompleted = true;
					return; // Un seul rituel possible par session de jeu : on arrete net.
				}
			}
		}
	}

	/**
	 * Teste si les 4 cases horizontales adjacentes a la lanterne (nord, sud,
	 * est, ouest, a la meme hauteur) contiennent chacune une tete de joueur
	 * posee au sol et identifiee a un joueur.
	 * <p>
	 * Strictement 4 tetes de 4 joueurs DIFFERENTS sont exigees. Aucune case
	 * vide, aucune autre tete ni aucune seconde tete d'un meme joueur ne peut
	 * etre melangee : le moindre manquement fait echouer le test, sans
	 * declencher le rituel.
	 *
	 * @return true si le rituel vient d'etre declenche, false sinon.
	 */
	private static boolean tryCompleteRitual(class_3218 world, class_2338 lanternPos, class_3222 triggeringPlayer) {
		// These are the four horizontal neighbours at the lantern's own height. Heads above, below
		// or on a diagonal are never looked at.
		class_2338[] headPositions = {
			lanternPos.method_10095(),
			lanternPos.method_10072(),
			lanternPos.method_10078(),
			lanternPos.method_10067()
		};

		// The set holds the owner UUID of each accepted head. A failed add means two heads belong
		// to the same player.
		Set<UUID> distinctPlayers = new HashSet<>();

		for (class_2338 headPos : headPositions) {
			// Une case ne peut etre valide que si elle contient une tete de
			// joueur vanilla. Toute autre tete est refusee.
			if (!world.method_8320(headPos).method_27852(class_2246.field_10432)) {
				// Any one failing cell rejects the whole structure at once. Cells after it are not
				// examined, and nothing is modified.
				return false;
			}
			class_2586 blockEntity = world.method_8321(headPos);
			if (!(blockEntity instanceof class_2631 skullBlockEntity)) {
				// Securite supplementaire : l'etat du bloc et l'entite de bloc doivent correspondre.
				return false;
			}

			class_9296 profile = skullBlockEntity.method_11334();
			// A head whose profile is null or has no UUID is refused, so an unnamed head cannot
			// fill a slot.
			if (profile == null || profile.comp_2411().isEmpty()) {
				// Tete sans proprietaire identifie : ne compte pas comme "tete de joueur".
				return false;
			}

			// Le meme joueur ne peut pas compter deux fois.
			if (!distinctPlayers.add(profile.comp_2411().get())) {
				return false;
			}
		}

		// Quatre cases contenant chacune une tete d'un joueur distinct : rituel reussi.
		completeRitual(world, lanternPos, headPositions, triggeringPlayer);
		return true;
	}

	/**
	 * Effets de la complétion du rituel : suppression des blocs de la structure,
	 * puis recompenses, titre, son et message dans le chat.
	 */
	private static void completeRitual(class_3218 world, class_2338 lanternPos, class_2338[] headPositions, class_3222 player) {
		// This is logged before any block is removed, so the triggering player is recorded even if
		// a later step throws.
		LOGGER.info("[LorneFen] Rituel des 4 tetes complete par {}", player.method_7334().getName());

		// Supprime la lanterne et ses 4 tetes.
		world.method_8501(lanternPos, class_2246.field_10124.method_9564());

		for (class_2338 headPos : headPositions) {
			world.method_8501(headPos, class_2246.field_10124.method_9564());
		}

		// The sound is played at the lantern's former position, which is now air.
		triggerRitualRewardsAndEffects(world, player, lanternPos);
	}

	/**
	 * Effets communs au rituel reussi : donne les items en recompense, affiche le
	 * titre/sous-titre au joueur, un message dans le chat global et un son
	 * d'ambiance. Appelee a la fois par la vraie completion du rituel et par la
	 * commande de test {@code /ritual}.
	 */
	private static void triggerRitualRewardsAndEffects(class_3218 world, class_3222 player, class_2338 soundPos) {
		// Recompenses du rituel : potion de resistance au feu infinie, masse et epee.
		giveRitualRewards(world, player);

		// Titre et sous-titre affiches au centre de l'ecran du joueur.
		class_2561 title = class_2561.method_43470("Rituel réussi !")
			.method_27695(class_124.field_1061, class_124.field_1067);
		class_2561 subtitle = class_2561.method_43470("Attention, les joueurs vont vous poursuivre")
			.method_27692(class_124.field_1080);
		// The title and subtitle are sent only to this player's connection. The chat line below
		// goes to every online player.
		player.field_13987.method_14364(new class_5904(title));
		player.field_13987.method_14364(new class_5903(subtitle));

		// Message global dans le chat.
		class_2561 chatMessage = class_2561.method_43470(player.method_7334().getName() + " a complété le rituel des 4 têtes !")
			.method_27692(class_124.field_1065);
		world.method_8503().method_3760().method_43514(chatMessage, false);

		// Son joue a la position du rituel.
		world.method_8396(
			null,
			soundPos,
			class_3417.field_15195,
			class_3419.field_15250,
			1.0F,
			1.0F
		);

		// Succes avance "Tueur masque" (declenche par ce code).
		grantMaskedKillerAdvancement(player);
	}

	// ---------------------------------------------------------------------
	// Commande de test du rituel
	// ---------------------------------------------------------------------

	/**
	 * Execution de la commande {@code /ritual} : declenche directement et
	 * entierement les effets du rituel reussi pour le joueur qui l'a tapee,
	 * sans supprimer aucun bloc et sans positionner le verrou
	 * {@code ritualCompleted} (la commande peut donc etre relancee librement).
	 */
	private static int executeRitualTestCommand(CommandContext<class_2168> context) {
		class_2168 source = context.getSource();
		class_3222 player = source.method_44023();
		// This is null when the source is not a player, for example the console. In that case the
		// command fails with return value 0 and gives nothing.
		if (player == null) {
			source.method_9213(class_2561.method_43470("Cette commande doit être exécutée par un joueur."));
			return 0;
		}

		class_3218 world = player.method_51469();
		// The test command plays the sound at the player's own block position, since there is no
		// lantern. It leaves the lock untouched, so it can be repeated.
		triggerRitualRewardsAndEffects(world, player, player.method_24515());

		source.method_9226(
			() -> class_2561.method_43470("[Test] Récompenses du rituel données (aucun bloc supprimé, verrou \"une seule fois\" non activé).")
				.method_27692(class_124.field_1054),
			false
		);
		LOGGER.info("[LorneFen] Rituel declenche manuellement via /ritual par {}", player.method_7334().getName());
		// A positive return value tells the command dispatcher that the command succeeded.
		return Command.SINGLE_SUCCESS;
	}

	/**
	 * Donne au joueur les recompenses du rituel :
	 * - la potion de resistance au feu infinie ;
	 * - la "Masse du Rituel" ;
	 * - l'epee "Lame du Rituel" (netherite, enchantee).
	 */
	private static void giveRitualRewards(class_3218 world, class_3222 player) {
		// Potion de resistance au feu infinie.
		class_1799 potion = new class_1799(INFINITE_FIRE_RESISTANCE_POTION);
		potion.method_57379(class_9334.field_49631, class_2561.method_43470("Potion de Résistance au Feu Rituelle")
			.method_27692(class_124.field_1061));
		potion.method_57379(class_9334.field_49632, new class_9290(List.of(
			class_2561.method_43470("Dure 8 minutes à chaque utilisation.").method_27692(class_124.field_1080),
			class_2561.method_43470("Ne disparaît jamais de l'inventaire.").method_27692(class_124.field_1063)
		)));
		// Each reward is a separate stack added to the player's inventory, in the order potion,
		// mace, sword.
		player.method_31548().method_7398(potion);

		// Masse du Rituel (mace).
		class_1799 mace = new class_1799(class_1802.field_49814);
		mace.method_57379(class_9334.field_49631, class_2561.method_43470("Masse du Rituel").method_27692(class_124.field_1076));
		player.method_31548().method_7398(mace);

		// Lame du Rituel : epee en netherite enchantee.
		class_1799 sword = new class_1799(class_1802.field_22022);
		sword.method_57379(class_9334.field_49631, class_2561.method_43470("Lame du Rituel").method_27692(class_124.field_1076));
		enchantMaximally(world, sword);
		player.method_31548().method_7398(sword);
	}

	/** Ajoute une serie d'enchantements de combat sur l'item donne. */
	private static void enchantMaximally(class_3218 world, class_1799 sword) {
		class_2378<class_1887> registry =
			world.method_30349().method_30530(class_7924.field_41265);

		// Each enchantment is looked up in the world's registry and applied at the fixed level
		// given here. If the registry has no entry for one, it is skipped.
		addEnchantment(sword, registry.method_40264(class_1893.field_9118), 5);
		addEnchantment(sword, registry.method_40264(class_1893.field_9121), 2);
		addEnchantment(sword, registry.method_40264(class_1893.field_9124), 2);
		addEnchantment(sword, registry.method_40264(class_1893.field_9110), 3);
		addEnchantment(sword, registry.method_40264(class_1893.field_9115), 3);
		addEnchantment(sword, registry.method_40264(class_1893.field_9119), 3);
		addEnchantment(sword, registry.method_40264(class_1893.field_9101), 1);
	}

	private static void addEnchantment(class_1799 stack, Optional<class_6880.class_6883<class_1887>> entry, int level) {
		// An absent registry entry leaves the stack unchanged and produces no error or log.
		entry.ifPresent(e -> stack.method_7978(e, level));
	}

	/** Declenche le succes "Tueur masque" pour le joueur, via le code (triggered). */
	private static void grantMaskedKillerAdvancement(class_3222 player) {
		try {
			class_2960 advancementId = class_2960.method_60655(MOD_ID, "tueur_masque");
			// The advancement is looked up by id at call time, so it is only granted if a datapack
			// defines lornefen:tueur_masque.
			class_8779 advancement = player.method_5682().method_3851().method_12896(advancementId);
			if (advancement != null) {
				// Only the criterion named "code_triggered" is awarded. The advancement must
				// define that criterion for the grant to take effect.
				player.method_14236().method_12878(advancement, "code_triggered");
			} else {
				LOGGER.warn("[LorneFen] Succes 'tueur_masque' introuvable (data/lornefen/advancement).");
			}
		} catch (Exception e) {
			// A failure here is logged only. The rewards, title and messages already given are
			// kept.
			LOGGER.error("[LorneFen] Impossible d'accorder le succes Tueur masque", e);
		}
	}
}
