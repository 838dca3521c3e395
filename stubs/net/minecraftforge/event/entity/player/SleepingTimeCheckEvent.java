// Stand-in for Forge's SleepingTimeCheckEvent: ALLOW lets a player sleep now, DEFAULT only at night.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

/**
 * Holds no player or sleeping position, unlike Forge's event, which carries both.
 */
public class SleepingTimeCheckEvent extends Event {
}
