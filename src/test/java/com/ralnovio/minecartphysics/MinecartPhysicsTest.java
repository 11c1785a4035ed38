/*
 * Each test starts a separate JVM on the current class path that runs the Launcher, writes a
 * command script to its console, and checks the first output lines, in order, against regex
 * fragments.
 */
package com.ralnovio.minecartphysics;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MinecartPhysicsTest {
	/**
	 * Each pattern is wrapped in .* and matched against output line i, so an empty pattern accepts
	 * any line and skips it; lines after the last pattern go unchecked, and too few lines fail
	 * with IndexOutOfBoundsException.
	 */
	private static void expect(String input, String... lines) throws Exception {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher")
				.redirectErrorStream(true).start();
		server.getOutputStream().write(input.replace("; ", "\n").getBytes(UTF_8));
		// Closing stdin makes the console's readLine return null, which ends the server so that
		// readAllBytes can return.
		server.getOutputStream().close();
		var out = new String(server.getInputStream().readAllBytes(), UTF_8).lines().toList();
		for (int i = 0; i < lines.length; i++) assertTrue(out.get(i).matches(".*" + lines[i] + ".*"), out.get(i));
	}

	@Test
	void maxSpeedTriesBothRegistrationsAndFailsWhereBothReject() throws Exception {
		expect("minecartmaxspeed 2.5; /minecartmaxspeed 50000; minecartmaxspeed 0.05",
				"^§aVelocidad máxima .*2.5$", "^Error: .* 10000.0, found 50000$", "^Error: ");
	}

	@Test
	void cartsKeepToTheCommandedTopSpeed() throws Exception {
		// Both carts start at x velocity 3: the first is clamped to 0.400, the second to 2.500
		// after the command; the empty patterns skip the command's reply and cart 0's second line.
		expect("summon minecart 0 9 0 3 0 0 0 0; tick; minecartmaxspeed 2.5; summon minecart 0 9 0 3 0 0 0 0; tick", "cart 0 .* vel 0.400 ", "", "", "cart 1 .* vel 2.500 ");
	}

	@Test
	void slimeBouncesHoneyStopsAndStoneRebounds() throws Exception {
		expect("setblock 0 0 0 slime_block; summon minecart .5 1.2 .5 0 -.5 0 0 0; setblock 8 0 0 honey_block; summon minecart 8.5 1.2 .5 .2 -.5 0 0 0; "
				+ "setblock 2 0 0 stone; summon minecart 2.5 1.2 .5 0 -.5 0 0 0; setblock 4 2 0 slime_block; summon minecart 4.5 1.8 .5 0 .5 0 0 0; "
				+ "setblock 6 0 0 stone; setblock 7 1 0 slime_block; summon minecart 6.8 1 .5 .3 0 0 0 0; tick",
				" vel 0.000 3.100 0.000 .* ground false ", " vel 0.010 0.000 0.000 ", " vel 0.000 0.225 0.000 ", " vel 0.000 -2.104 0.000 ", " vel -0.660 0.000 ");
	}

	@Test
	void groundedCartsPitchAndRollAndAirborneOnesTumble() throws Exception {
		expect("setblock 0 0 0 stone; summon minecart .5 1 .5 0 0 0 0 30; summon minecart .5 1 .5 0 0 0 0 10; summon minecart .2 1 .5 .3 0 .01 0 0; "
				+ "summon minecart .2 1 .5 .3 0 -.01 0 0; summon minecart .5 9 .5 .05 0 0 0 0; tick",
				" rot 0.000 55.000 ", " rot 0.000 25.000 ", " wobble 1 4.126", " wobble -1 4.126", " rot 30.000 25.000 ");
	}

	@Test
	void theRiderTurnsWithTheCart() throws Exception {
		expect("setblock 0 0 0 stone; summon minecart .2 1 .5 .3 0 .01 0 10; ride; tick", " rot 1.909 25.000 .* rider 1.909 25.000 1.909$");
	}
}
