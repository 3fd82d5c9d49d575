/*
 * Runs the plugin from start to stop for each scripted session and checks what it prints and the
 * YAML it leaves behind. run feeds the lines to Server.run with System.out captured, so each call
 * is one full enable and disable. Player messages come back prefixed with "[name] " and console
 * messages bare, so a leading "\n" in an expected string pins that message to the console. Files
 * written in one run stay for the next run in the same test, which lets tests check what survives
 * a restart.
 */
package plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts plugin.Main in the stand-in server on a fresh plugins/Handle (under
 * target/test-work), types lines as the console or a player and reads back what they are told.
 */
class HandleTest {

	/**
	 * Relative like the folder in YamlConfigs, so both resolve against the working directory and
	 * point at the same files.
	 */
	private static final Path DATA = Path.of("plugins", "Handle");
	/**
	 * Refusal text for a missing permission node; tests prefix it with "[name] " to tie it to one
	 * player.
	 */
	private static final String NO_RIGHTS = "§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!";

	/**
	 * Runs before every test, so ad counts, deny lists and mute flags from one test cannot leak
	 * into the next.
	 */
	@BeforeEach
	void freshDataFolder() throws IOException {
		// On the first run the folder does not exist yet, and Files.walk would throw for a missing
		// start path.
		if (Files.exists(DATA)) {
			// The walk stream holds open directory handles, so it is closed by try-with-resources.
			try (Stream<Path> files = Files.walk(DATA)) {
				// Reverse order puts children before their parents, so each folder is already
				// empty when it is deleted; the root folder goes last.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	/**
	 * Lines are joined with "\n" and read as input until it runs out, then onDisable runs; the
	 * result includes the plugin's start and stop log lines.
	 */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush and UTF-8 keep the § colour codes and umlauts byte-exact for the string
		// comparisons.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			// Restored in finally so a failing run cannot leave later output swallowed by the
			// buffer.
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Raw YAML text, so assertions depend on the block layout with two-space indents; this throws
	 * if the plugin never wrote the file.
	 */
	private static String file(String name) throws IOException {
		return Files.readString(DATA.resolve(name + ".yml"));
	}

	@Test
	void startWritesTheFilesAndKeepsAnAdminsLimits() throws Exception {
		String out = run("h help");
		assertTrue(out.contains("[Handle] Verfügbar!\n§e<H>§e Hilfe Seite"));
		assertTrue(out.endsWith("[Handle] Plugin Heruntergefahren!\n"));
		// Six spaces of indent means the limits sit three levels deep; these are the defaults
		// written on first start.
		assertTrue(file("config").contains("Gast: 0\n      Member: 3\n      VIP: 5\n      Admin: 10"));
		assertTrue(Files.exists(DATA.resolve("players.yml")) && Files.exists(DATA.resolve("sell.yml"))
				&& Files.exists(DATA.resolve("buy.yml")));

		// Editing the file between runs, then starting with no input lines, shows that startup
		// keeps an existing limit rather than resetting it to 3.
		Files.writeString(DATA.resolve("config.yml"), file("config").replace("Member: 3", "Member: 0"));
		run();
		assertTrue(file("config").contains("Gast: 0\n      Member: 0\n      VIP: 5"));
	}

	@Test
	void helpPagesForPlayerTeamAndConsole() throws Exception {
		// The same command gives a different help page depending on who sends it.
		String out = run("Steve: /h", "Alex: /h help", "h");
		assertTrue(out.contains("[Steve] §e<H>§e Hilfe Seite für den Handels Chat!"));
		assertTrue(out.contains("[Alex] §e<H>§e Hilfe Seite für den Handels Chat§d(Teamler)"));
		assertTrue(out.contains("\n§e<H>§e Hilfe Seite für den Handels Chat§d(Console)"));
	}

	@Test
	void tradeChatReachesOnlinePlayersAndTheConsoleLog() throws Exception {
		// The recipient joins first so she is online to receive; the console copy drops colours,
		// and the trailing space is part of the expected text.
		String out = run("join Anna", "Steve: /h verkaufe Holz");
		assertTrue(out.contains("[Anna] §e<H> §7§a[Member] Steve: §fverkaufe Holz \n"));
		assertTrue(out.contains("\n<H> [Member] Steve: verkaufe Holz \n"));
	}

	@Test
	void muteTogglesIsSavedAndTurnsTheConsoleAway() throws Exception {
		// The first player mutes and then misses the other player's chat, cannot chat herself
		// while muted, and the console is refused because mute does not apply to it.
		String out = run("join Anna", "Anna: /h m", "Steve: /h hallo", "Anna: /h hallo", "h mute");
		assertTrue(out.contains("[Anna] §e<H> §fDu hast den Handels Chat §astumm§f geschaltet!"));
		assertFalse(out.contains("[Anna] §e<H> §7§a[Member] Steve"));
		assertTrue(out.contains("[Anna] §e<H> §fDu hast den Handels Chat deaktiviert"));
		assertFalse(out.contains("Anna: §fhallo"));
		assertTrue(out.contains("\n§e<H> §cDieser Befehl ist für die Konsole Irrelevant!"));
		assertTrue(file("players").contains("mute: true"));

		// A second run flips the stored flag back, which proves the mute state was read from
		// players.yml.
		assertTrue(run("Anna: /h mute").contains("[Anna] §e<H> §fDu hast die §aStummtschaltung§f im Handels Chat aufgehoben!"));
		assertTrue(file("players").contains("mute: false"));
	}

	@Test
	void createdAdsAreSavedCountedAndListedAfterARestart() throws Exception {
		// "n" is accepted as a short form of "new"; the description is the words after the name.
		String out = run("Steve: /h new sell Holz 64 Stück Eichenholz", "Steve: /h n buy Erz brauche viel Eisenerz");
		assertTrue(out.contains("[Steve] §e<H> §a§7Verkaufs-§aInserat \"§cHolz:§b 64 Stück Eichenholz §a\" wurde erfolgreich erstellt!"));
		assertTrue(file("sell").contains("Steve:\n    Holz: '64 Stück Eichenholz '"));
		assertTrue(file("buy").contains("Steve:\n    Erz: 'brauche viel Eisenerz '"));
		assertTrue(file("players").contains("inserate: 2"));

		// A fresh run, so the list is read back from the files.
		out = run("Steve: /h list");
		assertTrue(out.contains("[Steve] §e<H> §f[Verkaufsinserat] §cHolz: §b\"64 Stück Eichenholz \"§f!"));
		assertTrue(out.contains("[Steve] §e<H> §f[Kaufsinserat] §cErz: §b\"brauche viel Eisenerz \"§f!"));
	}

	@Test
	void createRefusesShortDottedUnknownDuplicateOverLimitAndMuted() throws Exception {
		// Trace: "zu kurz" has only two description words and is too few; "Ho.lz" is refused;
		// "tausch" is no type; the second Holz is a duplicate; Stein and Erz make three ads, the
		// Member limit, so Gold is over the limit. The muted player cannot create an ad.
		String out = run("Steve: /h new sell Holz zu kurz", "Steve: /h new sell Ho.lz a b c",
				"Steve: /h new tausch Holz a b c", "Steve: /h new sell Holz a b c", "Steve: /h new sell Holz d e f",
				"Steve: /h new sell Stein a b c", "Steve: /h new buy Erz a b c", "Steve: /h new buy Gold a b c",
				"Anna: /h m", "Anna: /h new sell Holz a b c");
		assertTrue(out.contains("[Steve] §e<H> §cZu wenig Arugmente!"));
		assertTrue(out.contains("[Steve] §e<H> §cDer Inserat-Name darf keinen Punkt enthalten!"));
		assertTrue(out.contains("[Steve] §e<H> §cDiese Inserat-Typ ist nicht verfügbar!"));
		assertTrue(out.contains("[Steve] §e<H> §cDu hast bereits ein Inserat mit diesem Namen!"));
		assertTrue(out.contains("[Steve] §e<H> §cDu hast dein Maximales Limit an Inseraten erreicht!"));
		assertTrue(out.contains("[Anna] §e<H> §fDu hast den Handels Chat deaktiviert"));
		// Exact file contents show that none of the refused attempts left an entry.
		assertEquals("Sell:\n  Steve:\n    Holz: 'a b c '\n    Stein: 'a b c '\n", file("sell"));
		assertEquals("Buy:\n  Steve:\n    Erz: 'a b c '\n", file("buy"));
		assertTrue(file("players").contains("Steve:\n    inserate: 3\n"));
	}

	@Test
	void listOthersNeedsListotherAndWorksFromTheConsole() throws Exception {
		// Listing another player's ads needs listother, which the console has and the second
		// player lacks. Her own empty list gets the no-ads message, and "h list" without a name is
		// refused for the console.
		String out = run("Steve: /h new sell Holz 64 Stück Eichenholz", "h list Steve", "Anna: /h list Steve",
				"Anna: /h l", "h list");
		assertTrue(out.contains("\n§e<H> §f[Verkaufsinserat] §cHolz: §b\"64 Stück Eichenholz \"§f!"));
		assertTrue(out.contains("[Anna] " + NO_RIGHTS));
		assertTrue(out.contains("[Anna] §e<H> §fDu Hast noch §bkeine§f Inserate erstellt!"));
		assertTrue(out.contains("\n§e<H> §cDieser Befehl ist für die Konsole Irrelevant!"));
	}

	@Test
	void limitsShowsTheCountOfTheGroupsMaximum() throws Exception {
		// Each count is set against its own group's maximum: 1 of 3 and 0 of 10.
		String out = run("Steve: /h new sell Holz 64 Stück Eichenholz", "Steve: /h limits", "Alex: /h limits", "h limits");
		assertTrue(out.contains("[Steve] §e<H> §fDu hast §c1§f Inserat(e) von max. §c3§f!"));
		assertTrue(out.contains("[Alex] §e<H> §fDu hast §c0§f Inserat(e) von max. §c10§f!"));
		assertTrue(out.contains("\n§e<H> §cDieser Befehl ist für die Konsole Irrelevant!"));
	}

	@Test
	void deleteOwnAndOthersAdsLowersTheCount() throws Exception {
		// Trace: the count goes 2, then 1 after the first delete; the repeated delete finds
		// nothing; the other player lacks the right to delete user ads; the console's delete
		// brings it to 0.
		String out = run("Steve: /h new sell Holz 64 Stück Eichenholz", "Steve: /h new buy Erz brauche viel Eisenerz",
				"Steve: /h del sell Holz", "Steve: /h del sell Holz", "Anna: /h del user Steve buy Erz",
				"h del user Steve buy Erz");
		assertTrue(out.contains("[Steve] §e<H> §a§7Verkaufs-§aInserat §cHolz§a wurde erfolgreich gelöscht!"));
		assertTrue(out.contains("[Steve] §e<H> §cDu hast kein Inserat mit dem Namen: §3Holz§c!"));
		assertTrue(out.contains("[Anna] " + NO_RIGHTS));
		assertTrue(out.contains("\n§e<H> §a§7Kaufs-§aInserat §cErz§a wurde erfolgreich gelöscht!"));
		assertFalse(file("sell").contains("Holz") || file("buy").contains("Erz"));
		assertTrue(file("players").contains("inserate: 0"));
	}

	@Test
	void searchFindsOtherPlayersAdsByNameButNotOnesOwn() throws Exception {
		// The search type says what the searcher wants, so "q buy" looks through sell ads and
		// "search sell" through buy ads. "holz" still finds "Holz", and the searcher's own Holz ad
		// is left out.
		String out = run("Steve: /h new sell Holz 64 Stück Eichenholz", "Anna: /h new sell Holz nur Birkenholz hier",
				"Anna: /h new buy Erz brauche viel Eisenerz", "Anna: /h q buy holz", "Steve: /h search sell Erz",
				"Gustav: /h q buy Holz");
		assertTrue(out.contains("[Anna] §e<H> §7Inserat von §9Steve§7: §aHolz: §c\"64 Stück Eichenholz \"§a!"));
		assertFalse(out.contains("[Anna] §e<H> §7Inserat von §9Anna"));
		assertTrue(out.contains("[Steve] §e<H> §7Inserat von §9Anna§7: §aErz: §c\"brauche viel Eisenerz \"§a!"));
		// without handle.search the line is trade chat
		assertTrue(out.contains("\n<H> [Gast] Gustav: q buy Holz \n"));
	}

	@Test
	void denyBlocksMutesAndTellsEveryone() throws Exception {
		// Denying announces it to everyone online as a chat line from the blocked player. His
		// later chat is refused, and "h deny" with no name is too few arguments.
		String out = run("join Steve", "join Anna", "h deny Steve", "Steve: /h hallo", "h deny");
		assertTrue(out.contains("\n§e<H> §aSpieler §bSteve§a wurde Gesperrt!"));
		assertTrue(out.contains("[Steve] §e<H> §cDu wurdest von §bCONSOLE§c aus dem HandlesChat ausegschlossen!"));
		assertTrue(out.contains("[Anna] §e<H> §7§a[Member] Steve: §f§cwurde von §bCONSOLE§c aus dem Handles Chat ausgeschlossen!"));
		assertTrue(out.contains("[Steve] §e<H> §cDiese Befehl ist für §bdich§c nicht Verfügbar!"));
		assertTrue(out.contains("\n§e<H> §cZu wenig Argumente!"));
		assertTrue(file("config").contains("players:\n    - Steve"));
		// A block also stores the player as muted.
		assertTrue(file("players").contains("Steve:\n    mute: true"));
	}

	@Test
	void unblockingTheLastPlayerStoresNoneAndUnmutes() throws Exception {
		// Trace: both players are blocked, then "-steve" unblocks regardless of case, and the
		// reply echoes the typed spelling. He can chat again while she stays blocked; the
		// console's first "-Anna" frees her and the second reports she is not blocked.
		String out = run("join Steve", "h deny Steve", "h deny Anna", "Alex: /h deny -steve", "Steve: /h hallo", "Anna: /h hallo",
				"h deny -Anna", "h deny -Anna");
		assertTrue(out.contains("[Alex] §e<H> §aSpieler §bsteve§a wurde Entsperrt!"));
		assertTrue(out.contains("[Steve] §e<H> §cDein Ausschluss vom HandelsChat wurde von §bAlex§c aufgehoben!"));
		assertTrue(out.contains("\n<H> [Member] Steve: hallo \n"));
		assertTrue(out.contains("[Anna] §e<H> §cDiese Befehl ist für §bdich§c nicht Verfügbar!"));
		assertTrue(out.contains("\n§e<H> §cSpieler §bAnna§c ist nicht gesperrt!"));
		// With the last player unblocked, the list is stored as "none" rather than an empty list.
		assertTrue(file("config").contains("players: none"));
		assertTrue(file("players").contains("Steve:\n    mute: false\n  Anna:\n    mute: false"));
	}

	@Test
	void denylistShowsTheBlockedPlayersInOneLine() throws Exception {
		// "steve" counts as a duplicate of Steve; the denylist shows every blocked name in one
		// line joined by ", ".
		String out = run("h denylist", "h deny Steve", "h deny steve", "h deny Anna", "Alex: /h denylist");
		assertTrue(out.contains("§e<H> §cEs sind noch Keine Spieler Gesperrt!"));
		assertTrue(out.contains("\n§e<H> §cSpieler §bsteve§c ist bereits gesperrt!"));
		assertTrue(out.contains("[Alex] §e<H> §fListe alle gesperrten Spieler!\n[Alex] §e<H> §fSteve, Anna\n"));
	}

	@Test
	void aBlockedGroupIsRefused() throws Exception {
		// The folder is made here because no run has created it yet in this test.
		Files.createDirectories(DATA);
		// Only the blocked groups are written before the first start; lowercase "vip" still blocks
		// the VIP group.
		Files.writeString(DATA.resolve("config.yml"), "Config:\n  Deny-Com-Use:\n    groups:\n    - vip\n");
		String out = run("Ben: /h hallo", "Steve: /h hallo");
		assertTrue(out.contains("[Ben] §e<H> §cDiese Befehl ist für einen §bVIP§c nicht Verfügbar!"));
		assertFalse(out.contains("Ben: hallo"));
		assertTrue(out.contains("\n<H> [Member] Steve: hallo \n"));
	}

	@Test
	void subcommandsWithoutTheirNodeAreRefused() throws Exception {
		// A Gast player lacks every node, so each of these five subcommands gets the refusal.
		String out = run("Gustav: /h new sell Holz 64 Stück Eichenholz", "Gustav: /h del sell Holz", "Gustav: /h deny Steve",
				"Gustav: /h denylist", "Gustav: /h del user Steve sell Holz");
		// Splitting with limit -1 keeps a trailing empty piece, so pieces minus one counts every
		// occurrence, including one at the end.
		assertEquals(5, out.split("\\[Gustav\\] " + NO_RIGHTS, -1).length - 1);
		// The refused deny must not have written the name into the config.
		assertFalse(Files.readString(DATA.resolve("config.yml")).contains("Steve"));
	}
}
