package net.minecraft.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.util.*;
import net.minecraft.*;

/** Stand-in for Minecraft's dedicated server, with its console. */
public class MinecraftServer {
	private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
	private final List<class_1688> carts = new ArrayList<>();
	private class_1937 world;
	private class_2170 commands;

	protected void method_3735() {
		world = new class_1937();
		commands = new class_2170(class_2170.class_5364.DEDICATED, new class_7157());
	}

	public void run() throws IOException {
		method_3735();
		var console = new BufferedReader(new InputStreamReader(System.in, UTF_8));
		for (String line; (line = console.readLine()) != null; ) {
			line = line.strip().replaceFirst("^/", "");
			try {
				if (!line.isEmpty()) execute(line, line.split("\\s+"));
			} catch (Exception e) {
				out.println("Error: " + e.getMessage());
			}
		}
	}

	/**
	 * setblock, summon, ride and tick are parsed here with their own fixed syntax rather than as
	 * Minecraft's commands; only other lines reach the dispatcher.
	 */
	private void execute(String line, String[] w) throws Exception {
		switch (w[0]) {
			case "setblock" -> world.blocks.put(new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), class_2248.valueOf(w[4].toUpperCase(Locale.ROOT)));
			case "summon" -> {
				double[] n = Arrays.stream(w, 2, 10).mapToDouble(Double::parseDouble).toArray();
				var cart = new class_1688();
				cart.world = world;
				cart.x = n[0];
				cart.y = n[1];
				cart.z = n[2];
				cart.method_18800(n[3], n[4], n[5]);
				cart.yaw = (float) n[6];
				cart.pitch = (float) n[7];
				carts.add(cart);
			}
			case "ride" -> carts.get(carts.size() - 1).passenger = new class_1309();
			case "tick" -> {
				for (int t = w.length > 1 ? Integer.parseInt(w[1]) : 1; t > 0; t--) {
					carts.forEach(class_1688::method_5773);
					for (int i = 0; i < carts.size(); i++) {
						var c = carts.get(i);
						out.printf(Locale.ROOT, "cart %d pos %.3f %.3f %.3f vel %.3f %.3f %.3f rot %.3f %.3f ground %b wobble %d %.3f", i, c.x, c.y, c.z,
								c.velocity.field_1352, c.velocity.field_1351, c.velocity.field_1350, c.yaw, c.pitch, c.onGround, c.wobbleSide, c.wobbleStrength);
						out.println(c.passenger instanceof class_1309 r ? String.format(Locale.ROOT, " rider %.3f %.3f %.3f", r.yaw, r.pitch, r.headYaw) : "");
					}
				}
			}
			default -> commands.field_9832.execute(line, new class_2168(4, out::println));
		}
	}
}
