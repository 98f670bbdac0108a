/*
 * Buys from the café shop, through its screen and through the buy packet. It checks the player's
 * Ahn, the bread in the inventory and the stock saved for the server level. Bread sits in slot 0
 * of the café at 5 Ahn, as the first test shows.
 */
package net.mcreator.qliphothprotocol.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Items;
import standin.Host;

/** The café's shop, bought from with Ahn. */
class ShopTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	/**
	 * Sums the bread count over every stack of the main inventory, so bread split across stacks is
	 * counted.
	 */
	private static long bread() {
		return Host.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == Items.f_42406_).mapToInt(s -> s.m_41613_()).sum();
	}

	/** Opens the café, lets its opening slide finish, and buys one bread from its action bar. */
	private static List<String> buyBread() throws InterruptedException {
		// letTimePass waits between clicks so the opening slide and the selection finish before
		// the next click.
		List<String> opened = run("/qp shop cafe");
		letTimePass(600);
		click("item.minecraft.bread");
		letTimePass(300);
		click("Buy");
		return opened;
	}

	@Test
	void breadCostsFiveAhnAndOneOfItsStock() throws InterruptedException {
		run("/qp ahn set 20");
		// Stock is read before buying because the test does not fix its starting value. The
		// screen, the saved data and the inventory must all show one fewer afterwards.
		int stock = ShopStockData.get(Host.server.m_129783_()).getStock("cafe", 0);
		assertTrue(buyBread().contains("[screen] ShopScreen"));
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals((stock - 1) + " in stock")));
		assertEquals(15, vars().player_ahn);
		assertEquals(1, bread());
		assertEquals(stock - 1, ShopStockData.get(Host.server.m_129783_()).getStock("cafe", 0));
	}

	@Test
	void tooLittleAhnBuysNothingAndAnUnknownShopOpensNothing() throws InterruptedException {
		run("/qp ahn set 2");
		long before = bread();
		// With 2 Ahn the 5 Ahn bread is refused, so Ahn and bread stay the same.
		buyBread();
		assertEquals(2, vars().player_ahn);
		assertEquals(before, bread());
		// The open screen is cleared so the command for an unknown shop starts from no screen, and
		// that command must print nothing.
		Minecraft.m_91087_().m_91152_(null);
		assertTrue(run("/qp shop nosuch").isEmpty());
	}

	@Test
	void theServerSellsNoMoreThanTheStockAndAtLeastOne() {
		run("/qp ahn set 1000");
		run("/qp shop cafe");
		// Asking for 2 of slot 5 is refused whole, leaving 1000 Ahn. Asking for 0 is raised to
		// one, which costs 100 and empties that slot's stock.
		ShopNetworking.BuyPacket.sendToServer("cafe", 5, 2);
		run("tick");
		assertEquals(1000, vars().player_ahn);
		ShopNetworking.BuyPacket.sendToServer("cafe", 5, 0);
		run("tick");
		assertEquals(900, vars().player_ahn);
		assertEquals(0, ShopStockData.get(Host.server.m_129783_()).getStock("cafe", 5));
	}
}
