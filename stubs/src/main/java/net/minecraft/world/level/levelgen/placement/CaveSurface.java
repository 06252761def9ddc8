// Stand-in for the host.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
	/**
	 * Only FLOOR exists here; the game's enum also has CEILING.
	 */
	FLOOR
}
