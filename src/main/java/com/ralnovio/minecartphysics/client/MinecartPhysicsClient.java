/*
 * Client entry point whose initializer is empty, so the mod sets nothing up on the client.
 */
package com.ralnovio.minecartphysics.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MinecartPhysicsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
