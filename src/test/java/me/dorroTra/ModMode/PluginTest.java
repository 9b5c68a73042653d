package me.dorroTra.ModMode;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

// Through the server stand-in, which loads the plug-in by its plugin.yml.
public class PluginTest {

	static final Path CONFIG = Paths.get("plugins/ModMode/config.yml");
	Server server;

	@Before
	public void start() throws Exception {
		// Without a config, the saved file can only come from the bundled copy that enabling
		// writes.
		start(null);
	}

	void start(String config) throws Exception {
		// Deleting first means every server starts from the given config or none, whatever earlier
		// tests left.
		Files.deleteIfExists(CONFIG);
		if (config != null)
			Files.write(Files.createDirectories(CONFIG.getParent()).resolve("config.yml"), config.getBytes());
		server = new Server(getClass().getClassLoader());
	}

	Player join(String line) throws Exception {
		server.run("join " + line);
		// In "Alex op" the first word is the name and the rest are permissions, so this returns
		// Alex.
		return server.getPlayer(line.split(" ")[0]);
	}

	@Test
	public void enableSavesTheBundledConfigOnlyWhenThereIsNone() throws Exception {
		// The bundled copy has two lines. The one-line file written by start then survives
		// enabling, which shows an existing config is not overwritten.
		assertEquals(2, Files.readAllLines(CONFIG).size());
		start("use-playerinfo-module: false");
		assertEquals(1, Files.readAllLines(CONFIG).size());
		Player alex = join("Alex op");
		alex.performCommand("playerinfo Alex");
		assertTrue(alex.messages.get(0).startsWith("§cThis module is disabled."));
	}

	@Test
	public void playerInfo() throws Exception {
		Player alex = join("Alex playerinfo.use");
		Player bob = join("Bob");
		// Block floors each coordinate, so -0.5, 70, 12.3 is shown as "-1, 70, 12."
		bob.location = new Location(-0.5, 70, 12.3);
		bob.gameMode = GameMode.CREATIVE;
		bob.foodLevel = 7;
		bob.itemInHand = new ItemStack(Material.PAPER);
		bob.level = 30;
		// " Bob" yields six info lines, "" gives the error plus the usage line, and " Zed" gives
		// the not-online error, which is nine messages in all.
		for (String args : asList(" Bob", "", " Zed"))
			alex.performCommand("playerinfo" + args);
		bob.performCommand("playerinfo Alex");
		assertEquals(asList("§7IP Address: §e127.0.0.1:50000", "§7Location: §6[world] §e-1, 70, 12.",
				"§7Gamemode: §eCREATIVE", "§7Food Level: §e7/20", "§7Item in hand: §ePAPER(339)", "§7Level: §e30",
				"§cPlease use /playerinfo <player>", "/playerinfo <player>", "§cThe player 'Zed' is not online."),
				alex.messages.subList(1, 10));
		assertEquals("§cYou do not have permission to use this command.", bob.messages.get(0));
	}

	@Test
	public void chat() throws Exception {
		Player alex = join("Alex chat.use chat.*");
		Player tom = join("Tom chat.talkpower");
		for (String word : asList("mute", "mute", "unmute", "unmute", "clear"))
			alex.performCommand("chat " + word);
		assertEquals(asList("§cGlobal chat has been silenced by Alex.", "§cThe chat is already muted.",
				"§aGlobal chat has been unsilenced by Alex.", "§cThe chat is not muted."), alex.messages.subList(0, 4));
		// Alex has four messages before the clear, so index 204 means the clear sends 200 messages
		// before its announcement.
		assertEquals(asList("§aGlobal chat has been cleared by Alex"), alex.messages.subList(204, alex.messages.size()));
		assertEquals("§eYou can still talk, as you have talkpower.", tom.messages.get(1));
		// The module status is sent to the console while the plugin is enabled.
		assertTrue(server.getConsoleSender().messages.contains("§eModule ChatManagement: true."));
	}

	@Test
	public void chatRefusals() throws Exception {
		Player eve = join("Eve chat.use");
		eve.performCommand("chat unmute");
		// Eve holds chat.use but is still refused unmuting, and the false return adds the usage
		// line.
		assertEquals(asList("§cYou do not have permission to unmute the chat.", "/chat <mute|unmute|clear>"),
				eve.messages);
		// After a restart with this flag, /chat mute leaves the mute flag unset, even for an op.
		start("use-another-chat-management-plugin: true");
		join("Alex op").performCommand("chat mute");
		assertFalse(((Main) server.plugin).chatMuted);
	}

	@Test
	public void modGuiMutesTheChat() throws Exception {
		Player alex = join("Alex op");
		Player bob = join("Bob");
		// The console's "/mod" is refused, as is Bob's, with usage. Alex's opens the GUI, and his
		// click on slot 0 mutes chat and closes it. Bob's "hello" is cancelled, and only Alex's
		// "hi" is broadcast.
		for (String line : asList("/mod", "Bob /mod", "Alex /mod", "Alex click 0", "Bob hello", "Alex hi"))
			server.run(line);
		// The click handler closes the GUI before running the command.
		assertNull(alex.getOpenInventory());
		assertTrue(server.getConsoleSender().messages.contains(Main.noConsole));
		assertEquals(asList(Main.noPerm, "/mod", "§cGlobal chat has been silenced by Alex.", "§cThe chat is muted.",
				"<Alex> hi"), bob.messages);
	}
}
